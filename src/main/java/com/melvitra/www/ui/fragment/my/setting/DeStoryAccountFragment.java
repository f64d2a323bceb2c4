/*
 * Shows whether the account has a pending deletion request and lets the user apply for it or
 * cancel it. On open it fetches the status, which sets the button's label and style and the tip
 * text. A click then applies, after a confirmation dialog, or cancels, depending on the stored
 * status. Each request shows the shared loading dialog and dismisses it on success or error. A
 * successful apply or cancel updates the status locally without fetching it again.
 */
package com.melvitra.www.ui.fragment.my.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalverix.common.app.BaseCommonFragment;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.DeStoryBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceMember;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog2;

/**
 * 注销账号
 */
public class DeStoryAccountFragment extends BaseCommonFragment {
  /**
   * Holds this fragment for the anonymous callbacks, where this would be the callback itself; it
   * is passed to handlingErrorCode.
   */
  private DeStoryAccountFragment fragment;
  private OperationHintDialog2 operationHintDialog;
  private LoadingDialog loadingDialog;

  private TextView tvTip;
  private Button btnDeStoryAccount;
  /**
   * 1 means a request is pending and the button offers cancel; 0, 3 and 4 offer apply. It stays -1
   * until the first fetch succeeds, and while it is -1 or any other value, a click on the button
   * does nothing.
   */
  private int deStoryAccountStatus = -1;

  public static DeStoryAccountFragment newInstance() {
    return new DeStoryAccountFragment();
  }

  @Override
  protected void onCreateThisFragment() {
    fragment = this;

    // Global debouncing is shared between views, so quick repeated taps are filtered even when
    // they land on the back view and the button in turn.
    ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_back), clickListener);
    btnDeStoryAccount = (Button) findViewById(R.id.btn_de_story_account);
    ClickUtils.applyGlobalDebouncing(btnDeStoryAccount, clickListener);
    tvTip = (TextView) findViewById(R.id.tv_tip);

    //注销状态查询
    postDeStory();
  }

  /**
   * FUN 获取注销状态
   */
  private void postDeStory() {
    // Built once and reused by all three requests. Back can dismiss it but an outside touch
    // cannot, and dismissing it does not stop the request.
    if (ObjectUtils.isEmpty(loadingDialog)) {
      loadingDialog = new LoadingDialog(_mActivity);
    }
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.setCancelable(true);
    loadingDialog.show();
    InterfaceMember.postDeStory(new HttpInterface.HttpInterfaceCallback<DeStoryBean.DataBean>() {
      @Override
      public void onSuccess(DeStoryBean.DataBean dataBean) {
        // Statuses 3, 4 and 0 get the same apply label and style, and 1 gets the cancel ones; any
        // other status leaves the button unchanged but is still stored below.
        int status = dataBean.getStatus();
        if (status == 3 || status == 4) {
          btnDeStoryAccount.setText(StringUtils.getString(R.string.de_story_account));
          btnDeStoryAccount.setBackgroundResource(R.drawable.theme_button_bg_un_50);
        } else if (status == 0) {
          btnDeStoryAccount.setText(StringUtils.getString(R.string.de_story_account));
          btnDeStoryAccount.setBackgroundResource(R.drawable.theme_button_bg_un_50);
        } else if (status == 1) {
          btnDeStoryAccount.setText(StringUtils.getString(R.string.de_story_cancel));
          btnDeStoryAccount.setBackgroundResource(R.drawable.theme_button_bg_on_50);
        }
        deStoryAccountStatus = dataBean.getStatus();
        tvTip.setText(dataBean.getTip());
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
          loadingDialog.dismiss();
        }
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
        HttpInterface.handlingErrorCode(fragment, errorCode, errorMsg);
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
          loadingDialog.dismiss();
        }
      }
    });
  }

  /**
   * FUN 申请注销账号
   */
  private void postDeStoryApply() {
    if (ObjectUtils.isEmpty(loadingDialog)) {
      loadingDialog = new LoadingDialog(_mActivity);
    }
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.setCancelable(true);
    loadingDialog.show();
    InterfaceMember.postDeStoryApply(new HttpInterface.HttpInterfaceCallback<String>() {
      @Override
      public void onSuccess(String data) {
        btnDeStoryAccount.setText(StringUtils.getString(R.string.de_story_cancel));
        btnDeStoryAccount.setBackgroundResource(R.drawable.theme_button_bg_on_50);
        // Set locally so the next click cancels without a new status fetch.
        deStoryAccountStatus = 1;
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
          loadingDialog.dismiss();
        }
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
        HttpInterface.handlingErrorCode(fragment, errorCode, errorMsg);
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
          loadingDialog.dismiss();
        }
      }
    });
  }

  /**
   * FUN 取消注销账号
   */
  private void postDeStoryCancel() {
    if (ObjectUtils.isEmpty(loadingDialog)) {
      loadingDialog = new LoadingDialog(_mActivity);
    }
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.setCancelable(true);
    loadingDialog.show();
    InterfaceMember.postDeStoryCancel(new HttpInterface.HttpInterfaceCallback<String>() {
      @Override
      public void onSuccess(String data) {
        btnDeStoryAccount.setText(StringUtils.getString(R.string.de_story_account));
        btnDeStoryAccount.setBackgroundResource(R.drawable.theme_button_bg_un_50);
        // Set locally so the next click asks to apply again without a new status fetch.
        deStoryAccountStatus = 0;
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
          loadingDialog.dismiss();
        }
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
        HttpInterface.handlingErrorCode(fragment, errorCode, errorMsg);
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
          loadingDialog.dismiss();
        }
      }
    });
  }

  /**
   * Created as a field initializer, so it already exists when onCreateThisFragment registers it.
   */
  private View.OnClickListener clickListener = view -> {
    switch (view.getId()) {
      case R.id.ll_back:
        pop();
        break;
      case R.id.btn_de_story_account:
        // Applying needs confirmation, while cancelling a pending request is sent at once.
        if (deStoryAccountStatus == 3 || deStoryAccountStatus == 4 || deStoryAccountStatus == 0) {
          // The dialog is reused and its message and handlers are set again on every show. Back
          // and outside touches cannot close it, only its two buttons.
          if (ObjectUtils.isEmpty(operationHintDialog)) {
            operationHintDialog = new OperationHintDialog2(_mActivity);
          }
          operationHintDialog.setHintMessage(StringUtils.getString(R.string.are_you_sure_de_story_account));
          operationHintDialog.setCanceledOnTouchOutside(false);
          operationHintDialog.setCancelable(false);
          operationHintDialog.setPositiveClick(StringUtils.getString(R.string.determine), () -> {
            operationHintDialog.dismiss();
            postDeStoryApply();
          });
          operationHintDialog.setNegativeClick(StringUtils.getString(R.string.cancel), () -> operationHintDialog.dismiss());
          operationHintDialog.show();
        } else if (deStoryAccountStatus == 1) {
          postDeStoryCancel();
        }
        break;
    }
  };

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Both dialogs are closed and dropped with the view; the next view builds new ones on first
    // use.
    if (ObjectUtils.isNotEmpty(operationHintDialog)) {
      operationHintDialog.dismiss();
      operationHintDialog.cancel();
      operationHintDialog = null;
    }
    if (ObjectUtils.isNotEmpty(loadingDialog)) {
      loadingDialog.dismiss();
      loadingDialog.cancel();
      loadingDialog = null;
    }
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_de_story_account;
  }
}
