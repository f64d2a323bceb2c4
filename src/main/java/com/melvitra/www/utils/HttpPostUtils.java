/*
 * Wraps the app's server endpoints as static calls. Each call posts a JSON body through HttpPost,
 * decodes the raw reply with GsonUtils into a bean (usually keeping only its data part) and hands
 * the result to an HttpCallBack. The methods are grouped into nested interfaces that serve only as
 * namespaces for static methods. Most failures pass through responceError, which switches on the
 * numeric code to show a reminder, appeal, real-person, top-up or VIP prompt, or to wipe stored
 * preferences and return to LoginActivity; most calls then also tell the caller. The prompt
 * dialogs and a loading spinner live in static fields shared by every call and rebuilt whenever
 * the target Activity changes.
 */
package com.melvitra.www.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalverix.common.app.CommonBaseActivity;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.lzy.okgo.model.HttpParams;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.BusyStatusBean;
import com.melvitra.www.entity.MemberBean;
import com.melvitra.www.entity.SysBlackBean;
import com.melvitra.www.entity.chat.BeanCallOver;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.chat.ChatWindowBean;
import com.melvitra.www.entity.chat.CheckCallConsumeBean;
import com.melvitra.www.entity.chat.CloseCallBean;
import com.melvitra.www.entity.chat.ConnectCallBean;
import com.melvitra.www.entity.chat.ConsumeBean;
import com.melvitra.www.entity.chat.GetKeywordListBean;
import com.melvitra.www.entity.chat.SendMessageBean;
import com.melvitra.www.entity.invite.AddFriendsBean;
import com.melvitra.www.entity.invite.AgreeFriendApplyBean;
import com.melvitra.www.entity.invite.GiftAnswerBean;
import com.melvitra.www.entity.invite.PhotosBean;
import com.melvitra.www.entity.invite.RefuseFriendApplyBean;
import com.melvitra.www.entity.invite.SeeContact;
import com.melvitra.www.entity.invite.SendGiftBean;
import com.melvitra.www.entity.invite.UnFollowBean;
import com.melvitra.www.entity.invite.VideoBean;
import com.melvitra.www.entity.login.PublicLoginBean;
import com.melvitra.www.entity.member.BeanCallLog;
import com.melvitra.www.entity.member.BeanCert;
import com.melvitra.www.entity.member.BeanConsume;
import com.melvitra.www.entity.member.BeanSaveCert;
import com.melvitra.www.entity.member.BeanVideoCertNew;
import com.melvitra.www.entity.member.DeviceGetFaceid;
import com.melvitra.www.entity.member.GoddessCertificationBean;
import com.melvitra.www.entity.member.GoddessContactBean;
import com.melvitra.www.entity.member.GoddessGetFaceIdBean;
import com.melvitra.www.entity.member.GoddessPhotosBean;
import com.melvitra.www.entity.member.QueryGoddessBean;
import com.melvitra.www.entity.member.SaveDeviceMark;
import com.melvitra.www.entity.member.SaveGoddessCertification;
import com.melvitra.www.entity.member.SaveGoddessFaceBean;
import com.melvitra.www.entity.message.MessageRtcLaunchBean;
import com.melvitra.www.entity.publics.ConfigBean;
import com.melvitra.www.entity.response.AdvertisingBean;
import com.melvitra.www.entity.response.AlbumBean;
import com.melvitra.www.entity.response.ChatBean;
import com.melvitra.www.entity.response.ContactPublicNicknameBean;
import com.melvitra.www.entity.response.ContactUploadBean;
import com.melvitra.www.entity.response.CurrencyBean;
import com.melvitra.www.entity.response.DialogueBean;
import com.melvitra.www.entity.response.EditBaseBean;
import com.melvitra.www.entity.response.FollowBean;
import com.melvitra.www.entity.response.GiftBean;
import com.melvitra.www.entity.response.MatchingBean;
import com.melvitra.www.entity.response.MemberInfoBean;
import com.melvitra.www.entity.response.NearByBean;
import com.melvitra.www.entity.response.PaymentConfigBean;
import com.melvitra.www.entity.response.ProductBean;
import com.melvitra.www.entity.response.SearchBean;
import com.melvitra.www.entity.upload.ChatBatchUploadBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.activity.LoginActivity;
import com.melvitra.www.ui.dialog.HintDialog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.NoticeDialog;
import com.melvitra.www.ui.dialog.OpenVipDialog;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.AppealFragment;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.approve.RealPersonFragment;
import com.melvitra.www.ui.fragment.main.chat.MatchingFragment;
import com.melvitra.www.ui.fragment.my.MemberCenterFragment;
import com.melvitra.www.ui.fragment.my.WebConsumerFragment;
import com.melvitra.www.ui.fragment.my.wallet.DiamondFragment;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, and callers reach request methods as HttpPostUtils.Group.method(...).
 * The static dialog fields below are the only shared mutable state, and every call in the process
 * touches the same instances.
 */
public final class HttpPostUtils {

    /**
     * Used only by the loading-aware postErrorHandling. It is replaced only when it is null or was
     * built for a different Activity, so overlapping requests from one screen share one spinner,
     * and whichever of them finishes first dismisses it for all.
     */
    private static LoadingDialog loadingDialog;
    /**
     * hintDialog is shared by goAppeal and goTopUp, so whichever ran last decides its text, its
     * labels and its confirm action. readDialog belongs to goRead alone, so a real-person prompt
     * never overwrites an appeal or top-up prompt. Each is reused only while its context equals
     * the Activity passed in.
     */
    private static HintDialog hintDialog, readDialog;
    /**
     * Reused by goRemind while it belongs to the same Activity. Between reminders only its text
     * changes, so a burst of reminder codes on one screen leaves one dialog showing the latest
     * message.
     */
    private static NoticeDialog noticeDialog;
    private static OpenVipDialog openVipDialog;

    /**
     * 错误处理
     */
    public static void postErrorHandling(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment,
                                         String url, JSONObject jsonObject, final HttpCallBack<String> callBack) {
        // Generic form without a spinner: it serializes the caller's JSONObject, posts it to any
        // url and passes the reply string on unparsed. Every typed helper in this file that uses
        // this form supplies an empty onError, so for those helpers the only visible failure
        // handling is the prompt from responceError.
        HttpPost.postJson(tagFragment, url, jsonObject.toString(), new HttpPost.JsonCallBack() {

            @Override
            public void onSuccess(String json) {
                // Typed wrappers decode this string themselves, so this layer never fails on a
                // malformed body.
                callBack.onSuccess(json);
            }

            @Override
            public void onError(int code, String msg) {
                // The prompt is requested before the caller hears about the failure, so anything
                // the caller opens in its onError stacks on top of the prompt.
                responceError(activity, jumpFragment, code, msg);
                callBack.onError(code, msg);
            }
        });
    }

    /**
     * 错误处理2
     */
    public static void postErrorHandling(boolean isShowLoading, final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment,
                                         String url, JSONObject jsonObject, final HttpCallBack<String> callBack) {
        // With isShowLoading true, the spinner for this Activity is reused or a new one is built.
        // It is not shown when the Activity is finishing, but the request still goes out either
        // way.
        if (isShowLoading) {
            if (null == loadingDialog || !loadingDialog.getContext().equals(activity)) {
                loadingDialog = new LoadingDialog(activity);
            }
            if (!activity.isFinishing()) {
                loadingDialog.show();
            }
        }

        HttpPost.postJson(tagFragment, url, jsonObject.toString(), new HttpPost.JsonCallBack() {

            @Override
            public void onSuccess(String json) {
                // The caller's handler runs first and the spinner is dismissed afterwards, so a
                // screen the caller opens appears while the spinner is still up. The isShowing
                // check leaves alone a spinner that was never shown because its Activity was
                // finishing.
                callBack.onSuccess(json);

                if (isShowLoading) {
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Same order as on success: the prompt comes first, then the caller, then the
                // dismissal, so the spinner disappears only after both have run.
                responceError(activity, jumpFragment, code, msg);
                callBack.onError(code, msg);

                if (isShowLoading) {
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Flash-chat endpoints. Three of them post an empty '{}' body to a fixed or caller-chosen url,
     * and only postMatching takes a caller-built body.
     */
    public interface flashChat {
        /**
         * 闪聊：快速聊天
         */
        static void postFastChat(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final HttpCallBack<ChatBean.DataBean> callBack) {
            // Posts '{}' to FAST_CHAT and passes on only getData() of the ChatBean, so top-level
            // reply fields are dropped.
            HttpPost.postJson(tagFragment, ConstantUtils.flashChat.FAST_CHAT, new JSONObject().toString(), new HttpPost.JsonCallBack() {

                @Override
                public void onSuccess(String json) {
                    ChatBean bean = GsonUtils.fromJson(json, ChatBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 闪聊：自动（智能）匹配
         */
        static void postMatching(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<MatchingBean.DataBean> callBack) {
            // Unlike postFastChat, this method sends the caller's filters as the body and decodes
            // the reply as a MatchingBean.
            HttpPost.postJson(tagFragment, ConstantUtils.flashChat.MATCHING, jsonObject.toString(), new HttpPost.JsonCallBack() {

                @Override
                public void onSuccess(String json) {
                    MatchingBean bean = GsonUtils.fromJson(json, MatchingBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    // Codes 12001 and 11001 skip responceError, so neither the DiamondFragment
                    // jump nor the 'liaoBi' top-up dialog is triggered from here. The caller still
                    // receives those codes through onError and chooses its own reaction, while
                    // every other code is routed as usual.
                    if (code != 12001 && code != 11001) {
                        responceError(activity, jumpFragment, code, msg);
                    }

                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 闪聊：坐等配对
         */
        static void postSitChat(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final HttpCallBack<ChatBean.DataBean> callBack) {
            // Same shape as postFastChat, but against SIT_CHAT: an empty body goes out and
            // ChatBean data comes back.
            HttpPost.postJson(tagFragment, ConstantUtils.flashChat.SIT_CHAT, new JSONObject().toString(), new HttpPost.JsonCallBack() {

                @Override
                public void onSuccess(String json) {
                    ChatBean bean = GsonUtils.fromJson(json, ChatBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 开关
         */
        static void postSitChatSwitch(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment,
                                      String url, final HttpCallBack<String> callBack) {
            // The caller supplies the url and the body is always '{}', so the chosen endpoint
            // alone decides what the server does. The reply comes back as an unparsed string.
            HttpPost.postJson(tagFragment, url, new JSONObject().toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);
                }
            });
        }
    }

    /**
     * Search, profile display, nearby, advertising and location calls. postSearch, postShow and
     * postNearBy post directly and tell both responceError and the caller about errors,
     * postAdvertising goes through postErrorHandling, and postLocation drops errors entirely.
     */
    public interface dating {
        static void postSearch(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<SearchBean.DataBean> callBack) {
            // Posts the caller's search filters to SEARCH and passes on only the SearchBean data.
            HttpPost.postJson(tagFragment, ConstantUtils.dating.SEARCH, jsonObject.toString(), new HttpPost.JsonCallBack() {

                @Override
                public void onSuccess(String json) {
                    SearchBean bean = GsonUtils.fromJson(json, SearchBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        //展示我的资料页
        static void postShow(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<String> callBack) {
            // Passes the raw reply string on, leaving any parsing to the caller.
            HttpPost.postJson(tagFragment, ConstantUtils.dating.SHOW, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);
                }
            });
        }

        //附近选项卡
        static void postNearBy(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<NearByBean.DataBean> callBack) {
            // Decodes the reply as NearByBean and passes on its data. Errors are routed through
            // responceError before the caller hears of them.
            HttpPost.postJson(tagFragment, ConstantUtils.dating.NEAR_BY, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    NearByBean bean = GsonUtils.fromJson(json, NearByBean.class);
                    callBack.onSuccess(bean.getData());
                }
            });
        }

        /**
         * 获取搜索推荐广告数据
         */
        static void postAdvertising(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<AdvertisingBean.DataBean> callBack) {

            // Goes through postErrorHandling, so responceError has already run when this inner
            // onError fires. The inner handler is empty, so the caller's callBack never receives
            // onError and cannot rely on it for cleanup such as ending a refresh indicator.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, ConstantUtils.Url.ADVERTISING, jsonObject, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    AdvertisingBean bean = GsonUtils.fromJson(json, AdvertisingBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

        static void postLocation(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<String> callBack) {
            // Failures are silent: neither responceError nor callBack.onError runs, so only a
            // successful location report ever reaches the caller.
            HttpPost.postJson(tagFragment, ConstantUtils.Url.LOCATION, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {

                }

                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);
                }
            });
        }
    }

    /**
     * Holds the single greeting call, which sends its batch through postErrorHandling.
     */
    public interface register {
        //打招呼
        static void postBatchCall(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<String> callBack) {

            // Any prompt comes from postErrorHandling. The caller's onError is never invoked, and
            // success passes back the raw reply string.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, ConstantUtils.Url.SAY_HELLO, jsonObject, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }
    }

    /**
     * Auto-reply keyword and mode calls. Both post directly and report errors to responceError and
     * to the caller.
     */
    public interface Help {

        /**
         * 获取自动回复订阅关键字
         */
        static void postGetKeywordList(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final HttpCallBack<GetKeywordListBean.DataBean> callBack) {
            // Posts '{}' and passes on the GetKeywordListBean data.
            HttpPost.postJson(tagFragment, ConstantUtils.Help.getKeywordList, new JSONObject().toString(), new HttpPost.JsonCallBack() {

                @Override
                public void onSuccess(String json) {
                    GetKeywordListBean bean = GsonUtils.fromJson(json, GetKeywordListBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 自动回复方式
         */
        static void postAutoReply(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<String> callBack) {
            // Sends the caller's reply-mode body and passes back the raw reply unparsed.
            HttpPost.postJson(tagFragment, ConstantUtils.Help.autoReply, jsonObject.toString(), new HttpPost.JsonCallBack() {

                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }
    }

    /**
     * Friend, follow, gift, contact-viewing, blacklist and privacy-permission calls. Two styles
     * sit side by side. Direct HttpPost calls forward errors to both responceError and the caller.
     * Calls built on postErrorHandling have an empty inner onError, so their caller sees only
     * success. postGiftAnswer is the exception and reports through a Handler.
     */
    public interface Invite {

        /**
         * 添加好友
         */
        static void postAddFriends(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<AddFriendsBean.DataBean> callBack) {
            // Passes on the AddFriendsBean data. Errors go to responceError first and then to the
            // caller.
            HttpPost.postJson(tagFragment, ConstantUtils.Invite.addFriends, jsonObject.toString(), new HttpPost.JsonCallBack() {

                @Override
                public void onSuccess(String json) {
                    AddFriendsBean bean = GsonUtils.fromJson(json, AddFriendsBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 邀请：送礼答谢
         */
        static void postGiftAnswer(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final Handler handler) {
            // Reports through an Android Handler instead of an HttpCallBack and shows no spinner
            // (isShowLoading is false). responceError still runs first on failure. Both outcomes
            // arrive as a Message whose only field set here is obj: a GiftAnswerBean.DataBean on
            // success, or the error text String on failure. The receiving handleMessage must
            // therefore tell the two apart by the type of obj, because what and arg are left at
            // their defaults.
            HttpPostUtils.postErrorHandling(false, activity, tagFragment, jumpFragment, ConstantUtils.Invite.giftAnswer, jsonObject, new HttpCallBack<String>() {

                @Override
                public void onSuccess(String json) {
                    GiftAnswerBean.DataBean data = GsonUtils.fromJson(json, GiftAnswerBean.class).getData();
                    Message msg = Message.obtain();
                    msg.obj = data;
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(int code, String msg) {
                    Message message = Message.obtain();
                    message.obj = msg;
                    handler.sendMessage(message);
                }
            });
        }

        /**
         * 邀请：查看微信、P-查看手机、Q-查看QQ
         */
        static void postSeeContact(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final String Type,
                                   final HttpCallBack<SeeContact.DataBean> callBack) {
            // Type selects the endpoint: 'SEE_WE_CHAT_MESSAGE' picks seeWeChat,
            // 'SEE_PHONE_MESSAGE' picks seeTel, and any other string, an unknown one included,
            // falls through to seeQQ, so the empty start value is always replaced. A null Type
            // throws NullPointerException from the String switch before any request is made.
            String url = "";
            switch (Type) {
                case "SEE_WE_CHAT_MESSAGE":
                    url = ConstantUtils.Invite.seeWeChat;
                    break;
                case "SEE_PHONE_MESSAGE":
                    url = ConstantUtils.Invite.seeTel;
                    break;
                default:
                    url = ConstantUtils.Invite.seeQQ;
                    break;
            }
            // The same body goes to whichever of the three urls was chosen, and all three replies
            // decode as SeeContact.
            HttpPost.postJson(tagFragment, url, jsonObject.toString(), new HttpPost.JsonCallBack() {

                @Override
                public void onSuccess(String json) {
                    SeeContact.DataBean data = GsonUtils.fromJson(json, SeeContact.class).getData();
                    callBack.onSuccess(data);
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 邀请：发送礼物
         */
        static void postSendGift(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<SendGiftBean.DataBean> callBack) {
            // Passes on the SendGiftBean data. Errors are prompted through responceError and then
            // forwarded.
            HttpPost.postJson(tagFragment, ConstantUtils.Invite.sendGift, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    SendGiftBean bean = GsonUtils.fromJson(json, SendGiftBean.class);
                    callBack.onSuccess(bean.getData());
                }
            });
        }

        /**
         * 拒绝私密请求
         */
        static void postRefuseFriendApply(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<RefuseFriendApplyBean.DataBean> callBack) {
            // Passes on the RefuseFriendApplyBean data. A failure goes to responceError first and
            // then to the caller.
            HttpPost.postJson(tagFragment, ConstantUtils.Invite.refuseFriendApply, jsonObject.toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            responceError(activity, jumpFragment, code, msg);
                            callBack.onError(code, msg);
                        }

                        @Override
                        public void onSuccess(String json) {
                            RefuseFriendApplyBean bean = GsonUtils.fromJson(json, RefuseFriendApplyBean.class);
                            callBack.onSuccess(bean.getData());
                        }
                    });
        }

        /**
         * 同意私密请求
         */
        static void postAgreeFriendApply(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<AgreeFriendApplyBean.DataBean> callBack) {
            // Mirrors postRefuseFriendApply against agreeFriendApply and decodes the reply as
            // AgreeFriendApplyBean.
            HttpPost.postJson(tagFragment, ConstantUtils.Invite.agreeFriendApply, jsonObject.toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onSuccess(String json) {
                            AgreeFriendApplyBean bean = GsonUtils.fromJson(json, AgreeFriendApplyBean.class);
                            callBack.onSuccess(bean.getData());
                        }

                        @Override
                        public void onError(int code, String msg) {
                            responceError(activity, jumpFragment, code, msg);
                            callBack.onError(code, msg);
                        }
                    });
        }

        /**
         * 添加关注
         */
        static void postAddFollow(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<FollowBean.DataBean> callBack) {
            // Passes on FollowBean data. Compare postFollowStatus, which reaches a caller-chosen
            // url through postErrorHandling and never reports errors to its caller.
            HttpPost.postJson(tagFragment, ConstantUtils.Invite.addFollow, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    FollowBean.DataBean data = GsonUtils.fromJson(json, FollowBean.class).getData();
                    callBack.onSuccess(data);
                }
            });
        }

        /**
         * 取消关注
         */
        static void postUnFollow(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<UnFollowBean.DataBean> callBack) {
            // Passes on UnFollowBean data, with errors forwarded after the responceError prompt.
            HttpPost.postJson(tagFragment, ConstantUtils.Invite.unFollow, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    UnFollowBean.DataBean data = GsonUtils.fromJson(json, UnFollowBean.class).getData();
                    callBack.onSuccess(data);
                }
            });
        }

        /**
         * 删除好友
         */
        static void postDelFriends(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<String> callBack) {
            // Passes the raw reply on, so the caller reads whatever result fields it needs.
            HttpPost.postJson(tagFragment, ConstantUtils.Invite.delFriends, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);
                }
            });
        }

        /**
         * 查看黑名单
         */
        static void checkBlack(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<SysBlackBean> callBack) {
            // Posts to a Chat endpoint although it is grouped here. It passes the whole
            // SysBlackBean rather than its data part, so the caller can read top-level reply
            // fields as well.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.checkBlack, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    SysBlackBean bean = GsonUtils.fromJson(json, SysBlackBean.class);
                    callBack.onSuccess(bean);
                }
            });
        }

        /**
         * 广告推荐列表
         */
        static void postAD(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<List<AdvertisingBean.DataBean.ad>> callBack) {
            // Unwraps two levels, first the data and then its list, so the callback receives only
            // the ad list items.
            HttpPost.postJson(tagFragment, ConstantUtils.Invite.ad, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    List<AdvertisingBean.DataBean.ad> list = GsonUtils.fromJson(json, AdvertisingBean.class).getData().getList();
                    callBack.onSuccess(list);
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 判断是否查看私密照片权限
         */
        static void postPersonalPhotos(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<PhotosBean.DataBean> callBack) {

            // Goes through postErrorHandling. The caller receives PhotosBean data on success,
            // while failures only produce the responceError prompt.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, ConstantUtils.Url.PERSONAL_ALBUM, jsonObject, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    PhotosBean bean = GsonUtils.fromJson(json, PhotosBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

        /**
         * 判断是否查看私密视频权限
         */
        static void postPersonalVideos(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<VideoBean.DataBean> callBack) {

            // Same pattern as postPersonalPhotos for PERSONAL_VIDEO, decoding the reply as
            // VideoBean.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, ConstantUtils.Url.PERSONAL_VIDEO, jsonObject, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    VideoBean bean = GsonUtils.fromJson(json, VideoBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

        /**
         * 取消黑名单
         */
        static void postRemoveBlack(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<String> callBack) {

            // Raw reply on success. As with the other postErrorHandling users here, the caller's
            // onError never fires.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, ConstantUtils.Url.REMOVE_BLACK, jsonObject, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

        /**
         * 静默添加关注和取消关注
         */
        static void postFollowStatus(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, String URL, JSONObject map, final HttpCallBack<FollowBean.DataBean> callBack) {
            // The caller-chosen URL decides the action, and both possible replies decode as
            // FollowBean. Failures only produce the responceError prompt and are not forwarded.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, URL, map, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    FollowBean bean = GsonUtils.fromJson(json, FollowBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

        /**
         * 获取礼物列表
         */
        static void postGift(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final HttpCallBack<GiftBean.DataBean> callBack) {
            // Passes on the whole GiftBean.DataBean. Chat.postGift posts to a different endpoint
            // and passes on only the list inside it.
            HttpPost.postJson(tagFragment, ConstantUtils.Invite.gift, new JSONObject().toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    GiftBean.DataBean data = GsonUtils.fromJson(json, GiftBean.class).getData();
                    callBack.onSuccess(data);
                }
            });
        }
    }

    /**
     * File uploads. They call HttpPost's file methods with the Activity rather than a fragment and
     * never run responceError. A failure is forwarded to the caller and also shown as a toast of
     * the code, a newline and the message.
     */
    public interface Upload {

        /**
         * 聊天室批量上传图片信息(多张及多object类型图片信息)
         */
        static void postChatBatchUpload(final Activity activity, ArrayList<File> files, final HttpCallBack<ChatBatchUploadBean.DataBean> callBack) {

            // Checks the size of every existing file before anything is sent. A path that does not
            // exist is not checked here and still goes into the upload list.
            for (File file : files) {

                if (FileUtils.isFileExists(file)) {
                    // The limit comes from the stored config and is counted in KB. An empty value
                    // falls back to 2000, while a non-numeric value makes Long.parseLong throw
                    // NumberFormatException.
                    String upload_fileSize = ChuYuOlGlobal.getConfigData().getUpload_file_size();

                    if (TextUtils.isEmpty(upload_fileSize)) {
                        upload_fileSize = "2000";
                    }

                    long size = getFileSize(file);

                    // One KB here is 1000 bytes. With the fallback of 2000 the cap is 2,000,000
                    // bytes: a 2,500,000-byte file fails because 2,500,000 > 2,000,000, and the
                    // dialog shows 2500KB against 2000KB. A file of exactly 2,000,000 bytes passes
                    // because the test is strictly greater.
                    if (size > Long.parseLong(upload_fileSize) * 1000L) {

                        // Integer division truncates, so a 2,000,999-byte file that is over the
                        // cap is still displayed as 2000KB.
                        String fl = size / 1000 + "KB", ul = upload_fileSize + "KB";
                        String s = "当前文件大小:" + fl + "\n系统限制文件大小:" + ul;

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                        builder.setTitle("文件过大，请重新选择");
                        builder.setMessage(s);
                        builder.show();
                        // The first oversize file ends the whole call. Code 1 with an empty
                        // message goes to the caller, and no file in the list is uploaded, not
                        // even those that passed.
                        callBack.onError(1, "");
                        return;
                    }
                }
            }

            // Reached only when every existing file is within the cap. The whole list is sent in
            // one request, and the ChatBatchUploadBean data describes all of its files together.
            HttpPost.postFileList(activity, ConstantUtils.Upload.chatBatchUpload, files, new HttpPost.JsonCallBack() {

                @Override
                public void onSuccess(String json) {
                    ChatBatchUploadBean bean = GsonUtils.fromJson(json, ChatBatchUploadBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                    ToastUtil.show(code + "\n" + msg);
                }
            });
        }

        /**
         * 注册-上传头像
         */
        static void postUpload(final Activity activity, String path, final HttpCallBack<ContactUploadBean.DataBean> callBack) {
            // Wraps the single file at path as the multipart field 'file'. Unlike
            // postChatBatchUpload, this method runs no size check.
            File oxy_file = FileUtils.getFileByPath(path);
            HttpParams params = new HttpParams();
            params.put("file", oxy_file);
            HttpPost.postFile(activity, ConstantUtils.Upload.upload, params, new HttpPost.JsonCallBack() {

                @Override
                public void onSuccess(String json) {
                    ContactUploadBean bean = GsonUtils.fromJson(json, ContactUploadBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                    ToastUtil.show(code + "\n" + msg);
                }
            });
        }
    }

    /**
     * Busy status, fee checks, messages, call setup and teardown, and the chat gift list. Error
     * routing differs from call to call. postCustomMsg and postCallComment skip responceError,
     * postConnectCall and postCallConsume filter some codes, and postVideoCall routes by which
     * fragment is asking.
     */
    public interface Chat {
        //查询忙状态
        static void busyStatus(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<BusyStatusBean> callBack) {
            // Passes the whole BusyStatusBean on, not just its data.
            HttpPost.postJson(tagFragment, ConstantUtils.renew.busyStatus, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    BusyStatusBean bean = GsonUtils.fromJson(json, BusyStatusBean.class);
                    callBack.onSuccess(bean);
                }
            });
        }

        //保存对方忙状态
        static void saveBusyStatus(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<BusyStatusBean> callBack) {
            // Saves the peer's busy status, and its reply is likewise passed on as a whole
            // BusyStatusBean.
            HttpPost.postJson(tagFragment, ConstantUtils.renew.saveBusyStatus, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    BusyStatusBean bean = GsonUtils.fromJson(json, BusyStatusBean.class);
                    callBack.onSuccess(bean);
                }
            });
        }

        //检查费用
        static void postCheckCallConsume(final Activity activity, JSONObject jsonObject, SupportFragment tagFragment, final SupportFragment jumpFragment, final HttpCallBack<CheckCallConsumeBean.DataBean> callBack) {
            // The JSONObject parameter comes before the two fragments here, unlike every other
            // method in this group, so take care with argument order.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.checkCallConsume, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    CheckCallConsumeBean bean = GsonUtils.fromJson(json, CheckCallConsumeBean.class);
                    callBack.onSuccess(bean.getData());
                }
            });
        }

        //发送消息
        static void postSendMsg(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<SendMessageBean.DataBean> callBack) {

            // Passes on the SendMessageBean data. Errors are prompted through responceError and
            // then forwarded.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.sendMsg, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    SendMessageBean bean = GsonUtils.fromJson(json, SendMessageBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        //获取聊天窗口数据
        static void postWindow(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<ChatWindowBean.DataBean> callBack) {
            // Passes on the chat window data. Errors go to responceError and then to the caller.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.window, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    ChatWindowBean bean = GsonUtils.fromJson(json, ChatWindowBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        //视频电话
        static void postVideoCall(final Activity activity, final SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject finalJsonObject,
                                  final HttpCallBack<ChatVideoCallBean.DataBean> callBack) {
            // Starts a call in two steps. The server first creates the call, and on success
            // postCustomMsg sends the receiver a custom message announcing it. The caller's
            // onSuccess fires only after both steps succeed and carries the first reply's data. A
            // failure in either step reaches onError, and a failure in the second step bypasses
            // responceError.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.videoCall, finalJsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    // With a non-null tagFragment, the presence of a MatchingFragment on its stack
                    // changes the routing. If tagFragment is that very fragment, codes 12001 and
                    // 11001 are held back from responceError. If it is some other fragment, no
                    // prompt is shown at all. With no MatchingFragment found, every code is
                    // routed. A null tagFragment means no prompt is shown, but the caller's
                    // onError still runs in every case.
                    if (ObjectUtils.isNotEmpty(tagFragment)) {
                        try {
                            if (ObjectUtils.isNotEmpty(tagFragment.findFragment(MatchingFragment.class))) {
                                if (tagFragment.findFragment(MatchingFragment.class).equals(tagFragment)) {
                                    if (code != 12001 && code != 11001) {
                                        responceError(activity, jumpFragment, code, msg);
                                    }
                                }
                            } else {
                                responceError(activity, jumpFragment, code, msg);
                            }
                        } catch (Exception e) {
                            // Anything thrown while searching fragments or prompting is printed
                            // and dropped here, so the caller's onError below still runs.
                            e.printStackTrace();
                        }
                    }

                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(final String json) {
                    // A single decoded bean supplies both the launch message fields and the data
                    // handed to the caller at the end.
                    final ChatVideoCallBean chatVideoCallBean = GsonUtils.fromJson(json, ChatVideoCallBean.class);

                    MessageRtcLaunchBean mMessageRtcLaunchBean = new MessageRtcLaunchBean();

                    // The launch payload is marked not intelligent ('0') and carries an empty peer
                    // user id. Its other fields are copied from the server's call reply.
                    mMessageRtcLaunchBean.setIsIntelligent("0");
                    mMessageRtcLaunchBean.setSelectRtcType(chatVideoCallBean.getData().getCall_type());
                    mMessageRtcLaunchBean.setIsFollow(chatVideoCallBean.getData().getSender_follow());
                    mMessageRtcLaunchBean.setPeerVideoUrl(chatVideoCallBean.getData().getBg_video());
                    mMessageRtcLaunchBean.setCallFee(chatVideoCallBean.getData().getCall_fee());
                    mMessageRtcLaunchBean.setCallId(chatVideoCallBean.getData().getCall_id());
                    mMessageRtcLaunchBean.setPeerUserId("");

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("to_id", chatVideoCallBean.getData().getReceiver_id());
                        // call_type picks message_type: 'audio' or 'video'. Any other value leaves
                        // message_type unset, and the message is still sent without it. A null
                        // call_type throws NullPointerException from the String switch, which the
                        // JSONException catch below does not handle.
                        switch (mMessageRtcLaunchBean.getSelectRtcType()) {
                            case "audio":
                                jsonObject.put("message_type", "RTC_EVENT_LAUNCH_AUDIO");
                                break;
                            case "video":
                                jsonObject.put("message_type", "RTC_EVENT_LAUNCH_VIDEO");
                                break;
                        }

                        // The launch bean is turned into JSON text with Gson and reparsed into a
                        // JSONObject, so message_content nests as an object rather than as a
                        // quoted string.
                        JSONObject mJsonObject = new JSONObject(GsonUtils.toJson(mMessageRtcLaunchBean));
                        jsonObject.put("message_content", mJsonObject);
                        jsonObject.put("message_sign", chatVideoCallBean.getData().getMsg_sign());
                        jsonObject.put("message_time", chatVideoCallBean.getData().getMsg_time());

                    } catch (JSONException e) {
                        // A JSONException is only printed. Whatever fields were already put are
                        // still sent by postCustomMsg below.
                        e.printStackTrace();
                    }

                    // The tagFragment passed in is reused, and the outer chatVideoCallBean is
                    // captured so its data can reach the caller once this second request succeeds.
                    postCustomMsg(tagFragment, jsonObject, new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String json) {
                            callBack.onSuccess(chatVideoCallBean.getData());
                        }

                        @Override
                        public void onError(int code, String msg) {
                            callBack.onError(code, msg);
                        }
                    });
                }
            });
        }

        //拨打电话：发送自定义消息
        static void postCustomMsg(SupportFragment tagFragment, JSONObject jsonObject, final HttpCallBack<String> callBack) {
            // Stamps the sender's id and nickname from ChuYuOlUserData onto the caller's object,
            // which is changed in place, along with the two '1' flags. from_id is built by string
            // concatenation, so a numeric id is sent as text. A JSONException is printed and the
            // request still goes out.
            try {
                jsonObject.put("from_id", "" + ChuYuOlUserData.newInstance().getUserId());
                jsonObject.put("from_nickname", ChuYuOlUserData.newInstance().getNickname());
                jsonObject.put("no_unread", "1");//不增加未读
                jsonObject.put("no_last_msg", "1");//不更新最后一条消息
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // No responceError here: errors go only to the caller. When the caller is
            // postVideoCall, it forwards them onward unchanged.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.sendCustomMsg, jsonObject.toString(), new HttpPost.JsonCallBack() {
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

        //确认接通
        static void postConnectCall(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<ConnectCallBean.DataBean> callBack) {
            // Passes on the ConnectCallBean data on success.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.connectCall, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    ConnectCallBean bean = GsonUtils.fromJson(json, ConnectCallBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    // The two branches are exclusive. Codes 12001 and 28002 go only to the caller,
                    // with no prompt. Any other code goes only to responceError, so for those
                    // codes the caller's onError never fires.
                    if (code == 12001 || code == 28002) {
                        callBack.onError(code, msg);
                    } else {
                        responceError(activity, jumpFragment, code, msg);
                    }
                }
            });
        }

        //关闭电话
        static void postCloseCall(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<CloseCallBean.DataBean> callBack) {
            // Passes on the CloseCallBean data. Errors are prompted and then forwarded.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.closeCall, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    CloseCallBean bean = GsonUtils.fromJson(json, CloseCallBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        //查看文件消息(PUBLIC_FILE)
        static void postSeeFileMsg(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<String> callBack) {
            // Passes the raw reply string on. Errors go to responceError and then to the caller.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.seeFileMsg, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        //查看费用
        static void postCallConsume(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<ConsumeBean.DataBean> callBack) {
            // Passes on the ConsumeBean data, and failures always reach the caller.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.callConsume, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    ConsumeBean bean = GsonUtils.fromJson(json, ConsumeBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    // Same filter as postMatching: 12001 and 11001 reach only the caller, and
                    // every other code is also prompted.
                    if (code != 12001 && code != 11001) {
                        responceError(activity, jumpFragment, code, msg);
                    }

                    callBack.onError(code, msg);
                }
            });
        }

        //通话时长
        static void postCallOver(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<BeanCallOver.DataBean> callBack) {
            // Passes on the BeanCallOver data. Errors are routed through responceError and then
            // forwarded.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.callOver, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    BeanCallOver bean = GsonUtils.fromJson(json, BeanCallOver.class);
                    callBack.onSuccess(bean.getData());
                }
            });
        }

        //好评差评结束时长
        static void postCallComment(final Activity activity, final JSONObject jsonObject, final HttpCallBack<String> callBack) {
            // Uses the Activity overload of postJson and neither prompts nor toasts, so both
            // outcomes go straight to the caller.
            HttpPost.postJson(activity, ConstantUtils.Chat.callComment, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }
            });
        }

        //获取礼物列表
        static void postGift(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final HttpCallBack<List<GiftBean.DataBean.gift>> callBack) {
            // Posts '{}' and unwraps the data down to its list of gifts, so the caller never sees
            // other GiftBean data fields.
            HttpPost.postJson(tagFragment, ConstantUtils.Chat.gift, new JSONObject().toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    GiftBean.DataBean data = GsonUtils.fromJson(json, GiftBean.class).getData();
                    callBack.onSuccess(data.getList());
                }
            });
        }
    }

    /**
     * Login, SMS, registration, config, nickname, opening-line and certification-video calls.
     * Several here skip responceError, so check each method before relying on a prompt.
     */
    public interface Public {
        /**
         * 一键登录接口
         */
        static void postLogin(SupportFragment tagFragment, JSONObject jsonObject, final HttpCallBack<PublicLoginBean.DataBean> httpCallBack) {

            // Login errors bypass responceError and go only to httpCallBack, so this request never
            // triggers a prompt or the forced return to LoginActivity.
            HttpPost.postJson(tagFragment, ConstantUtils.Public.login, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    httpCallBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    PublicLoginBean bean = GsonUtils.fromJson(json, PublicLoginBean.class);
                    httpCallBack.onSuccess(bean.getData());
                }
            });
        }

        /**
         * 发送短信
         */
        static void postSendSms(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, String bodyJson, final HttpCallBack httpCallBack) {
            // bodyJson is sent as already serialized text. On success only the reply's 'msg' field
            // is passed on, and optString yields an empty string when it is missing. A reply that
            // is not JSON is printed, and the caller's onSuccess never runs.
            HttpPost.postJson(tagFragment, ConstantUtils.Public.sendSms, bodyJson, new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        httpCallBack.onSuccess(jsonObject.optString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    httpCallBack.onError(code, msg);
                }
            });
        }

        /**
         * 注册
         */
        static void postRegister(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<PublicLoginBean.DataBean> callBack) {

            try {
                // Adds use_version and from_type to the caller's object before sending, so the
                // caller's JSONObject still carries them afterwards. A JSONException is only
                // printed, and the request still goes out.
                jsonObject.put("use_version", String.valueOf(22));
                jsonObject.put("from_type", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpPost.postJson(tagFragment, ConstantUtils.Public.register, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    PublicLoginBean.DataBean data = GsonUtils.fromJson(json, PublicLoginBean.class).getData();
                    callBack.onSuccess(data);
                }
            });
        }

        /**
         * 接口参数配置
         */
        static void postConfig(final Activity activity, final HttpCallBack<String> callBack) {
            // Uses HttpPost.postConfigJson rather than postJson, and errors go only to the caller.
            // On success the static flag is updated and the raw JSON is stored before the caller
            // is told, so the caller can read both right away.
            HttpPost.postConfigJson(activity, ConstantUtils.Public.config, new JSONObject().toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    ConfigBean configBean = GsonUtils.fromJson(json, ConfigBean.class);
                    // isShieldedVideo is a static on CommonBaseActivity, so every screen sees the
                    // new value as soon as this line runs.
                    CommonBaseActivity.isShieldedVideo = configBean.getData().getShielded_video();
                    // The raw reply is stored under 'chuYuOlConfigData', the same key
                    // responceError carries across its preference wipe for codes 19000 and 19001.
                    SPStaticUtils.put("chuYuOlConfigData", json);
                    callBack.onSuccess(json);
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 公有：获取公有用户昵称、头像以及生日
         */
        static void postNickname(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<ContactPublicNicknameBean.DataBean> callBack) {

            // Passes on the ContactPublicNicknameBean data. Errors are prompted and then
            // forwarded.
            HttpPost.postJson(tagFragment, ConstantUtils.Public.nickname, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    ContactPublicNicknameBean bean = GsonUtils.fromJson(json, ContactPublicNicknameBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * Posts to a Member endpoint although it is grouped under Public, and it never prompts. A
         * reply that decodes to null, or has no data, yields an empty string rather than null, so
         * the caller can always treat the result as text.
         */
        static void getDialogue(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<String> callBack) {

            HttpPost.postJson(tagFragment, ConstantUtils.Member.getDialogue, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {

                    DialogueBean bean = GsonUtils.fromJson(json, DialogueBean.class);

                    if (bean != null && bean.getData() != null) {
                        callBack.onSuccess(bean.getData().getDialogue());
                    } else {
                        callBack.onSuccess("");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }
            });
        }

        //保存语音视频开场白
        static void saveDialogue(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<String> callBack) {

            // Decodes with DialogueBean only to read its top-level msg. A null bean gives an empty
            // string, and errors go only to the caller.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.saveDialogue, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {

                    DialogueBean bean = GsonUtils.fromJson(json, DialogueBean.class);

                    if (bean != null) {
                        callBack.onSuccess(bean.getMsg());
                    } else {
                        callBack.onSuccess("");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }
            });
        }

        //语音视频认证信息
        static void getGoddessCertText(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<BeanVideoCertNew> callBack) {

            // Passes the whole BeanVideoCertNew on, so the caller sees fields outside data as
            // well.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.goddessCert, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    BeanVideoCertNew bvcn = GsonUtils.fromJson(json, BeanVideoCertNew.class);
                    callBack.onSuccess(bvcn);
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }
            });
        }

        //保存女神认证视频
        static void saveGoddessCertVideo(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<String> callBack) {

            // Same pattern as saveDialogue: the reply's msg, or an empty string, reaches the
            // caller, and no prompt is shown.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.saveGoddessCertVideo, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {

                    DialogueBean bean = GsonUtils.fromJson(json, DialogueBean.class);

                    if (bean != null) {
                        callBack.onSuccess(bean.getMsg());
                    } else {
                        callBack.onSuccess("");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }
            });
        }

        /**
         * 一键登录保存资料接口
         */
        static void postUpdate(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject bodyJson, final HttpCallBack<PublicLoginBean.DataBean> httpCallBack) {

            // Shows the loading dialog and posts a caller-built body to
            // ConstantUtils.Public.login, the same endpoint as postLogin. Unlike postLogin,
            // failures pass through responceError inside postErrorHandling before reaching
            // httpCallBack.
            HttpPostUtils.postErrorHandling(true, activity, tagFragment, jumpFragment, ConstantUtils.Public.login, bodyJson, new HttpCallBack<String>() {
                @Override
                public void onError(int code, String msg) {
                    httpCallBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    PublicLoginBean bean = GsonUtils.fromJson(json, PublicLoginBean.class);
                    httpCallBack.onSuccess(bean.getData());
                }
            });
        }
    }

    /**
     * Profile, certification, face checks, photos, fees, balance, album and logout calls. Calls
     * that take only an Activity use the Activity overload of postJson and skip responceError,
     * while most calls that take fragments prompt through responceError.
     */
    public interface Member {

        /**
         * 会员：女神个人信息
         */
        static void postGoddessContact(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final HttpCallBack<GoddessContactBean.DataBean> callBack) {
            // Posts '{}' and passes on the GoddessContactBean data.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.goddessContact, new JSONObject().toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    GoddessContactBean bean = GsonUtils.fromJson(json, GoddessContactBean.class);
                    callBack.onSuccess(bean.getData());
                }
            });
        }

        /**
         * 个人中心：女神资料认证页
         */
        static void postGoddessCertification(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final HttpCallBack<GoddessCertificationBean.DataBean> callBack) {
            // Posts '{}' and passes on the GoddessCertificationBean data. Errors are prompted and
            // forwarded.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.goddessCertification, new JSONObject().toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    GoddessCertificationBean bean = GsonUtils.fromJson(json, GoddessCertificationBean.class);
                    callBack.onSuccess(bean.getData());
                }
            });
        }

        /**
         * 会员：获取女性认证信息
         */
        static void postMemberGirlCert(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final HttpCallBack<GoddessCertificationBean.DataBean> callBack) {
            // Decodes the same way as postGoddessCertification and differs only in endpoint, so
            // both feed the same caller code.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.girlCert, new JSONObject().toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    GoddessCertificationBean bean = GsonUtils.fromJson(json, GoddessCertificationBean.class);
                    callBack.onSuccess(bean.getData());
                }
            });
        }

        /**
         * 个人中心：保存女神实名认证
         */
        static void postSaveGoddessCertification(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<SaveGoddessCertification.DataBean> callBack) {
            // Passes on the SaveGoddessCertification data. Errors are prompted and then forwarded.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.saveGoddessCertification, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    SaveGoddessCertification certification = GsonUtils.fromJson(json, SaveGoddessCertification.class);
                    callBack.onSuccess(certification.getData());
                }
            });
        }

        /**
         * 保存女性实名认证
         */
        static void postMemberSaveGirlCert(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<SaveGoddessCertification.DataBean> callBack) {
            // Shares SaveGoddessCertification with the call above and differs only in endpoint.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.saveGirlCert, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    SaveGoddessCertification certification = GsonUtils.fromJson(json, SaveGoddessCertification.class);
                    callBack.onSuccess(certification.getData());
                }
            });
        }

        /**
         * 个人中心：保存女神联系信息（微信号以及电话号码）
         */
        static void postSaveGoddessContact(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack callBack) {
            // The callback is raw-typed, so the raw reply string reaches onSuccess without any
            // generic check.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.saveGoddessContact, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);
                }
            });
        }

        /**
         * 个人中心：查询是否女神
         */
        static void postQueryGoddess(final Activity activity, JSONObject map, final HttpCallBack<QueryGoddessBean.DataBean> callBack) {
            // Takes no fragments and calls the Activity overload of postJson. Errors reach the
            // caller only and are never prompted.
            HttpPost.postJson(activity, ConstantUtils.Member.queryGoddess, map.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    QueryGoddessBean bean = GsonUtils.fromJson(json, QueryGoddessBean.class);
                    callBack.onSuccess(bean.getData());
                }
            });
        }

        /**
         * 女神实名认证人脸验证-设备校验
         */
        static void postDeviceGetFaceid(final Activity activity, final HttpCallBack<DeviceGetFaceid.DataBean> callBack) {

            // Posts '{}' and passes on the DeviceGetFaceid data. Errors are forwarded without a
            // prompt.
            HttpPost.postJson(activity, ConstantUtils.Member.deviceGetFaceid, new JSONObject().toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    DeviceGetFaceid deviceGetFaceid = GsonUtils.fromJson(json, DeviceGetFaceid.class);
                    callBack.onSuccess(deviceGetFaceid.getData());
                }
            });
        }

        /**
         * 女神实名认证人脸验证-认证
         */
        static void postSaveDeviceMark(final Activity activity, final JSONObject jsonObject, final HttpCallBack<SaveDeviceMark.DataBean> callBack) {

            // Sends the caller's body and passes on the SaveDeviceMark data. Errors go only to the
            // caller.
            HttpPost.postJson(activity, ConstantUtils.Member.saveDeviceMark, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    SaveDeviceMark saveDeviceMark = GsonUtils.fromJson(json, SaveDeviceMark.class);
                    callBack.onSuccess(saveDeviceMark.getData());
                }
            });
        }

        /**
         * 个人中心：保存女神人脸识别
         */
        static void postSaveGoddessFace(final Activity activity, final HttpCallBack<SaveGoddessFaceBean.DataBean> callBack) {
            // Posts '{}' and passes on the SaveGoddessFaceBean data. Failures are forwarded
            // unprompted.
            HttpPost.postJson(activity, ConstantUtils.Member.saveGoddessFace, new JSONObject().toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            callBack.onError(code, msg);
                        }

                        @Override
                        public void onSuccess(String json) {
                            SaveGoddessFaceBean bean = GsonUtils.fromJson(json, SaveGoddessFaceBean.class);
                            callBack.onSuccess(bean.getData());
                        }
                    });
        }

        /**
         * 保存女性认证人脸识别
         */
        static void postSaveGirlCertFace(final Activity activity, final HttpCallBack<String> callBack) {
            // Posts '{}' and passes the raw reply on. Failures are forwarded unprompted.
            HttpPost.postJson(activity, ConstantUtils.Member.saveGirlCertFace, new JSONObject().toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            callBack.onError(code, msg);
                        }

                        @Override
                        public void onSuccess(String json) {
                            callBack.onSuccess(json);
                        }
                    });
        }


        /**
         * 保存女神认证照片
         */
        static void postSaveGoddessCertPhoto(final Activity activity, final HttpCallBack<String> callBack) {
            // Posts '{}' and passes the raw reply on. Errors reach the caller without a prompt.
            HttpPost.postJson(activity, ConstantUtils.Member.saveGoddessCertPhoto, new JSONObject().toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            callBack.onError(code, msg);
                        }

                        @Override
                        public void onSuccess(String json) {
                            callBack.onSuccess(json);
                        }
                    });
        }

        /**
         * Fire-and-forget overload of the call above: same endpoint and empty body, with both
         * outcomes ignored.
         */
        static void postSaveGoddessCertPhoto(final Activity activity) {
            HttpPost.postJson(activity, ConstantUtils.Member.saveGoddessCertPhoto, new JSONObject().toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                        }

                        @Override
                        public void onSuccess(String json) {
                        }
                    });
        }

        /**
         * 保存女性认证照片
         */
        static void postSaveGirlCertPhoto(final Activity activity) {
            // Fire-and-forget as well: the empty body goes to saveGirlCertPhoto, and neither
            // outcome produces a prompt or a callback.
            HttpPost.postJson(activity, ConstantUtils.Member.saveGirlCertPhoto, new JSONObject().toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                        }

                        @Override
                        public void onSuccess(String json) {
                        }
                    });
        }

        /**
         * 个人中心：女神实名认证人脸验证
         */
        static void postGoddessGetFaceId(final Activity activity, final JSONObject jsonObject, final HttpCallBack<GoddessGetFaceIdBean.DataBean> callBack) {

            // Sends the caller's body and passes on the GoddessGetFaceIdBean data. Errors are
            // forwarded without a prompt.
            HttpPost.postJson(activity, ConstantUtils.Member.goddessGetFaceid, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    GoddessGetFaceIdBean goddessByFaceBean = GsonUtils.fromJson(json, GoddessGetFaceIdBean.class);
                    callBack.onSuccess(goddessByFaceBean.getData());
                }
            });
        }

        /**
         * 会员：女性人脸验证
         */
        static void postMemberGirlCertGetFaceid(final Activity activity, final JSONObject jsonObject, final HttpCallBack<GoddessGetFaceIdBean.DataBean> callBack) {

            // Shares GoddessGetFaceIdBean with postGoddessGetFaceId and differs only in endpoint.
            HttpPost.postJson(activity, ConstantUtils.Member.girlCertGetFaceid, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    GoddessGetFaceIdBean goddessByFaceBean = GsonUtils.fromJson(json, GoddessGetFaceIdBean.class);
                    callBack.onSuccess(goddessByFaceBean.getData());
                }
            });
        }

        /**
         * 保存用户基本资料
         */
        static void postSaveBase(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, String jsonBase, final HttpCallBack callBack) {

            // jsonBase is sent as given. The callback is raw-typed, so the EditBaseBean data
            // handed to onSuccess is unchecked and the caller must cast it to the type it expects.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.saveBase, jsonBase, new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    EditBaseBean bean = GsonUtils.fromJson(json, EditBaseBean.class);
                    callBack.onSuccess(bean.getData());
                }
            });
        }

        /**
         * 获取用户基本资料
         */
        static void postBase(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final HttpCallBack callBack) {

            // Also raw-typed: onSuccess receives a MemberInfoBean.DataBean, which the caller must
            // cast.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.base, new JSONObject().toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {

                    MemberInfoBean.DataBean data = GsonUtils.fromJson(json, MemberInfoBean.class).getData();
                    callBack.onSuccess(data);
                }
            });
        }

        /**
         * 会员：获取用户相册
         */
        static void postGoddessPhotos(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final HttpCallBack<GoddessPhotosBean.DataBean> callBack) {

            // Posts '{}' and passes on the GoddessPhotosBean data.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.goddessPhotos, new JSONObject().toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    GoddessPhotosBean.DataBean data = GsonUtils.fromJson(json, GoddessPhotosBean.class).getData();
                    callBack.onSuccess(data);
                }
            });
        }

        /**
         * 会员：保存用户照片
         */
        static void postSaveGoddessPhotos(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, String body, final HttpCallBack<String> httpCallBack) {

            // Like Public.postSendSms, only the reply's 'msg' field is passed on. A non-JSON reply
            // leaves the caller without any callback.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.saveGoddessPhotos, body, new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    httpCallBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {

                    try {

                        JSONObject jsonObject = new JSONObject(json);
                        httpCallBack.onSuccess(jsonObject.optString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * 通话记录
         */
        static void postCallLog(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<List<BeanCallLog.DataBean.ListBean>> callBack) {

            // Unwraps the data down to its list, so the caller receives only the call log entries.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.callLog, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    BeanCallLog.DataBean data = GsonUtils.fromJson(json, BeanCallLog.class).getData();
                    callBack.onSuccess(data.getList());
                }
            });
        }

        /**
         * 查看费用
         */
        static void postConsume(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, final JSONObject jsonObject, final HttpCallBack<BeanConsume.DataBean> callBack) {

            // getSourceTag adds 'source' to the caller's object before it is serialized, so the
            // body reflects ChuYuOlGlobal.sourceContent at the moment of the call.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.consume, getSourceTag(jsonObject).toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    BeanConsume.DataBean data = GsonUtils.fromJson(json, BeanConsume.class).getData();
                    callBack.onSuccess(data);
                }
            });
        }

        /**
         * 自动接听设置
         */
        static void postAutoCall(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<String> callBack) {

            // Passes the raw reply on. Errors are prompted and then forwarded.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.autoCall, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);
                }
            });
        }

        /**
         * Maps the text in ChuYuOlGlobal.sourceContent to a 'source' field numbered 1 to 62 and
         * returns the same object it changed. For example, the text '会员资料页视频邀请' puts source '2'.
         * Text that matches no case leaves the object untouched, so no source is sent.
         * sourceContent must not be null, because a switch on a null String throws
         * NullPointerException, which this JSONException catch does not handle.
         */
        static JSONObject getSourceTag(JSONObject jsonObject) {
            try {
                switch (ChuYuOlGlobal.sourceContent) {

                    case "非会员资料页视频邀请":
                        // Values are put as decimal strings, so the server receives "1" rather
                        // than 1. Each case puts exactly one value under the single 'source' key.
                        jsonObject.put("source", String.valueOf(1));
                        break;
                    case "会员资料页视频邀请":
                        jsonObject.put("source", String.valueOf(2));
                        break;
                    case "非会员资料页语音邀请":
                        jsonObject.put("source", String.valueOf(3));
                        break;
                    case "会员资料页语音邀请":
                        jsonObject.put("source", String.valueOf(4));
                        break;
                    case "资料页礼物钻石充值":
                        jsonObject.put("source", String.valueOf(5));
                        break;
                    case "资料页送礼失败":
                        jsonObject.put("source", String.valueOf(6));
                        break;
                    case "非会员资料页看联系":
                        jsonObject.put("source", String.valueOf(7));
                        break;
                    case "会员资料页看联系":
                        jsonObject.put("source", String.valueOf(8));
                        break;
                    case "非会员资料页看相册":
                        jsonObject.put("source", String.valueOf(9));
                        break;
                    case "非会员资料页看视频":
                        jsonObject.put("source", String.valueOf(10));
                        break;
                    case "非会员资料页加好友":
                        jsonObject.put("source", String.valueOf(11));
                        break;
                    case "非会员附近页视频邀请":
                        jsonObject.put("source", String.valueOf(12));
                        break;
                    case "会员附近页视频邀请":
                        jsonObject.put("source", String.valueOf(13));
                        break;
                    case "非会员附近页语音邀请":
                        jsonObject.put("source", String.valueOf(14));
                        break;
                    case "会员附近页语音邀请":
                        jsonObject.put("source", String.valueOf(15));
                        break;
                    case "非会员一键招呼":
                        jsonObject.put("source", String.valueOf(16));
                        break;
                    case "会员一键招呼":
                        jsonObject.put("source", String.valueOf(17));
                        break;
                    case "非会员语音闪聊":
                        jsonObject.put("source", String.valueOf(18));
                        break;
                    case "会员语音闪聊":
                        jsonObject.put("source", String.valueOf(19));
                        break;
                    case "非会员视频闪聊":
                        jsonObject.put("source", String.valueOf(20));
                        break;
                    case "会员视频闪聊":
                        jsonObject.put("source", String.valueOf(21));
                        break;
                    case "非会员聊天页看联系":
                        jsonObject.put("source", String.valueOf(22));
                        break;
                    case "会员聊天页看联系":
                        jsonObject.put("source", String.valueOf(23));
                        break;
                    case "非会员聊天页视频邀请":
                        jsonObject.put("source", String.valueOf(24));
                        break;
                    case "会员聊天页视频邀请":
                        jsonObject.put("source", String.valueOf(25));
                        break;
                    case "非会员聊天页语音邀请":
                        jsonObject.put("source", String.valueOf(26));
                        break;
                    case "会员聊天页语音邀请":
                        jsonObject.put("source", String.valueOf(27));
                        break;
                    case "聊天页礼物钻石充值":
                        jsonObject.put("source", String.valueOf(28));
                        break;
                    case "聊天页送礼失败":
                        jsonObject.put("source", String.valueOf(29));
                        break;
                    case "非会员聊天页发视频":
                        jsonObject.put("source", String.valueOf(30));
                        break;
                    case "会员聊天页发视频":
                        jsonObject.put("source", String.valueOf(31));
                        break;
                    case "非会员聊天页发照片":
                        jsonObject.put("source", String.valueOf(32));
                        break;
                    case "会员聊天页发照片":
                        jsonObject.put("source", String.valueOf(33));
                        break;
                    case "非会员聊天页发消息":
                        jsonObject.put("source", String.valueOf(34));
                        break;
                    case "会员聊天页发消息":
                        jsonObject.put("source", String.valueOf(35));
                        break;
                    case "非会员视频资料页视频邀约":
                        jsonObject.put("source", String.valueOf(36));
                        break;
                    case "会员视频资料页视频邀约":
                        jsonObject.put("source", String.valueOf(37));
                        break;
                    case "非会员视频资料页语音邀约":
                        jsonObject.put("source", String.valueOf(38));
                        break;
                    case "会员视频资料页语音邀约":
                        jsonObject.put("source", String.valueOf(39));
                        break;
                    case "视频资料页礼物钻石充值":
                        jsonObject.put("source", String.valueOf(40));
                        break;
                    case "视频资料页送礼失败":
                        jsonObject.put("source", String.valueOf(41));
                        break;
                    case "非会员视频通话接听失败":
                        jsonObject.put("source", String.valueOf(42));
                        break;
                    case "会员视频通话接听失败":
                        jsonObject.put("source", String.valueOf(43));
                        break;
                    case "非会员语音通话接听失败":
                        jsonObject.put("source", String.valueOf(44));
                        break;
                    case "会员视语音话接听失败":
                        jsonObject.put("source", String.valueOf(45));
                        break;
                    case "非会员机器人视频接听失败":
                        jsonObject.put("source", String.valueOf(46));
                        break;
                    case "非会员真人视频邀约失败":
                        jsonObject.put("source", String.valueOf(47));
                        break;
                    case "会员真人视频邀约失败":
                        jsonObject.put("source", String.valueOf(48));
                        break;
                    case "非会员消息AD":
                        jsonObject.put("source", String.valueOf(49));
                        break;
                    case "非会员我的AD":
                        jsonObject.put("source", String.valueOf(50));
                        break;
                    case "非会员我的钻石充值":
                        jsonObject.put("source", String.valueOf(51));
                        break;
                    case "非会员我的聊币充值":
                        jsonObject.put("source", String.valueOf(52));
                        break;
                    case "非会员访客":
                        jsonObject.put("source", String.valueOf(53));
                        break;
                    case "非会员钱包钻石充值":
                        jsonObject.put("source", String.valueOf(54));
                        break;
                    case "非会员钱包聊币充值":
                        jsonObject.put("source", String.valueOf(55));
                        break;
                    case "非会员会员中心":
                        jsonObject.put("source", String.valueOf(56));
                        break;
                    case "非会员聊天页按钮":
                        jsonObject.put("source", String.valueOf(57));
                        break;
                    case "会员我的钻石充值":
                        jsonObject.put("source", String.valueOf(58));
                        break;
                    case "会员我的聊币充值":
                        jsonObject.put("source", String.valueOf(59));
                        break;
                    case "会员会员中心":
                        jsonObject.put("source", String.valueOf(60));
                        break;
                    case "会员钱包钻石充值":
                        jsonObject.put("source", String.valueOf(61));
                        break;
                    case "会员钱包聊币充值":
                        jsonObject.put("source", String.valueOf(62));
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Returning the argument lets postConsume chain it straight into toString().
            return jsonObject;
        }

        /**
         * 退出登录
         */
        static void postLogout(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment,
                               final HttpCallBack<String> callBack) {
            // Shows the loading dialog, posts '{}' to logout and, on success, logs out of the IM
            // SDK. The caller's onSuccess runs only after the IM logout also succeeds. If either
            // step fails the caller hears nothing, though a server error still produces the
            // responceError prompt.
            HttpPostUtils.postErrorHandling(true, activity, tagFragment, jumpFragment,
                    ConstantUtils.Member.logout, new JSONObject(), new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(final String data) {
                            V2TIMManager.getInstance().logout(new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    // data is the server's raw logout reply, captured from the
                                    // outer callback.
                                    callBack.onSuccess(data);
                                }

                                // A failed IM logout is not forwarded, even though the server
                                // logout has already succeeded by this point.
                                @Override
                                public void onError(int code, String desc) {
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String msg) {
                        }
                    });
        }

        /**
         * 保存语音视频-认证信息
         */
        static void postSaveCert(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment,
                                 JSONObject map, final HttpCallBack<BeanSaveCert.DataBean> callBack) {
            // Passes on the BeanSaveCert data. Errors are prompted and then forwarded.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.saveCert, map.toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            responceError(activity, jumpFragment, code, msg);
                            callBack.onError(code, msg);
                        }

                        @Override
                        public void onSuccess(String json) {
                            BeanSaveCert cert = GsonUtils.fromJson(json, BeanSaveCert.class);
                            callBack.onSuccess(cert.getData());
                        }
                    });
        }

        /**
         * 显示等级
         */
        static void postShowRank(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment,
                                 JSONObject map, final HttpCallBack<String> callBack) {
            // Passes the raw reply on. Errors go to responceError and then to the caller.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.showRank, map.toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            responceError(activity, jumpFragment, code, msg);
                            callBack.onError(code, msg);
                        }

                        @Override
                        public void onSuccess(String json) {
                            callBack.onSuccess(json);
                        }
                    });
        }

        /**
         * 显示礼物
         */
        static void postShowGift(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment,
                                 JSONObject map, final HttpCallBack<String> callBack) {
            // Raw reply on success, with the same error routing as postShowRank.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.showGift, map.toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            responceError(activity, jumpFragment, code, msg);
                            callBack.onError(code, msg);
                        }

                        @Override
                        public void onSuccess(String json) {
                            callBack.onSuccess(json);
                        }
                    });
        }

        /**
         * 获取认证信息
         */
        static void postCert(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment,
                             final HttpCallBack<BeanCert.DataBean> callBack) {
            // Posts '{}' and passes on the BeanCert data.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.cert, new JSONObject().toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            responceError(activity, jumpFragment, code, msg);
                            callBack.onError(code, msg);
                        }

                        @Override
                        public void onSuccess(String json) {
                            BeanCert cert = GsonUtils.fromJson(json, BeanCert.class);
                            callBack.onSuccess(cert.getData());
                        }
                    });
        }

        /**
         * 会员：显示送礼
         */
        static void showSendGift(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment,
                                 JSONObject jsonObject, final HttpCallBack<String> callBack) {
            // Passes the raw reply on. Errors are prompted and forwarded.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.showSendGift, jsonObject.toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            responceError(activity, jumpFragment, code, msg);
                            callBack.onError(code, msg);
                        }

                        @Override
                        public void onSuccess(String json) {
                            callBack.onSuccess(json);
                        }
                    });
        }

        //获取系统提示
        static void postMemberSystemPrompt(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment) {

            // Has no caller callback: the reply is discarded on success, and a failure only
            // produces whatever responceError shows for its code.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.systemPrompt, new JSONObject().toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                }

                @Override
                public void onSuccess(String json) {
                }
            });
        }

        /**
         * 产品配置
         */
        static void postProductConfig(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject,
                                      final HttpCallBack<ProductBean.DataBean> callBack) {

            // Through postErrorHandling: ProductBean data on success, and only the prompt on
            // failure.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, ConstantUtils.Url.PRODUCT_CONFIG, jsonObject, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    ProductBean bean = GsonUtils.fromJson(json, ProductBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

        //查询钻石chatBi
        static void postRefreshBalance(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, JSONObject jsonObject, final HttpCallBack<String> callBack) {

            // The caller gets the raw reply before any local state changes, so it cannot observe
            // the updated member bean inside its own onSuccess.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, ConstantUtils.Url.CURRENCY, jsonObject, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    callBack.onSuccess(json);

                    CurrencyBean bean = GsonUtils.fromJson(json, CurrencyBean.class);
                    int newVipIdentity = bean.getData().getVip_level();

                    // Writes into the shared in-memory member bean, so any screen reading
                    // ChuYuOlGlobal.memberBean sees the new fees right away. Nothing is persisted
                    // here.
                    MemberBean.DataBean dataBean = ChuYuOlGlobal.memberBean.getData();
                    dataBean.setVip_level(newVipIdentity);
                    dataBean.setChat_fee(bean.getData().getChat_fee());
                    dataBean.setDiamond_fee(bean.getData().getDiamond_fee());

                    ChuYuOlUserData userData = ChuYuOlUserData.newInstance();

                    // Example: with a saved level of 0 and a reply level of 2, the upgrade path
                    // runs. A saved 0 with a reply of 0, or a saved 1 with a reply of 2, does
                    // nothing more. The saved level is written only by queryIntelligentId on
                    // success, so until then every refresh that sees a level above 0 repeats this
                    // path.
                    if (userData.getVipLevel() == 0 && newVipIdentity > 0) {

                        // Any exception here, including MainFragment not being on the stack, is
                        // printed, and the follow-up query is skipped.
                        try {
                            MainFragment mainFragment = tagFragment.findFragment(MainFragment.class);
                            mainFragment.removeAllIntelligent();
                            queryIntelligentId(activity, tagFragment, jumpFragment, newVipIdentity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

        //查询智聊Id
        static void queryIntelligentId(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, int newVipIdentity) {

            // Posts '{}', and the reply body is not read. A failure leaves the saved level
            // unchanged, which keeps the upgrade check in postRefreshBalance armed.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, ConstantUtils.Url.QUERY_INTELLIGENT_ID, new JSONObject(), new HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    ChuYuOlUserData chuYuOlUserData = ChuYuOlUserData.newInstance();
                    // The level is persisted only after the server confirms, and only then is
                    // MainFragment asked to rebuild its intelligent entries.
                    chuYuOlUserData.setVipLevel(newVipIdentity);
                    chuYuOlUserData.saveData();

                    try {
                        MainFragment mainFragment = tagFragment.findFragment(MainFragment.class);
                        mainFragment.initIntelligent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

        /**
         * 我的相册
         */
        static void postMyAlbum(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, String url, JSONObject jsonObject, final HttpCallBack<AlbumBean.DataBean> callBack) {

            // The caller picks the url, and the reply decodes as AlbumBean either way. Failures
            // only produce the prompt.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, url, jsonObject, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    AlbumBean bean = GsonUtils.fromJson(json, AlbumBean.class);
                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

        /**
         * 会员：更新会员上下线状态
         */
        static void postUpDateMemberOnline(final Activity activity, SupportFragment tagFragment, final SupportFragment jumpFragment, HttpCallBack<String> back) {
            // The reply is ignored on success, and failures only produce the responceError prompt.
            HttpPost.postJson(tagFragment, ConstantUtils.Member.updateMemberOnline, new JSONObject().toString(), new HttpPost.JsonCallBack() {

                @Override
                public void onSuccess(String json) {
                }

                @Override
                public void onError(int code, String msg) {
                    responceError(activity, jumpFragment, code, msg);
                }
            });
        }

        /**
         * 支付产品配置
         */
        static void paymentConfig(final Activity activity, SupportFragment tagFragment,final SupportFragment jumpFragment
                , JSONObject json,HttpCallBack<PaymentConfigBean.DataBean> callBack) {

            // Through postErrorHandling: PaymentConfigBean data on success, and only the prompt on
            // failure.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, ConstantUtils.Url.PAYMENT_CONFIG, json, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {

                    PaymentConfigBean bean = GsonUtils.fromJson(json, PaymentConfigBean.class);

                    callBack.onSuccess(bean.getData());
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }
    }

    /**
     * Every helper reports through this pair. T is the decoded payload: often a bean's data part,
     * sometimes a whole bean, a list or the raw reply. Some helpers never call onError, and some
     * failure paths call neither method, so check the specific helper before relying on either.
     */
    public interface HttpCallBack<T> {
        void onSuccess(T data);

        void onError(int code, String msg);
    }

    //检测文件大小
    public static long getFileSize(File file) {
        // Returns the length in bytes for a regular file. A missing path or a directory returns -1
        // after printing to standard output, so a comparison against a non-negative limit treats
        // it as within the limit.
        if (file.exists() && file.isFile()) {
            return file.length();
        } else {
            System.out.println("文件不存在");
            return -1;
        }
    }

    //错误信息跳转
    public static void responceError(Activity activity, SupportFragment jumpFragment, int code, String msg) {
        // Routes by code alone, and msg is the server text shown by whichever prompt is chosen.
        // 10001, 10002 and 10006 open the appeal dialog; 10100 opens the real-person dialog; 11001
        // opens the 'liaoBi' top-up dialog; a set of codes opens the VIP upgrade dialog; the
        // longest lists open the reminder. 24003 and 24004 show a toast, 10110, 29101 and 29102 do
        // nothing, and any unlisted code shows a toast.
        switch (code) {
            case 10001:
            case 10002:
            case 10006:
                goAppeal(activity, jumpFragment, msg);
                break;
            case 13001:
            case 20200:
            case 20402:
            case 29201:
            case 30004:
            case 30005:
            case 26003:
            case 27000:
            case 28001:
            case 28003:
            case 28004:
            case 28005:
            case 28006:
            case 28007:
            case 28008:
            case 41002:
            case 41005:
            case 29100:
            case 29103:
                // The separate case lists below that also end in goRemind behave identically, so
                // adding a code to any of them has the same effect.
                goRemind(activity, msg);
                break;
            case 10007:
            case 22102:
            case 22103:
                goRemind(activity, msg);
                break;
            case 28015:
            case 28016:
            case 28017:
            case 28018:
                goRemind(activity, msg);
                break;
            case 23000:
                goRemind(activity, msg);
                break;
            case 23001:
            case 29002:
            case 22000:
            case 25000:
            case 28002:
                // These codes open an UpgradeDialog through goOpenVip rather than a text dialog.
                goOpenVip(activity, jumpFragment, msg);
                break;
            case 10100:
                goRead(activity, jumpFragment, msg);
                break;
            case 11001:
                // The fixed type 'liaoBi' does not contain 'vip', so confirming this dialog opens
                // WebConsumerFragment with 'liaoBi'.
                goTopUp(activity, jumpFragment, msg, "liaoBi");
                break;
            case 12001:
                // Jumps straight to DiamondFragment with no dialog. jumpFragment must be non-null
                // for this code, because it is used immediately rather than inside a click handler
                // as the dialog routes do.
                jumpFragment.start(DiamondFragment.newInstance());
                break;
            case 29003:
            case 29004:
            case 29005:
            case 25001:
            case 25002:
            case 25003:
            case 25004:
                goRemind(activity, msg);
                break;
            case 10110:
            case 29101:
            case 29102:
                // These codes show nothing, leaving any reaction to the caller's onError.
                break;
            case 24003:
            case 24004:
                // Shown as a plain toast rather than a dialog.
                ToastUtil.show(msg);
                break;

            case 19000:
            case 19001:
                LogUtils.i("sssss token获取失败");

                ToastUtil.show(msg);
                // These two values are read before SPStaticUtils.clear() and written back after
                // it. That way the stored config JSON and the per-user "_scheme2_data" entry
                // survive the token failure, while every other preference is wiped. If the reads
                // move below the clear, both values are lost. The key is built once, before the
                // clear wipes the user id, so the value returns under the same key.
                String scheme2Key = ChuYuOlUserData.newInstance().getUserId() + "_scheme2_data";
                String scheme2Data = SPStaticUtils.getString(scheme2Key);
                String configData = SPStaticUtils.getString("chuYuOlConfigData");
                SPStaticUtils.clear();
                // The in-memory share data is dropped as well, since clear only affects stored
                // preferences.
                ChuYuOlGlobal.shareUrlBean = null;

                SPStaticUtils.put(scheme2Key, scheme2Data);
                SPStaticUtils.put("chuYuOlConfigData", configData);

                // Opens LoginActivity and then finishes the Activity whose request failed.
                ActivityUtils.startActivity(LoginActivity.class);
                ActivityUtils.finishActivity(activity);
                SPStaticUtils.remove("chuYuOlBeautyData");
                SPStaticUtils.remove("ChuYuOlSystemData");
                SPStaticUtils.remove("chuYuOlUserData");
                // Detaches the IM message listener, so incoming messages are no longer handled for
                // the logged-out user.
                TimManager.removeAdvancedMsgListener();
                break;
            default:
                // Any unlisted code falls back to a toast of the server text.
                ToastUtil.show(msg);
                break;
        }
    }

    /**
     * 申诉
     */
    public static void goAppeal(final Activity activity, final SupportFragment jumpFragment, String msg) {
        // Reuses hintDialog when it belongs to this Activity, replacing only its text and button
        // labels, and otherwise builds a new one. The confirm action is set again on every call,
        // which matters because goTopUp shares this dialog and installs a different action.
        if (null != hintDialog && hintDialog.getContext().equals(activity)) {
            hintDialog.setHint(msg, activity.getString(R.string.appeal), activity.getString(R.string.determine));
        } else {
            hintDialog = new HintDialog(activity, msg, activity.getString(R.string.appeal), activity.getString(R.string.determine));
        }

        hintDialog.setDetermineClick(() -> {
            if (null != jumpFragment) {
                jumpFragment.start(AppealFragment.newInstance());
            }
        });

        // Skipped when the Activity is finishing, because showing a dialog on a finishing Activity
        // can fail on a dead window. In that case the prompt is lost.
        if (!activity.isFinishing()) {
            hintDialog.show();
        }
    }

    /**
     * 真人认证
     */
    public static void goRead(final Activity activity, final SupportFragment jumpFragment, String msg) {
        // Uses its own readDialog, so this prompt never takes over the appeal or top-up dialog,
        // and vice versa.
        if (null != readDialog && readDialog.getContext().equals(activity)) {
            readDialog.setHint(msg, activity.getString(R.string.go_read), activity.getString(R.string.cancel));
        } else {
            readDialog = new HintDialog(activity, msg, activity.getString(R.string.go_read), activity.getString(R.string.cancel));
        }

        readDialog.setDetermineClick(() -> {
            if (null != jumpFragment) {
                // Passes true to RealPersonFragment.newInstance. With a null jumpFragment the
                // confirm button does nothing beyond what HintDialog itself does.
                jumpFragment.start(RealPersonFragment.newInstance(true));
            }
        });

        if (!activity.isFinishing()) {
            readDialog.show();
        }
    }

    /**
     * 充值提示，type 含 "vip" 时跳转会员中心
     */
    public static void goTopUp(final Activity activity, final SupportFragment jumpFragment, String msg, String type) {

        // Shares hintDialog with goAppeal but uses confirm and cancel labels. On confirm, a type
        // containing 'vip' opens MemberCenterFragment with 'vip' and any other type opens
        // WebConsumerFragment with that type. type must be non-null, because contains is called on
        // it when the button is pressed.
        if (null != hintDialog && hintDialog.getContext().equals(activity)) {
            hintDialog.setHint(msg, activity.getString(R.string.determine), activity.getString(R.string.cancel));
        } else {
            hintDialog = new HintDialog(activity, msg, activity.getString(R.string.determine), activity.getString(R.string.cancel));
        }

        hintDialog.setDetermineClick(() -> {
            if (null != jumpFragment) {
                if (type.contains("vip")) {
                    jumpFragment.start(MemberCenterFragment.newInstance("vip"));
                } else {
                    jumpFragment.start(WebConsumerFragment.newInstance(type));
                }
            }
        });

        if (!activity.isFinishing()) {
            hintDialog.show();
        }
    }

    /**
     * 是否开通会员
     */
    public static void goOpenVip(final Activity activity, final SupportFragment jumpFragment, String msg) {
        // Builds a new UpgradeDialog on every call instead of reusing a field, passing
        // jumpFragment for both fragment arguments and the fixed type 'vip'.
        if (!activity.isFinishing()) {
            new UpgradeDialog(activity, jumpFragment, jumpFragment, "vip").show();
        }
    }

    /**
     * 提醒
     */
    public static void goRemind(final Activity activity, String msg) {
        // The check here is inverted compared with goAppeal: a new NoticeDialog is built when none
        // exists or when it belongs to another Activity. Otherwise only the text is swapped, so
        // repeated reminders on one screen share one dialog showing the latest msg.
        if (null == noticeDialog || !noticeDialog.getContext().equals(activity)) {
            noticeDialog = new NoticeDialog(activity, msg);
        } else {
            noticeDialog.setNotice(msg);
        }

        if (!activity.isFinishing()) {
            noticeDialog.show();
        }
    }
}
