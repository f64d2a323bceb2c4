/*
 * Entry screen for teen mode. It binds its title bar and sets the title text. When the turn-on
 * button is clicked it opens SetPasswordFragment through startWithPop, which removes this screen
 * as it opens the next one.
 */
package com.melvitra.www.ui.fragment.teen_mode;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.melvitra.www.R;

/**
 * @功能描述：青少年模式
 */
public class TeenModeFragment extends CommonBaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static TeenModeFragment newInstance() {
        Bundle args = new Bundle();
        TeenModeFragment fragment = new TeenModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding has to run before initTitleBarBack and setText, because both use the bound
        // rlGoback and tvTitle.
        unbinder = ButterKnife.bind(this, viewInflater);
        initTitleBarBack(rlGoback);
        tvTitle.setText(R.string.teen_mode);
    }

    @OnClick(R.id.bt_turn_on_teen_mode)
    public void onViewClicked() {
        startWithPop(SetPasswordFragment.newInstance());
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. unbinder is set in onCreateThisFragment, so that method must
        // have run before this one.
        unbinder.unbind();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_teen_mode;
    }
}
