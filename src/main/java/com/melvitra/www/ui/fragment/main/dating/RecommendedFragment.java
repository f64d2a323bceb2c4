/*
 * Shows a two-column grid of recommended profiles under an auto-playing ad banner, loading the
 * grid page by page from the server. On creation it binds the views, wires the adapter and
 * listeners, then requests the banner ads and the first page. The `page` counter is shared by
 * pull-to-refresh, load-more and the response handler: page 1 replaces the list, and later pages
 * are appended after dropping users already shown. Taps on banners or profiles open new screens
 * through the grandparent `MainFragment`.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.RecommendedAdapter;
import com.melvitra.www.entity.response.AdvertisingBean;
import com.melvitra.www.entity.response.GoddessBean;
import com.melvitra.www.entity.response.RecommendedBean;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.ImageLoaderUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendedFragment extends CommonBaseFragment {

    @BindView(R.id.bn_banner)
    Banner bnBanner;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_recommended_list)
    RecyclerView rvRecommendedList;
    Unbinder unbinder;

    private List<AdvertisingBean.DataBean.ad> bannerImgs;
    private ArrayList<GoddessBean> recommededList;
    private RecommendedAdapter adapter;

    private int page = 1;
    private String limit = "20";  //每页数量
    private MainFragment mainFragment;
    /**
     * Records the ids of profiles already shown, so that a later page can skip users who have
     * moved between pages on the server.
     */
    private List<Integer> showIdList;   //显示过的用户ID列表

    public static RecommendedFragment newInstance() {

        Bundle args = new Bundle();

        RecommendedFragment fragment = new RecommendedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must come first, because every step below touches the bound views.
        unbinder = ButterKnife.bind(this, viewInflater);

        recommededList = new ArrayList<>();
        showIdList = new ArrayList<>();
        // Takes the grandparent, not the parent, as `MainFragment`; it is needed before
        // `initListener` and the requests run, since both use it.
        mainFragment = (MainFragment) getParentFragment().getParentFragment();
        adapter = new RecommendedAdapter(_mActivity, R.layout.item_dating_recommended, recommededList);
        adapter.setAnimationEnable(true);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rvRecommendedList.setHasFixedSize(true);
        rvRecommendedList.setLayoutManager(manager);
        rvRecommendedList.setAdapter(adapter);

        initListener();
        initBanner();
        requestAdData();
        requestRecommendedData();
    }

    //重写onSupportVisible()方法
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        AppEventUtils.bindEventObject("app_recommend");
        // Clears the launch flag the first time this tab becomes visible.
        if (mainFragment.isLaunch) {
            mainFragment.isLaunch = false;
        }
    }

    //添加事件监听
    private void initListener() {
        //刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the whole list instead of
                // appending to it.
                page = 1;
                requestRecommendedData();
            }
        });

        //点击轮播图
        bnBanner.setOnBannerListener(i -> {
            // A banner with a null or empty link does nothing when tapped.
            if (bannerImgs.get(i).getLink() != null && !bannerImgs.get(i).getLink().isEmpty()) {
                AdvertisingBean.DataBean.ad ad = bannerImgs.get(i);
                mainFragment.startBrotherFragment(LinkWebFragment.newInstance(ad.getLink(), ad.getTitle()));
            }
        });

        //加载更多
    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
        // The page is advanced before the request; `onError` steps it back, so a retry asks for
        // the same page again.
        page++;
        requestRecommendedData();
    });

        //点击神女条目
        adapter.setOnItemClickListener((adapter, view, i) -> {
            PersonalInfoFragment fragment = PersonalInfoFragment.newInstance();
            GoddessBean bean = (GoddessBean) adapter.getData().get(i);
            // Profiles with a background video open the video screen with scene "recommend"; all
            // others open the personal info screen, bound by sex and id.
            if (bean.getBg_video() != null && !bean.getBg_video().isEmpty()) {
                mainFragment.startBrotherFragment(BgVideoFragment.newInstance("recommend", bean));
            } else {
                fragment.bindUserSex(bean.getSex());
                fragment.bindUserId(bean.getId());
                mainFragment.startBrotherFragment(fragment);
            }
        });
    }

    //初始化广告位
    private void initBanner() {
        // Starts with an empty list, so the banner has valid data and click indices before the ad
        // request returns.
        bannerImgs = new ArrayList<>();
        bnBanner.setBannerStyle(0);
        bnBanner.setImageLoader(new ImageLoaderUtils());
        bnBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        bnBanner.setDelayTime(3000);
        bnBanner.isAutoPlay(true);

        bnBanner.setIndicatorGravity(6);
        bnBanner.setImages(bannerImgs);
    }

    //获取广告位网络数据
    private void requestAdData() {
        try {
            //设置提交参数json对象
            JSONObject param = new JSONObject();
            param.put("scene", "recommend");
            HttpPostUtils.dating.postAdvertising(_mActivity, this, mainFragment, param,
                    new HttpPostUtils.HttpCallBack<AdvertisingBean.DataBean>() {
                        @Override
                        public void onSuccess(AdvertisingBean.DataBean bean) {
                            // The server list replaces the placeholder, so the click handler
                            // indexes the same list the banner shows.
                            bannerImgs = bean.getList();
                            bnBanner.setImages(bannerImgs);
                            bnBanner.start();
                        }

                        @Override
                        public void onError(int errCode, String errMessage) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取神女推荐数据
    private void requestRecommendedData() {
        try {
            //设置提交参数json对象
            JSONObject param = new JSONObject();
            // The page is sent as a string, like `limit`.
            param.put("page", page + "");
            param.put("limit", limit);
            HttpPostUtils.dating.postShow(_mActivity, this, mainFragment, param, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    RecommendedBean.DataBean dataBean = GsonUtils.fromJson(response, RecommendedBean.class).getData();
                    List<Integer> ids = dataBean.getIds();
                    ArrayList<GoddessBean> newShowlist = dataBean.getList();

                    if (page == 1) {
                        // On the first page the response list becomes the backing list passed to
                        // `setNewData`, and later pages append to this same `recommededList`
                        // object.
                        recommededList = newShowlist;
                        showIdList = ids;
                        adapter.setNewData(recommededList);
                    } else {
                        // `retainAll` changes `ids` in place, leaving only ids already shown. For
                        // example, if `showIdList` is [5,7,9] and the page ids are [7,9,12], `ids`
                        // becomes [7,9]. The entries for 7 and 9 are then removed from
                        // `newShowlist`, and only 12 is appended.
                        ids.retainAll(showIdList);  //比较交集
                        if (!ids.isEmpty()) {
                            for (Integer id : ids) {
                                for (GoddessBean tmp : newShowlist) {
                                    if (id == Integer.parseInt(tmp.getId())) {
                                        newShowlist.remove(tmp);
                                        // Removing inside the for-each loop is followed at once by
                                        // `break`, so iteration never continues over the changed
                                        // list.
                                        break;
                                    }
                                }
                            }
                        }
                        recommededList.addAll(newShowlist);
                    }

                    // An empty page after the first ends loading. Otherwise loading continues only
                    // while the server count exceeds what is shown. For example, a count of 45
                    // with 40 shown allows another page, and 45 shown ends it.
                    if (dataBean.getPage() != 1 && dataBean.getList().isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        //动态数据总数如果大于已显示列表的数据总数,则继续刷新; 否则禁用刷新功能;
                        if (dataBean.getCount() > recommededList.size()) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The view may already be unbound if the response arrives after
                    // `onDestroyView`.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                    // Records the ids just added, so later pages can be filtered against them.
                    for (GoddessBean tmp : newShowlist) {
                        showIdList.add(Integer.parseInt(tmp.getId()));
                    }
                }

                @Override
                public void onError(int errCode, String errMessage) {
                    // Undoes the increment from load-more, but never goes below page 1.
                    if (page > 1) {
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recommended;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; responses that arrive later must null-check the views.
        unbinder.unbind();
    }

}
