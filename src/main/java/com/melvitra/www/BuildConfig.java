package com.melvitra.www;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.siyuanol.www";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "DEBUG_APP";
  public static final String BUG_LY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String REGIST_AGREE = "https://docs.example/agreement/user_agreement.html";
  public static final String PRIVACY = "https://docs.example/agreement/privacy.html";
  public static final String LIVE_AGREE = "https://docs.example/agreement/live_agree.html";
  public static final String FRAUD = "https://docs.example/agreement/fraud.html";
  public static final String OCR_APP_ID = "YOUR_OCR_APP_ID";
  public static final String OCR_VERIFY_SEX = "";
  public static final String HOST_URL = "https://api.example/";
  public static final String TIM_APP_ID = "YOUR_TIM_APP_ID";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.2.2";
  public static final String XM_PUSH_ID = "8015";
  public static final String XM_APP_ID = "YOUR_XM_APP_ID";
  public static final String XM_APP_KEY = "YOUR_XM_APP_KEY";
  public static final String HW_PUSH = "8016";
  public static final String CHANNEL = "";
}
