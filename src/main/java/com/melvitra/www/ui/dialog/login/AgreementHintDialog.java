/*
 * Shows a full-width dialog asking the user to accept two agreements, built as one styled text in
 * which two links each open a web page through WebViewActivity. Declining sets the show-hint flag
 * on the system data object and accepting clears it; saveData is called after every click on
 * either button. Back and outside touches are disabled, so the dialog can only be left through its
 * buttons. Without a callback bound via bindAgreementHintDialogCallback, neither button changes
 * the flag or closes the dialog.
 */
package com.melvitra.www.ui.dialog.login;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseDialog2;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.melvitra.www.R;
import com.melvitra.www.ui.activity.WebViewActivity;
import com.melvitra.www.user.ChuYuOlSystemData;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 用户隐私协议同意提示弹窗
 */
public class AgreementHintDialog extends CommonBaseDialog2 {

    /**
     * Host activity, used as the launcher passed to WebViewActivity.start for both agreement
     * links.
     */
    private SupportActivity supportFragment;
    private AgreementHintDialogCallback agreementHintDialogCallback;

    public AgreementHintDialog(SupportActivity supportFragment) {
        super(supportFragment);
        this.supportFragment = supportFragment;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_agreement_hint;
    }

    @Override
    protected void createThisDialog() {
        TextView tvAgreementHint = findViewById(R.id.tv_agreement_hint);

        // Segments are appended in reading order, and each setForegroundColor or setClickSpan
        // applies to the segment appended just before it.
        SpanUtils spanUtils = SpanUtils.with(tvAgreementHint);
        spanUtils.append("您好，为保证您正常使用思缘APP各项功能及与小姐姐/小哥哥的通话，需要您先同意")
                .setForegroundColor(ColorUtils.getColor(R.color.c_ff333333));
        spanUtils.append("《隐私协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.theme))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.start(supportFragment, "https://app.example/agreement/privacy.html", "隐私协议");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Overriding without calling super skips the default link colour and
                        // underline, so the theme colour set on this segment stays.
                        ds.underlineColor = Color.TRANSPARENT;
                    }
                });
        spanUtils.append("和")
                .setForegroundColor(ColorUtils.getColor(R.color.c_ff333333));
        spanUtils.append("《用户协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.theme)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(supportFragment, "https://app.example/agreement/user_agreement.html", "注册协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.underlineColor = Color.TRANSPARENT;
            }
        });
        spanUtils.append("哦， 否则将无法正常使用，感谢您的理解。")
                .setForegroundColor(ColorUtils.getColor(R.color.c_ff333333));

        tvAgreementHint.setText(spanUtils.create());

        ClickUtils.applyGlobalDebouncing(findViewById(R.id.tv_negative), clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.tv_positive), clickListener);
        // Neither touching outside nor Back closes the dialog, so the user must pick one of the
        // two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private View.OnClickListener clickListener = view -> {
        // The system data object is fetched on each click, and saveData runs after the switch for
        // either button, even when no callback is bound and the flag was left unchanged.
        ChuYuOlSystemData chuYuOlSystemData = ChuYuOlSystemData.newInstance();
        switch (view.getId()) {
            case R.id.tv_negative:
                if (ObjectUtils.isNotEmpty(agreementHintDialogCallback)) {
                    chuYuOlSystemData.setShowAgreementHintDialog(true);
                    // Dismissing first means the callback runs with this dialog already off
                    // screen.
                    dismiss();
                    agreementHintDialogCallback.clickNegative();
                }
                break;
            case R.id.tv_positive:
                if (ObjectUtils.isNotEmpty(agreementHintDialogCallback)) {
                    // Accepting clears the same flag that declining sets.
                    chuYuOlSystemData.setShowAgreementHintDialog(false);
                    dismiss();
                    agreementHintDialogCallback.clickPositive();
                }
                break;
        }
        chuYuOlSystemData.saveData();
    };

    public void bindAgreementHintDialogCallback(AgreementHintDialogCallback agreementHintDialogCallback) {
        this.agreementHintDialogCallback = agreementHintDialogCallback;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Both methods run after the flag is set and the dialog is dismissed, but before saveData.
     */
    public interface AgreementHintDialogCallback {
        void clickPositive();

        void clickNegative();
    }
}
