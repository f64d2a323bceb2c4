/*
 * Request wrappers for the dynamic-post space endpoints in ConstantUtils.InviteSpace: report,
 * index, publish checks, publishing, likes, user lists, profile, messages, videos, deletion and
 * back. Each method serialises a JSONObject, posts it through HttpPost, and reports to
 * HttpInterface.HttpInterfaceCallback, forwarding errors unchanged. The write-type calls return
 * the raw reply string, and the reads parse it with Gson. The two list calls unwrap data and then
 * list, so callers get the items directly. postCheckPublish builds its own body, so it is the only
 * method here that takes nothing but the callback.
 */
package com.melvitra.www.http;

import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.entity.dating.PersonalDynamicBean;
import com.melvitra.www.entity.dynamic.IndexBean;
import com.melvitra.www.entity.dynamic.MessageBean;
import com.melvitra.www.entity.dynamic.PersonBean;
import com.melvitra.www.entity.dynamic.VideosBean;
import com.melvitra.www.utils.ConstantUtils;

import java.util.List;

import org.json.JSONObject;

public class InterfaceInviteSpace {

    /**
     * 描述：举报
     */
    public static final void postReport(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<String> callback) {
        // Uses the InviteSpace report URL, which is separate from the one used by
        // InterfaceInvite.postReport. The reply stays a raw string.
        HttpPost.postJson(ConstantUtils.InviteSpace.report, jsonObject.toString(), new HttpPost.JsonCallBack() {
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

    //----------------------------------
    // 方法：接口
    //----------------------------------

    /**
     * 描述：首页
     */
    public static final void postIndex(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<IndexBean.DataBean> callback) {
        // Parses the reply as IndexBean and hands on its data part.
        HttpPost.postJson(ConstantUtils.InviteSpace.index, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                IndexBean bean = GsonUtils.fromJson(data, IndexBean.class);
                callback.onSuccess(bean.getData());
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * 描述：检测发布
     */
    public static final void postCheckPublish(HttpInterface.HttpInterfaceCallback<String> callback) {
        // The body is a new empty JSONObject, which serialises as "{}", so this check sends no
        // fields of its own.
        JSONObject jsonObject = new JSONObject();
        HttpPost.postJson(ConstantUtils.InviteSpace.checkPublish, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });

    }

    /**
     * 描述：发布动态
     */
    public static final void postPublish(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<String> callback) {
        // Publishing returns the raw reply, so the caller decides how to read the outcome.
        HttpPost.postJson(ConstantUtils.InviteSpace.publish, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * 描述：动态点赞
     */
    public static final void postLike(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<String> callback) {
        // Like request; the reply string is passed through as it is.
        HttpPost.postJson(ConstantUtils.InviteSpace.like, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * 描述：用户动态列表
     */
    public static final void postCenter(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<List<PersonalDynamicBean.DataBean.ListBean>> callback) {
        // The callback type is the list itself, so only the items reach the caller.
        HttpPost.postJson(ConstantUtils.InviteSpace.center, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                PersonalDynamicBean bean = GsonUtils.fromJson(data, PersonalDynamicBean.class);
                // Unwraps two levels, data then list; the rest of the data object is discarded
                // here.
                callback.onSuccess(bean.getData().getList());
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * 描述：个人主页
     */
    public static final void postPerson(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<PersonBean.DataBean> callback) {
        // Parses the reply as PersonBean and returns its data part.
        HttpPost.postJson(ConstantUtils.InviteSpace.person, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                PersonBean bean = GsonUtils.fromJson(data, PersonBean.class);
                callback.onSuccess(bean.getData());
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * 描述：消息列表
     */
    public static final void postMsg(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<List<MessageBean.DataBean.ListBean>> callback) {
        HttpPost.postJson(ConstantUtils.InviteSpace.msg, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                MessageBean bean = GsonUtils.fromJson(data, MessageBean.class);
                // Like postCenter, this hands on only data.getList() from MessageBean.
                callback.onSuccess(bean.getData().getList());
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * 描述：清空消息列表
     */
    public static final void postCleanMsg(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<String> callback) {
        // Clearing returns the raw reply string unparsed.
        HttpPost.postJson(ConstantUtils.InviteSpace.cleanMsg, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * 描述：视频列表
     */
    public static final void postVideos(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<VideosBean.DataBean> callback) {
        // Unlike the two list calls, this returns the whole VideosBean data object rather than
        // just its list.
        HttpPost.postJson(ConstantUtils.InviteSpace.videos, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                VideosBean bean = GsonUtils.fromJson(data, VideosBean.class);
                callback.onSuccess(bean.getData());
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * 描述：删除动态
     */
    public static final void postDel(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<String> callback) {
        // Deletion passes the raw reply through; the caller's JSONObject supplies the request
        // fields.
        HttpPost.postJson(ConstantUtils.InviteSpace.del, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * Posts to the InviteSpace back URL and hands the raw reply to the callback; errors go to
     * onError unchanged.
     */
    public static final void postBack(JSONObject jsonObject, HttpInterface.HttpInterfaceCallback<String> callback) {
        HttpPost.postJson(ConstantUtils.InviteSpace.back, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

}
