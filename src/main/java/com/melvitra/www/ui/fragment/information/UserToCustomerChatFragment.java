/*
 * Customer-service chat screen built on ViewImUserToCustomer and the Tencent IM wrappers. On
 * creation it sends a member system prompt at most once per stored preference, then loads the
 * keyword list. Only after that load succeeds is the chat view found and its click handler bound;
 * if it fails, the fragment pops. View clicks route to text sending with the loaded keywords, link
 * and image viewers, the help center, photo picking through ChangePhotoActivity, auto-reply
 * requests and going back. A picked photo is shown at once and sent to the configured
 * customer-service IM id. Leaving marks that conversation read and posts "refresh_message_unread"
 * on EventBus.
 */
package com.melvitra.www.ui.fragment.information;

import android.app.Activity;
import android.content.Intent;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.GetKeywordListBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.ServiceImageTextBean;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.ui.fragment.my.HelpCenterFragment;
import com.melvitra.www.ui.view.im.ViewImUserToCustomer;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与客服聊天界面
 */
public class UserToCustomerChatFragment extends CommonBaseFragment {

    /**
     * Request code passed to startActivityForResult. onActivityResult does not compare against it.
     */
    private static final int REQUEST_CHANGE_PHOTO = 1;

    private ViewImUserToCustomer viewImUserToCustomer;

    /**
     * Null until postGetKeywordList succeeds; viewImUserToCustomer is likewise unset until
     * bindViews runs.
     */
    private GetKeywordListBean.DataBean KeywordListBean;

    /**
     * Receives every click from the chat view; bound in bindViews, so none fire before the keyword
     * list has loaded.
     */
    private ViewImUserToCustomer.ViewImUserToCustomerClick viewImUserToCustomerClick = new ViewImUserToCustomer.ViewImUserToCustomerClick() {
        @Override
        public void clickSendMessage() {
            viewImUserToCustomer.sendC2CTextMessage(KeywordListBean);
        }

        @Override
        public void clickSeeImageText(V2TIMMessage imMessage) {
            // The custom element's bytes are decoded with the platform default charset into JSON
            // for MessageCommonBean. Its messageContent is itself JSON for ServiceImageTextBean.
            String data = new String(imMessage.getCustomElem().getData());
            MessageCommonBean messageCommonBean = GsonUtils.fromJson(data, MessageCommonBean.class);
            ServiceImageTextBean serviceImageTextBean = GsonUtils.fromJson(messageCommonBean.getMessageContent(), ServiceImageTextBean.class);
            String linkUrl = serviceImageTextBean.getLinkUrl();
            String title = serviceImageTextBean.getTitle();
            start(LinkWebFragment.newInstance(linkUrl, title));
        }

        @Override
        public void clickSeeImage(V2TIMMessage imMessage) {
            // The loop overwrites path on each entry, so only the last image's UUID is used. An
            // empty list leaves path as "".
            String path = "";
            for (V2TIMImageElem.V2TIMImage v2TIMImage : imMessage.getImageElem().getImageList()) {
                path = ChuYuOlGlobal.FilePath.getImageFilePath(v2TIMImage.getUUID());
            }
            start(ShowImageFragment.newInstance(path));
        }

        @Override
        public void clickSeeHelper() {
            start(HelpCenterFragment.newInstance());
        }

        @Override
        public void clickSendImage() {
            openChangePhotoDialog();
        }

        @Override
        public void clickGoBack() {
            goBack();
        }

        @Override
        public void autoReply(String helpId) {
            postAutoReply(helpId);
        }
    };

    public static UserToCustomerChatFragment newInstance() {
        return new UserToCustomerChatFragment();
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_to_customer_chat;
    }

    @Override
    protected void onCreateThisFragment() {
        // The flag is written right after the request is dispatched, not in a success callback. A
        // failed prompt request therefore is not retried on later visits.
        if (SPStaticUtils.getInt("is_send_system_msg", 0) != 1) {
            HttpPostUtils.Member.postMemberSystemPrompt(_mActivity, this, this);
            SPStaticUtils.put("is_send_system_msg", 1);
        }

        postGetKeywordList();
    }

    private void postGetKeywordList() {
        HttpPostUtils.Help.postGetKeywordList(_mActivity, this, this, new HttpPostUtils.HttpCallBack<GetKeywordListBean.DataBean>() {
            @Override
            public void onSuccess(GetKeywordListBean.DataBean data) {
                KeywordListBean = data;
                // Keywords are stored before binding, because clickSendMessage passes
                // KeywordListBean to the view.
                bindViews();
            }

            @Override
            public void onError(int code, String error) {
                // Without keywords the screen is closed rather than shown unbound.
                pop();
            }
        });
    }

    private void bindViews() {
        viewImUserToCustomer = (ViewImUserToCustomer) findViewById(R.id.view_im_user_to_customer);
        viewImUserToCustomer.bindViewImUserToCustomerClick(viewImUserToCustomerClick);
        viewImUserToCustomer.bindKeyboardSetting(_mActivity);

    }

    private void openChangePhotoDialog() {
        Intent intent = new Intent(_mActivity, ChangePhotoActivity.class);
        // The "type" extra with value "compress" is read by ChangePhotoActivity.
        intent.putExtra("type", "compress");
        startActivityForResult(intent, REQUEST_CHANGE_PHOTO);
    }

    private void postAutoReply(String helpId) {
        JSONObject param = new JSONObject();
        try {
            param.put("helpId", helpId);
        } catch (JSONException e) {
            // A JSONException only gets its stack trace filled; the request is still sent with
            // whatever param holds.
            e.fillInStackTrace();
        }
        // Both outcomes of the auto-reply request are ignored here.
        HttpPostUtils.Help.postAutoReply(_mActivity, this, this, param, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker signals success with result code 2, not RESULT_OK, and must supply a
        // non-empty intent carrying RESULT_PHOTO_PATH.
        if (resultCode == 2 && ObjectUtils.isNotEmpty(data)) {
            String resultPhotoPath = data.getStringExtra("RESULT_PHOTO_PATH");

            if (FileUtils.isFileExists(resultPhotoPath)) {

                String customerId = ChuYuOlGlobal.getConfigData().getSystem_im_customer_id();
                V2TIMMessage oldV2TIMMessage = TimMessage.MessageCreate.createImageMessage(resultPhotoPath);
                // The local message is added before sending, so it appears immediately.
                viewImUserToCustomer.addMessageToAdapter(oldV2TIMMessage);

                TimManager.sendMessage(oldV2TIMMessage, customerId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        // On failure only the error text is shown; the locally added message stays
                        // in the list.
                        ToastUtil.show(desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        try {
                            // On success the local placeholder is swapped for the message returned
                            // by the SDK. Any exception from the swap is caught and printed.
                            viewImUserToCustomer.replaceMessageToAdapter(oldV2TIMMessage, v2TIMMessage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
            }
        }
    }

    private void goBack() {
        // The fragment pops whether or not marking as read succeeds. The unread-refresh event is
        // posted only on success.
        TimManager.markC2CMessageAsRead(ChuYuOlGlobal.getConfigData().getSystem_im_customer_id(), new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                pop();
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post("refresh_message_unread");
                pop();
            }
        });
    }

    @Override
    public void onDestroyView() {

        // The read mark is requested before the view is torn down. The chat view is released only
        // if bindViews ever ran.
        readConversation();
        super.onDestroyView();
        if (ObjectUtils.isNotEmpty(viewImUserToCustomer)) {
            viewImUserToCustomer.releaseViewImUserToCustomer(_mActivity);
        }
    }

    private void readConversation() {
        // Result is fire-and-forget; errors are dropped and success only broadcasts the unread
        // refresh.
        TimManager.markC2CMessageAsRead(ChuYuOlGlobal.getConfigData().getSystem_im_customer_id(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post("refresh_message_unread");
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

}
