/*
 * Request wrappers for the invite endpoints in ConstantUtils.Invite. Each method posts the
 * caller's JSONObject as a string through HttpPost and reports to
 * HttpInterface.HttpInterfaceCallback. Every method forwards errors to onError as they are. The
 * report reply stays a raw string, while the profile, contact, photo and video replies are parsed
 * with Gson and only their data part is handed on. No method keeps state, so calls are independent
 * and may be made in any order.
 */
package com.melvitra.www.http;

import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.entity.invite.CenterAllBean;
import com.melvitra.www.entity.invite.PhotosBean;
import com.melvitra.www.entity.invite.SeeContact;
import com.melvitra.www.entity.invite.VideoBean;
import com.melvitra.www.utils.ConstantUtils;

import org.json.JSONObject;

public class InterfaceInvite {

    /**
     * 描述：举报
     */
    public static final void postReport(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<String> callback) {
        // The caller's JSONObject must be non-null, since its string form is the request body. The
        // reply is passed on as a raw string.
        HttpPost.postJson(ConstantUtils.Invite.report, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * 描述：个人中心
     */
    public static final void postCenterAll(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<CenterAllBean.DataBean> callback) {
        // Parses the whole reply as CenterAllBean and returns only its data part.
        HttpPost.postJson(ConstantUtils.Invite.centerAll, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void onSuccess(String data) {
                CenterAllBean bean = GsonUtils.fromJson(data, CenterAllBean.class);
                callback.onSuccess(bean.getData());
            }
        });
    }

    /**
     * 描述：会员访客
     */
    public static final void postMemberVisitorCount(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<String> callback) {
        // Posts to the same visitor-count endpoint as HttpInterface.Invite.postMemberVisitorCount;
        // error codes reach callback.onError as received.
        HttpPost.postJson(ConstantUtils.Invite.memberVisitorCount, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void onSuccess(String data) {
            }
        });
    }


    /**
     * 描述：查看微信
     */
    public static final void postSeeWeChat(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<SeeContact.DataBean> callback) {
        // The WeChat, phone and QQ lookups share one shape: they differ only in URL and all return
        // SeeContact.DataBean.
        HttpPost.postJson(ConstantUtils.Invite.seeWeChat, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void onSuccess(String data) {
                // Gson parses the whole reply as SeeContact, and the data part is taken in the
                // same expression.
                SeeContact.DataBean seeContactData = GsonUtils.fromJson(data, SeeContact.class).getData();
                callback.onSuccess(seeContactData);
            }
        });
    }

    /**
     * 描述：查看电话
     */
    public static final void postSeeTel(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<SeeContact.DataBean> callback) {
        // Same parsing as postSeeWeChat, but posted to the phone lookup endpoint.
        HttpPost.postJson(ConstantUtils.Invite.seeTel, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void onSuccess(String data) {
                SeeContact.DataBean seeContactData = GsonUtils.fromJson(data, SeeContact.class).getData();
                callback.onSuccess(seeContactData);
            }
        });
    }

    /**
     * 描述：查看QQ
     */
    public static final void postSeeQQ(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<SeeContact.DataBean> callback) {
        // Same parsing as postSeeWeChat, but posted to the QQ lookup endpoint.
        HttpPost.postJson(ConstantUtils.Invite.seeQQ, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void onSuccess(String data) {
                SeeContact.DataBean seeContactData = GsonUtils.fromJson(data, SeeContact.class).getData();
                callback.onSuccess(seeContactData);
            }
        });
    }

    /**
     * 描述：查看照片
     */
    public static final void postPhoto(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<PhotosBean.DataBean> callback) {
        // Parses the reply as PhotosBean and returns only its data part.
        HttpPost.postJson(ConstantUtils.Invite.photo, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void onSuccess(String data) {
                PhotosBean.DataBean dataBean = GsonUtils.fromJson(data, PhotosBean.class).getData();
                callback.onSuccess(dataBean);
            }
        });
    }

    /**
     * 描述：查看视频
     */
    public static final void postVideo(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<VideoBean.DataBean> callback) {
        // Parses the reply as VideoBean and returns only its data part.
        HttpPost.postJson(ConstantUtils.Invite.video, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void onSuccess(String data) {
                VideoBean.DataBean dataBean = GsonUtils.fromJson(data, VideoBean.class).getData();
                callback.onSuccess(dataBean);
            }
        });
    }
}
