/*
 * Shows the current nickname for editing and returns the new one to the caller. newInstance passes
 * the old nickname in the arguments, and onCreateThisFragment fills the field from them. On save,
 * a valid name is sent back under the same "nickname" key with RESULT_OK, and the fragment pops
 * itself.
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
import com.dalverix.common.tools.ToastUtil;
import com.melvitra.www.R;

public class ChangeNicknameFragment extends CommonBaseFragment {
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    Unbinder unbinder;

    public static ChangeNicknameFragment newInstance(String nickname) {

        Bundle args = new Bundle();
        args.putString("nickname", nickname);
        ChangeNicknameFragment fragment = new ChangeNicknameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_change_nickname;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);

        tvTitle.setText(R.string.change_nickname);
        initTitleBarBack(rlGoback);
        etNickname.setText(getArguments().getString("nickname"));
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

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        // Counts the raw text without trimming; for example "ab" shows the warning, while "abc" or
        // "  a" is accepted.
        if (etNickname.length() < 3) {
            ToastUtil.show(R.string.nickname_warning);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("nickname", etNickname.getText().toString());
            // The caller reads the result under "nickname", the same key used for the argument.
            setFragmentResult(RESULT_OK, bundle);
            pop();
        }
    }
}
