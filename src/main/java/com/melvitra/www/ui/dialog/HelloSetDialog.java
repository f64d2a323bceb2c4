/*
 * Lets the user edit a greeting text held in ChuYuOlUserData and saves it to the server. After the
 * fields are bound, initData fills the edit box with the stored text. On submit the trimmed input
 * is checked: empty input shows a prompt, input equal to the stored text just closes the dialog,
 * and anything else is posted as JSON. The new text is written to the local user data only after
 * the post succeeds, so a failed request leaves the stored value unchanged.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melvitra.www.R;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class HelloSetDialog extends CommonBaseDialog {


    @BindView(R.id.et_hello_set)
    EditText etHelloSet;

    private Activity activity;

    /**
     * This class never reads these two fragments; it only hands them to
     * HttpPostUtils.postErrorHandling with each request.
     */
    private SupportFragment tagFragment, jumpFragment;

    public HelloSetDialog(Activity activity, SupportFragment tagFragment, SupportFragment jumpFragment) {
        super(activity);
        this.activity = activity;
        this.tagFragment = tagFragment;
        this.jumpFragment = jumpFragment;
    }

    @Override
    public void initListener() {

    }

    @Override

    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Filling in the stored text lets a submit that changes nothing be detected and skipped.
        etHelloSet.setText(ChuYuOlUserData.newInstance().getCallContent());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_hello_set;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Hides the keyboard before either branch runs, including the empty-input case that
        // returns early.
        KeyboardUtils.hideSoftInput(activity);
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // Input is trimmed, so text made only of spaces counts as empty, and "  hi " is
                // compared and sent as "hi".
                String s = etHelloSet.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.show(R.string.enter_hello_statement);
                    return;
                } else if (ChuYuOlUserData.newInstance().getCallContent() != null) {
                    // No request is sent when stored text exists and matches the input; when
                    // nothing is stored, any non-empty input is sent.
                    if (s.equals(ChuYuOlUserData.newInstance().getCallContent())) {
                        dismiss();
                        return;
                    }
                    setCallContent(s);
                } else {
                    setCallContent(s);
                }
                break;
        }
    }

    /**
     * The parameter is final so the callback can write the same text locally once the server
     * accepts it.
     */
    private void setCallContent(final String s) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", s);
            // Posts to SET_CALL_CONTENT. The dialog closes on both success and error, but only
            // success changes ChuYuOlUserData.
            HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, ConstantUtils.Url.SET_CALL_CONTENT, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String object) {
                    // Sets the text and then calls saveData, so a later initData shows the new
                    // greeting.
                    ChuYuOlUserData chuYuOlUserData = ChuYuOlUserData.newInstance();
                    chuYuOlUserData.setCallContent(s);
                    chuYuOlUserData.saveData();
                    ToastUtil.show(activity.getString(R.string.set_hello_success_tip));
                    dismiss();
                }

                @Override
                public void onError(int code, String error) {
                    dismiss();
                }
            });
        } catch (JSONException e) {
            // If building the JSON throws, no request is sent and the dialog stays open.
            e.printStackTrace();
        }
    }
}
