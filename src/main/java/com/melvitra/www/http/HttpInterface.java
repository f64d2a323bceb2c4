/*
 * Wraps server endpoints as static methods. Each one posts a JSON body or a file list through
 * HttpPost, parses the JSON reply with Gson into a response bean, and passes only its data part,
 * or the raw string, to the caller's callback. Errors go through unchanged as a code and a
 * message. handlingErrorCode is separate: it turns a server error code into a UI reaction, such as
 * a toast, a notice or hint dialog, the VIP upgrade dialog, a page pushed onto the calling
 * SupportFragment's stack, or, for the session codes, clearing stored preferences and returning to
 * LoginActivity. The request wrappers never call it themselves, so callers must pass it the code
 * they receive in onError.
 */
package com.melvitra.www.http;

import android.app.Activity;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.invite.AddFriendsBean;
import com.melvitra.www.entity.invite.SendGiftBean;
import com.melvitra.www.entity.response.PersonalInfoBean;
import com.melvitra.www.entity.upload.ChatBatchUploadBean;
import com.melvitra.www.ui.activity.LoginActivity;
import com.melvitra.www.ui.dialog.HintDialog;
import com.melvitra.www.ui.dialog.NoticeDialog;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.AppealFragment;
import com.melvitra.www.ui.fragment.my.MemberCenterFragment;
import com.melvitra.www.ui.fragment.my.WebConsumerFragment;
import com.melvitra.www.ui.fragment.my.wallet.DiamondFragment;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;

import java.io.File;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

/**
 * 描述：接口请求及错误码处理
 */
public final class HttpInterface {
    /**
     * Result callback shared by the wrappers in this package. onSuccess gets the parsed data part
     * of the reply, or the raw reply when T is String. onError gets the code and message from
     * HttpPost unchanged.
     */
    public interface HttpInterfaceCallback<T> {
        void onSuccess(T data);

        void onError(int code, String msg);
    }

    /**
     * 描述：处理错误码
     */
    public static void handlingErrorCode(SupportFragment fragment, int code, String msg) {
        // Most branches dereference fragment through getActivity, start or pop, so callers must
        // pass a fragment that is attached to an activity. Only default, the silent group and
        // 27001 tolerate a null fragment.
        switch (code) {
            // Putting default first does not change matching, because Java tries every case label
            // before falling back to default. For example, code 500 is listed nowhere, so it only
            // shows msg as a toast.
            default:
                ToastUtil.show(msg);
                break;
            case 10001:
            case 10002:
            case 10006:
                // Opens the appeal hint dialog, and its confirm handler pushes AppealFragment onto
                // the fragment's stack.
                goAppeal(fragment.getActivity(), fragment, msg);
                break;
            case 11001:
                // "liaoBi" does not contain "vip", so the confirm handler in goTopUp opens
                // WebConsumerFragment with "liaoBi" rather than the member center.
                goTopUp(fragment.getActivity(), fragment, msg, "liaoBi");
                break;
            case 12001:
                // Pushes the diamond wallet page at once, with no dialog and no toast of msg.
                fragment.start(DiamondFragment.newInstance());
                break;
            //需要开通VIP，弹窗提升
            case 22000:
            case 29002:
            case 23001:
            case 25000:
            case 28002:
                // Each of these codes ignores msg and shows the upgrade dialog in its place.
                goOpenVip(fragment.getActivity(), fragment);
                break;
            case 27001:
                // With a non-null fragment the message is toasted and the current fragment is
                // popped off the stack. With a null fragment this code does nothing.
                if (ObjectUtils.isNotEmpty(fragment)) {
                    ToastUtil.show(msg);
                    fragment.pop();
                }
                break;
            //返回错误提示弹窗
            case 10007:
            case 22102:
            case 22103:
            case 23000:
            case 27000:
            case 13001:
            case 20200:
            case 20402:
            case 26003:
            case 29003:
            case 29004:
            case 29005:
            case 29100:
            case 29103:
            case 29201:
            case 30004:
            case 30005:
            case 41002:
            case 41005:
            case 25001:
            case 25002:
            case 25003:
            case 25004:
            case 28001:
            case 28003:
            case 28004:
            case 28005:
            case 28006:
            case 28007:
            case 28008:
            case 28015:
            case 28016:
            case 28017:
            case 28018:
                // Each listed code shows the server message in a NoticeDialog over the fragment's
                // activity instead of as a toast.
                goRemind(fragment.getActivity(), msg);
                break;
            //以下暂时不提示
            case 20500:
            case 20501:
            case 20502:
            case 20503:
            case 20504:
            case 20505:
            case 20506:
            case 20507:
            case 20508:
            case 20509:
            case 29101:
            case 29102:
                // These codes are swallowed: no toast, dialog or navigation happens.
                break;
            case 19000:
            case 19001:
                ToastUtil.show(msg);
                // The key is built from the current user id, so user id 42 gives
                // "42_scheme2_data". It has to be read before the clear below, while the value
                // still exists.
                String scheme2Key = ChuYuOlUserData.newInstance().getUserId() + "_scheme2_data";
                String scheme2Bean = SPStaticUtils.getString(scheme2Key);
                String configBean = SPStaticUtils.getString("chuYuOlConfigData");
                // clear wipes every default preference, so the two values read just above are
                // written back straight after. Without that step the per-user scheme2 data and the
                // config would be lost along with the session.
                SPStaticUtils.clear();
                // Drops the cached share URL bean held in the global, so a later login cannot
                // reuse it.
                ChuYuOlGlobal.shareUrlBean = null;

                // 重新同步 scheme2
                SPStaticUtils.put(scheme2Key, scheme2Bean);
                //同步 config
                SPStaticUtils.put("chuYuOlConfigData", configBean);
                // The login screen is started before the current activity is finished, so the app
                // is never left without a visible activity.
                ActivityUtils.startActivity(LoginActivity.class);
                ActivityUtils.finishActivity(fragment.getActivity());
                //移出上一次的美颜配置
                SPStaticUtils.remove("chuYuOlBeautyData");
                //移出系统设置
                SPStaticUtils.remove("ChuYuOlSystemData");
                //移出用户数据
                SPStaticUtils.remove("chuYuOlUserData");
                // As the last logout step, detaches the advanced message listener in TimManager so
                // the ended session gets no more message callbacks.
                TimManager.removeAdvancedMsgListener();
                break;
        }
    }

    /**
     * 描述：提示弹窗
     */
    public static void goRemind(Activity activity, String msg) {
        // Builds the NoticeDialog on activity, so activity must be non-null and still alive for
        // show to succeed.
        NoticeDialog noticeDialog = new NoticeDialog(activity, msg);
        noticeDialog.show();
    }

    /**
     * 描述：跳转申诉
     */
    public static void goAppeal(Activity activity, SupportFragment fragment, String msg) {
        // The buttons are labelled with the appeal and determine string resources from activity.
        HintDialog hintDialog = new HintDialog(activity, msg, activity.getString(R.string.appeal),
                activity.getString(R.string.determine));
        // The click handler captures fragment and pushes AppealFragment onto its stack when
        // tapped, so fragment must still be alive when the user taps.
        hintDialog.setDetermineClick(() -> fragment.start(AppealFragment.newInstance()));
        hintDialog.show();
    }

    /**
     * 描述：跳转充值
     */
    public static void goTopUp(Activity activity, SupportFragment fragment, String msg, String payType) {
        HintDialog hintDialog = new HintDialog(activity, msg, activity.getString(R.string.determine),
                activity.getString(R.string.cancel));
        hintDialog.setDetermineClick(() -> {
            // Any payType containing "vip" anywhere, for example "vip" or "svip", opens
            // MemberCenterFragment with "vip". Any other value, such as "liaoBi", is passed
            // unchanged to WebConsumerFragment.
            if (payType.contains("vip")) {
                fragment.start(MemberCenterFragment.newInstance("vip"));
            } else {
                //跳转至充值
                fragment.start(WebConsumerFragment.newInstance(payType));
            }
        });
        hintDialog.show();
    }

    /**
     * 描述：跳转开通VIP
     */
    public static void goOpenVip(Activity activity, SupportFragment fragment) {
        // UpgradeDialog receives fragment in two argument positions, along with the fixed "vip"
        // type, and is shown at once.
        new UpgradeDialog(activity, fragment, fragment, "vip").show();
    }

    /**
     * 描述： 上传接口
     */
    public static class Upload {
        /**
         * 描述:会话批量上传
         */
        public static final void postChatBatchUpload(ArrayList<File> files, HttpPostUtils.HttpCallBack<ChatBatchUploadBean.DataBean> callBack) {
            // Sends all the files in one request to the chat batch upload endpoint. On success the
            // reply is parsed into ChatBatchUploadBean and only its data part reaches callBack.
            HttpPost.postFileList(ConstantUtils.Upload.chatBatchUpload, files, new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String data) {
                    ChatBatchUploadBean bean = GsonUtils.fromJson(data, ChatBatchUploadBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    // Unlike the other wrappers, this one toasts the code and message on two lines
                    // before the caller's onError runs, for example "500" then the message.
                    // Callers therefore get a toast without showing one themselves.
                    ToastUtil.show(code + "\n" + msg);
                    callBack.onError(code, msg);
                }
            });
        }
    }

    /***********************************************************************
     * 名称：聊天控制器请求                                                     *
     ***********************************************************************/
    public static class Chat {
        //视频聊天
        public static final void postVideoCall(JSONObject jsonObject, HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean> callBack) {
            // Every wrapper sends the caller's JSONObject as its string form, so jsonObject must
            // be non-null; the caller chooses all body fields.
            HttpPost.postJson(ConstantUtils.Chat.videoCall, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String data) {
                    // Only the data part of ChatVideoCallBean reaches the caller; any other fields
                    // of the reply are dropped here.
                    ChatVideoCallBean bean = GsonUtils.fromJson(data, ChatVideoCallBean.class);
                    callBack.onSuccess(bean.getData());
                }
            });
        }

    }

    /***********************************************************************
     * 名称：邀约控制器请求                                                     *
     ***********************************************************************/
    public static class Invite {
        /**
         * Unlike its neighbours in Invite, this method takes HttpInterfaceCallback rather than
         * HttpPostUtils.HttpCallBack.
         */
        public static final void postInfo(JSONObject jsonObject, HttpInterfaceCallback<PersonalInfoBean.Data> callback) {
            HttpPost.postJson(ConstantUtils.Url.PERSONAL_INFO, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String data) {
                    PersonalInfoBean bean = GsonUtils.fromJson(data, PersonalInfoBean.class);
                    callback.onSuccess(bean.getData());
                    // The raw reply is logged as JSON only after the callback returns, so an
                    // exception thrown inside onSuccess skips this log line.
                    LogUtils.json("个人主页：" + data);
                }

                @Override
                public void onError(int code, String msg) {
                    callback.onError(code, msg);
                }
            });
        }

        /**
         * 描述：邀约-移除好友
         */
        public static final void postDelFriends(JSONObject jsonObject, HttpPostUtils.HttpCallBack<String> callBack) {
            // The reply string is passed back unparsed; callers that need fields from it must
            // parse it themselves.
            HttpPost.postJson(ConstantUtils.Invite.delFriends, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String data) {
                    callBack.onSuccess(data);
                }
            });
        }

        /**
         * 描述：邀约-添加好友
         */
        public static final void postAddFriends(JSONObject jsonObject, HttpPostUtils.HttpCallBack<AddFriendsBean.DataBean> callBack) {
            // Parses the reply into AddFriendsBean and hands on only its data part.
            HttpPost.postJson(ConstantUtils.Invite.addFriends, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String data) {
                    AddFriendsBean bean = GsonUtils.fromJson(data, AddFriendsBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 描述：邀约-添加关注
         */
        public static final void postFollowOn(JSONObject jsonObject, HttpPostUtils.HttpCallBack<String> callBack) {
            // The follow and unfollow wrappers differ only in endpoint; both pass the raw reply
            // through.
            HttpPost.postJson(ConstantUtils.Invite.addFollow, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String data) {
                    callBack.onSuccess(data);
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 描述：邀约-取消关注
         */
        public static final void postFollowUn(JSONObject jsonObject, HttpPostUtils.HttpCallBack<String> callBack) {
            HttpPost.postJson(ConstantUtils.Invite.unFollow, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String data) {
                    callBack.onSuccess(data);
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 描述：邀约-发送礼物
         */
        public static final void postSendGift(JSONObject jsonObject, HttpPostUtils.HttpCallBack<SendGiftBean.DataBean> callBack) {
            // Parses the reply into SendGiftBean and returns its data part.
            HttpPost.postJson(ConstantUtils.Invite.sendGift, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String data) {
                    SendGiftBean bean = GsonUtils.fromJson(data, SendGiftBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 描述：邀约-我要通话
         */
        public static final void postCall(JSONObject jsonObject, HttpPostUtils.HttpCallBack<String> callBack) {
            // Uses a URL from ConstantUtils.Url rather than ConstantUtils.Invite, while handling
            // the reply the same raw way.
            HttpPost.postJson(ConstantUtils.Url.CALL, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String data) {
                    callBack.onSuccess(data);
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 描述：会员-查看访客
         */
        public static final void postMemberVisitorCount(JSONObject jsonObject, HttpPostUtils.HttpCallBack<String> callBack) {
            // Posts to the same visitor-count endpoint as InterfaceInvite.postMemberVisitorCount,
            // but through HttpPostUtils.HttpCallBack.
            HttpPost.postJson(ConstantUtils.Invite.memberVisitorCount, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String data) {
                    callBack.onSuccess(data);
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }
            });
        }
    }


}
