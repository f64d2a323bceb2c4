/*
 * Shows a paged list of reward details that supports pull-to-refresh and load-more. Refresh resets
 * page to 1 and load-more increments it. Both then call request, which posts page and limit. A
 * response whose page is 1 replaces the list and toggles the empty-data text; any other page is
 * appended. The load-more state is chosen from the server's total count against the number of
 * items held, and a failed load-more rolls the page number back.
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
import com.melvitra.www.adapter.RewardSubsidiaryAdapter;
import com.melvitra.www.entity.response.RewardSubsidiaryBean;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe :分成奖励详情
 */
public class RewardSubsidiaryFragment extends CommonBaseFragment {
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty_data)
    TextView tvEmptyData;

    private RewardSubsidiaryAdapter adapter;

    Unbinder unbinder;

    /**
     * The same list instance is handed to the adapter, so it is changed in place (clear, addAll)
     * and then announced with notifyDataSetChanged.
     */
    private List<RewardSubsidiaryBean.DataBean.detail> detailList;

    //分页相关
    private String limit = "20";
    /**
     * Page numbers start at 1 and the page is sent as a string, for example "2".
     */
    private int page = 1;

    public static RewardSubsidiaryFragment newInstance() {
        Bundle bundle = new Bundle();
        RewardSubsidiaryFragment fragment = new RewardSubsidiaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText(R.string.reward_subsidiary);
        initTitleBarBack(rlGoback);
        tvEmptyData.setText(R.string.empty_award_data);

        detailList = new ArrayList<>();
        adapter = new RewardSubsidiaryAdapter(_mActivity, R.layout.item_reward_subsidiary, detailList);
        rvDetail.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.setAnimationEnable(true);
        rvDetail.setAdapter(adapter);

        initListener();
        request();
    }

    private void initListener() {
        // The page is advanced before the request, so onError must undo it for the next load-more
        // to retry the same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            request();
        });

        refreshLayout.setOnRefreshListener(() -> {
            // Resetting to 1 makes the response clear the list before adding items, instead of
            // appending.
            page = 1;
            request();
        });
    }

    private void request() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page + "");
            jsonObject.put("limit", limit);

            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.REWARD_SUBSIDIARY, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onError(int errCode, String msg) {
                    // The guard keeps page at 1 or higher when the first page fails.
                    if (page > 1) {
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();//加载更多->加载失败
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(String data) {
                    RewardSubsidiaryBean rewardSubsidiaryBean = GsonUtils.fromJson(data, RewardSubsidiaryBean.class);
                    RewardSubsidiaryBean.DataBean dataBean = rewardSubsidiaryBean.getData();
                    List<RewardSubsidiaryBean.DataBean.detail> list = dataBean.getList();

                    // The decision uses the page number echoed by the server, not the local page
                    // field.
                    if (dataBean.getPage() == 1) {//第一页，就清空list
                        detailList.clear();
                        if (list.isEmpty()) {//暂无数据
                            tvEmptyData.setVisibility(View.VISIBLE);
                        } else {
                            tvEmptyData.setVisibility(View.GONE);
                        }
                    }

                    detailList.addAll(list);
                    refreshLayout.setRefreshing(false);//停止刷新

                    // Example with count 45 and limit 20: page 1 holds 20 items and 45 > 20, so
                    // loading continues; page 2 holds 40, so it continues; page 3 holds 45, and 45
                    // <= 45 ends loading. An empty page after the first also ends loading.
                    if (dataBean.getPage() != 1 && dataBean.getList().isEmpty()) {//当前页不是第一页 && 当前集合为空，说明加载完毕
                        adapter.getLoadMoreModule().loadMoreEnd(true);//加载更多->加载完全，不显示[暂无数据]
                    } else if (dataBean.getCount() > detailList.size()) {//总数 > 当前显示的list
                        adapter.getLoadMoreModule().loadMoreComplete();//加载更多->加载完成
                    } else {//总数 <= 当前显示的list
                        adapter.getLoadMoreModule().loadMoreEnd(true);//加载更多->加载完全，不显示[暂无数据]
                    }

                    // A full refresh, because items may have been cleared as well as added.
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_income_details;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
