/*
 * Shows a paged weekly ranking of users in two lists, "goddess" and "rich", with the first three
 * entries in dedicated podium views and the rest in a RecyclerView. onCreateThisFragment binds the
 * views, builds the adapter over the shared rankingList, wires the refresh, load-more and
 * row-click listeners and sends the first request. request posts page and limit to one of two URLs
 * chosen by type. Its success callback fills the podium and replaces the list on page 1, appends
 * on later pages, then tells the load-more module whether more rows remain. Tapping a podium
 * avatar or a row opens PersonalInfoFragment through the grandparent MainFragment.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melvitra.www.R;
import com.melvitra.www.adapter.RankingAdapter;
import com.melvitra.www.entity.response.RankingBean;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 排行榜页面
 *
 *        排行榜列表
 */
public class RankingFragment extends CommonBaseFragment {

    @BindView(R.id.rv_ranking_list)
    RecyclerView rvRankingList;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_data_hint)
    TextView tvDataHint;

    //第二位人气数据
    @BindView(R.id.iv_no2_avatar)
    ImageView ivNo2Avatar;
    @BindView(R.id.tv_no2_nickname)
    TextView tvNo2Nickname;
    @BindView(R.id.tv_no2_charm_value)
    TextView tvNo2CharmValue;

    //第三位人气数据
    @BindView(R.id.iv_no3_avatar)
    ImageView ivNo3Avatar;
    @BindView(R.id.tv_no3_nickname)
    TextView tvNo3Nickname;
    @BindView(R.id.tv_no3_charm_value)
    TextView tvNo3CharmValue;

    //第一位人气数据
    @BindView(R.id.iv_no1_avatar)
    ImageView ivNo1Avatar;
    @BindView(R.id.tv_no1_nickname)
    TextView tvNo1Nickname;
    @BindView(R.id.tv_no1_charm_value)
    TextView tvNo1CharmValue;

    //切换按钮
    @BindView(R.id.tv_list_of_charm)
    TextView tvListOfCharm;
    @BindView(R.id.tv_list_of_heroism)
    TextView tvListOfHeroism;

    //背景
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_no1_bg)
    ImageView ivNo1Bg;
    @BindView(R.id.iv_no2_bg)
    ImageView ivNo2Bg;
    @BindView(R.id.iv_no3_bg)
    ImageView ivNo3Bg;

    /**
     * Holds the view binding created in onCreateThisFragment and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Grandparent MainFragment that opens profile pages from podium taps; the cast requires this
     * fragment to sit two levels below a MainFragment.
     */
    private MainFragment jumpFragment;
    /**
     * Entries ranked fourth and below; the same list instance is handed to the adapter, so
     * clearing or appending here and then notifying the adapter updates the rows.
     */
    private List<RankingBean.DataBean.ListBean> rankingList;
    private RankingAdapter adapter;

    /**
     * Top three entries of the current list's first page, set to null when that page had too few
     * entries; podium taps do nothing while their slot is null.
     */
    private RankingBean.DataBean.ListBean No1;
    private RankingBean.DataBean.ListBean No2;
    private RankingBean.DataBean.ListBean No3;

    /**
     * 1-based page sent with each request: load-more raises it, refresh and tab switches reset it
     * to 1, and a failed request rolls it back.
     */
    private int page = 1;
    /**
     * Page size, sent as a string in the request body.
     */
    private String limit = "20";
    /**
     * "rich" selects the MAN_WEEK URL and male placeholder avatars; any other value selects
     * GIRL_WEEK and female placeholders.
     */
    private String type = "goddess";

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static RankingFragment newInstance() {
        Bundle args = new Bundle();
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ranking;
    }

    @Override
    protected void onCreateThisFragment() {
        // Must run first, because every following step uses the bound views.
        unbinder = ButterKnife.bind(this, viewInflater);
        // Throws if either parent is missing or the grandparent is not a MainFragment.
        jumpFragment = ((MainFragment) getParentFragment().getParentFragment());
        rankingList = new ArrayList<>();
        //设置RecyclerView
        rvRankingList.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new RankingAdapter(this, R.layout.item_dating_ranking, rankingList);
        rvRankingList.setAdapter(adapter);
        initListener();
        // The first load is always the "goddess" list; selectType is not called here, so the
        // initial tab styling comes from the layout.
        type = "goddess";
        request();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Passes the "app_ranking" key to AppEventUtils each time the fragment becomes visible.
        AppEventUtils.bindEventObject("app_ranking");
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the success path rebuild the podium and replace the
                // list rather than append to it.
                page = 1;
                request();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is advanced before sending; onError moves it back if the request fails.
            page++;
            request();
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Adapter positions index rankingList, which starts at the fourth-ranked user, so
            // position 0 is rank 4.
            RankingBean.DataBean.ListBean listBean = (RankingBean.DataBean.ListBean) adapter.getData().get(position);
            MainFragment mainFragment = ((MainFragment) getParentFragment().getParentFragment());
            PersonalInfoFragment fragment = PersonalInfoFragment.newInstance();
            fragment.bindUserSex(listBean.getSex());
            fragment.bindUserId(listBean.getId());
            mainFragment.startBrotherFragment(fragment);
        });
    }

    /**
     * 控件事件绑定
     */
    @OnClick({R.id.iv_no2_avatar, R.id.iv_no3_avatar, R.id.iv_no1_avatar, R.id.tv_list_of_charm, R.id.tv_list_of_heroism})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_no2_avatar://第二位
                PersonalInfoFragment NO2Fragment = PersonalInfoFragment.newInstance();
                // An empty slot (null) leaves the tap without effect.
                if (ObjectUtils.isNotEmpty(No2)) {
                    NO2Fragment.bindUserSex(No2.getSex());
                    NO2Fragment.bindUserId(No2.getId());
                    jumpFragment.startBrotherFragment(NO2Fragment);
                }
                break;
            case R.id.iv_no3_avatar://第三位
                PersonalInfoFragment NO3Fragment = PersonalInfoFragment.newInstance();
                if (ObjectUtils.isNotEmpty(No3)) {
                    NO3Fragment.bindUserSex(No3.getSex());
                    NO3Fragment.bindUserId(No3.getId());
                    jumpFragment.startBrotherFragment(NO3Fragment);
                }
                break;
            case R.id.iv_no1_avatar://第一位
                PersonalInfoFragment NO1Fragment = PersonalInfoFragment.newInstance();
                if (ObjectUtils.isNotEmpty(No1)) {
                    NO1Fragment.bindUserSex(No1.getSex());
                    NO1Fragment.bindUserId(No1.getId());
                    jumpFragment.startBrotherFragment(NO1Fragment);
                }
                break;
            case R.id.tv_list_of_charm://魅力榜
                // Switching lists restarts at page 1. The reply arrives later, and onSuccess drops
                // any reply whose list type no longer matches, so a slow reply from the old list
                // cannot overwrite the new one.
                type = "goddess";
                page = 1;
                request();
                // Tabs and podium backgrounds are restyled at once, without waiting for the reply.
                selectType();
                break;
            case R.id.tv_list_of_heroism://英雄榜
                type = "rich";
                page = 1;
                request();
                selectType();
                break;
        }
    }

    /**
     * 网络请求
     */
    private void request() {
        // Any type other than "rich" uses GIRL_WEEK.
        String url = "rich".equals(type) ? ConstantUtils.Url.MAN_WEEK : ConstantUtils.Url.GIRL_WEEK;
        // Snapshot of the list type when the request is sent; onSuccess compares it with the
        // current type.
        final String requestType = type;

        try {
            JSONObject jsonObject = new JSONObject();
            // Page is sent as a string, for example "2".
            jsonObject.put("page", "" + page);
            jsonObject.put("limit", limit);
            HttpPostUtils.postErrorHandling(_mActivity, this, (MainFragment) getParentFragment().getParentFragment(), url, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onError(int code, String msg) {
                    // Undoes a load-more increment: if page went from 1 to 2 and the request
                    // fails, page returns to 1, so the next load-more asks for page 2 again. A
                    // failed page 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    // Called on every failure, including a failed refresh, so the load-more footer
                    // shows its failed state.
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (null != srlRefresh) {
                        srlRefresh.setRefreshing(false);
                    }
                }

                @Override
                public void onSuccess(String response) {
                    // A null srlRefresh means the views have been unbound in onDestroyView, so
                    // nothing is drawn. A type mismatch means the user switched lists after this
                    // request was sent.
                    if (null == srlRefresh || !requestType.equals(type)) {
                        return;
                    }
                    RankingBean rankingBean = GsonUtils.fromJson(response, RankingBean.class);
                    RankingBean.DataBean data = rankingBean.getData();
                    List<RankingBean.DataBean.ListBean> list = data.getList();

                    // Branches on the page number in the reply, not on the local page counter.
                    if (data.getPage() == 1) {
                        // Each slot is filled from its entry or reset to a placeholder. For
                        // example, a first page with two entries fills slots 1 and 2, while slot 3
                        // gets a blank name and value, a placeholder avatar chosen by type, and a
                        // null No3.
                        if (list.size() > 0 && list.get(0) != null) {
                            No1 = list.get(0);
                            Glide.with(RankingFragment.this).load(No1.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivNo1Avatar);
                            // The entry's total_fee is shown as the slot's score text.
                            tvNo1CharmValue.setText("" + No1.getTotal_fee());
                            tvNo1Nickname.setText(No1.getNickname());
                        } else {
                            No1 = null;
                            tvNo1CharmValue.setText("");
                            tvNo1Nickname.setText("");
                            if ("rich".equals(type)) {
                                ivNo1Avatar.setImageResource(R.mipmap.icon_man_head);
                            } else {
                                ivNo1Avatar.setImageResource(R.mipmap.icon_madam_head);
                            }
                        }
                        if (list.size() > 1 && list.get(1) != null) {
                            No2 = list.get(1);
                            Glide.with(RankingFragment.this).load(No2.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivNo2Avatar);
                            tvNo2CharmValue.setText("" + No2.getTotal_fee());
                            tvNo2Nickname.setText(No2.getNickname());
                        } else {
                            No2 = null;
                            tvNo2CharmValue.setText("");
                            tvNo2Nickname.setText("");
                            if ("rich".equals(type)) {
                                ivNo2Avatar.setImageResource(R.mipmap.icon_man_head);
                            } else {
                                ivNo2Avatar.setImageResource(R.mipmap.icon_madam_head);
                            }
                        }
                        if (list.size() > 2 && list.get(2) != null) {
                            No3 = list.get(2);
                            Glide.with(RankingFragment.this).load(No3.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivNo3Avatar);
                            tvNo3CharmValue.setText("" + No3.getTotal_fee());
                            tvNo3Nickname.setText(No3.getNickname());
                        } else {
                            No3 = null;
                            tvNo3CharmValue.setText("");
                            tvNo3Nickname.setText("");
                            if ("rich".equals(type)) {
                                ivNo3Avatar.setImageResource(R.mipmap.icon_man_head);
                            } else {
                                ivNo3Avatar.setImageResource(R.mipmap.icon_madam_head);
                            }
                        }

                        // Page 1 replaces the list with entries from index 3 onward: a full page
                        // of 20 entries gives 17 rows below the podium.
                        rankingList.clear();
                        for (int i = 3; i < list.size(); i++) {
                            rankingList.add(list.get(i));
                        }
                        adapter.setNewData(rankingList);
                        // The hint appears when page 1 holds three or fewer entries, leaving no
                        // rows below the podium.
                        if (list.size() <= 3) {
                            tvDataHint.setVisibility(View.VISIBLE);
                        } else {
                            tvDataHint.setVisibility(View.GONE);
                        }
                    } else {
                        // Later pages are appended whole, because the podium is taken only from
                        // page 1.
                        rankingList.addAll(list);
                    }
                    // An empty later page ends loading at once.
                    if (data.getPage() != 1 && list.isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        // count is compared with all entries held, the rows plus the three podium
                        // entries. With count 45, page 1 of 20 gives 17 + 3 = 20, and page 2 gives
                        // 37 + 3 = 40: loading continues. Page 3 with 5 entries gives 42 + 3 = 45,
                        // which is not greater, so loading ends.
                        if (data.getCount() > rankingList.size() + 3) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    }
                    // Needed because addAll on the shared list does not notify the adapter by
                    // itself.
                    adapter.notifyDataSetChanged();
                    if (null != srlRefresh) {
                        srlRefresh.setRefreshing(false);
                    }
                }
            });
        } catch (JSONException e) {
            // If the request body cannot be built, the stack trace is printed and no request is
            // sent.
            e.printStackTrace();
        }
    }

    /**
     * 更新选择按钮UI
     */
    private void selectType() {
        // Restyles the podium backgrounds and the two tabs for the current type; any other value
        // leaves them as they are.
        switch (type) {
            case "goddess":
                ivNo1Bg.setBackgroundResource(R.mipmap.goddess_no1_bg);
                ivNo2Bg.setBackgroundResource(R.mipmap.goddess_no2_bg);
                ivNo3Bg.setBackgroundResource(R.mipmap.goddess_no3_bg);
                tvListOfCharm.setTextColor(getResources().getColor(R.color.colorWhite));
                tvListOfHeroism.setTextColor(getResources().getColor(R.color.colorGray1));
                tvListOfCharm.setBackgroundResource(R.drawable.main_button_bg);
                // Resource id 0 removes the background from the inactive tab.
                tvListOfHeroism.setBackgroundResource(0);
                break;
            case "rich":
                ivNo1Bg.setBackgroundResource(R.mipmap.rich_no1_bg);
                ivNo2Bg.setBackgroundResource(R.mipmap.rich_no2_bg);
                ivNo3Bg.setBackgroundResource(R.mipmap.rich_no3_bg);
                tvListOfCharm.setTextColor(getResources().getColor(R.color.colorGray1));
                tvListOfHeroism.setTextColor(getResources().getColor(R.color.colorWhite));
                tvListOfCharm.setBackgroundResource(0);
                tvListOfHeroism.setBackgroundResource(R.drawable.blue_radius50_bg);
                break;
        }
    }

    /**
     * 获取当前榜单类型
     */
    public String getType() {
        // Current list type, "goddess" or "rich".
        return type;
    }

    @Override
    public Activity getThisActivity() {
        // Returns the activity this fragment is attached to.
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the request callbacks check
        // srlRefresh before touching the views.
        unbinder.unbind();
    }
}
