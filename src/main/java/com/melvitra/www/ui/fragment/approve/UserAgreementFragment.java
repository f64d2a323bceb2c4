/*
 * Shows the platform agreement in a web view and keeps the next button locked until the user taps
 * the agree toggle. ButterKnife binds the views and routes clicks to onViewClicked. Each tap on
 * the toggle flips conventionStatus between conventionOn and conventionUn and updates the icon and
 * the button together, and the next button then opens PerfectInformationFragment. The binding is
 * released in onDestroyView.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melvitra.www.R;
import com.melvitra.www.ui.view.LollipopFixedWebView;

/**
 * 用户协议
 */
public class UserAgreementFragment extends CommonBaseFragment {
    public UserAgreementFragment() {
        // Required empty public constructor
    }
    public static UserAgreementFragment newInstance() {
        return new UserAgreementFragment();
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_platform_convention;
    }
    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.wv_show_convention)
    LollipopFixedWebView wvShowConvention;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_agree_convention)
    View llAgreeConvention;
    @BindView(R.id.iv_agree_convention)
    ImageView ivAgreeConvention;
    /**
     * Because this field is static, its value is shared by every instance. onCreateThisFragment
     * resets it to conventionUn, so each new view starts unchecked, matching the disabled button.
     */
    private static int conventionStatus = 2;
    private static final int conventionOn = 1;
    private static final int conventionUn = 2;
    @Override
    protected void onCreateThisFragment() {
        // Binding must come first because every line after it uses the bound views. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, viewInflater);
        tv_title.setText(R.string.platform_convention);
        btnNext.setEnabled(false);
        conventionStatus = conventionUn;
        KeyboardUtils.hideSoftInput(_mActivity);
        loadConventionUrl();

    }

    /**
     * 加载平台协议
     */
    private void loadConventionUrl() {
        // Setting a plain WebViewClient makes links load inside this web view instead of being
        // handed to another app.
        wvShowConvention.setWebViewClient(new WebViewClient());
        wvShowConvention.loadUrl("https://app.example/agreement/live_agree.html");
    }

    @OnClick({R.id.ll_agree_convention,R.id.btn_next,R.id.rl_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goback:
                pop();
                break;
            case R.id.ll_agree_convention:
                // Each branch sets the icon, background, text and enabled state together, so the
                // toggle icon and the button's state stay in step.
                switch (conventionStatus) {
                    case conventionOn:
                        ivAgreeConvention.setImageResource(R.drawable.icon_sec_verify_customized_toggle_button_checked_un);
                        btnNext.setBackgroundResource(R.drawable.shape_ff808080_radius_25);
                        conventionStatus = conventionUn;
                        btnNext.setText(R.string.please_read_convention);
                        btnNext.setEnabled(false);
                        break;
                    case conventionUn:
                        ivAgreeConvention.setImageResource(R.drawable.icon_sec_verify_customized_toggle_button_checked_on);
                        btnNext.setBackgroundResource(R.drawable.pink1_button_gradual_r);
                        conventionStatus = conventionOn;
                        btnNext.setText(R.string.next);
                        btnNext.setEnabled(true);
                        break;
                }
                break;
            case R.id.btn_next:
                start(PerfectInformationFragment.newInstance());
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Pops this fragment and returns true, so the back press is not handled again elsewhere.
        pop();
        return true;
    }


    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their listeners; a second call throws.
        unbinder.unbind();
    }
}
