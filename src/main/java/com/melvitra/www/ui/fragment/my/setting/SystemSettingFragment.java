/*
 * Runs the account settings screen: it binds a ViewSystemSetting to the layout, routes each of its
 * click and toggle callbacks to a child screen, a dialog or a server request, and loads the busy
 * status once when the view is created. Child screens are pushed with start() and leave with
 * pop(), and onSupportVisible refreshes the phone-binding and cache-size rows when the user comes
 * back. Most requests ignore both the result and any error, so the UI is not rolled back if the
 * server rejects a change. Logout is the exception: on success it wipes local preferences except
 * two keys and replaces this activity with the login screen.
 */
package com.melvitra.www.ui.fragment.my.setting;

import android.app.Activity;
import android.content.Intent;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.BusyStatusBean;
import com.melvitra.www.ui.activity.LoginActivity;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.approve.MineApproveFragment;
import com.melvitra.www.ui.fragment.main.dating.AutomaticCallManager;
import com.melvitra.www.ui.fragment.my.PhoneNumberBindingFragment;
import com.melvitra.www.ui.fragment.teen_mode.TeenModeFragment;
import com.melvitra.www.ui.view.mine.ViewSystemSetting;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemSettingFragment extends CommonBaseFragment {

    /**
     * Self-reference passed to UpgradeDialog as both of its fragment arguments; it stays null
     * until onCreateThisFragment runs.
     */
    private SystemSettingFragment fragment;

    public static SystemSettingFragment newInstance() {
        return new SystemSettingFragment();
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {
        // The view must be bound before getBusyStatus, because the busy-status callback writes
        // into these views.
        viewSystemSetting.bindViews(viewInflater);
        this.fragment = this;
        getBusyStatus();
    }

    /**
     * Built when the fragment is constructed, so it exists before binding; each callback only
     * forwards to a screen transition or to one of the private request methods below.
     */
    private ViewSystemSetting viewSystemSetting = new ViewSystemSetting() {
        @Override
        public void clickLlBindPhone() {
            start(PhoneNumberBindingFragment.newInstance());
        }

        @Override
        public void clickLlChangePassword() {
            start(ChangePasswordFragment.newInstance());
        }

        @Override
        public void clickLlMessageNotification() {
            start(MessageNoticeFragment.newInstance());
        }

        @Override
        public void clickLlBlacklist() {
            start(BlacklistFragment.newInstance());
        }

        @Override
        public void clickLlAboutUs() {
            start(AboutUsFragment.newInstance());
        }

        @Override
        public void clickLlDeStoryAccount() {
            start(DeStoryAccountFragment.newInstance());
        }

        @Override
        public void clickLlTeenMode() {
            start(TeenModeFragment.newInstance());
        }

        @Override
        public void clickLlBack() {
            pop();
        }

        @Override
        public void clickBtnLogout() {
            postLogout();
        }

        @Override
        public void checkShowRank() {
            postShowRank();
        }

        @Override
        public void checkShowGift() {
            postShowGift();
        }

        @Override
        public void clickUpVipLevel() {
            // The string "vip" is passed through to the dialog unchanged.
            new UpgradeDialog(_mActivity, fragment, fragment, "vip").show();
        }

        @Override
        public void clickApprove() {
            start(MineApproveFragment.newInstance());
        }

        @Override
        public void updateBusyStatus() {
            saveBusyStatus();
        }

        @Override
        public void checkManGift(boolean isChecked) {
            showSendGift(isChecked);
        }
    };

    @Override
    public void onSupportVisible() {
        // Runs on first display and again each time a child screen started from here is popped, so
        // edits made there appear without reloading the whole screen.
        super.onSupportVisible();
        //返回时会调用，更新界面
        if (ObjectUtils.isNotEmpty(viewSystemSetting)) {
            viewSystemSetting.setBindPhoneData();
            viewSystemSetting.setCacheSizeData();
        }
    }

    /**
     * 是否显示男神送礼
     */
    private void showSendGift(boolean isChecked) {
        JSONObject object = new JSONObject();
        try {
            // A checked box sends "0" and an unchecked box sends "1"; no other value is possible.
            object.put("show_gift", isChecked ? "0" : "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Member.showSendGift(_mActivity, this, this, object, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 退出登录
     */
    private void postLogout() {
        HttpPostUtils.Member.postLogout(_mActivity, this, this, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The key is built from the current user id, so it has to be read before clear()
                // wipes the stored user data.
                String schemeKey = ChuYuOlUserData.newInstance().getUserId() + "_scheme2_data";
                // Both values are read before clear() so they can be written back straight after
                // it.
                String schemeData = SPStaticUtils.getString(schemeKey);
                String utmData = SPStaticUtils.getString("chuYuOlConfigData");
                ChuYuOlGlobal.shareUrlBean = null;
                //清除所有数据
                SPStaticUtils.clear();
                //保留跳转数据和配置数据
                SPStaticUtils.put(schemeKey, schemeData);
                SPStaticUtils.put("chuYuOlConfigData", utmData);

                // Resets an in-memory flag that clearing preferences does not touch.
                ChuYuOlGlobal.isUploadLocation = false;
                SPStaticUtils.remove("chuYuOlBeautyData");
                SPStaticUtils.remove("ChuYuOlSystemData");
                SPStaticUtils.remove("chuYuOlUserData");
                //删除打招呼的SP数据
                SPStaticUtils.remove("everyday_say_hello_date");
                //删除自动打招呼标记的集合
                AutomaticCallManager.getInstance().clear();

                SPStaticUtils.remove("isSendRegisterMsg");
                //移除im监听
                TimManager.removeAdvancedMsgListener();
                // The login screen is started before this activity finishes, so the app does not
                // close while switching.
                startActivity(new Intent(_mActivity, LoginActivity.class));
                _mActivity.finish();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 是否显示活动排名
     */
    private void postShowRank() {
        JSONObject object = new JSONObject();
        try {
            // Sends whatever show-rank value ChuYuOlUserData holds when the call is made; the
            // checkbox state itself is not passed in.
            object.put("show_rank", String.valueOf(ChuYuOlUserData.newInstance().getShowRank()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Member.postShowRank(_mActivity, this, this, object, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 是否显示送礼
     */
    private void postShowGift() {
        JSONObject object = new JSONObject();
        try {
            // Like postShowRank, it reads the value from ChuYuOlUserData rather than from the
            // view.
            object.put("show_gift", String.valueOf(ChuYuOlUserData.newInstance().getShowGift()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Member.postShowGift(_mActivity, this, this, object, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 获取忙碌状态
     */
    private void getBusyStatus() {
        HttpPostUtils.Chat.busyStatus(_mActivity, this, this, new JSONObject(), new HttpPostUtils.HttpCallBack<BusyStatusBean>() {
            @Override
            public void onSuccess(BusyStatusBean result) {
                // The row is changed only when the response and its data are both present; a null
                // body or an error leaves the view as it is.
                if (result != null && result.getData() != null) {
                    viewSystemSetting.setBusyStatus(result.getData().getBusy_status());
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 保存忙碌状态
     */
    private void saveBusyStatus() {
        // The request body is an empty JSON object, so no status value is sent from here.
        HttpPostUtils.Chat.saveBusyStatus(_mActivity, this, this, new JSONObject(), new HttpPostUtils.HttpCallBack<BusyStatusBean>() {
            @Override
            public void onSuccess(BusyStatusBean result) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the view object let go of the views bound in onCreateThisFragment, since the
        // anonymous instance lives as long as the fragment and not the view.
        viewSystemSetting.releaseViewSystemSetting();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_system_settings;
    }
}
