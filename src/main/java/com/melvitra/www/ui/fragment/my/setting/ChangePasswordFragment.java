/*
 * Lets a signed-in user change the password with an SMS code. onCreateThisFragment binds the
 * views, and every watcher and click handler that follows depends on that binding. The text
 * watchers recolour the confirm button as the fields fill. The code button starts a countdown and
 * requests an SMS. The confirm button checks the fields in order, posts the new password and
 * closes the page on success. onDestroyView releases the timer first and the view bindings last.
 */
package com.melvitra.www.ui.fragment.my.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsDownTimer;
import com.dalverix.common.tools.ToolsKeyboard;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ChangePasswordFragment extends CommonBaseFragment {
  @BindView(R.id.et_verification_code)
  EditText etVerificationCode;
  @BindView(R.id.bt_get_verification_code)
  Button btGetVerificationCode;
  @BindView(R.id.bt_login)
  Button btLogin;
  @BindView(R.id.et_new_password)
  EditText etNewPassword;
  @BindView(R.id.et_confirm_password)
  EditText etConfirmPassword;
  @BindView(R.id.tv_error_password)
  TextView tvErrorPassword;
  @BindView(R.id.rl_goback)
  RelativeLayout rlGoback;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_phone_number)
  TextView tvPhoneNumber;
  /**
   * Holds the binding made in onCreateThisFragment; onDestroyView calls unbind on it, which sets
   * every bound view field to null.
   */
  Unbinder unbinder;
  /**
   * 接收到验证码之后，多少毫秒可以再次接收验证码
   */
  public static int countdown = 60 * 1000;
  /**
   * Built on the first code request and reused by later ones, reading countdown only at that
   * moment; onDestroyView clears it so the next view gets a new timer.
   */
  private ToolsDownTimer toolsDownTimer;

  public static ChangePasswordFragment newInstance() {

    Bundle args = new Bundle();

    ChangePasswordFragment fragment = new ChangePasswordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_change_password;
  }


  @Override
  protected void onCreateThisFragment() {
    // Binding must come first, because every following line and each listener reads the view
    // fields it fills.
    unbinder = ButterKnife.bind(this, viewInflater);

    initTitleBarBack(rlGoback);
    tvTitle.setText(R.string.change_password);
    // getData() is read without a null check, so this line throws if the member bean or its data
    // is null.
    tvPhoneNumber.setText(ChuYuOlGlobal.memberBean.getData().getBindtel());
    btLogin.setText(R.string.confirm);
    initTextChangedListener();
  }

  /**
   * Each watcher tests its own field's new text together with the other two fields, so the main
   * style appears only when all three are non-empty. For example, code "1234", new password "abc"
   * and an empty confirm field keep the gray style. Only the background changes: the button stays
   * clickable, and onViewClicked repeats the emptiness checks.
   */
  public void initTextChangedListener() {
    etVerificationCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence chars, int i, int i1, int i2) {
        if (chars.toString().length() > 0 && etNewPassword.getText().length() > 0 && etConfirmPassword.getText().length() > 0) {
          btLogin.setBackgroundResource(R.drawable.main_button_bg);

        } else {
          btLogin.setBackgroundResource(R.drawable.gray_radius_bg);

        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    etNewPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence chars, int i, int i1, int i2) {
        if (chars.toString().length() > 0 && etVerificationCode.getText().length() > 0 && etConfirmPassword.getText().length() > 0) {
          btLogin.setBackgroundResource(R.drawable.main_button_bg);

        } else {
          btLogin.setBackgroundResource(R.drawable.gray_radius_bg);

        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    etConfirmPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence chars, int i, int i1, int i2) {
        if (chars.toString().length() > 0 && etVerificationCode.getText().length() > 0 && etNewPassword.getText().length() > 0) {
          btLogin.setBackgroundResource(R.drawable.main_button_bg);

        } else {
          btLogin.setBackgroundResource(R.drawable.gray_radius_bg);

        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  @OnClick(value = {R.id.bt_get_verification_code, R.id.bt_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.bt_get_verification_code://获取验证码
        // The countdown starts before the request and onError does not stop it, so the button
        // stays locked for the full wait even when sending fails.
        startDownTimer();
        try {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("event", "save_password");
          // The body is the JSON text with event set to save_password, passed as a string rather
          // than as a JSONObject.
          HttpPostUtils.Public.postSendSms(activity, this, this, jsonObject.toString(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
              // postSendSms hands over the server's msg itself; it is shown as it is.
              ToastUtil.show(data);

            }

            @Override
            public void onError(int code, String msg) {

            }
          });
        } catch (JSONException e) {
          e.printStackTrace();
        }

        break;

      case R.id.bt_login://确认修改

        // Only the first failing check is reported: an empty field shows a toast, while a mismatch
        // between the two passwords is written into the error text view.
        ToolsKeyboard.hideSoftInput(_mActivity);
        if (TextUtils.isEmpty(etVerificationCode.getText())) {
          ToastUtil.show(R.string.enter_verification_code);
        } else if (TextUtils.isEmpty(etNewPassword.getText())) {
          ToastUtil.show(R.string.enter_new_password);
        } else if (TextUtils.isEmpty(etConfirmPassword.getText())) {
          ToastUtil.show(R.string.confirm_new_password);
        } else if (!TextUtils.equals(etNewPassword.getText(), etConfirmPassword.getText())) {
          tvErrorPassword.setText(R.string.inconsistent_with_the_password_set);
        } else {


          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("captcha", etVerificationCode.getText().toString());
            jsonObject.put("password", etNewPassword.getText().toString());
            jsonObject.put("confirm_password", etConfirmPassword.getText().toString());

            // On success a toast is shown and pop() closes this page; onError does nothing here.
            HttpPostUtils.postErrorHandling(true, _mActivity, this, this, ConstantUtils.Url.SAVE_PASSWORD, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
              @Override
              public void onSuccess(String data) {
                ToastUtil.show(R.string.change_password_success);
                pop();
              }

              @Override
              public void onError(int code, String msg) {

              }
            });
          } catch (JSONException e) {
            e.printStackTrace();
          }


        }
        break;
    }
  }


  /**
   * Greys out and disables the code button, then starts the countdown, which ticks every 1000 ms;
   * later calls restart the same timer instance.
   */
  private void startDownTimer() {
    btGetVerificationCode.setBackgroundResource(R.drawable.gray_line_radius_bg);
    btGetVerificationCode.setClickable(false);
    btGetVerificationCode.setTextColor(getResources().getColor(R.color.colorGray2));
    if (toolsDownTimer == null) {
      toolsDownTimer = new ToolsDownTimer(countdown, 1000) {
        @Override
        public void onTick(long l) {
          // isAdded() skips view updates once the fragment is detached. The label shows whole
          // seconds left: with l = 59400, l / 1000 is 59 and the text reads "(59) s".
          if (isAdded()) {
            btGetVerificationCode.setText("(" + l / 1000 + ") s");
          }
        }

        @Override
        public void onFinish() {
          if (isAdded()) {
            btGetVerificationCode.setText(R.string.get_verification_code);
            btGetVerificationCode.setClickable(true);
            btGetVerificationCode.setBackgroundResource(R.drawable.main_button_bg);
            btGetVerificationCode.setTextColor(getResources().getColor(R.color.colorWhite));
          }
        }
      };
    }
    toolsDownTimer.start();
  }

  @Override
  public Activity getThisActivity() {
    return getActivity();
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (toolsDownTimer != null) {
      // onFinish runs here, before unbind below, because its body reads btGetVerificationCode,
      // which unbind sets to null.
      toolsDownTimer.onFinish();
      toolsDownTimer.cancel();
      toolsDownTimer = null;
    }
    unbinder.unbind();
  }
}
