/*
 * Lists the user's call history in a paged list with pull-to-refresh and load-more, and turns a
 * tap on a row into an audio or video call request. Refresh resets the shared page counter to 1
 * and replaces the list. Load-more advances the counter, appends the new page and rolls the
 * counter back if the request fails. A tap on an avatar opens that user's profile, while a tap
 * elsewhere on a row requests a call and opens the call screen on success. Navigation and requests
 * go through the MainFragment two parent levels up, so the fragment only works when nested that
 * way.
 */
package com.melvitra.www.ui.fragment.information;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.melvitra.www.R;
import com.melvitra.www.adapter.RvAdapterCallLog;
import com.melvitra.www.entity.chat.ArgumentRtcLaunch;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.member.BeanCallLog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.OpenVipDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentSender;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CallRecordsFragment extends CommonBaseFragment {
    @BindView(R.id.srl_load_more)
    SwipeRefreshLayout srlLoadMore;

    @BindView(R.id.rv_call_log)
    RecyclerView rvCallLog;
    Unbinder unbinder;
    private RvAdapterCallLog rvAdapterCallLog;
    private LoadingDialog loadingDialog;
    private OperationHintDialog operationHintDialog;
    private OpenVipDialog openVipDialog;
    /**
     * Holds the last page requested; postCallLog and loadMoreCallLog share it, and it starts at 1.
     */
    private int page = 1;
    /**
     * This is the page size, and it is also used to decide whether more pages may exist.
     */
    private static final int limit = 10;

    public static CallRecordsFragment newInstance() {
        Bundle bundle = new Bundle();
        CallRecordsFragment fragment = new CallRecordsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        // The adapter starts empty, and the first page arrives from postCallLog below.
        rvAdapterCallLog = new RvAdapterCallLog(R.layout.item_call_log, new ArrayList<BeanCallLog.DataBean.ListBean>());
        // Only the avatar is registered as a child click target, so clicks anywhere else on a row
        // go to itemClickListener.
        rvAdapterCallLog.addChildClickViewIds(R.id.iv_avatar);
        rvAdapterCallLog.setOnItemChildClickListener(itemChildClickListener);
        rvAdapterCallLog.setOnItemClickListener(itemClickListener);
        rvAdapterCallLog.getLoadMoreModule().setOnLoadMoreListener(() -> loadMoreCallLog());
        srlLoadMore.setOnRefreshListener(() -> postCallLog());
        rvCallLog.setAdapter(rvAdapterCallLog);
        // The empty view is set before the first request, so an empty result shows the prompt
        // rather than a blank list.
        openEmptyView();
        postCallLog();
    }

    private void loadMoreCallLog() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The counter is incremented before the request so the body carries the next page;
            // onError undoes the increment.
            page = page + 1;
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", String.valueOf(limit));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The second-level parent must be a MainFragment, or the cast fails.
        HttpPostUtils.Member.postCallLog(_mActivity, this, ((MainFragment) getParentFragment().getParentFragment()), jsonObject, new HttpPostUtils.HttpCallBack<List<BeanCallLog.DataBean.ListBean>>() {
            @Override
            public void onSuccess(List<BeanCallLog.DataBean.ListBean> data) {
                BaseLoadMoreModule baseQuickAdapter = rvAdapterCallLog.getLoadMoreModule();
                // For example, with limit 10 a page of 10 rows leaves load-more open, while a page
                // of 7 marks the end.
                if (data.size() == limit) {
                    baseQuickAdapter.loadMoreComplete();
                } else {
                    baseQuickAdapter.loadMoreEnd();
                }
                // The view may already be unbound when the response arrives, hence the null check.
                if (null != srlLoadMore) {
                    srlLoadMore.setRefreshing(false);
                }
                rvAdapterCallLog.addData(data);
            }

            @Override
            public void onError(int code, String msg) {
                // Restores the page number so the retry asks for the same page again.
                page = page - 1;
                rvAdapterCallLog.getLoadMoreModule().loadMoreFail();
                if (null != srlLoadMore) {
                    srlLoadMore.setRefreshing(false);
                }
            }
        });
    }

    private OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        BeanCallLog.DataBean.ListBean list = (BeanCallLog.DataBean.ListBean) adapter.getData().get(position);
        PersonalInfoFragment personalInfoFragment = PersonalInfoFragment.newInstance();
        personalInfoFragment.bindUserId(String.valueOf(list.getId()));
        personalInfoFragment.bindUserSex(list.getSex());
        ((MainFragment) getParentFragment().getParentFragment()).startBrotherFragment(personalInfoFragment);
    };

    private OnItemClickListener itemClickListener = (adapter, view, position) -> {
        BeanCallLog.DataBean.ListBean list = (BeanCallLog.DataBean.ListBean) adapter.getData().get(position);
        String id = String.valueOf(list.getId());
        String type = list.getType();
        // Rows with an empty call type do not start a call.
        if (ObjectUtils.isNotEmpty(type) && ObjectUtils.isNotEmpty(id)) {
            ArgumentRtcLaunch argumentRtcLaunch = new ArgumentRtcLaunch();
            argumentRtcLaunch.setSelectRtcType(type);
            argumentRtcLaunch.setPeerUserId(id);
            postVideoCall(argumentRtcLaunch);
        }
    };

    /**
     * @description 初始化音视频
     */
    private void postVideoCall(ArgumentRtcLaunch argument) {
        // The loading dialog is created once and reused on later calls until onDestroyView drops
        // it.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        // The dialog cannot be dismissed by the user while the request is in flight, so both
        // callbacks below must dismiss it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", argument.getSelectRtcType());
            jsonObject.put("id", argument.getPeerUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtils.Chat.postVideoCall(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
            @Override
            public void onSuccess(ChatVideoCallBean.DataBean data) {
                MainFragment rootFragment = (MainFragment) getParentFragment().getParentFragment();
                RtcFragmentSender rtcFragment = RtcFragmentSender.newInstance();
                rtcFragment.bindChatVideoCallBean(data);
                // The call screen is started on the root MainFragment rather than on this
                // fragment.
                rootFragment.start(rtcFragment);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                loadingDialog.dismiss();
            }
        });
    }

    private void postCallLog() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A refresh always restarts from the first page and discards any load-more progress.
            page = 1;
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", String.valueOf(limit));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Member.postCallLog(_mActivity, this, ((MainFragment) getParentFragment().getParentFragment()), jsonObject, new HttpPostUtils.HttpCallBack<List<BeanCallLog.DataBean.ListBean>>() {
            @Override
            public void onSuccess(List<BeanCallLog.DataBean.ListBean> data) {
                if (null != srlLoadMore) {
                    srlLoadMore.setRefreshing(false);
                }
                // setList replaces the whole list, unlike addData in loadMoreCallLog, which
                // appends.
                rvAdapterCallLog.setList(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (null != srlLoadMore) {
                    srlLoadMore.setRefreshing(false);
                }
            }
        });
    }

    public void openEmptyView() {
        View view = LayoutInflater.from(context).inflate(R.layout.empty_call_log, null);
        // The empty view's button asks the root MainFragment to show pager index 1.
        view.findViewById(R.id.btn_one_key).setOnClickListener((view1) -> {
            MainFragment rootFragment = (MainFragment) getParentFragment().getParentFragment();
            rootFragment.showPager(1);
        });
        rvAdapterCallLog.setEmptyView(view);
    }

    /**
     * @description 获取当前Activity
     */
    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The dialogs are cancelled and their references dropped here, so none of them outlives
        // the view.
        if (ObjectUtils.isNotEmpty(operationHintDialog)) {
            operationHintDialog.cancel();
            operationHintDialog = null;
        }
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (ObjectUtils.isNotEmpty(openVipDialog)) {
            openVipDialog.cancel();
            openVipDialog = null;
        }
    }

    /**
     * @description 初始化布局
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_call_record;
    }
}
