/*
 * Takes a code the user types, sends it to the server, and on success moves on to the approval
 * screen. onCreateThisFragment runs bindViews, then bindViewData, then bindViewClick, so the views
 * are found before the title is set and the click handlers are attached. One debounced listener
 * handles three controls: submit the code, go back with pop, or skip straight to
 * ApproveMadamFragment. The typed code is trimmed, and an empty code is rejected with a toast
 * before any request is built.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InputInviteCodeFragment extends CommonBaseFragment {
    
    private EditText etInputInviteCode;
    private TextView tvTitle;
    
    public static InputInviteCodeFragment newInstance() {
        return new InputInviteCodeFragment();
    }
    
    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }
    
    @Override
    protected void onCreateThisFragment() {
        bindViews();
    }
    
    private void bindViews() {
        etInputInviteCode = findViewById(R.id.et_input_invite_code);
        tvTitle = findViewById(R.id.tv_title);
        bindViewData();
    }
    
    private void bindViewData() {
        tvTitle.setText("填写公会码");
        bindViewClick();
    }
    
    private void bindViewClick() {
        // Single debouncing drops rapid repeat taps, so one press of the submit button sends only
        // one bind request.
        ClickUtils.applySingleDebouncing(findViewById(R.id.btn_take_invite_code), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.rl_goback), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.tv_break), clickListener);
    }
    
    /**
     * A field initializer runs when the fragment is constructed, so the listener exists before
     * bindViewClick attaches it.
     */
    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.btn_take_invite_code:
                postBindInviteCode();
                break;
            case R.id.rl_goback:
                pop();
                break;
            case R.id.tv_break:
                start(ApproveMadamFragment.newInstance());
                break;
        }
    };
    
    private void postBindInviteCode() {
        // Trimming first means input made only of spaces counts as empty and gets the prompt
        // toast.
        String code = etInputInviteCode.getText().toString().trim();
        if (ObjectUtils.isEmpty(code)) {
            ToastUtil.show("请输入公会码");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.postErrorHandling(true, activity, this, this, ConstantUtils.Url.BIND_INVITE_CODE,
            jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String baseBean) {
                    // A successful bind leads to the same ApproveMadamFragment that the skip
                    // control opens directly.
                    start(ApproveMadamFragment.newInstance());
                }
                
                @Override
                public void onError(int code, String message) {
                
                }
            });
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    @Override
    public int getLayout() {
        return R.layout.fragment_input_invite_code;
    }
}
