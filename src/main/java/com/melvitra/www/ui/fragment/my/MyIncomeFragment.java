/*
 * Shows the user's promotion income and invite count, fetched once when the fragment is created,
 * and sends button taps to other screens. request() posts an empty body to the income endpoint,
 * parses the reply with Gson into MyIncomeBean, and writes share_total and share_fee into two text
 * views. onViewClicked switches on the tapped view's id to open withdrawal, reward details or one
 * of the two invited-friend lists, or to close this screen.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.MyIncomeBean;
import com.melvitra.www.ui.dialog.ShareDialog;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONObject;

/**
 * 我的收益
 */
public class MyIncomeFragment extends CommonBaseFragment {

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_promote_income)
    TextView tvPromoteIncome;
    @BindView(R.id.tv_invite_number)
    TextView tvInviteNumber;
    Unbinder unbinder;

    public static MyIncomeFragment newInstance() {
        Bundle args = new Bundle();
        MyIncomeFragment fragment = new MyIncomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);

        tvTitle.setText(R.string.my_income);
        initTitleBarBack(rlGoback);
        request();
    }

    /**
     * Cancelled and cleared in onDestroyView if it has been set.
     */
    private ShareDialog shareDialog;

    @OnClick({R.id.tv_reward_subsidiary, R.id.tv_get_cash, R.id.tv_invited_man, R.id.tv_invited_woman, R.id.bt_invite_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_cash:
                start(WithdrawalFragment.newInstance("money"));
                break;
            case R.id.tv_reward_subsidiary:
                start(RewardSubsidiaryFragment.newInstance());
                break;
            case R.id.tv_invited_man:
                // The string argument, "1" or "2", picks which invited-friend list opens; the
                // other button passes "2".
                start(InvitedFriendFragment.newInstance("1"));
                break;
            case R.id.tv_invited_woman:
                start(InvitedFriendFragment.newInstance("2"));
                break;
            case R.id.bt_invite_friends:
                // The invite-friends button closes this screen instead of opening a new one.
                pop();
                break;
        }
    }


    private void request() {
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.MY_INCOME, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The whole reply string is parsed, and the fields are read from its "data"
                // object.
                MyIncomeBean model = GsonUtils.fromJson(data, MyIncomeBean.class);
                MyIncomeBean.DataBean data1 = model.getData();
                // Appending "" turns the value into a String, so setText shows it as text.
                tvInviteNumber.setText(data1.getShare_total() + "");
                tvPromoteIncome.setText(data1.getShare_fee());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_my_income;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields before any share dialog is dismissed.
        unbinder.unbind();
        if (shareDialog != null) {
            shareDialog.cancel();
            shareDialog = null;
        }
    }
}
