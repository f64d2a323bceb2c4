/*
 * Shows a paged list of nearby users with an ad banner above it, and loads the list only when
 * fine-location permission is granted and the GPS provider is on. On creation it binds views,
 * builds the adapter and banner, and requests ads. It then either loads nearby users at once or
 * first uploads the device position, which sets the global ChuYuOlGlobal.isUploadLocation flag,
 * and then loads. The page field is shared by pull-to-refresh, load-more and the response
 * handlers, which step it back on failure. Row buttons open a chat, send a greeting or start an
 * audio/video call, and the floating greet button batch-greets online users from the loaded list.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsPermission;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.NearByAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ArgumentRtcLaunch;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.chat.SystemTipRedPackageBean;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.response.AdvertisingBean;
import com.melvitra.www.entity.response.ContactInviteBatchCallBean;
import com.melvitra.www.entity.response.GoddessBean;
import com.melvitra.www.entity.response.NearByBean;
import com.melvitra.www.entity.response.SearchHiBean;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.information.UserToUserChatFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentSender;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.ImageLoaderUtils;
import com.melvitra.www.utils.LocationUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearFragment extends CommonBaseFragment {
    /**
     * Data behind the adapter: a server page 1 replaces it, later pages are appended to it, and
     * greetings reads it to choose whom to greet.
     */
    private List<GoddessBean> nearByList;
    /**
     * The parent of the parent fragment. New screens are pushed through it, and it is passed to
     * every HTTP helper call.
     */
    private MainFragment mainFragment;

    private NearByAdapter adapter;
    /**
     * One-based page number sent with each nearby request. Refresh resets it to 1, load-more
     * increments it before the request, and a failed later page decrements it again.
     */
    private int page = 1;
    /**
     * Page size, kept as a string because the request body sends it that way.
     */
    private String limit = "20";
    Unbinder unbinder;
    @BindView(R.id.rv_near_list)
    RecyclerView rvNearList;
    @BindView(R.id.bn_banner)
    Banner bnBanner;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_permission)
    LinearLayout llNoPermission;

    @BindView(R.id.iv_hi)
    ImageView ivHi;
    private OperationHintDialog operationHintDialog;
    private List<AdvertisingBean.DataBean.ad> bannerImgs;
    LoadingDialog loadingDialog;
    /**
     * Request code for the system location settings screen; onActivityResult reacts only to this
     * code.
     */
    private int GPS_REQUEST_CODE = 1;
    /**
     * Assigned only by uploadLocation and kept so that onDestroyView can call onDestroy on it.
     */
    private AMapLocationClient locationClient;

    /**
     * Factory that attaches an empty argument bundle; no state is passed in.
     */
    public static NearFragment newInstance() {
        Bundle bundle = new Bundle();
        NearFragment nearFragment = new NearFragment();
        nearFragment.setArguments(bundle);
        return nearFragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must come first: every @BindView field stays null until this call, and the
        // following lines all use them.
        unbinder = ButterKnife.bind(this, viewInflater);
        nearByList = new ArrayList<>();
        // Assumes this fragment sits exactly two levels below a MainFragment; any other nesting
        // makes the cast throw.
        mainFragment = (MainFragment) getParentFragment().getParentFragment();
        rvNearList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvNearList.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new NearByAdapter(_mActivity, R.layout.item_dating_near_ktalk, nearByList);
        rvNearList.setAdapter(adapter);
        // initBanner must run before initListener, because it creates bannerImgs, which the banner
        // click handler reads.
        initBanner();
        initListener();
        requestAdData();
        page = 1;
        // Location gate: both ACCESS_FINE_LOCATION and an enabled GPS provider are required. If
        // the position was already uploaded (global flag), the list loads directly; otherwise
        // uploadLocation posts the position and loads the list on success.
        if (ContextCompat.checkSelfPermission(_mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkGpsIsOpen()) {
            if (ChuYuOlGlobal.isUploadLocation) {
                requestNearData();
            } else {
                uploadLocation();
            }
        } else {
            // Without location, pull-to-refresh is disabled and the permission prompt is shown;
            // requestNearData undoes both.
            srlRefresh.setEnabled(false);
            llNoPermission.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (ContextCompat.checkSelfPermission(_mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkGpsIsOpen() && nearByList.isEmpty()) {
            boolean isLaunch = mainFragment.isLaunch;
        }
        // Logs this analytics event every time the fragment becomes visible.
        AppEventUtils.bindEventObject("app_nearbymale");

        // Guarded because the adapter is only assigned in onCreateThisFragment; when it exists,
        // every row is redrawn from the current data.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Wires the banner click, row click, pull-to-refresh, load-more and the two per-row buttons.
     * All screen changes go through mainFragment.
     */
    private void initListener() {
        bnBanner.setOnBannerListener(position -> {
            // Banners with a null or empty link do nothing. Otherwise the link opens in a web
            // fragment titled with the ad title. The position indexes bannerImgs, which
            // requestAdData replaces with the server list.
            if (bannerImgs.get(position).getLink() == null || bannerImgs.get(position).getLink().isEmpty()) {
                return;
            }
            AdvertisingBean.DataBean.ad ad = bannerImgs.get(position);
            LinkWebFragment linkWebFragment = LinkWebFragment.newInstance(ad.getLink(), ad.getTitle());
            mainFragment.startBrotherFragment(linkWebFragment);
        });
        // A row tap opens that user's profile, passing the user's sex and id before the fragment
        // is started.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GoddessBean item = (GoddessBean) adapter.getData().get(position);
            PersonalInfoFragment personalInfoFragment = PersonalInfoFragment.newInstance();
            personalInfoFragment.bindUserSex(item.getSex());
            personalInfoFragment.bindUserId(item.getId());
            mainFragment.startBrotherFragment(personalInfoFragment);
        });
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        srlRefresh.setOnRefreshListener(() -> {
            page = 1;
            requestNearData();
        });
        // The page is advanced before the request. For example, if a request for page 3 fails,
        // onError steps back to 2, and the next load-more asks for 3 again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestNearData();
        });
        // The adapter only reports child taps for view ids registered here.
        adapter.addChildClickViewIds(R.id.iv_chat1_state, R.id.iv_chat2_state);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoddessBean item = (GoddessBean) adapter.getData().get(position);
            switch (view.getId()) {
                // The first button opens a chat if the user was already greeted (is_hi == 1).
                // Otherwise it calls sayHi, which sets is_hi to 1 after the IM send succeeds, so
                // the next tap opens the chat.
                case R.id.iv_chat1_state:
                    if (item.getIs_hi() == 1) {
                        UserToUserChatFragment userToUserChatFragment = UserToUserChatFragment.newInstance();
                        userToUserChatFragment.bindReceiverUserId(String.valueOf(item.getId()));
                        userToUserChatFragment.isFromPersonalInfoFragment(false);
                        mainFragment.startBrotherFragment(userToUserChatFragment);
                    } else {
                        sayHi(item);
                    }
                    break;
                case R.id.iv_chat2_state:
                    // The second button starts a call only after RTC permissions are granted. The
                    // call is video when the user's video_status is 1 and audio for any other
                    // value.
                    PermissionUtils.requestRtcPermission(() -> {
                        ArgumentRtcLaunch argumentRtcLaunch = new ArgumentRtcLaunch();
                        argumentRtcLaunch.setPeerUserId(item.getId());
                        if (item.getVideo_status() == 1) {
                            argumentRtcLaunch.setSelectRtcType("video");
                        } else {
                            argumentRtcLaunch.setSelectRtcType("audio");
                        }
                        postVideoCall(argumentRtcLaunch);
                    });
                    break;
            }
        });
    }


    /**
     * Shows a non-cancelable loading dialog and posts the call type and peer id. On success it
     * opens the sender call screen with the returned call data. On error it may record a source
     * label before the dialog is dismissed.
     */
    private void postVideoCall(ArgumentRtcLaunch argumentRtcLaunch) {
        // The dialog is created lazily and then reused; onDestroyView sets it to null, so a fresh
        // one is built after the view is recreated.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        // A failed put is only logged; the request is still sent with whatever fields were added.
        try {
            jsonObject.put("type", argumentRtcLaunch.getSelectRtcType());
            jsonObject.put("id", argumentRtcLaunch.getPeerUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtils.Chat.postVideoCall(_mActivity, this, mainFragment, jsonObject, new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
            @Override
            public void onSuccess(ChatVideoCallBean.DataBean dataBean) {
                RtcFragmentSender rtcFragmentSender = RtcFragmentSender.newInstance();
                rtcFragmentSender.bindChatVideoCallBean(dataBean);
                mainFragment.startBrotherFragment(rtcFragmentSender);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                // For codes 28002 and 12001, a label chosen by call type and code is stored in
                // ChuYuOlGlobal.sourceContent; other codes leave it unchanged. The dialog is
                // dismissed for every code.
                switch (argumentRtcLaunch.getSelectRtcType()) {
                    case "audio":
                        switch (code) {
                            case 28002:
                                ChuYuOlGlobal.sourceContent = "非会员附近页语音邀请";
                                break;
                            case 12001:
                                ChuYuOlGlobal.sourceContent = "会员附近页语音邀请";
                                break;
                        }
                        break;
                    case "video":
                        switch (code) {
                            case 28002:
                                ChuYuOlGlobal.sourceContent = "非会员附近页视频邀请";
                                break;
                            case 12001:
                                ChuYuOlGlobal.sourceContent = "会员附近页视频邀请";
                                break;
                        }
                        break;
                }
                loadingDialog.dismiss();
            }
        });
    }

    private void initBanner() {
        // The banner starts with an empty list so it can be configured before ads arrive.
        // requestAdData later swaps in the server list and calls start. Slides advance every 3000
        // ms with autoplay on.
        bannerImgs = new ArrayList<>();
        bnBanner.setBannerStyle(0);
        bnBanner.setImageLoader(new ImageLoaderUtils());
        bnBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        bnBanner.setDelayTime(3000);
        bnBanner.isAutoPlay(true);
        bnBanner.setIndicatorGravity(6);
        bnBanner.setImages(bannerImgs);

    }

    @OnClick({R.id.bt_immediately_open, R.id.iv_hi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_immediately_open:
                requestPermission();
                break;
            case R.id.iv_hi:
                AppEventUtils.bindEventObject("nearbymale_ochat");
                if (ContextCompat.checkSelfPermission(_mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkGpsIsOpen()) {
                    if (ChuYuOlGlobal.memberBean.getData().getVip_level() == 0) {
                        new UpgradeDialog(_mActivity, mainFragment, mainFragment, "vip").show();
                    } else {
                        greetings();
                    }
                } else {
                    requestPermission();
                }
                break;
        }
    }


    /**
     * Reached only on paths where location is assumed to be available, so refresh is re-enabled
     * and the permission prompt hidden before the page request is posted.
     */
    final void requestNearData() {
        srlRefresh.setEnabled(true);
        llNoPermission.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", "" + page);
            jsonObject.put("limit", limit);
            HttpPostUtils.dating.postNearBy(_mActivity, this, mainFragment, jsonObject, new HttpPostUtils.HttpCallBack<NearByBean.DataBean>() {
                @Override
                public void onError(int code, String msg) {
                    // Failure and success both dismiss a loading dialog if one is showing, since
                    // this can follow other requests that showed it.
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Page 1 is never decremented, so a failed refresh keeps page at 1.
                    if (page > 1) {
                        page--;
                    }
                    // Marks the load-more footer as failed, and the refresh spinner is stopped as
                    // well.
                    adapter.getLoadMoreModule().loadMoreFail();
                    srlRefresh.setRefreshing(false);
                }

                @Override
                public void onSuccess(NearByBean.DataBean data) {
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    List<GoddessBean> newData = data.getList();
                    // Branches on the page number returned by the server, not on the local page
                    // field.
                    if (data.getPage() == 1) {
                        nearByList = newData;
                        adapter.setNewData(nearByList);
                    } else {
                        nearByList.addAll(newData);
                    }
                    // An empty later page ends paging. Otherwise paging continues while the server
                    // count exceeds the items held. Example: with count 45, after pages 1 and 2
                    // the list holds 40, so more is allowed; page 3 adds 5, making 45, which is
                    // not greater, so paging ends.
                    if (data.getPage() != 1 && data.getList().isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        if (data.getCount() > nearByList.size()) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    }
                    // A full redraw runs after both replacing and appending.
                    adapter.notifyDataSetChanged();
                    srlRefresh.setRefreshing(false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests ads for the "nearby" scene. On success the banner list is replaced and the banner
     * restarted. Errors are ignored, so the banner stays empty.
     */
    private void requestAdData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("scene", "nearby");
            HttpPostUtils.dating.postAdvertising(_mActivity, this, mainFragment, jsonObject, new HttpPostUtils.HttpCallBack<AdvertisingBean.DataBean>() {
                @Override
                public void onSuccess(AdvertisingBean.DataBean data) {
                    bannerImgs = data.getList();
                    bnBanner.setImages(bannerImgs);
                    bnBanner.start();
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
     * Asks for coarse and fine location together. Grant continues to the GPS check; denial only
     * shows a toast.
     */
    private void requestPermission() {
        //权限申请
        ToolsPermission.requestPermission(new String[]{
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION},
                new ToolsPermission.OnGrantedCallBack() {
                    @Override
                    public void onGranted() {
                        openGPSSEtting();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil.show(R.string.open_location_permission);
                    }
                });
    }

    private boolean checkGpsIsOpen() {
        // Only the GPS provider counts, so a device with only network location enabled reports
        // false here and is treated as having no location.
        LocationManager locationManager = (LocationManager) _mActivity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * If GPS is already on, the position is uploaded at once. Otherwise the system location
     * settings open, and onActivityResult resumes the flow.
     */
    private void openGPSSEtting() {
        if (checkGpsIsOpen()) {
            uploadLocation();
        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, GPS_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE) {
            if (checkGpsIsOpen()) {
                uploadLocation();
                llNoPermission.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds a location client through LocationUtils with a callback. The callback posts longitude
     * and latitude as strings, plus province, city and district (as "area").
     */
    private void uploadLocation() {
        locationClient = LocationUtils.getLocationClient(_mActivity, (AMapLocation aMapLocation) -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lng", String.valueOf(aMapLocation.getLongitude()));
                jsonObject.put("lat", String.valueOf(aMapLocation.getLatitude()));
                jsonObject.put("province", aMapLocation.getProvince());
                jsonObject.put("city", aMapLocation.getCity());
                jsonObject.put("area", aMapLocation.getDistrict());
                HttpPostUtils.dating.postLocation(_mActivity, this, mainFragment, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        // On upload failure only the dialog is dismissed; the list is not
                        // requested and the global flag stays false, so the next creation tries
                        // the upload again.
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Setting the global flag lets later creations of this fragment skip the
                        // upload and load the list directly.
                        ChuYuOlGlobal.isUploadLocation = true;
                        requestNearData();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Batch greeting: picks up to 20 random online users (is_online == 1) from the loaded list and
     * posts their ids. Example: with 50 loaded and 12 online, 12 ids are sent; with 60 online, the
     * first 20 after shuffling are sent.
     */
    private void greetings() {
        //随机20个当前在线的女神
        List<GoddessBean> list = new ArrayList<>();
        // Shuffles a copy so the displayed order of nearByList is not changed.
        list.addAll(nearByList);
        Collections.shuffle(list);
        Map<Integer, GoddessBean> goddessBeanMap = new HashMap<>();
        try {
            JSONArray jsonArray = new JSONArray();
            for (GoddessBean goddessBean : list) {
                // The limit is checked before adding, so at most 20 ids are sent.
                if (jsonArray.length() >= 20) {
                    break;
                }
                if (goddessBean.getIs_online() == 1) {
                    // The map is keyed by the id parsed as an int, so ids must be numeric strings;
                    // it is used later to mark the greeted users.
                    goddessBeanMap.put(Integer.parseInt(goddessBean.getId()), goddessBean);
                    jsonArray.put(goddessBean.getId());
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", jsonArray);
            HttpPostUtils.register.postBatchCall(_mActivity, this, mainFragment, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    // The callback receives the raw response string, so it is parsed here into the
                    // batch-call bean.
                    ContactInviteBatchCallBean contactInviteBatchCallBean = GsonUtils.fromJson(data, ContactInviteBatchCallBean.class);
                    List<ContactInviteBatchCallBean.DataBean.CallListBean> callList = contactInviteBatchCallBean.getData().getCall_list();
                    //发送消息
                    sendTextArrayMessage(callList);
                    for (ContactInviteBatchCallBean.DataBean.CallListBean callListBean : callList) {
                        // Each user named in the returned call list is marked greeted through the
                        // map, then all rows are redrawn and the server's message is shown.
                        goddessBeanMap.get(callListBean.getTo_member_id()).setIs_hi(1);
                    }
                    adapter.notifyDataSetChanged();
                    ToastUtil.show(contactInviteBatchCallBean.getMsg());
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
     * Sends each call-list entry as a signed custom IM message to its receiver. An entry missing
     * its time, signature or receiver id shows a toast and stops the whole loop, so later entries
     * are not sent. An entry with empty content is skipped, and the loop continues.
     */
    public void sendTextArrayMessage(List<ContactInviteBatchCallBean.DataBean.CallListBean> callList) {
        for (ContactInviteBatchCallBean.DataBean.CallListBean callListBean : callList) {
            String idTo = String.valueOf(callListBean.getTo_member_id());
            String msg_time = callListBean.getMsg_time();
            String msg_sign = callListBean.getMsg_sign();
            if (ObjectUtils.isEmpty(msg_time)) {
                ToastUtil.show("消息时间异常");
                return;
            }
            if (ObjectUtils.isEmpty(msg_sign)) {
                ToastUtil.show("消息签名异常");
                return;
            }
            if (ObjectUtils.isEmpty(idTo)) {
                ToastUtil.show("接收者ID异常");
                return;
            }
            String content = callListBean.getContent();
            if (ObjectUtils.isEmpty(content)) continue;
            MessageTextBean messageTextBean = new MessageTextBean();
            messageTextBean.setTextContent(content);
            // The message bytes are built from the signature, time and text content. Send
            // progress, errors and success are all ignored.
            byte[] v2TIMMessage = TimMessage.MessageCreate.createTextMessage(msg_sign, msg_time, messageTextBean);
            TimManager.sendC2CCustomMessage(v2TIMMessage, idTo, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                }
            });
        }
    }


    /**
     * Posts the user id to the CALL endpoint. Entry 0 of the returned message list is sent over IM
     * as the greeting. On IM success the user is marked greeted, and one second later
     * sendSystemMsg handles entry 1.
     */
    private void sayHi(GoddessBean item) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", item.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.postErrorHandling(_mActivity, this, mainFragment, ConstantUtils.Url.CALL, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                SearchHiBean.Message message = GsonUtils.fromJson(data, SearchHiBean.class).getData();
                // Missing data, a null list or an empty list all end silently, with no greeting
                // sent.
                if (message == null) {
                    return;
                }
                if (message.getMsg_list() == null) {
                    return;
                }
                if (message.getMsg_list().isEmpty()) {
                    return;
                }
                String id = String.valueOf(message.getMsg_list().get(0).getTo_id());
                String msg_time = message.getMsg_list().get(0).getMessage_time();
                String msg_sign = message.getMsg_list().get(0).getMessage_sign();
                if (ObjectUtils.isEmpty(msg_time)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }
                if (ObjectUtils.isEmpty(msg_sign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }
                if (ObjectUtils.isEmpty(id)) {
                    ToastUtil.show("接收者ID异常");
                    return;
                }
                String content = message.getMsg_list().get(0).getMessage_content();
                // The content field is itself JSON text and is parsed into the message bean.
                MessageTextBean messageTextBean = GsonUtils.fromJson(content, MessageTextBean.class);
                byte[] v2TIMMessage = TimMessage.MessageCreate.createTextMessage(msg_sign, msg_time, messageTextBean);
                TimManager.sendC2CCustomMessage(v2TIMMessage, id, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        item.setIs_hi(1);
                        adapter.notifyDataSetChanged();
                        ToastUtil.show(R.string.say_hello_success);
                        // ButterKnife's unbind sets bound fields to null, so the delayed follow-up
                        // is skipped once the view has been destroyed.
                        if (ivHi != null) {
                            ivHi.postDelayed(() -> sendSystemMsg(message), 1000);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Handles entry 1 of the greeting response and needs at least two entries with non-empty
     * content. It posts receiver and sender ids, the tip fields, the signature, the time and a
     * control flag to the system-message endpoint, and ignores the result.
     */
    private void sendSystemMsg(SearchHiBean.Message message) {
        if (message.getMsg_list().size() < 2) {
            return;
        }
        if (TextUtils.isEmpty(message.getMsg_list().get(1).getMessage_content())) {
            return;
        }
        String id = String.valueOf(message.getMsg_list().get(1).getTo_id());
        String msg_time = message.getMsg_list().get(1).getMessage_time();
        String msg_sign = message.getMsg_list().get(1).getMessage_sign();
        List<String> sendMessageControl = message.getMsg_list().get(1).getSend_msg_control();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("to_id", id);
            jsonObject.put("from_id", "" + ChuYuOlUserData.newInstance().getUserId());
            SystemTipRedPackageBean systemTipRedPackageBean = GsonUtils.fromJson(message.getMsg_list().get(1).getMessage_content(), SystemTipRedPackageBean.class);
            // The toAccount tips are used when they have text; otherwise fromAccount is used when
            // it has text; if neither has text, no tip fields are sent.
            if (systemTipRedPackageBean.getToAccount() != null && !TextUtils.isEmpty(systemTipRedPackageBean.getToAccount().getTextContent())) {
                jsonObject.put("message_account", "toAccount");
                jsonObject.put("message_income_tip", systemTipRedPackageBean.getToAccount().getIncomeTip());
                jsonObject.put("message_goddess_cert_tip", systemTipRedPackageBean.getToAccount().getGoddessCertTip());
                jsonObject.put("message_text_content", systemTipRedPackageBean.getToAccount().getTextContent());
            } else if (systemTipRedPackageBean.getFromAccount() != null && !TextUtils.isEmpty(systemTipRedPackageBean.getFromAccount().getTextContent())) {
                jsonObject.put("message_account", "fromAccount");
                jsonObject.put("message_income_tip", systemTipRedPackageBean.getFromAccount().getIncomeTip());
                jsonObject.put("message_goddess_cert_tip", systemTipRedPackageBean.getFromAccount().getGoddessCertTip());
                jsonObject.put("message_text_content", systemTipRedPackageBean.getFromAccount().getTextContent());
            }
            jsonObject.put("message_sign", msg_sign);
            jsonObject.put("message_time", msg_time);
            // The control list is reduced to a flag: "0" when the list is null or empty, "1"
            // otherwise.
            if (sendMessageControl == null || sendMessageControl.isEmpty()) {
                jsonObject.put("send_msg_control", "0");
            } else {
                jsonObject.put("send_msg_control", "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.postErrorHandling(_mActivity, this, mainFragment, ConstantUtils.Url.sendSystemMsg, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (ObjectUtils.isNotEmpty(operationHintDialog)) {
            operationHintDialog.cancel();
            operationHintDialog = null;
        }
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_near_ktalk;
    }
}
