/*
 * Shows a form for a real name and an ID number, can prefill it from server data, checks the input
 * and hands it to a host callback. The host binds a callback with bindViewApproveMadamCallback to
 * receive back and submit events, and may call bindViewApproveMadamData to prefill the fields. A
 * submit tap runs verificationData only when a callback is bound, and that method passes on the
 * trimmed name and number only after both checks pass.
 */
package com.melvitra.www.ui.view.approve;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.GoddessCertificationBean;

public class ViewApproveMadam extends LinearLayout {

    private TextView tvTitle;
    private EditText etInputName, etInputNum;

    private ViewApproveMadamCallback viewApproveMadamCallback;

    /**
     * Both buttons share one listener routed by view id. With no callback bound, taps do nothing,
     * which also keeps verificationData from reaching its callback call, which has no null check
     * of its own.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_goback:
                    if (ObjectUtils.isNotEmpty(viewApproveMadamCallback)) {
                        viewApproveMadamCallback.clickBack();
                    }
                    break;
                case R.id.btn_take:
                    if (ObjectUtils.isNotEmpty(viewApproveMadamCallback)) {
                        verificationData();
                    }
                    break;
            }
        }
    };

    public ViewApproveMadam(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_approve_madam, this);
        bindViews();
    }

    public ViewApproveMadam(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_approve_madam, this);
        bindViews();
    }

    public ViewApproveMadam(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_approve_madam, this);
        bindViews();
    }

    private void bindViews() {
        etInputName = findViewById(R.id.et_input_name);
        etInputNum = findViewById(R.id.et_input_num);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("女神认证");
        // Global debouncing shares one debounce window across every view that uses it, so a back
        // tap right after a submit tap is dropped.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.rl_goback), clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.btn_take), clickListener);
    }

    /**
     * A null bean leaves both fields untouched. Each field is overwritten only when its value is
     * non-empty, so a bean with an empty name and a set ID number fills just the number field.
     */
    public void bindViewApproveMadamData(GoddessCertificationBean.DataBean dataBean) {
        if (ObjectUtils.isNotEmpty(dataBean)) {
            if (ObjectUtils.isNotEmpty(dataBean.getTrue_name())) {
                etInputName.setText(dataBean.getTrue_name());
            }
            if (ObjectUtils.isNotEmpty(dataBean.getId_card())) {
                etInputNum.setText(dataBean.getId_card());
            }
        }
    }

    //验证数据
    private void verificationData() {
        String name = etInputName.getText().toString().trim();
        String num = etInputNum.getText().toString().trim();
        // Both inputs are trimmed first, so a name of only spaces counts as empty. The name is
        // checked before the ID number, so each tap shows at most one toast.
        if (StringUtils.isEmpty(name)) {
            ToastUtil.show(StringUtils.getString(R.string.please_input_name));
            return;
        }
        // isIDCard18 accepts only the 18-character ID card format, so a 15-character number also
        // fails here.
        if (!RegexUtils.isIDCard18(num)) {
            ToastUtil.show(StringUtils.getString(R.string.id_card_error));
            return;
        }
        viewApproveMadamCallback.clickTake(name, num);
    }

    public void bindViewApproveMadamCallback(ViewApproveMadamCallback viewApproveMadamCallback) {
        this.viewApproveMadamCallback = viewApproveMadamCallback;
    }

    public interface ViewApproveMadamCallback {

        void clickBack();

        void clickTake(String idName, String idNumber);
    }
}
