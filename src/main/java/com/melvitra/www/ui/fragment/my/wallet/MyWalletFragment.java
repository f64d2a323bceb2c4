/*
 * Shows the user's wallet balances and opens the detail and withdrawal screens. The layout section
 * shown depends on the stored user sex: value 2 shows the girl section and any other value shows
 * the boy section. Balances are fetched each time the fragment becomes visible, and each fetch
 * also writes the diamond and chat fees into ChuYuOlUserData. One shared loading dialog, which
 * cannot be cancelled, covers each request and is released in onDestroyView.
 */
package com.melvitra.www.ui.fragment.my.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.BaseCommonFragment;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.RefundDepositBean;
import com.melvitra.www.entity.response.WalletBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceMember;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.fragment.my.TopUpDetailFragment;
import com.melvitra.www.ui.fragment.my.WithdrawalFragment;
import com.melvitra.www.user.ChuYuOlUserData;

/**
 * 余额（钱包）
 */
public class MyWalletFragment extends BaseCommonFragment {

    Unbinder unbinder;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.ll_boy)
    LinearLayout llBoy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_girl)
    LinearLayout llGirl;

    @BindView(R.id.tv_chatting_balance)
    TextView tvChattingBalance; //聊天余额
    @BindView(R.id.tv_promote_balance)
    TextView tvPromoteBalance;  //推广余额
    @BindView(R.id.tv_balance)
    TextView tvBalance;         //我的余额


    private LoadingDialog loadingDialog;    //加载动画

    /**
     * Holds this fragment so the anonymous callbacks can pass it to
     * HttpInterface.handlingErrorCode; it is assigned in onCreateThisFragment.
     */
    private MyWalletFragment fragment;

    private String refundDepositMessage;    //保证金退还描述信息
    private int refundDepositStatus = -1;   //保证金退还状态
    private RefundDepositBean.DataBean refundDepositDataBean;

    public static MyWalletFragment newInstance() {
        Bundle args = new Bundle();
        MyWalletFragment fragment = new MyWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        fragment = this;
        tvTitle.setText(R.string.my_wallet);
        initTitleBarBack(rlGoback);
        if (2 == ChuYuOlUserData.newInstance().getSex()) {
            llBoy.setVisibility(View.GONE);
            llGirl.setVisibility(View.VISIBLE);
        } else {
            llBoy.setVisibility(View.VISIBLE);
            llGirl.setVisibility(View.GONE);
        }

        bindViews();
    }

    /**
     * 显示时让界面跟随数据更新
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility, not only at creation, so coming back from a detail or
        // withdrawal screen reloads the balances.
        postWallet();
    }

    /**
     * 取消保证金退还
     */
    private void postRefundDepositCancel() {
        // On success the wallet is fetched again, which shows the loading dialog once more; on
        // error the code is passed to handlingErrorCode.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        InterfaceMember.postRefundDepositCancel(new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                postWallet();
            }

            @Override
            public void onError(int code, String message) {
                HttpInterface.handlingErrorCode(fragment, code, message);
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.tv_balance_check_details, R.id.tv_promote_balance_details, R.id.bt_promote_balance_withdrawal,R.id.tv_chatting_balance_details, R.id.bt_chatting_balance_withdrawal, R.id.bt_withdraw_deposit})
    public void onViewClicked(View view) {

        // Both balance detail entries open the "money" details and both general withdraw buttons
        // withdraw "money"; only the chatting entries use "chat_money".
        switch (view.getId()) {
            case R.id.tv_balance_check_details:    //余额明细
            case R.id.tv_promote_balance_details:
                start(TopUpDetailFragment.newInstance("money"));
                break;
            case R.id.tv_chatting_balance_details:    //聊天余额明细
                start(TopUpDetailFragment.newInstance("chat_money"));
                break;
            case R.id.bt_promote_balance_withdrawal:    //立即提现
            case R.id.bt_withdraw_deposit:    //提现
                start(WithdrawalFragment.newInstance("money"));
                break;
            case R.id.bt_chatting_balance_withdrawal:    //立即提现
                start(WithdrawalFragment.newInstance("chat_money"));
                break;
            default:
                break;
        }
    }

    /**
     * 网络请求钱包余额数据
     */
    private void postWallet() {
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        InterfaceMember.postWallet(new HttpInterface.HttpInterfaceCallback<WalletBean.DataBean>() {
            @Override
            public void onSuccess(WalletBean.DataBean data) {
                //钻石、聊天币
                ChuYuOlUserData.newInstance().setDiamondFee(data.getDiamond_fee());
                ChuYuOlUserData.newInstance().setChatFee(data.getChat_fee());

                // A null view means the views are not bound; the fees above are stored first so
                // the user data updates anyway, and this return also skips the dismiss below.
                if (tvChattingBalance == null) {
                    return;
                }

                tvChattingBalance.setText(data.getChat_money_fee());
                // The promote balance and my balance both show money_fee.
                tvPromoteBalance.setText(data.getMoney_fee());

                tvBalance.setText(data.getMoney_fee());
                if (ObjectUtils.isNotEmpty(loadingDialog)) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(int code, String message) {
                HttpInterface.handlingErrorCode(fragment, code, message);
                if (ObjectUtils.isNotEmpty(loadingDialog)) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The dialog is dismissed and the field cleared, so a pending reply's isNotEmpty check
        // skips it.
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    private void bindViews() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_wallet;
    }
}
