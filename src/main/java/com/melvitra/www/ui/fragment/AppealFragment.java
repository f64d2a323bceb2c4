/*
 * Screen where the user types a complaint and submits it. When the fragment is created,
 * ButterKnife binds the views and the submit click through AppealFragment_ViewBinding. Tapping
 * submit trims the text, rejects empty input, hides the keyboard and posts {"content": text} to
 * the APPEAL endpoint. On success the field is cleared and a confirmation toast is shown.
 * onDestroyView releases the binding.
 */
package com.melvitra.www.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melvitra.www.R;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppealFragment extends CommonBaseFragment {


    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_violations_complaints)
    EditText etViolationsComplaints;
    /**
     * Returned by ButterKnife.bind. unbind nulls the bound fields, so they must not be used after
     * onDestroyView.
     */
    Unbinder unbinder;

    public static AppealFragment newInstance() {
        Bundle args = new Bundle();
        AppealFragment fragment = new AppealFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must happen before rlGoback and tvTitle are used on the next lines, because
        // those fields stay null until then.
        unbinder = ButterKnife.bind(this, this.viewInflater);
        initTitleBarBack(rlGoback);
        tvTitle.setText(R.string.violations_complaints);
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // For example, "  spam ad  " is sent as "spam ad". Input of only spaces trims to empty and
        // stops at the toast.
        String submitContent = etViolationsComplaints.getText().toString().trim();
        if (TextUtils.isEmpty(submitContent)) {
            ToastUtil.show(R.string.enter_violations_complaints);
            return;
        }
        KeyboardUtils.hideSoftInput(_mActivity);
        submit(submitContent);
    }

    private void submit(String submitContent) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", submitContent);
            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.APPEAL, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    // The text is cleared only after a successful post, so it stays in the field
                    // otherwise.
                    etViolationsComplaints.setText("");
                    ToastUtil.show(R.string.complaints_has_been_submitted);
                }

                @Override
                public void onError(int code, String error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public Activity getThisActivity() {
        return this._mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_appeal;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard in case the input still has focus when the view is torn down.
        KeyboardUtils.hideSoftInput(_mActivity);
        unbinder.unbind();
    }
}
