/*
 * Shows the outcome of a review request by picking one of four panels from a status code in server
 * data, and runs a countdown that locks the see-result button between checks. refreshApprove saves
 * the status to the shared user data and then reads it back to choose the panel. Button taps go to
 * a callback bound by bindViewApproveMadamResultCallback. A tap on the see-result button also sets
 * isSeeVerifyGoddess, after which each refreshApprove call restarts the countdown. The countdown
 * is cancelled on detach and started again on reattach if it had not finished.
 */
package com.melvitra.www.ui.view.approve;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsDownTimer;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.QueryGoddessBean;
import com.melvitra.www.ui.view.LollipopFixedWebView;
import com.melvitra.www.user.ChuYuOlUserData;

public class ViewApproveMadamResult extends LinearLayout {

    private TextView tvVerifyIngMessage, tvVerifyIngPhone, tvVerifyRefuseMessage, tvVerifyEverRefuseMessage, tvTitle;
    private LollipopFixedWebView wvVerifySuccess;
    private View llVerifyIng, llVerifySuccess, llVerifyRefuse, llVerifyEverRefuse;
    private Button btnNext, btnEverRefuse, btnReTake, btnSeeVerify;
    private CheckBox cbAgreeAgreement;

    private ToolsDownTimer toolsDownTimer;
    private ViewApproveMadamResultCallback viewApproveMadamResultCallback;

    /**
     * Starts false and is only ever set, never cleared. Once the user has asked to see the result,
     * each later refresh locks the button for a new countdown.
     */
    private boolean isSeeVerifyGoddess;

    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.rl_goback:
                if (ObjectUtils.isNotEmpty(viewApproveMadamResultCallback)) {
                    viewApproveMadamResultCallback.clickBack();
                }
                break;
            // btn_next and btn_ever_refuse share the clickReLogin callback.
            case R.id.btn_next:
            case R.id.btn_ever_refuse:
                if (ObjectUtils.isNotEmpty(viewApproveMadamResultCallback)) {
                    viewApproveMadamResultCallback.clickReLogin();
                }
                break;
            case R.id.btn_re_take:
                if (ObjectUtils.isNotEmpty(viewApproveMadamResultCallback)) {
                    viewApproveMadamResultCallback.reTake();
                }
                break;
            // The flag is set even when no callback is bound, so the next refreshApprove still
            // starts the countdown.
            case R.id.btn_see_verify:
                if (ObjectUtils.isNotEmpty(viewApproveMadamResultCallback)) {
                    viewApproveMadamResultCallback.clickSeeVerify();
                }
                isSeeVerifyGoddess = true;
                break;
        }
    };

    public ViewApproveMadamResult(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_approve_madam_result, this);
        bindViews();
    }

    public ViewApproveMadamResult(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_approve_madam_result, this);
        bindViews();
    }

    public ViewApproveMadamResult(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_approve_madam_result, this);
        bindViews();
    }

    private void bindViews() {
        tvVerifyIngMessage = findViewById(R.id.tv_verify_ing_message);
        tvVerifyIngPhone = findViewById(R.id.tv_verify_ing_phone);
        llVerifyIng = findViewById(R.id.ll_verify_ing);
        tvTitle = findViewById(R.id.tv_title);
        wvVerifySuccess = findViewById(R.id.wv_verify_success);
        cbAgreeAgreement = findViewById(R.id.cb_agree_agreement);
        llVerifySuccess = findViewById(R.id.ll_verify_success);
        btnNext = findViewById(R.id.btn_next);
        llVerifyRefuse = findViewById(R.id.ll_verify_refuse);
        tvVerifyRefuseMessage = findViewById(R.id.tv_verify_refuse_message);
        btnReTake = findViewById(R.id.btn_re_take);
        llVerifyEverRefuse = findViewById(R.id.ll_verify_ever_refuse);
        tvVerifyEverRefuseMessage = findViewById(R.id.tv_verify_ever_refuse_message);
        btnEverRefuse = findViewById(R.id.btn_ever_refuse);
        btnSeeVerify = findViewById(R.id.btn_see_verify);
        tvTitle.setText("女神审核");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        wvVerifySuccess.setWebViewClient(new WebViewClient());
        wvVerifySuccess.loadUrl("https://agreement-host.example/agreement/live_agree.html");
        // Single debouncing tracks each view on its own, so taps on different buttons do not block
        // each other.
        ClickUtils.applySingleDebouncing(findViewById(R.id.rl_goback), clickListener);
        ClickUtils.applySingleDebouncing(btnSeeVerify, clickListener);
        ClickUtils.applySingleDebouncing(btnNext, clickListener);
        ClickUtils.applySingleDebouncing(btnReTake, clickListener);
        ClickUtils.applySingleDebouncing(btnEverRefuse, clickListener);

        // btnNext is enabled only while the agreement box is checked. Unchecking the box switches
        // it back to the off background and disables it.
        cbAgreeAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                btnNext.setBackgroundResource(R.drawable.theme_button_bg_on_50);
                btnNext.setEnabled(true);
            } else {
                btnNext.setBackgroundResource(R.drawable.theme_button_bg_un_50);
                btnNext.setEnabled(false);
            }
        });
    }

    //启动定时任务
    private void startDownTimer() {
        // Any earlier countdown is cancelled first so two timers never write to the button at
        // once. A restart always begins again from the full span.
        if (toolsDownTimer != null) {
            toolsDownTimer.cancel();
        }
        // 80000 ms in 1000 ms steps gives a label counting down from about 80s. Integer division
        // drops the fraction, so 79500 ms left shows as 79s.
        toolsDownTimer = new ToolsDownTimer(80000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                btnSeeVerify.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                btnSeeVerify.setText("查看结果");
                btnSeeVerify.setEnabled(true);
                // A null field means no countdown is running, which is what onAttachedToWindow
                // tests.
                toolsDownTimer = null;
            }
        };
        btnSeeVerify.setEnabled(false);
        toolsDownTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A non-null timer here means a countdown was cut off by detach. It is started again from
        // 80 seconds, not resumed.
        if (toolsDownTimer != null) {
            startDownTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is cancelled but not cleared, so onAttachedToWindow can tell that it must
        // restart it.
        if (toolsDownTimer != null) {
            toolsDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void refreshApprove(QueryGoddessBean.DataBean dataBean) {
        // The status is written and saved before the switch reads it back through newInstance, so
        // the panel shown follows the saved value.
        ChuYuOlUserData lData = ChuYuOlUserData.newInstance();
        lData.setIs_goddess(dataBean.getIs_goddess());
        lData.saveData();
        switch (ChuYuOlUserData.newInstance().getIs_goddess()) {
            // Codes 0 and 4 both show the in-review panel with its message and phone text. Code 1
            // shows the success panel, 2 the refuse panel and 3 the ever-refuse panel. Any other
            // code leaves the panels as they were.
            case 0:
            case 4:
                tvVerifyIngMessage.setText(dataBean.getGoddess_msg());
                tvVerifyIngPhone.setText(dataBean.getBindtel_msg());
                llVerifyIng.setVisibility(View.VISIBLE);
                llVerifySuccess.setVisibility(View.GONE);
                llVerifyRefuse.setVisibility(View.GONE);
                llVerifyEverRefuse.setVisibility(View.GONE);
                break;
            case 1:
                llVerifySuccess.setVisibility(View.VISIBLE);
                llVerifyIng.setVisibility(View.GONE);
                llVerifyRefuse.setVisibility(View.GONE);
                llVerifyEverRefuse.setVisibility(View.GONE);
                break;
            case 2:
                tvVerifyRefuseMessage.setText(dataBean.getGoddess_msg());
                llVerifyRefuse.setVisibility(View.VISIBLE);
                llVerifySuccess.setVisibility(View.GONE);
                llVerifyIng.setVisibility(View.GONE);
                llVerifyEverRefuse.setVisibility(View.GONE);
                break;
            case 3:
                tvVerifyEverRefuseMessage.setText(dataBean.getGoddess_msg());
                llVerifyEverRefuse.setVisibility(View.VISIBLE);
                llVerifySuccess.setVisibility(View.GONE);
                llVerifyIng.setVisibility(View.GONE);
                llVerifyRefuse.setVisibility(View.GONE);
                break;
        }

        // This runs after the panel switch, so once the flag is set, every refresh locks the
        // button for a full countdown whatever status came back.
        if (isSeeVerifyGoddess) {
            startDownTimer();
        }
    }

    public void bindViewApproveMadamResultCallback(ViewApproveMadamResultCallback viewApproveMadamResultCallback) {
        this.viewApproveMadamResultCallback = viewApproveMadamResultCallback;
    }

    public interface ViewApproveMadamResultCallback {

        void clickBack();

        void clickSeeVerify();

        void clickReLogin();

        void reTake();
    }

}
