/*
 * Shows a paged list of withdrawal records in a pull-to-refresh RecyclerView, picking one of two
 * endpoints by the "type" argument given to newInstance. onCreateThisFragment binds the views,
 * builds the adapter around recordList, registers the refresh and load-more listeners and sends
 * the first request. Each request posts the current page and limit. The success callback replaces
 * the list when the server reports page 1 and appends otherwise, then uses the server's count to
 * decide whether more pages remain. Both listeners share the page counter, and onError rolls it
 * back so a failed load-more retries the same page.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.WithdrawalRecordAdapter;
import com.melvitra.www.entity.response.WithdrawalRecordBean;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalRecordFragment  extends CommonBaseFragment {
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Set in onCreateThisFragment and released in onDestroyView; the bound view fields are usable
     * only between those two calls.
     */
    Unbinder unbinder;

    /**
     * One-based page sent with every request; pull-to-refresh resets it to 1 and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Page size, kept as a string like every other request parameter.
     */
    private String limit ="20";

    /**
     * Backing list for the adapter; a first-page response replaces it with the response's own
     * list, so later appends go into that new list.
     */
    private List<WithdrawalRecordBean.DataBean.record_> recordList;
    private WithdrawalRecordAdapter adapter;
    private String type;//money--提现

    /**
     * Puts type into the bundle under "type", which onCreateThisFragment reads back; create the
     * fragment here so getArguments() is non-null there.
     */
    public static WithdrawalRecordFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        WithdrawalRecordFragment fragment = new WithdrawalRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_income_details;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must come first because every following line uses the bound views.
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText(R.string.withdrawal_record);
        initTitleBarBack(rlGoback);

        type = getArguments().getString("type");
        recordList = new ArrayList<>();
        // The adapter gets the same list instance and the type, with item_withdrawal_record as the
        // row layout.
        adapter = new WithdrawalRecordAdapter(_mActivity,R.layout.item_withdrawal_record,recordList,type);
        adapter.setAnimationEnable(true);

        rvDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvDetail.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvDetail.setAdapter(adapter);

        initListener();
        request();

    }

    private void initListener(){
        refreshLayout.setOnRefreshListener(() -> {
            // Restarts from the first page; the response then replaces the list instead of
            // appending to it.
            page = 1;
            request();

        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(()->{
            // Advances before the request; onError undoes this if the load fails.
            page++;
            request();
        });

    }

    private void request(){
        // "money" selects WITHDRAW_LOG; any other value, null included, selects
        // CAHTA_WITHDRAW_LOG.
        String url = "money".equals(type) ? ConstantUtils.Url.WITHDRAW_LOG:ConstantUtils.Url.CAHTA_WITHDRAW_LOG;
        try {
            JSONObject params = new JSONObject();
            params.put("page",page+"");
            params.put("limit",limit);

            HttpPostUtils.postErrorHandling(_mActivity, this, this, url, params, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onError(int code, String msg) {
                    // Undoes the load-more increment; a failed first page leaves page at 1.
                    if (page > 1) page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(String json) {
                    WithdrawalRecordBean withdrawalRecordBean = GsonUtils.fromJson(json,WithdrawalRecordBean.class);
                    WithdrawalRecordBean.DataBean dataBean = withdrawalRecordBean.getData();
                    List<WithdrawalRecordBean.DataBean.record_>list = dataBean.getList();
                    // Branches on the page the server reports, not on the local page field.
                    if (dataBean.getPage() == 1){
                        // For example, a refresh after three pages of 20 drops all 60 rows and
                        // shows only the 20 just received.
                        recordList = list;
                        adapter.setNewData(recordList);
                    }else {
                        recordList.addAll(list);
                    }

                    // An empty later page ends paging; otherwise count is compared with the rows
                    // held, e.g. count 45 with 40 rows after page 2 allows more, and 45 rows after
                    // page 3 ends it.
                    if (dataBean.getPage() != 1 && dataBean.getList().isEmpty()){
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }else {
                        if (dataBean.getCount()>recordList.size())
                            adapter.getLoadMoreModule().loadMoreComplete();
                        else adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    adapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);

                    // The empty view and its withdrawal-specific tip are set only when the list
                    // ends up empty after a successful load.
                    if (recordList.isEmpty()){
                        adapter.setEmptyView(R.layout.layout_empty_view);
                        TextView textview = adapter.getEmptyLayout().findViewById(R.id.tv_tip);
                        textview.setText(R.string.no_withdrawal_records);
                    }

                }

            });
        } catch (JSONException e) {
            // If the parameters cannot be built, the error is only logged and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that ButterKnife.bind set up.
        unbinder.unbind();
    }

}
