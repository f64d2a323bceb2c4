/*
 * Shows the outcome of a real-name verification from an integer passed in the arguments. A value
 * of 1 selects the success text and 2 the waiting text. Any other value, including a missing
 * argument read as -1, selects the failure text and shows the failure hint. The OK button reads
 * the same argument again: success and waiting close the screen, while failure replaces it with
 * the verification form. Views are bound in onCreateThisFragment and released in onDestroyView.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.melvitra.www.R;

public class VerifyResultManFragment extends CommonBaseFragment {
    @BindView(R.id.tv_result_hint1)
    TextView tvResultHint1;
    @BindView(R.id.ll_failure_hint)
    View llFailureHint;
    Unbinder unbinder;

    /**========================================
     * @describe 请求状态
     ========================================*/
    private interface VerifyStatus {
        /**
         * These codes are compared with the verifyResult argument; any code not listed here falls
         * through to the failure branch in both switches.
         */
        int SUCCESS = 1;
        int WAIT = 2;
        String SUCCESS_STR = "恭喜您，实名认证已通过";
        String WAIT_STR = "您的实名认证已提交\n请耐心等待审核结果";
        String FAILURE_STR = "很遗憾，审核未通过";
    }

    public static VerifyResultManFragment newInstance(int verifyResult) {
        Bundle bundle = new Bundle();
        // This key must match the one read in switchVerifyResult and onViewClicked, or every
        // screen would show the failure case.
        bundle.putInt("verifyResult", verifyResult);
        VerifyResultManFragment fragment = new VerifyResultManFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @description 获取当前Activity
     */
    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }


    /**
     * @description 创建当前Fragment视图
     */
    @Override
    protected void onCreateThisFragment() {
        // Binding has to happen before switchVerifyResult, which writes to the bound views. The
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, viewInflater);
        switchVerifyResult();
    }


    private void switchVerifyResult() {
        Bundle bundle = getArguments();
        // The -1 default covers an absent argument and lands in the default failure case.
        int verifyResult = bundle.getInt("verifyResult", -1);
        switch (verifyResult) {
            case VerifyStatus.SUCCESS:
                tvResultHint1.setText(VerifyStatus.SUCCESS_STR);
                // INVISIBLE hides the hint but keeps its space in the layout, unlike GONE.
                llFailureHint.setVisibility(View.INVISIBLE);
                break;
            case VerifyStatus.WAIT:
                tvResultHint1.setText(VerifyStatus.WAIT_STR);
                llFailureHint.setVisibility(View.INVISIBLE);
                break;
            default:
                tvResultHint1.setText(VerifyStatus.FAILURE_STR);
                llFailureHint.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.rl_goback, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goback:
                pop();
                break;
            case R.id.btn_ok:
                Bundle bundle = getArguments();
                int verifyResult = bundle.getInt("verifyResult", -1);
                // For example, a result of 3 goes to the default branch and opens
                // RealNameVerifyManFragment through startWithPop instead of a plain pop.
                switch (verifyResult) {
                    case VerifyStatus.SUCCESS:
                        pop();
                        break;
                    case VerifyStatus.WAIT:
                        pop();
                        break;
                    default:
                        startWithPop(RealNameVerifyManFragment.newInstance());
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This must run exactly once per created view, because the binding throws if it is unbound
        // a second time.
        unbinder.unbind();
    }

    /**
     * @description 初始化布局
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_verift_result_man;
    }
}
