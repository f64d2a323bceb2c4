/*
 * Hosts TeenMainFragment as the root fragment in fl_container, reusing the activity_main layout,
 * with a translucent status bar in light mode.
 */
package com.melvitra.www.ui.activity;

import com.dalverix.common.app.CommonBaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.melvitra.www.R;
import com.melvitra.www.ui.fragment.teen_mode.TeenMainFragment;

import me.yokeyword.fragmentation.SupportActivity;

public class TeenMainActivity extends CommonBaseActivity {
    @Override
    protected int bindLayoutId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Light mode makes the status bar icons dark so they stay visible over a light background.
        StatusBarUtil.setLightMode(this);
        return R.layout.activity_main;
    }

    @Override
    protected void onCreateThisActivity() {
        loadRootFragment(R.id.fl_container, TeenMainFragment.newInstance());
    }

    @Override
    protected SupportActivity getActivity() {
        return this;
    }
}
