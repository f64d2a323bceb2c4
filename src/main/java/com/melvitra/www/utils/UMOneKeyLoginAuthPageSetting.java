/*
 * Builds the style of the one-key login authorization page from the given Context's theme color
 * and string resources, a fixed slogan and two agreement links shown between 《 and 》 marks.
 * Resources are read again on every call, so the result reflects the Context passed in.
 */
package com.melvitra.www.utils;

import android.content.Context;

import com.melvitra.www.R;
import com.umeng.umverify.view.UMAuthUIConfig;

public final class UMOneKeyLoginAuthPageSetting {

    public static UMAuthUIConfig getUMAuthUIConfig(Context context){

        // 自定义授权页样式
        UMAuthUIConfig.Builder uiConfig = new UMAuthUIConfig.Builder();
        // The logo, button background and checkbox images are passed by resource name as plain
        // strings rather than R ids, so renaming those drawables is not caught at compile time.
        uiConfig
                // 设置导航栏颜色
                .setNavColor(context.getResources().getColor(R.color.theme))
                // 设置状态栏颜色
                .setStatusBarColor(context.getResources().getColor(R.color.theme))
                // 设置一键登录按钮正常状态背景图片
                .setLogBtnBackgroundPath("theme_button_bg_on_50")
                // 设置Logo图片
                .setLogoImgPath("ic_launcher")
                // 设置一键登录文字内容
                .setLogBtnText(context.getResources().getString(R.string.sec_verify_login_btn))
                // 设置切换其他方式按钮显示文字内容
                .setSwitchAccText(context.getResources().getString(R.string.sec_verify_switch_acc_text))
                // 设置底部导航栏颜色
                .setBottomNavColor(context.getResources().getColor(R.color.theme))
                //设置Slogan文字内容
                .setSloganText("为了您的账号安全，请先绑定手机号")
                // 设置自定义图片checkbox被选中的样式
                .setCheckedImgPath("selector_sec_verify_customized_checkbox")
                .setAppPrivacyColor(context.getResources().getColor(R.color.theme),context.getResources().getColor(R.color.black))
                .setAppPrivacyOne("用户协议","https://agreement-host.example/agreement/user_agreement.html")
                .setAppPrivacyTwo("隐私条款","https://agreement-host.example/agreement/privacy.html")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》");

        // Each call builds and returns a new config; nothing is cached between calls.
        return uiConfig.create();
    }
}
