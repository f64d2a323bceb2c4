/*
 * Hosts the message notice view and handles its three callbacks. A change to the automatic call
 * setting is posted to the server and saved locally on success, the message setting entry opens a
 * dialog, and back closes the page. onCreateThisFragment registers the callback with the view.
 */
package com.melvitra.www.ui.fragment.my.setting;

import android.app.Activity;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.ui.dialog.HelloSetDialog;
import com.melvitra.www.ui.view.mine.ViewMessageNotice;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNoticeFragment extends CommonBaseFragment {
  private ViewMessageNotice viewMessageNotice;
  /**
   * Created on first use and shown again on later opens.
   */
  private HelloSetDialog helloSetDialog;

  public static MessageNoticeFragment newInstance() {
    return new MessageNoticeFragment();
  }

  @Override
  public Activity getThisActivity() {
    return _mActivity;
  }

  @Override
  protected void onCreateThisFragment() {
    viewMessageNotice = (ViewMessageNotice) findViewById(R.id.view_message_notice);
    viewMessageNotice.bindViewMessageNoticeCallBack(viewMessageNoticeCallback);
  }

  /**
   * Created as a field initializer, so it exists before onCreateThisFragment hands it to the view.
   */
  private ViewMessageNotice.ViewMessageNoticeCallback viewMessageNoticeCallback = new ViewMessageNotice.ViewMessageNoticeCallback() {
    @Override
    public void clickAutoCall(boolean isCheck) {
      postAutoCall(isCheck);
    }

    @Override
    public void clickMessageSetting() {
      if (ObjectUtils.isEmpty(helloSetDialog)) {
        // The fragment is passed twice to the dialog constructor. Back and outside touches cannot
        // close the dialog.
        helloSetDialog = new HelloSetDialog(_mActivity, MessageNoticeFragment.this, MessageNoticeFragment.this);
      }
      helloSetDialog.setCanceledOnTouchOutside(false);
      helloSetDialog.setCancelable(false);
      helloSetDialog.show();
    }

    @Override
    public void clickBack() {
      pop();
    }
  };

  /**
   * FUN 打招呼是否选择主动语音
   *
   * @param isCheck 是否选择
   */
  private void postAutoCall(boolean isCheck) {
    // auto_call is sent as the string "1" or "0". A JSONException is only logged, and the request
    // is still sent with whatever the object holds.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("auto_call", isCheck ? "1" : "0");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    HttpPostUtils.Member.postAutoCall(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
      @Override
      public void onSuccess(String data) {
        // Local data is updated only after the server accepts it. On failure the saved value stays
        // unchanged.
        // Persists the new flag on the same instance: a second newInstance() reloads the saved data.
        ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
        userData.setAutoCall(isCheck ? 1 : 0);
        userData.saveData();
      }

      // Errors are ignored here and nothing is shown to the user.
      @Override
      public void onError(int code, String msg) {

      }
    });
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_message_notice;
  }
}
