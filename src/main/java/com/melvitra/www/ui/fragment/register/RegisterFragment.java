/*
 * Collects nickname, sex and avatar for a new account, registers it through one of five login
 * routes, then logs into the Tencent IM SDK. The caller hands over login data through a
 * bindLoginBean overload before the views are built. On creation the fragment saves sex 1, then
 * either prefills from third-party data or requests a random nickname. The chosen sex lives in
 * ChuYuOlUserData (set, saved, read back through newInstance) rather than in a field. After the
 * confirm dialog, switchRegisterType picks the route from ChuYuOlGlobal.loginType, postRegister
 * adds the profile fields and posts them, and success saves the user and starts IM login.
 */
package com.melvitra.www.ui.fragment.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fm.openinstall.OpenInstall;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.login.PhoneLoginBean;
import com.melvitra.www.entity.login.PublicLoginBean;
import com.melvitra.www.entity.login.UmOnkeyKeyLoginBean;
import com.melvitra.www.entity.response.ContactPublicNicknameBean;
import com.melvitra.www.entity.response.ContactUploadBean;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.ui.activity.LoginActivity;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.HintDialog;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConfigUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.io.File;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends CommonBaseFragment {


  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_change_nickname)
  ImageView ivChangeNickname;
  @BindView(R.id.et_input_nickname)
  EditText etInputNickname;
  @BindView(R.id.fl_change_man_sex)
  FrameLayout flChangeManSex;
  @BindView(R.id.iv_change_man_sex)
  ImageView ivChangeManSex;
  @BindView(R.id.fl_change_madam_sex)
  FrameLayout flChangeMadamSex;
  @BindView(R.id.iv_change_madam_sex)
  ImageView ivChangeMadamSex;

  @BindView(R.id.tv_register_hint)
  TextView tvRegisterHint;

  /**
   * Looked up by hand in bindViews instead of through BindView.
   */
  private ImageView ivChangePhoto;

  private ProgressDialog progressDialog;

  /**
   * Request code for ChangePhotoActivity; onActivityResult acts on it only together with result
   * code 2.
   */
  public static final int REQUEST_CHANGE_PORTRAITS_CODE = 1;
  /**
   * Local path of the picked image, set in onActivityResult and read by postUpload.
   */
  private String resultPhotoPath;
  /**
   * Empty means no avatar yet. postRegister refuses to submit while empty, and switchGender shows
   * a default head only while empty. It is filled with either a third-party icon URL or the md5
   * returned by the upload.
   */
  private String portraitUrl = "";
  /**
   * Non-null selects the third-party prefill path in bindViews; keys read are gender, iconurl,
   * name, access_token and openid.
   */
  private Map<String, String> thirdPlatformData;
  Unbinder unbinder;

  private PhoneLoginBean phoneLoginBean;
  private UmOnkeyKeyLoginBean umOnkeyKeyLoginBean;

  public static RegisterFragment newInstance() {
    return new RegisterFragment();
  }

  /**
   * Each overload fills one of three fields; which one is used depends on ChuYuOlGlobal.loginType
   * at registration time. The map must be set before onCreateThisFragment for it to affect
   * prefill.
   */
  public void bindLoginBean(Map<String, String> mMap) {
    thirdPlatformData = mMap;
  }

  public void bindLoginBean(PhoneLoginBean mBean) {
    phoneLoginBean = mBean;
  }

  public void bindLoginBean(UmOnkeyKeyLoginBean mBean) {
    umOnkeyKeyLoginBean = mBean;
  }

  @Override
  public Activity getThisActivity() {
    return getActivity();
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_register_user;
  }

  @Override
  protected void onCreateThisFragment() {
    // Must run before any BindView field is used; the returned unbinder is released in
    // onDestroyView.
    unbinder = ButterKnife.bind(this, viewInflater);
    ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
    // Sex 1 is saved as the default before bindViews, so the nickname request and switchGender
    // read a set value.
    userData.setSex(1);
    userData.saveData();
    bindViews();
  }


  private void bindViews() {
    ivChangePhoto = (ImageView) findViewById(R.id.iv_change_photo);

    // Created only once and reused by every registration attempt.
    if (ObjectUtils.isEmpty(progressDialog)) {
      progressDialog = new ProgressDialog(_mActivity);
    }

    // 刷新随机昵称动画
    ((AnimationDrawable) ivChangeNickname.getDrawable()).start();

    // 隐藏键盘
    KeyboardUtils.hideSoftInput(_mActivity);

    if (thirdPlatformData != null) {
      //三方登录
      initLoginTypeData();
    } else {
      //随机昵称
      postNickname();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    unbinder.unbind();

    if (ObjectUtils.isNotEmpty(progressDialog)) {
      progressDialog.cancel();
      progressDialog = null;
    }

  }


  private void initLoginTypeData() {
    ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
    // Only "女" maps to sex 2. Any other non-empty value, or a missing one, maps to 1; for example
    // "男" gives 1.
    if (!TextUtils.isEmpty(thirdPlatformData.get("gender"))) {
      if (StringUtils.equals("女", thirdPlatformData.get("gender"))) {
        userData.setSex(2);
      } else {
        userData.setSex(1);
      }
    } else {
      userData.setSex(1);
    }
    userData.saveData();
    switchGender();

    // The third-party icon URL becomes portraitUrl, so registration passes the avatar check
    // without an upload.
    if (!TextUtils.isEmpty(thirdPlatformData.get("iconurl"))) {
      ToolsImage.loadRadiusImage(ivChangePhoto, thirdPlatformData.get("iconurl"));
      portraitUrl = thirdPlatformData.get("iconurl");
    }

    if (!TextUtils.isEmpty(thirdPlatformData.get("name"))) {
      etInputNickname.setText(thirdPlatformData.get("name"));
    } else {
      postNickname();
    }
  }


  @OnClick({R.id.btn_login, R.id.iv_change_nickname, R.id.ll_change_boy_sex, R.id.ll_change_girl_sex, R.id.ll_change_photo, R.id.rl_goback})
  public void onViewClicked(View view) {
    // Fetched once for all cases, though only the two sex cases use it.
    ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
    switch (view.getId()) {
      case R.id.btn_login:
        showRegisterUserHintDialog();
        break;
      case R.id.iv_change_nickname:
        postNickname();
        break;
      case R.id.ll_change_boy_sex:
        userData.setSex(1);
        userData.saveData();
        switchGender();
        break;
      case R.id.ll_change_girl_sex:
        userData.setSex(2);
        userData.saveData();
        switchGender();
        break;
      case R.id.ll_change_photo:
        // The photo screen is started from the callback given to requestCameraPermission. Its
        // result returns to onActivityResult under REQUEST_CHANGE_PORTRAITS_CODE.
        PermissionUtils.requestCameraPermission(() -> {
          Intent intent = new Intent(_mActivity, ChangePhotoActivity.class);
          intent.putExtra("type", "cropping");
          startActivityForResult(intent, REQUEST_CHANGE_PORTRAITS_CODE);
        });
        break;
      case R.id.rl_goback:
        // Starts LoginActivity instead of popping this fragment; nothing here finishes the current
        // activity.
        ActivityUtils.startActivity(LoginActivity.class);
        break;
    }
  }

  /**
   * 性别不可修改 提示
   */
  private void showRegisterUserHintDialog() {
    HintDialog hintDialog = new HintDialog(_mActivity, getResources().getString(R.string.sex_unalterable));
    // Only the dialog's confirm action leads to switchRegisterType, so registration never starts
    // without it.
    hintDialog.setDetermineClick(() -> {
      switchRegisterType();
    });
    hintDialog.show();
  }

  /**
   * 注册
   */
  private void postRegister(JSONObject jsonObject) {
    // Checked before the progress dialog is shown, so a missing avatar never leaves a spinner on
    // screen.
    if (TextUtils.isEmpty(portraitUrl)) {
      ToastUtil.show("请上传头像");
      return;
    }

    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setMessage("加载中...");
    progressDialog.show();


    try {
      // The avatar is URL-encoded as UTF-8 before going into the JSON; for example "a b" becomes
      // "a+b".
      String encodePortraitUrl = URLEncoder.encode(portraitUrl, "UTF-8");
      String trim_input_nickname = etInputNickname.getText().toString().trim();
      // recommend_key takes the channel data from ConfigUtils when non-empty, else the string
      // stored under "channel".
      if (!ObjectUtils.isEmpty(ConfigUtils.getChannelData(_mActivity))) {
        jsonObject.put("recommend_key", ConfigUtils.getChannelData(_mActivity));
      } else {
        jsonObject.put("recommend_key", SPStaticUtils.getString("channel"));
      }
      // Reads the last saved sex, whether from the sex buttons or from the third-party gender
      // mapping.
      jsonObject.put("sex", String.valueOf(ChuYuOlUserData.newInstance().getSex()));

      //上传所在地区
      jsonObject.put("province", ChuYuOlGlobal.province);
      jsonObject.put("city", ChuYuOlGlobal.city);
      jsonObject.put("area", ChuYuOlGlobal.area);

      jsonObject.put("nickname", trim_input_nickname);
      jsonObject.put("avatar", encodePortraitUrl);

    } catch (Exception e) {
      e.printStackTrace();
    }

    HttpPostUtils.Public.postRegister(activity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<PublicLoginBean.DataBean>() {
      @Override
      public void onSuccess(PublicLoginBean.DataBean data) {

        //保存用户信息
        ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
        userData.setUserId(Integer.valueOf(data.getId()));
        userData.setNickname(data.getNickname());
        userData.setAvatarUrl(data.getAvatar());
        userData.setSex(data.getSex());
        userData.setForceBindTel(data.getForce_bind_tel());
        userData.setUserSig(data.getUserSig());
        userData.setToken(data.getToken());
        // Call content, goddess and certification values are stored only for sex 2.
        if (2 == data.getSex()) {
          userData.setCallContent(data.getCall_content());
          userData.setIs_goddess(data.getIs_goddess());
          userData.setIs_cert(data.getIs_cert());
        }
        userData.setInviteCode(data.getInvite_code());
        userData.setDiamondFee(data.getDiamond_fee());
        userData.setVipLevel(data.getVip_identity());
        userData.setChatFee(data.getChat_fee());
        // Saved before loginTimSdk, which reads the user id and signature back from
        // ChuYuOlUserData.
        userData.saveData();

        if (progressDialog.isShowing()) {
          progressDialog.dismiss();
        }

        // 上报openinstall注册事件
        OpenInstall.reportRegister();
        // 登录IM
        loginTimSdk(data);
      }

      @Override
      public void onError(int errCode, String errMsg) {
        // On error only the dialog is dismissed, so the user stays on this screen and can confirm
        // again.
        if (progressDialog.isShowing()) {
          progressDialog.dismiss();
        }

      }
    });
  }



  /**
   * IM登录
   */
  private void loginTimSdk(PublicLoginBean.DataBean mData) {

    ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
    // Uses the stored id and signature, not mData; mData is only passed along for a retry.
    TimManager.login(String.valueOf(userData.getUserId()), userData.getUserSig(), new V2TIMCallback() {
      @Override
      public void onSuccess() {
        // The callback is asynchronous; if the fragment is no longer attached, navigation is
        // skipped.
        if (!RegisterFragment.this.isAdded()) {
          return;
        }

        Intent intent = new Intent(_mActivity, MainActivity.class);
        intent.putExtra("type", "register");
        startActivity(intent);
        // MainActivity is started with type "register" before the hosting activity is finished.
        ActivityUtils.finishActivity(_mActivity);

        TimManager.addAdvancedMsgListener();
      }

      @Override
      public void onError(int code, String desc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Retry calls loginTimSdk again with the same data; each further failure shows a new
        // dialog.
        builder.setPositiveButton("重新登录", (dialog, which) -> {
          dialog.dismiss();
          loginTimSdk(mData);
        });
        builder.setMessage(code + "\n" + desc);
        builder.setTitle("IM登录失败");
        builder.show();
      }
    });
  }


  private void postNickname() {
    JSONObject jsonObject = new JSONObject();
    try {
      // The current sex is sent, so the suggested nickname follows the selected sex.
      jsonObject.put("sex", String.valueOf(ChuYuOlUserData.newInstance().getSex()));
      HttpPostUtils.Public.postNickname(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<ContactPublicNicknameBean.DataBean>() {
        @Override
        public void onSuccess(ContactPublicNicknameBean.DataBean data) {
          etInputNickname.setText(data.getNickname());
          // Puts the cursor at the end of the new nickname.
          etInputNickname.setSelection(data.getNickname().length());
        }

        @Override
        public void onError(int errCode, String errMsg) {

        }
      });
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  /**
   * 上传图片
   */
  private void postUpload() {
    File fileByPath = FileUtils.getFileByPath(resultPhotoPath);
    String path = fileByPath.getAbsolutePath();
    HttpPostUtils.Upload.postUpload(_mActivity, path, new HttpPostUtils.HttpCallBack<ContactUploadBean.DataBean>() {
      @Override
      public void onSuccess(ContactUploadBean.DataBean data) {
        // The md5 becomes portraitUrl and is later sent as avatar, while the returned path is used
        // only for display.
        portraitUrl = data.getMd5();
        ToolsImage.loadRadiusImage(ivChangePhoto, data.getPath());
      }

      @Override
      public void onError(int errCode, String errMsg) {
      }
    });
  }


  /**
   * 判断登录切换 注册
   */
  private void switchRegisterType() {
    JSONObject jsonObject = new JSONObject();
    // Each case adds route-specific fields and calls postRegister, or only shows a toast when its
    // data is missing. A loginType with no case here does nothing.
    switch (ChuYuOlGlobal.loginType) {
      case QQ:
        //判断三方是否完整请求数据
        if (ObjectUtils.isNotEmpty(thirdPlatformData)) {
          try {
            jsonObject.put("access_token", thirdPlatformData.get("access_token"));
            jsonObject.put("openid", thirdPlatformData.get("openid"));
            // The server type values per route are qq, wx, weibo, captcha and youmeng.
            jsonObject.put("type", "qq");
            postRegister(jsonObject);
          } catch (JSONException e) {
            ToastUtil.show("QQ登录失败");
            progressDialog.dismiss();
          }
        } else {
          ToastUtil.show("未获取到QQ数据");
        }
        break;
      case WX:
        if (ObjectUtils.isNotEmpty(thirdPlatformData)) {
          try {
            jsonObject.put("access_token", thirdPlatformData.get("access_token"));
            jsonObject.put("openid", thirdPlatformData.get("openid"));
            jsonObject.put("type", "wx");
            postRegister(jsonObject);
          } catch (JSONException e) {
            ToastUtil.show("微信登录失败");
            progressDialog.dismiss();
          }
        } else {
          ToastUtil.show("未获取到微信登录数据");
        }
        break;
      case WEI_BO:
        if (ObjectUtils.isNotEmpty(thirdPlatformData)) {
          try {
            jsonObject.put("access_token", thirdPlatformData.get("access_token"));
            jsonObject.put("openid", thirdPlatformData.get("openid"));
            jsonObject.put("type", "weibo");
            postRegister(jsonObject);
          } catch (JSONException e) {
            ToastUtil.show("微博登录失败");
            progressDialog.dismiss();
          }
        } else {
          ToastUtil.show("未获取到微博登录数据");
        }
        break;
      case PHONE:
        if (ObjectUtils.isNotEmpty(phoneLoginBean)) {
          try {
            jsonObject.put("captcha", phoneLoginBean.getCaptcha());
            jsonObject.put("mobile", phoneLoginBean.getMobile());
            jsonObject.put("type", "captcha");
            postRegister(jsonObject);
          } catch (JSONException e) {
            ToastUtil.show("手机登录失败");
            progressDialog.dismiss();
          }
        } else {
          ToastUtil.show("未获取到手机号登录数据");
        }
        break;
      case MOB:
        //判断友盟是否完整请求数据
        if (ObjectUtils.isNotEmpty(umOnkeyKeyLoginBean)) {
          try {
            // The one-tap login token is sent under access_token, with no openid.
            jsonObject.put("access_token", umOnkeyKeyLoginBean.getToken());
            jsonObject.put("type", "youmeng");
            postRegister(jsonObject);
          } catch (JSONException e) {
            ToastUtil.show("秒验登陆失败");
            progressDialog.dismiss();
          }
        } else {
          ToastUtil.show("未获取到一键登录的数据");
        }
        break;
    }
  }

  /**
   * 设置性别
   */
  private void switchGender() {
    int sex = ChuYuOlUserData.newInstance().getSex();
    // Sex 1 highlights the man option in blue and sex 2 the madam option in pink; any other value
    // leaves the views as they are.
    switch (sex) {
      case 1:
        flChangeMadamSex.setBackgroundResource(R.drawable.shape_cdcdcd_line_radius_bg);
        flChangeManSex.setBackgroundResource(R.drawable.shape_3699ff_radius_bg);
        ivChangeMadamSex.setImageResource(R.mipmap.madam_sex_un);
        ivChangeManSex.setImageResource(R.mipmap.man_sex_on);

        // The default head is a placeholder shown only while no avatar has been chosen.
        if(TextUtils.isEmpty(portraitUrl)){
          ivChangePhoto.setImageResource(R.mipmap.icon_man_head);
        }

        break;
      case 2:
        flChangeManSex.setBackgroundResource(R.drawable.shape_cdcdcd_line_radius_bg);
        ivChangeManSex.setImageResource(R.mipmap.man_sex_un);
        flChangeMadamSex.setBackgroundResource(R.drawable.shape_f19ec2_radius_bg);
        ivChangeMadamSex.setImageResource(R.mipmap.madam_sex_on);

        if(TextUtils.isEmpty(portraitUrl)){
          ivChangePhoto.setImageResource(R.mipmap.icon_madam_head);
        }

        break;
    }
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 2 is accepted; RESULT_OK (-1) and RESULT_CANCELED (0) are ignored.
    if (requestCode == REQUEST_CHANGE_PORTRAITS_CODE && resultCode == 2) {
      if (ObjectUtils.isNotEmpty(data)) {
        // The returned path is uploaded at once, and the avatar updates when the upload succeeds.
        resultPhotoPath = data.getStringExtra("RESULT_PHOTO_PATH");
        postUpload();
      }
    }
  }

}
