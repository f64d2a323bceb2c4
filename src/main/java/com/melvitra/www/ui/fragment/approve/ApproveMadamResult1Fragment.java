/*
 * Shows the review result of the goddess certification and handles retake, refresh, re-login and
 * back through the result view's callback. On creation it hides the soft keyboard and queries the
 * result, sending the is_new value that isNewStatus sets before the fragment starts. The query
 * runs only when the local sex value is 2. Re-login logs out on the server. On success it wipes
 * local preferences except two entries, opens LoginActivity and finishes the current activity.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.content.Intent;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.member.QueryGoddessBean;
import com.melvitra.www.ui.activity.LoginActivity;
import com.melvitra.www.ui.view.approve.ViewApproveMadamResult;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveMadamResult1Fragment extends CommonBaseFragment {

    /**
     * Stays 0 unless isNewStatus is called. Both places in the certification flow that open this
     * screen pass 1.
     */
    private int isNew;
    private ViewApproveMadamResult viewApproveMadamResult;//展示结果

    public static ApproveMadamResult1Fragment newInstance() {
        return new ApproveMadamResult1Fragment();
    }

    /**
     * 设置查询审核结果时的 is_new 参数
     */
    public void isNewStatus(int isNew) {
        // Must be called before the fragment is created, because the query reads isNew from
        // onCreateThisFragment.
        this.isNew = isNew;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {
        bindViews();
    }

    /**
     * 绑定借口和数据
     */
    private void bindViews() {
        viewApproveMadamResult = findViewById(R.id.view_approve_madam_result);
        viewApproveMadamResult.bindViewApproveMadamResultCallback(viewApproveMadamResultCallback);
        KeyboardUtils.hideSoftInput(_mActivity);
        postQueryGoddess();//请求查看审核结果
    }

    /**
     * 请求查看审核结果
     */
    private void postQueryGoddess() {
        // For any other sex value no request is sent, so the view is never refreshed.
        if (ChuYuOlUserData.newInstance().getSex() == 2) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Sent as a string, so isNew 1 becomes "1".
                jsonObject.put("is_new", String.valueOf(isNew));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpPostUtils.Member.postQueryGoddess(activity, jsonObject, new HttpPostUtils.HttpCallBack<QueryGoddessBean.DataBean>() {
                @Override
                public void onSuccess(QueryGoddessBean.DataBean result) {
                    viewApproveMadamResult.refreshApprove(result);
                }

                // Errors are ignored and the view keeps what it showed.
                @Override
                public void onError(int code, String msg) {
                }
            });
        }
    }

    /**
     * 退出
     */
    private void postLogout() {
        HttpPostUtils.Member.postLogout(_mActivity, this, this, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // 清除本地数据前先保留这两项，清除后再写回
                String schemeKey = ChuYuOlUserData.newInstance().getUserId() + "_scheme2_data";
                String userId = SPStaticUtils.getString(schemeKey);
                String systemDatas = SPStaticUtils.getString("chuYuOlConfigData");

                ChuYuOlGlobal.shareUrlBean = null;
                SPStaticUtils.clear();
                SPStaticUtils.put(schemeKey, userId);
                SPStaticUtils.put("chuYuOlConfigData", systemDatas);
                // Global state is reset along with the preferences, so the next login starts
                // without a share URL and with location upload off.
                ChuYuOlGlobal.isUploadLocation = false;

                startActivity(new Intent(_mActivity, LoginActivity.class));
                // Finishing the host activity removes this fragment stack, so back cannot return
                // here after logout.
                _mActivity.finish();

                SPStaticUtils.remove("chuYuOlBeautyData");//清除保存的美颜保存数据
                SPStaticUtils.remove("ChuYuOlSystemData");//清除系统保存的配置数据
                SPStaticUtils.remove("chuYuOlUserData");//清除保存的登录用户数据

                // Called last, after the login screen has been started.
                TimManager.removeAdvancedMsgListener(); //退出登录，清除消息监听
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private ViewApproveMadamResult.ViewApproveMadamResultCallback viewApproveMadamResultCallback = new ViewApproveMadamResult.ViewApproveMadamResultCallback() {
        @Override
        public void reTake() {
            // Opens BecomeGoddessFragment on top of this screen without popping it.
            start(BecomeGoddessFragment.newInstance());
        }

        @Override
        public void clickSeeVerify() {
            // Repeats the query with the same isNew value, so users whose sex value is not 2 still
            // see no change.
            postQueryGoddess();//请求查看审核结果
        }

        @Override
        public void clickReLogin() {
            postLogout();
        }

        @Override
        public void clickBack() {
            pop();
        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_verift_result_madam;
    }
}
