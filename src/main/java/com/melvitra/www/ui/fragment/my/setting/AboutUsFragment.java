/*
 * Shows app and support details and offers three actions: checking for a new version, opening the
 * customer chat and opening the privacy policy page. onCreateThisFragment fills in the version
 * name, plus the service telephone and company name from the global config data. The version check
 * posts the installed version code. When the response carries a version, its title, download
 * address and notes go to AllenVersionChecker with a custom dialog; otherwise the response message
 * is shown as a toast.
 */
package com.melvitra.www.ui.fragment.my.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.base.BaseDialog;
import com.melvitra.www.entity.publics.ConfigBean;
import com.melvitra.www.entity.response.CheckVersionBean;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.ui.fragment.information.UserToCustomerChatFragment;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsFragment extends CommonBaseFragment {
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_service_telephone)
    TextView tvServiceTelephone;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_channel_code)
    TextView tvChannelCode;

    /**
     * Set in onCreateThisFragment and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The bundle stays empty; this fragment reads no arguments.
     */
    public static AboutUsFragment newInstance() {
        Bundle bundle = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void onCreateThisFragment() {
        // Must run before any bound view is touched below.
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText(R.string.about_us);
        initTitleBarBack(rlGoback);

        // App name and version name are joined directly, so any separator has to come from the
        // app_name string.
        tvVersionName.setText(getString(R.string.app_name) + AppUtils.getAppVersionName());
        // Relies on the global config data having been loaded; its fields are displayed as they
        // are.
        ConfigBean.DataBean dataBean = ChuYuOlGlobal.getConfigData();

        tvServiceTelephone.setText(dataBean.getCustomer_service_tel());
        tvCompany.setText(dataBean.getCorporate_name());

        String code = "";
        if (ObjectUtils.isNotEmpty(code)) {
            String channel = MessageFormat.format(_mActivity.getString(R.string.channel_code), code);
            tvChannelCode.setVisibility(View.VISIBLE);
            tvChannelCode.setText(channel);
        }
    }

    /**
     * One handler serves three clickable views and branches on the view id.
     */
    @OnClick({R.id.bt_check_new_version, R.id.tv_online_customer_service, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_check_new_version:
                //检查新版本
                checkVersions(AppUtils.getAppVersionCode());
                break;
            case R.id.tv_online_customer_service:
                //在线客服
                start(UserToCustomerChatFragment.newInstance());
                break;
            case R.id.tv_privacy_policy:
                //隐私政策
                start(LinkWebFragment.newInstance("https://app.example/agreement/privacy.html", getString(R.string.title_privacy_policy)));
                break;
        }
    }

    /**
     * The version goes as a string parameter; failures get no handling in this callback.
     */
    private void checkVersions(int versionCode) {
        try {
            JSONObject params = new JSONObject();
            params.put("version", "" + versionCode);

            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.CHECK_VESION, params, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    CheckVersionBean data = GsonUtils.fromJson(json, CheckVersionBean.class);
                    // Returns silently when the response does not parse to an object.
                    if (data == null) {
                        return;
                    }

                    CheckVersionBean.DataBean dataBean = data.getData();
                    CheckVersionBean.DataBean.VersionBean vb = dataBean.getVersion();

                    // A version object in the response means an update is offered; without one,
                    // the server's message is shown instead.
                    if (vb != null) {
                        updata(vb);
                    } else {
                        ToastUtil.show(data.getMsg());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a download-only mission with the library's downloading dialog off, the custom dialog
     * built below, the APK saved under APK_PATH, and the base class's context.
     */
    private void updata(CheckVersionBean.DataBean.VersionBean vb) {
        AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData(vb))
                .setShowDownloadingDialog(false)
                .setCustomVersionDialogListener(createCustomDialogOne())
                .setDownloadAPKPath(ChuYuOlApplication.APK_PATH)
                .executeMission(context);
    }

    /**
     * Maps the version bean into the dialog data: the version string becomes the title, address
     * the download URL and mark the content text.
     */
    private UIData crateUIData(CheckVersionBean.DataBean.VersionBean vb) {
        UIData uiData = UIData.create();
        uiData.setTitle(vb.getVersion());
        uiData.setDownloadUrl(vb.getAddress());
        uiData.setContent(vb.getMark());

        return uiData;
    }

    /**
     * The dialog is built from dialog_discover_new_version, and tv_msg shows the content set in
     * crateUIData.
     */
    private CustomVersionDialogListener createCustomDialogOne() {
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_discover_new_version);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            return baseDialog;
        };
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and detaches the click listeners.
        unbinder.unbind();
    }
}
