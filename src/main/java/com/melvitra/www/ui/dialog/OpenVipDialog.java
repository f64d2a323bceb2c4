/*
 * Prompts the user to open or upgrade a VIP level and shows a privilege text. The text comes from
 * the constructor or setContent and reaches tv_privilege_content in initData, or right away if the
 * view is already bound. The upgrade button can notify two optional callbacks. The single-text
 * button notifies only OpenVipDialogCallback. Both buttons dismiss the dialog.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;

public class OpenVipDialog extends CommonBaseDialog {
    @BindView(R.id.tv_privilege_content)
    TextView tvPrivilegeContent;
    /**
     * Cached so a value set before the views exist is still shown by initData; the one-argument
     * constructor leaves it null, and the TextView then shows empty text.
     */
    private String content;
    public static String eventObject = "";
    private OnUpgradeCallBack onUpgradeClick;
    private OpenVipDialogCallback openVipDialogCallback;

    public OpenVipDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    public OpenVipDialog(Context context) {
        super(context);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_open_vip;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Overwrites anything on the view with the cached content, so setContent values made
        // earlier are not lost.
        tvPrivilegeContent.setText(content);
    }

    public void setContent(String content){
        // The view is null until initView has bound it; in that case only the cache is updated,
        // and initData applies it later.
        if(ObjectUtils.isNotEmpty(tvPrivilegeContent)){
            tvPrivilegeContent.setText(content);
        }
        this.content = content;
    }

    @OnClick({R.id.bt_upgrade, R.id.tv_single})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_upgrade:
                // With both callbacks set, onUpgradeClick runs first and then clickUpVipLevel;
                // with neither set, the button just closes the dialog.
                if(!ObjectUtils.isEmpty(onUpgradeClick)){
                    onUpgradeClick.onUpgradeClick();
                    dismiss();
                }
                if (ObjectUtils.isNotEmpty(openVipDialogCallback)){
                    openVipDialogCallback.clickUpVipLevel();
                }
                dismiss();
                break;
            case R.id.tv_single:
                // Only OpenVipDialogCallback is told about this button; OnUpgradeCallBack is not
                // involved.
                if (ObjectUtils.isNotEmpty(openVipDialogCallback)){
                    openVipDialogCallback.clickDismiss();
                }
                dismiss();
                break;

        }
    }

    public interface OnUpgradeCallBack {
        void onUpgradeClick();
    }

    /**
     * Listener for the two buttons: clickUpVipLevel follows the upgrade button and clickDismiss
     * follows the single-text button.
     */
    public interface OpenVipDialogCallback{
        //开通新VIP
        void clickUpVipLevel();
        //暂不开启
        void clickDismiss();
    }

    public void setOpenVipDialogCallback(OpenVipDialogCallback openVipDialogCallback){
        this.openVipDialogCallback=openVipDialogCallback;
    }


    public void setOnUpgradeClick(OnUpgradeCallBack onUpgradeClick) {
        this.onUpgradeClick = onUpgradeClick;
    }
}
