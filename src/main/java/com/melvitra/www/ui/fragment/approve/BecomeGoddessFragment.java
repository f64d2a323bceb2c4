/*
 * Shows the intro page of goddess certification and moves on to the user agreement. Setup runs as
 * one chain: onCreateThisFragment calls bindViews, which calls bindViewData, which calls
 * bindViewClick. Views are looked up before anything writes to them, and the click listeners are
 * attached last. Tapping next pushes UserAgreementFragment; the back area pops this page.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;

import java.util.List;

public class BecomeGoddessFragment extends CommonBaseFragment {

    private TextView tvHint1;

    private TextView tvHint2;

    private TextView tvHint3;

    private TextView tvTitle;

    public static BecomeGoddessFragment newInstance() {
        return new BecomeGoddessFragment();
    }

    @Override
    protected void onCreateThisFragment() {
        bindViews();
    }

    /**
     * 根据View的id值初始化成员变量
     */
    private void bindViews() {
        // Hides any soft keyboard still showing when this page opens.
        KeyboardUtils.hideSoftInput(_mActivity);

        tvHint1 = (TextView) findViewById(R.id.tv_hint1);
        tvHint2 = (TextView) findViewById(R.id.tv_hint2);
        tvHint3 = (TextView) findViewById(R.id.tv_hint3);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("女神认证");
        bindViewData();
    }


    private void bindViewData() {
        List<String> goddessDesc = ChuYuOlGlobal.getConfigData().getGoddess_desc();
        // The hints are replaced only when the config list has exactly three entries, one per
        // label. A null or empty list, or any other size, leaves the layout's own text in place.
        if (ObjectUtils.isNotEmpty(goddessDesc) && goddessDesc.size() == 3) {
            tvHint1.setText(goddessDesc.get(0));
            tvHint2.setText(goddessDesc.get(1));
            tvHint3.setText(goddessDesc.get(2));
        }
        bindViewClick();
    }

    /**
     * 绑定点击监听事件
     */
    private void bindViewClick() {
        // Single debouncing drops quick repeated taps, so a double tap on next pushes the
        // agreement page only once.
        ClickUtils.applySingleDebouncing(findViewById(R.id.rl_goback), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.btn_next), clickListener);


    }


    private View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.rl_goback://返回上一页面
                pop();
                break;
            case R.id.btn_next://下一步
                start(UserAgreementFragment.newInstance());
                break;
        }
    };

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_become_goddess;
    }
}
