/*
 * Reports named analytics events to the Umeng MobclickAgent, gated by the stored user's sex value.
 * The nested interface supplies the event names. The one method routes each name through a switch:
 * one group is sent only when the sex value is 1, another only when it is 2, and every other name
 * is sent unconditionally. Each send needs an application context from CommonBase.
 */
package com.melvitra.www.utils;

import android.content.Context;

import com.dalverix.common.app.CommonBase;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.user.ChuYuOlUserData;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AppEventUtils {

    /**
     * Interface fields are implicitly public static final constants, which is what lets the switch
     * below use them as case labels; all values must stay distinct or the switch will not compile.
     */
    public interface EventObject{
        String appRecommend="app_recommend";//主页标签展示online

        String appNearbymale="app_nearbymale";//附近-男
        String nearbymaleOchat="nearbymale_ochat";//点击陪聊满一分钟

        String appNearbyfemale="app_nearbyfemale";//附近-女
        String nearbyfemaleChatsetup="nearbyfemale_chatsetup";//点击去设置
        String nearbyfemaleOchat="nearbyfemale_ochat";//点击聊一聊满一分钟

        String appZchat="app_zchat";//附近-想聊天
        String zchatLaunch="zchat_launch";//点击主页聊一聊满一分钟

        String appSchat="app_schat";//私聊
        String schatVideo="schat_video";//点击视频聊天满一分钟
        String schatVoice="schat_voice";//点击语音聊天满一分钟
        String schatLaunch="schat_launch";//点击主页聊一聊满一分钟

        String appMessage="app_message";//消息
        String messageUpgrade="message_upgrade";//开通VIP
        String messageFree="message_free";//免费看

        String appPersonal="app_personal";//点击我的

        String appVipcentre="app_vipcentre";//点击聊币充值
        String appSharecentre="app_sharecentre";//女-赚友币看美女 男-赚友币聊天

        String appRanking="app_ranking";//排行榜

        String personalVipad="personal_vipad";//我的-广告弹窗

        String personalZsrecharge="personal_zsrecharge";//我的-vip-广告充值
        String personalLbrecharge="personal_lbrecharge";//我的-vip-聊币充值
        String personalVipcentre="personal_vipcentre";//我的-VIP中心
        String personalSharecentre="personal_sharecentre";//我的-女-赚友币看美女 男-赚友币聊天

        String sharecentreFemale="sharecentre_female";//分享中心-点击我的-女-赚友币看美女
        String sharecentreMale="sharecentre_male";//分享中心-点击我的-男-赚友币聊天
        String sharecentreExtension="sharecentre_extension";//分享中心-点击聊币看美女或聊天
    }

    /**
     * A null name is stored in the map but then throws NullPointerException at the string switch,
     * so callers must pass a non-null name.
     */
    public static final void bindEventObject(String eventObject) {
        HashMap<String, Object> map = new HashMap<>();
        // The attribute map holds a single entry whose key and value are both the event name, e.g.
        // "app_ranking" -> "app_ranking".
        map.put(eventObject, eventObject);
        switch (eventObject) {
            case AppEventUtils.EventObject.appRecommend:
            case AppEventUtils.EventObject.appNearbymale:
            case AppEventUtils.EventObject.nearbymaleOchat:
            case AppEventUtils.EventObject.appSchat:
            case AppEventUtils.EventObject.schatLaunch:
            case AppEventUtils.EventObject.schatVideo:
            case AppEventUtils.EventObject.schatVoice:
            case AppEventUtils.EventObject.personalVipad:
            case AppEventUtils.EventObject.personalZsrecharge:
            case AppEventUtils.EventObject.personalLbrecharge:
            case AppEventUtils.EventObject.personalVipcentre:
            case EventObject.appVipcentre:
                // The sex value is read fresh on each call; any value other than 1, such as 2 or
                // 0, drops the event silently.
                if (ChuYuOlUserData.newInstance().getSex() == 1) {
                    //男
                    Context context = CommonBase.getContext();
                    // Without a context the event is simply skipped; nothing is queued or retried.
                    if (ObjectUtils.isNotEmpty(context)) {
                        MobclickAgent.onEventObject(context, eventObject, map);
                    }
                }
                break;
            case AppEventUtils.EventObject.appNearbyfemale:
            case AppEventUtils.EventObject.nearbyfemaleChatsetup:
            case AppEventUtils.EventObject.nearbyfemaleOchat:
            case AppEventUtils.EventObject.appZchat:
            case AppEventUtils.EventObject.zchatLaunch:
                // Mirrors the group above but sends only when the sex value is 2.
                if (ChuYuOlUserData.newInstance().getSex() == 2) {
                    //女
                    Context context = CommonBase.getContext();
                    if (ObjectUtils.isNotEmpty(context)) {
                        MobclickAgent.onEventObject(context, eventObject, map);
                    }
                }
                break;
            // Covers names such as appMessage, appRanking and the sharecentre events, plus any
            // string not declared in the interface, all sent regardless of sex.
            default:
                Context context = CommonBase.getContext();
                if (ObjectUtils.isNotEmpty(context)) {
                    MobclickAgent.onEventObject(context, eventObject, map);
                }
                break;
        }

    }
}
