/*
 * Builds a centered dialog for an incoming request, showing an avatar, nickname, contact-type
 * icon, two hint lines and positive and negative buttons, and reports the choice to a callback.
 * Each setter stores its value and also updates the view if it already exists. bindViewData copies
 * the stored values into the views when the dialog is built, so setters work both before and after
 * creation. Either button calls the callback if one is set, then dismisses the dialog.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseDialog2;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;

public class ReceiveMadamRequestDialog extends CommonBaseDialog2 {


    private String nickName;
    private String hintMessage;
    private String hintPriceMessage;
    private String negativeText;
    private String positiveText;

    private String avatarUrl;

    private int contactTypeImage;

    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvHint;
    private TextView tvPriceHint;
    private Button btnPositive;
    private TextView tvNegative;
    private ImageView ivContactType;



    private ReceiveMadamRequestDialogCallback receiveMadamRequestDialogCallback;

    /**
     * No content is set here; the text, images and callback all come from the setters.
     */
    public ReceiveMadamRequestDialog(Context context) {
        super(context);

    }


    @Override
    protected void createThisDialog() {
        bindViews();

    }

    /**
     * The view fields stay null until this runs, which is why every setter null-checks its view.
     */
    private void bindViews() {
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvHint = findViewById(R.id.tv_hint);
        tvPriceHint = findViewById(R.id.tv_price_hint);
        btnPositive = findViewById(R.id.btn_positive);
        tvNegative = findViewById(R.id.tv_negative);
        ivContactType = findViewById(R.id.iv_contact_type);
        bindViewData();
    }

    private void bindViewData() {
        // contactTypeImage is 0 if setContactType was never called.
        ivContactType.setImageResource(contactTypeImage);
        ToolsImage.loadRadiusImage(ivAvatar, avatarUrl);
        btnPositive.setText(positiveText);
        tvNegative.setText(negativeText);
        tvNickname.setText(nickName);
        tvPriceHint.setText(hintPriceMessage);
        tvHint.setText(hintMessage);

        // tv_negative is found again by id; it is the same view as tvNegative. Global debouncing
        // ignores a fast second tap on either button.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.tv_negative), clickListener);
        ClickUtils.applyGlobalDebouncing(btnPositive, clickListener);
    }

    /**
     * Dismisses after any click, even when no callback is set or the id does not match.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_positive://确定
                    // For a plain object, isNotEmpty works as a null check.
                    if (ObjectUtils.isNotEmpty(receiveMadamRequestDialogCallback)) {
                        receiveMadamRequestDialogCallback.clickPositive();
                    }
                    break;
                case R.id.tv_negative://取消
                    if (ObjectUtils.isNotEmpty(receiveMadamRequestDialogCallback)) {
                        receiveMadamRequestDialogCallback.clickNegative();
                    }
                    break;
                default:
                    break;
            }
            dismiss();
        }
    };

    public void setReceiveMadamRequestDialogCallback(ReceiveMadamRequestDialogCallback receiveMadamRequestDialogCallback) {
        this.receiveMadamRequestDialogCallback = receiveMadamRequestDialogCallback;
    }

    /**
     * Same pattern as the other setters: update the view if it is bound, then keep the value for
     * bindViewData.
     */
    public void setHintMessage(String hintMessage) {
        if (ObjectUtils.isNotEmpty(tvHint)) {
            tvHint.setText(hintMessage);
        }
        this.hintMessage = hintMessage;
    }

    public void setHintPriceMessage(String hintPriceMessage) {
        if (ObjectUtils.isNotEmpty(tvPriceHint)) {
            tvPriceHint.setText(hintPriceMessage);
        }
        this.hintPriceMessage = hintPriceMessage;
    }

    public void setPositiveText(String positiveText) {
        if (ObjectUtils.isNotEmpty(btnPositive)){
            btnPositive.setText(positiveText);
        }

        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        if (ObjectUtils.isNotEmpty(tvNegative)){
            tvNegative.setText(negativeText);
        }

        this.negativeText = negativeText;
    }

    public void setAvatarUrl(String avatarUrl) {
        if (ObjectUtils.isNotEmpty(ivAvatar)) {
            ToolsImage.loadRadiusImage(ivAvatar,avatarUrl);
        }

        this.avatarUrl = avatarUrl;
    }

    public void setNickName(String nickName){
        if (ObjectUtils.isNotEmpty(tvNickname)){
            tvNickname.setText(nickName);
        }
        this.nickName = nickName;
    }


    /**
     * Takes a drawable resource id, not a type code.
     */
    public void setContactType(int contactTypeImage){
        if (ObjectUtils.isNotEmpty(ivContactType)){
            ivContactType.setImageResource(contactTypeImage);
        }
        this.contactTypeImage = contactTypeImage;
    }


    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_receive_request;
    }

    /**
     * Together with the center gravity, the dialog is sized to its content in the middle of the
     * screen.
     */
    @Override
    protected int getWidth() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * One method is called per button, just before the dialog dismisses itself.
     */
    public interface ReceiveMadamRequestDialogCallback {
        void clickPositive();

        void clickNegative();
    }
}
