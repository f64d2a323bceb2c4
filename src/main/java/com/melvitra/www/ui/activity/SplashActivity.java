/*
 * Splash screen activity: it makes the status bar translucent, hides its placeholder view and
 * hosts SplashFragment as the root fragment, while back presses do nothing.
 */
package com.melvitra.www.ui.activity;

import com.dalverix.common.app.CommonBaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.melvitra.www.R;
import com.melvitra.www.ui.fragment.login.SplashFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 启动页
 */
public class SplashActivity extends CommonBaseActivity {

    @Override
    protected int bindLayoutId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.hideFakeStatusBarView(this);
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreateThisActivity() {
        // SplashFragment becomes the root of the fragment stack inside fl_splash.
        loadRootFragment(R.id.fl_splash, SplashFragment.newInstance());
    }

    @Override
    protected SupportActivity getActivity() {
        return this;
    }

    @Override
    public void onBackPressedSupport() {
        //启动页屏蔽返回键
    }

}
