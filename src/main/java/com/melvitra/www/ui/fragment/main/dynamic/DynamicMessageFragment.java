/*
 * Lists the user's dynamic-related messages with refresh, load-more and a clear-all action. All of
 * these are driven by callbacks from the ViewDynamicMessage found in the layout. postMsg() resets
 * page to 1 and replaces the list, postMsg(int) appends a further page, and postCleanMsg empties
 * the list once the server confirms. Navigation stays on this fragment's own stack: back pops it
 * and a user tap starts PersonalInfoFragment directly.
 */
package com.melvitra.www.ui.fragment.main.dynamic;

import android.app.Activity;

import com.dalverix.common.app.CommonBaseFragment;
import com.melvitra.www.R;
import com.melvitra.www.entity.dynamic.MessageBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceInviteSpace;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.ui.view.dynamic.ViewDynamicMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态消息界面
 */
public class DynamicMessageFragment extends CommonBaseFragment {

    public static DynamicMessageFragment newInstance() {
        return new DynamicMessageFragment();
    }

    private DynamicMessageFragment fragment;
    private ViewDynamicMessage viewDynamicMessage;
    /**
     * Page size of 5. page is shared by both postMsg variants and by postCleanMsg.
     */
    public int limit = 5;
    public int page = 1;

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {

        this.fragment = this;

        // The view must exist in fragment_dynamic_message. The callback is bound before the first
        // request so refresh and load-more events reach this fragment.
        viewDynamicMessage = (ViewDynamicMessage) findViewById(R.id.view_dynamic_message);
        viewDynamicMessage.bindViewDynamicMessageCallback(viewDynamicMessageCallback);

        postMsg();

    }

    private ViewDynamicMessage.ViewDynamicMessageCallback viewDynamicMessageCallback = new ViewDynamicMessage.ViewDynamicMessageCallback() {
        @Override
        public void clickLlBack() {
            pop();
        }

        @Override
        public void loadMoreData() {
            // page is advanced before the request. After a refresh has set it to 1, the first
            // loadMoreData asks for page 2.
            postMsg(++page);
        }

        @Override
        public void refreshingData() {
            postMsg();
        }

        @Override
        public void clickLlUserDetails(int userSex, String userId) {
            PersonalInfoFragment personalInfoFragment = PersonalInfoFragment.newInstance();
            personalInfoFragment.bindUserSex(userSex);
            personalInfoFragment.bindUserId(userId);
            start(personalInfoFragment);
        }

        @Override
        public void clickTvClear() {
            postCleanMsg();
        }
    };

    /**
     * 消息列表
     */
    private void postMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The reset restarts paging on every refresh, and the first page then replaces the
            // list.
            page = 1;
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", String.valueOf(limit));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postMsg(jsonObject, new HttpInterface.HttpInterfaceCallback<List<MessageBean.DataBean.ListBean>>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(fragment, tag, msg);
            }

            @Override
            public void onSuccess(List<MessageBean.DataBean.ListBean> list) {

                viewDynamicMessage.bindRvDynamicMessageData(list);
            }
        });
    }

    /**
     * 消息列表
     */
    private void postMsg(int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the parameter, which shadows the field. The results are appended to the list.
            jsonObject.put("limit", String.valueOf(limit));
            jsonObject.put("page", String.valueOf(page));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postMsg(jsonObject, new HttpInterface.HttpInterfaceCallback<List<MessageBean.DataBean.ListBean>>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(fragment, tag, msg);
            }

            @Override
            public void onSuccess(List<MessageBean.DataBean.ListBean> list) {

                viewDynamicMessage.addNewRvDynamicMessageData(list);
            }
        });
    }

    /**
     * 一键清空消息
     */
    private void postCleanMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the current limit and page with the clear request. On success the local list
            // is emptied without a reload.
            jsonObject.put("limit", String.valueOf(limit));
            jsonObject.put("page", String.valueOf(page));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postCleanMsg(jsonObject, new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(fragment, tag, msg);
            }

            @Override
            public void onSuccess(String response) {

                viewDynamicMessage.cleanRvDynamicMessageData();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dynamic_message;
    }
}
