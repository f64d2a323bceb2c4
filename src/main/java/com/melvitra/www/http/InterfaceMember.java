/*
 * Wraps member account calls to the server. Each static method builds a JSON body, either an empty
 * object or one the caller passes in, posts it with HttpPost.postJson to an endpoint from
 * ConstantUtils.Member, and relays the outcome to a HttpInterface callback. Errors are always
 * forwarded with the server's code and message unchanged. Successes arrive in one of three forms:
 * the raw response text, the data part of a Gson-parsed bean, or the top-level msg field. The
 * methods share no state, so they can be called in any order.
 */
package com.melvitra.www.http;

import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.entity.member.BeanCertNew;
import com.melvitra.www.entity.member.DeStoryBean;
import com.melvitra.www.entity.member.RefundDepositBean;
import com.melvitra.www.entity.response.WalletBean;
import com.melvitra.www.utils.ConstantUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InterfaceMember {


    /**
     * Sends an empty JSON object and hands back the whole response body as text, so any parsing is
     * left to the caller.
     */
    public static final void postCanApplyGoddess(final HttpInterface.HttpInterfaceCallback<String> callBack) {
        JSONObject jsonObject = new JSONObject();
        HttpPost.postJson(ConstantUtils.Member.canApplyGoddess, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                callBack.onSuccess(json);
            }

            @Override
            public void onError(int code, String msg) {
                // Errors skip parsing entirely; the code and message go straight through to the
                // caller's callback.
                callBack.onError(code, msg);

            }
        });
    }

    /**
     * 认证信息
     *
     * @param callBack 回调
     */
    public static final void postMyCert(final HttpInterface.HttpInterfaceCallback<BeanCertNew> callBack) {
        JSONObject jsonObject = new JSONObject();
        HttpPost.postJson(ConstantUtils.Member.myCert, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);
            }

            @Override
            public void onSuccess(String json) {
                // Gson maps the full response onto BeanCertNew and the whole bean is delivered,
                // unlike the methods below that pass on only getData().
                BeanCertNew bean = GsonUtils.fromJson(json, BeanCertNew.class);
                callBack.onSuccess(bean);
            }
        });
    }

    /**
     * Posts an empty body to the destory endpoint and delivers only the data part of the parsed
     * DeStoryBean.
     */
    public static final void postDeStory(final HttpInterface.HttpInterfaceCallback<DeStoryBean.DataBean> callBack) {
        JSONObject jsonObject = new JSONObject();
        HttpPost.postJson(ConstantUtils.Member.destory, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);
            }

            @Override
            public void onSuccess(String json) {

                DeStoryBean deStoryBean = GsonUtils.fromJson(json, DeStoryBean.class);
                // Fields of the wrapper bean outside getData() are dropped here and never reach
                // the caller.
                callBack.onSuccess(deStoryBean.getData());
            }
        });

    }

    /**
     * Like postDeStoryCancel below, this sends an empty body and returns the raw response text.
     */
    public static final void postDeStoryApply(final HttpInterface.HttpInterfaceCallback<String> callBack) {
        JSONObject jsonObject = new JSONObject();
        HttpPost.postJson(ConstantUtils.Member.destoryApply, jsonObject.toString(), new HttpPost.JsonCallBack() {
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

    public static final void postDeStoryCancel(final HttpInterface.HttpInterfaceCallback<String> callBack) {
        JSONObject jsonObject = new JSONObject();
        HttpPost.postJson(ConstantUtils.Member.destoryCancel, jsonObject.toString(), new HttpPost.JsonCallBack() {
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
     * Follows the same pattern as postDeStory: it sends an empty body, parses the reply into
     * RefundDepositBean, and hands on only its data part.
     */
    public static final void postRefundDeposit(final HttpInterface.HttpInterfaceCallback<RefundDepositBean.DataBean> callBack) {
        JSONObject jsonObject = new JSONObject();
        HttpPost.postJson(ConstantUtils.Member.refundDeposit, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);

            }

            @Override
            public void onSuccess(String json) {
                RefundDepositBean refundDepositBean = GsonUtils.fromJson(json, RefundDepositBean.class);
                callBack.onSuccess(refundDepositBean.getData());
            }
        });
    }

    /**
     * The caller builds the body. It is turned into text before the request starts, so changing
     * the object afterwards does not alter this request.
     */
    public static final void postRefundDepositApply(JSONObject jsonObject, final HttpInterface.HttpInterfaceCallback<String> callBack) {
        HttpPost.postJson(ConstantUtils.Member.refundDepositApply, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);

            }

            @Override
            public void onSuccess(String json) {
                try {
                    // The body is parsed a second time only to read the top-level msg field.
                    // optString returns a default instead of throwing when msg is missing.
                    JSONObject obj = new JSONObject(json);
                    callBack.onSuccess(obj.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends an empty body and returns the raw response text, matching the other cancel call.
     */
    public static final void postRefundDepositCancel(final HttpInterface.HttpInterfaceCallback<String> callBack) {
        JSONObject jsonObject = new JSONObject();
        HttpPost.postJson(ConstantUtils.Member.refundDepositCancel, jsonObject.toString(), new HttpPost.JsonCallBack() {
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
     * Unlike the apply call, the log response is passed on as raw text rather than reduced to its
     * msg field.
     */
    public static final void postRefundDepositLog(JSONObject jsonObject, final HttpInterface.HttpInterfaceCallback<String> callBack) {
        HttpPost.postJson(ConstantUtils.Member.refundDepositLog, jsonObject.toString(), new HttpPost.JsonCallBack() {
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
     * Posts an empty body and delivers the data part of the Gson-parsed WalletBean.
     */
    public static final void postWallet(final HttpInterface.HttpInterfaceCallback<WalletBean.DataBean> callBack) {
        JSONObject jsonObject = new JSONObject();
        HttpPost.postJson(ConstantUtils.Member.wallet, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);

            }

            @Override
            public void onSuccess(String json) {
                WalletBean walletBean = GsonUtils.fromJson(json, WalletBean.class);
                callBack.onSuccess(walletBean.getData());
            }
        });
    }

    /**
     * 上传支付宝账号接口，回调返回消息内容
     *
     * @param jsonObject 参数
     * @param callBack   回调
     */
    public static final void postSaveALiPayDeposit(JSONObject jsonObject,
                                                   final HttpInterface.HttpInterfaceCallback<String> callBack) {
        // Shares its endpoint with postSaveALiPay below. This variant reduces the reply to its msg
        // field, as postRefundDepositApply does.
        HttpPost.postJson(ConstantUtils.Member.saveAlipayDeposit, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    callBack.onSuccess(obj.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存支付宝账号，回调返回原始响应
     *
     * @param jsonObject 参数
     * @param callBack   回调
     */
    public static final void postSaveALiPay(JSONObject jsonObject,
                                            final HttpInterface.HttpInterfaceCallback<String> callBack) {
        // Uses the same endpoint and body as postSaveALiPayDeposit. Only the success path differs:
        // it returns the unparsed response text.
        HttpPost.postJson(ConstantUtils.Member.saveAlipayDeposit,
                jsonObject.toString(), new HttpPost.JsonCallBack() {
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
}
