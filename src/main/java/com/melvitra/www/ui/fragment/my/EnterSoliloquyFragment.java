/*
 * Lets the user edit a single text value passed in under the key "soliloquy" and hands the edited
 * text back to the fragment that opened it. The value arrives through newInstance's arguments and
 * fills the edit box on creation. The click handler returns the text with result code -1 and then
 * closes the screen.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.melvitra.www.R;

/**
 *================================================
 * 包名： com.melvitra.www.ui.fragment.my
 *
 * 说明： 输入个性签名
 *
 *================================================
 */
public class EnterSoliloquyFragment extends CommonBaseFragment {

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_soliloquy)
    EditText etSoliloquy;
    Unbinder unbinder;

    public static EnterSoliloquyFragment newInstance(String soliloquy) {
        Bundle args = new Bundle();
        args.putString("soliloquy", soliloquy);
        EnterSoliloquyFragment fragment = new EnterSoliloquyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText(R.string.enter_soliloquy);
        initTitleBarBack(rlGoback);

        // getArguments() is non-null only when the fragment was built through newInstance; a null
        // string leaves the box empty.
        etSoliloquy.setText(getArguments().getString("soliloquy"));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_enter_soliloquy;
    }

    /**
     * Bound to the view whose resource id is this number; returns the box's current text under the
     * same "soliloquy" key the caller used.
     */
    @OnClick(2131296432)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("soliloquy", etSoliloquy.getText().toString());
        // The result is set before pop(), which closes this fragment.
        setFragmentResult(-1, bundle);
        pop();
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
