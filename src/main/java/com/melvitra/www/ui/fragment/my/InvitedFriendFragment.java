/*
 * Shows a paged list of invited friends filtered by the sex argument, with pull-to-refresh and
 * load-more. page is the shared cursor: load-more increments it, refresh resets it to 1, and
 * request sends it with limit and sex to the server. Each success appends to detailList, which
 * backs the adapter; a response whose page is 1 clears the list first and toggles the empty-data
 * text. A failed request steps page back, so the next load-more asks for the same page again.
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
import com.melvitra.www.adapter.InvitedFriendAdapter;
import com.melvitra.www.entity.response.InvitedFriendBean;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请好友
 */
public class InvitedFriendFragment extends CommonBaseFragment {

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

    Unbinder unbinder;

    /**
     * Filter sent to the server and used for the title: "0" and "1" get their own labels, and any
     * other value, null included, gets the woman label.
     */
    private String sex;
    /**
     * One-based index of the page most recently requested.
     */
    private int page = 1;
    /**
     * Page size, sent as a string.
     */
    private String limit = "20";
    private List<InvitedFriendBean.DataBean.friend> detailList;
    private InvitedFriendAdapter adapter;

    public static InvitedFriendFragment newInstance(String sex) {
        Bundle args = new Bundle();
        args.putString("sex", sex);
        InvitedFriendFragment fragment = new InvitedFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        sex = getArguments().getString("sex");
        if ("0".equals(sex)) {
            tvTitle.setText(MessageFormat.format(getString(R.string.invited), getString(R.string.person_num)));
        } else if ("1".equals(sex)) {
            tvTitle.setText(MessageFormat.format(getString(R.string.invited), getString(R.string.masculinity)));
        } else {
            tvTitle.setText(MessageFormat.format(getString(R.string.invited), getString(R.string.woman)));
        }
        initTitleBarBack(rlGoback);

        // Created before the adapter so the adapter and the success handler share one list.
        detailList = new ArrayList<>();

        adapter = new InvitedFriendAdapter(_mActivity, R.layout.item_invited_friend, detailList);
        rvDetail.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.setAnimationEnable(true);
        rvDetail.setAdapter(adapter);
        initListener();

        // Loads the first page as soon as the view is set up.
        request();
    }

    private void initListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            request();
        });

        refreshLayout.setOnRefreshListener(() -> {
            // Refresh restarts at page 1 so the success handler clears the old rows.
            page = 1;
            request();
        });
    }

    private void request() {
        try {
            JSONObject pages = new JSONObject();
            pages.put("page", page + "");
            pages.put("limit", limit);
            pages.put("sex", sex);

            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.SHARE_MEMBER, pages,
                    new HttpPostUtils.HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String responseString) {
                            InvitedFriendBean bean = GsonUtils.fromJson(responseString, InvitedFriendBean.class);
                            InvitedFriendBean.DataBean data = bean.getData();
                            List<InvitedFriendBean.DataBean.friend> tempList = data.getList();

                            // Clearing follows the page number the server returns, not the local
                            // page field.
                            if (data.getPage() == 1) {
                                detailList.clear();
                                if (tempList.isEmpty()) {
                                    tvEmptyData.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmptyData.setVisibility(View.GONE);
                                }
                            }
                            detailList.addAll(tempList);

                            refreshLayout.setRefreshing(false);
                            // An empty later page ends loading; otherwise loading continues while
                            // the server count exceeds rows held, e.g. count 45 with 40 rows keeps
                            // load-more on and count 40 ends it.
                            if (!(data.getPage() != 1 && data.getList().isEmpty())) {
                                if (data.getCount() > detailList.size()) {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreEnd(true);
                                }
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(true);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(int code, String msgString) {
                            // Undoes the load-more increment so a retry asks for the same page;
                            // page never drops below 1.
                            if (page > 1) {
                                page--;
                            }
                            adapter.getLoadMoreModule().loadMoreFail();
                            refreshLayout.setRefreshing(false);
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
    public int getLayout() {
        // This layout must contain all five ids bound above.
        return R.layout.fragment_income_details;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
