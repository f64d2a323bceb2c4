/*
 * Hosts a two-page dating screen, K-talk and ranking, from GirlDatingFragmentAdapter, and on lazy
 * init tries to report the device's location. If GPS is on and ChuYuOlGlobal.isUploadLocation is
 * still false, it requests coarse and fine location permission. If GPS is off, it first shows a
 * notice whose button starts the same request. After permission is granted, openGPSSEtting either
 * uploads at once or opens location settings, and onActivityResult retries when the user returns
 * with GPS on. A successful upload sets the global flag, so later inits skip the request. Each
 * time the fragment becomes visible, it requests config from the server again.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsPermission;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.GirlDatingFragmentAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.ui.dialog.HelloSetDialog;
import com.melvitra.www.ui.dialog.NoticeDialog;
import com.melvitra.www.ui.dialog.SignInDialog;
import com.melvitra.www.ui.dialog.TeenModeDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.teen_mode.TeenModeFragment;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.LocationUtils;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class TabGirlDatingFragment extends CommonBaseFragment {

    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;

    Unbinder unbinder;
    @BindView(R.id.tv_ktalk)
    TextView tvKtalk;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.view_line_ktalk)
    View viewLineKtalk;
    @BindView(R.id.view_line_ranking)
    View viewLineRanking;

    /**
     * A plain ViewPager that can be swiped, so the page listener, not only the tab clicks, keeps
     * the header in step.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Built once and reused; its button callback is set again each time it is shown, with the same
     * effect.
     */
    private NoticeDialog noticeDialog;
    private SignInDialog signInDialog;
    /**
     * Built on the first tap and shown again on later taps without refreshing, unlike the sign-in
     * dialog.
     */
    private HelloSetDialog helloSetDialog;
    private TeenModeDialog teenModeDialog;


    public static TabGirlDatingFragment newInstance() {
        Bundle args = new Bundle();
        TabGirlDatingFragment fragment = new TabGirlDatingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every return to visibility, not just the first, so the config request repeats each
     * time.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        postConfig();
    }

    private void postConfig() {
        // Skips the request while the host activity is finishing.
        if (activity.isFinishing()){
            return;
        }
        HttpPostUtils.Public.postConfig(activity, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(int myCode, String msg) {

            }


        });
    }

    /**
     * Kept so that onDestroyView can destroy it; each uploadLocation call replaces it with a new
     * client.
     */
    private AMapLocationClient locationClient;

    /**
     * Tags the location-settings launch so onActivityResult can recognise its return.
     */
    private int GPS_REQUEST_CODE=1;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        viewPager.setAdapter(new GirlDatingFragmentAdapter(getChildFragmentManager()));
        viewPager.setCurrentItem(0);
        // Only the GPS provider counts here; network-only location is treated as off and leads to
        // the notice.
        if (checkGpsIsOpen()) {
            // A static flag, so once any instance uploads successfully, this fragment does not ask
            // again while the process lives.
            if (!ChuYuOlGlobal.isUploadLocation) {
                requestPermission();
            }
        } else {
            if (noticeDialog == null) {
                noticeDialog = new NoticeDialog(_mActivity, getString(R.string.turn_on_location_alert),
                        getString(R.string.immediately_open));
            }
            // Permission is requested only when the user taps the notice button; dismissing the
            // notice any other way leaves location unreported.
            noticeDialog.setOnKnowClick(new NoticeDialog.KnowCallBack() {
                @Override
                public void onKnowClick() {
                    requestPermission();
                }
            });
            noticeDialog.show();
        }
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this,viewInflater);

        initListener();

        // Exactly 0 hides the sign-in button; any other value shows it.
        if (ChuYuOlGlobal.getConfigData().getSign_in()==0){
            ivSignIn.setVisibility(View.GONE);
        }else {
            ivSignIn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same once-per-day key, "operate_teen_mode_time", as TabBoyDatingFragment, so
     * showing the prompt in either fragment suppresses it in both for that day.
     */
    private void initTeenMode() {
        String teenModeTime = SPStaticUtils.getString("operate_teen_mode_time");
        boolean today = TimeUtils.isToday(teenModeTime);
        if (!today) {
            teenModeDialog = new TeenModeDialog(_mActivity);
            teenModeDialog.setOnIntoTeenMode(new TeenModeDialog.OnIntoTeenMode() {
                @Override
                public void onClick() {
                    ((MainFragment) getParentFragment()).startBrotherFragment(TeenModeFragment.newInstance());
                }
            });
            teenModeDialog.show();
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SPStaticUtils.put("operate_teen_mode_time",sdf.format(TimeUtils.getNowDate()));
        }
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPager(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_tab_girl_dating;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    /**
     * Five views route here; each tab click restyles the header before moving the pager, because
     * ViewPager does not call onPageSelected for the page that is already current.
     */
    @OnClick({R.id.iv_sign_in,R.id.rl_ktalk,R.id.rl_ranking,R.id.tv_hello_set,R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_sign_in:
                //签到
                if (signInDialog == null) {
                    // Assumes the parent fragment is a MainFragment, as do the other screens this
                    // fragment starts.
                    signInDialog = new SignInDialog(_mActivity, this, (MainFragment) getParentFragment());
                } else {
                    signInDialog.refreshData();
                }
                signInDialog.show();
                break;
            case R.id.rl_ktalk:
                selectPager(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_ranking:
                selectPager(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_hello_set:
                //有友设置
                AppEventUtils.bindEventObject("nearbyfemale_chatsetup");
                if (helloSetDialog == null) {
                    helloSetDialog = new HelloSetDialog(_mActivity, this,
                            (MainFragment) getParentFragment());
                }
                helloSetDialog.show();
                break;
            case R.id.iv_search:
                //搜索接口
                ((MainFragment)getParentFragment()).startBrotherFragment(SearchFragment.newInstance());
                break;
        }
    }

    public void creatExceptionInformation(){
        String text = "123";
        String substring = text.substring(10);
    }

    /**
     * Public entry for other screens, using the same order as the tab clicks: restyle first, then
     * move.
     */
    public void setShowPager(int pos){
        selectPager(pos);
        viewPager.setCurrentItem(pos);
    }

    //切换显示模块
    private void selectPager(int pos){
        int textBiggerSize = getResources().getDimensionPixelSize(R.dimen.sp_21);
        int textSmallerSize = getResources().getDimensionPixelSize(R.dimen.sp_17);
        // Only text size and underline change here, while colors stay as laid out. A position
        // other than 0 or 1 changes nothing.
        switch (pos){
            case 0:
                //K聊
                tvKtalk.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBiggerSize);
                viewLineKtalk.setVisibility(View.VISIBLE);

                tvRanking.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallerSize);
                viewLineRanking.setVisibility(View.GONE);
                break;
            case 1:
                //排行榜
                tvKtalk.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallerSize);
                viewLineKtalk.setVisibility(View.GONE);

                tvRanking.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBiggerSize);
                viewLineRanking.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 请求地址权限
     */
    private void requestPermission() {
        // Both location permissions are asked for together; onGranted continues to the GPS check,
        // and onDenied reuses the turn-on-location message as a toast.
        ToolsPermission.requestPermission(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"}, new ToolsPermission.OnGrantedCallBack() {

            @Override
            public void onGranted() {
                openGPSSEtting();
            }

            @Override
            public void onDenied() {
                ToastUtil.show(R.string.turn_on_location_alert);
            }
        });
    }

    private boolean checkGpsIsOpen() {
        LocationManager locationManager = (LocationManager) _mActivity.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider being enabled is the only condition checked; it says nothing about
        // whether location permission has been granted.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void openGPSSEtting() {
        // GPS can be turned off after the earlier check, so it is checked again before uploading.
        if (checkGpsIsOpen()) {
            uploadLocation();
        } else {
            //没有打开则跳转到定位设置
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Launched from the fragment, so the result returns to this fragment's
            // onActivityResult with GPS_REQUEST_CODE.
            startActivityForResult(intent, GPS_REQUEST_CODE);
        }

    }

    /**
     * 监听location结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted; the GPS state is read again instead, so returning with GPS
        // still off does nothing.
        if (requestCode == GPS_REQUEST_CODE) {
            if (checkGpsIsOpen()) {
                uploadLocation();
            }
        }
    }

    private void uploadLocation() {
        // The callback builds the upload body from the fix: longitude and latitude as strings,
        // plus province, city, and the district sent as "area".
        locationClient = LocationUtils.getLocationClient(_mActivity, location -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lng", String.valueOf(location.getLongitude()));
                jsonObject.put("lat", String.valueOf(location.getLatitude()));
                jsonObject.put("province", location.getProvince());
                jsonObject.put("city", location.getCity());
                jsonObject.put("area", location.getDistrict());
                HttpPostUtils.dating.postLocation(_mActivity, this,
                        (MainFragment) getParentFragment(), jsonObject,
                        new HttpPostUtils.HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // The flag is set only on success, so a failed upload leaves it
                                // false and a later lazy init asks again.
                                ChuYuOlGlobal.isUploadLocation = true;
                            }

                            @Override
                            public void onError(int myCode, String msg) {

                            }


                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (signInDialog != null) {
            signInDialog.cancel();
            signInDialog = null;
        }
        if (locationClient != null) {
            // Stops the location client started by uploadLocation so it does not keep delivering
            // fixes after the view is gone.
            locationClient.onDestroy();
        }

        if (teenModeDialog != null) {
            teenModeDialog.cancel();
            // Nulling the dialog makes any later prompt build a fresh one.
            teenModeDialog = null;
        }
    }

}
