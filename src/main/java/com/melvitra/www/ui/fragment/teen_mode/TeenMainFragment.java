/*
 * Shows a paged two-column grid of teen-mode videos with pull-to-refresh, load-more and a button
 * that opens the quit-teen-mode screen. onCreateThisFragment binds the views, builds the adapter
 * over videoList, installs the listeners and fires the first request. A refresh or a load-more
 * only moves the page counter and calls request again. request posts limit and page to the teen
 * video URL; its callback either rolls page back on error or merges the returned page into
 * videoList and sets the adapter's load-more state from the server's total count. Tapping an item
 * hands the current list, page and position to PlayVideoFragment.
 */
package com.melvitra.www.ui.fragment.teen_mode;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.TeenMainAdapter;
import com.melvitra.www.entity.response.TeenVideoBean;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能描述：青少年模式
 */
public class TeenMainFragment extends CommonBaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.rv_teen_video)
    RecyclerView rvTeenVideo;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Shared with the adapter: page one replaces this reference and passes it to setNewData, and
     * later pages append to it in place.
     */
    private ArrayList<TeenVideoBean.DataBeanX.DataBean> videoList;
    private TeenMainAdapter adapter;
    /**
     * Page size, kept as a string because the request body stores both limit and page as JSON
     * strings.
     */
    private String limit = "20";
    /**
     * One-based page for the next request. Refresh resets it to 1, load-more advances it before
     * requesting, and an error on a later page undoes that advance.
     */
    private int page = 1;
    public static TeenMainFragment newInstance() {
        Bundle args = new Bundle();
        TeenMainFragment fragment = new TeenMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding has to come first, since the adapter setup below and initListener use the bound
        // views.
        unbinder = ButterKnife.bind(this, viewInflater);
        videoList = new ArrayList<>();
        adapter = new TeenMainAdapter(_mActivity, R.layout.item_teen_video, videoList);
        adapter.setAnimationEnable(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvTeenVideo.setHasFixedSize(true);
        rvTeenVideo.setLayoutManager(gridLayoutManager);
        rvTeenVideo.setAdapter(adapter);
        initListener();
        request();
    }


    private void initListener() {
        srlRefresh.setOnRefreshListener(() -> {
            page = 1;
            request();
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            request();
        });
        adapter.setOnItemClickListener((adapter, view, i) -> { //item点击事件
            // Reads videoList and page when the click happens, so the player gets everything
            // loaded so far and the last page requested.
            start(PlayVideoFragment.newInstance(videoList,page,i));
        });
    }

    @OnClick(R.id.bt_turn_off_teen_mode)
    public void onViewClicked() {
        start(QuitTeenModeFragment.newInstance());
    }

    private void request() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("limit", limit);
            jsonObject.put("page", page + "");
            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.TEEN_VIDEO, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onError(int errCode, String errMsg) {
                    // If loading page 3 fails, page drops back to 2, so the next load-more asks
                    // for page 3 again; page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                    srlRefresh.setRefreshing(false);
                }

                @Override
                public void onSuccess(String data) {
                    TeenVideoBean dataBean = GsonUtils.fromJson(data, TeenVideoBean.class);
                    TeenVideoBean.DataBeanX dataX = dataBean.getData();
                    tvId.setText("ID："+dataX.getMember_id());
                    ArrayList<TeenVideoBean.DataBeanX.DataBean> newList = dataX.getData();
                    // Branches on the page the server reports, not on the local counter.
                    if (dataX.getPage() == 1) {
                        videoList = newList;
                        adapter.setNewData(videoList);
                    } else {
                        videoList.addAll(newList);
                    }
                    if (dataX.getPage() != 1) {
                        // An empty later page ends loading no matter what count says.
                        if(newList.isEmpty()){//最后一页的时候数据不足一页就不显示了
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }else {
                            // With a count of 45 and 20 per page, page 1 leaves 20 < 45 and
                            // loading continues, page 2 leaves 40, and page 3 brings 45, which
                            // ends loading.
                            if (dataX.getCount() > videoList.size()) {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(true);
                            }
                        }
                    } else if (dataX.getCount()>videoList.size()){
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    // Also covers the in-place append above, which the adapter is not told about
                    // any other way.
                    adapter.notifyDataSetChanged();
                    srlRefresh.setRefreshing(false);
                }
            });
        } catch (JSONException e) {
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
        // Clears the bound views and the click listener; calling unbind twice on the same binder
        // throws.
        unbinder.unbind();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_teen_main;
    }
}
