/*
 * Shows the help-center screen: a banner of ads for the "help" scene above a paged list of
 * questions, whose first row is a fixed header that opens the permissions help page.
 * onCreateThisFragment binds the views and gives the adapter an empty list. It then sets up the
 * banner, asks for ads, adds the header, wires the listeners and requests page 1. Paging is driven
 * by the page field: load-more increments it and calls request. The success handler replaces or
 * appends rows based on the page the server echoes back, while the error handler rolls page back.
 * Tapping a question or a banner opens a detail or web fragment.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.HelpCenterAdapter;
import com.melvitra.www.entity.response.AdvertisingBean;
import com.melvitra.www.entity.response.HelpCenterBean;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.ImageLoaderUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助中心
 */
public class HelpCenterFragment extends CommonBaseFragment {
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bn_banner)
    Banner bnBanner;
    @BindView(R.id.rv_help)
    RecyclerView rvHelp;

    /**
     * Created in initHeadFootView; initListener sets a click handler on it, so the header must be
     * built first.
     */
    private TextView tvHeaderProblem;

    private HelpCenterAdapter adapter;
    /**
     * The list the adapter shows; it is replaced by the server's list for page 1 and extended in
     * place for later pages.
     */
    private List<HelpCenterBean.DataBean.question> questionList;
    /**
     * Replaced by the ad response; the banner click handler indexes this list by position, so it
     * must be the same list the banner displays.
     */
    private List<AdvertisingBean.DataBean.ad> bannerImgs;

    /**
     * Page size, sent as a string; with 5 per page, a total count of 12 takes three pages.
     */
    private String limit = "5";
    /**
     * One-based number of the page to request next; load-more increments it before the call and a
     * failure decrements it.
     */
    private int page = 1;


    /**
     * No arguments are needed; the bundle is set empty.
     */
    public static HelpCenterFragment newInstance() {
        Bundle args = new Bundle();
        HelpCenterFragment fragment = new HelpCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_help_center;
    }

    /**
     * Comes from the binding in onCreateThisFragment and is the one released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Comes from the binding in onCreateView.
     */
    Unbinder viewUnbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class.
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binds the same fields again, this time against viewInflater; the rest of the setup uses
        // these references.
        unbinder = ButterKnife.bind(this, viewInflater);

        tvTitle.setText(R.string.help_center);
        initTitleBarBack(rlGoback);

        // The list must exist before the adapter is built, because the adapter is handed this very
        // instance.
        questionList = new ArrayList<>();
        rvHelp.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new HelpCenterAdapter(_mActivity, R.layout.item_help_center, questionList);
        adapter.setAnimationEnable(true);
        rvHelp.setAdapter(adapter);

        // The banner is set up before the ad request so its loader and list exist when the
        // response arrives. The header is added before initListener because initListener reads
        // tvHeaderProblem. The first request uses page 1.
        initBanner();
        requestAdData();
        initHeadFootView();
        initListener();
        request();
    }

    /**
     * The banner starts with an empty list and does not play; requestAdData later sets the images
     * and starts it. Slides change every 3000 ms.
     */
    private void initBanner() {
        bannerImgs = new ArrayList<>();
        bnBanner.setBannerStyle(0);
        bnBanner.setImageLoader(new ImageLoaderUtils());
        bnBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        bnBanner.setDelayTime(3000);
        bnBanner.isAutoPlay(true);
        bnBanner.setIndicatorGravity(6);
        bnBanner.setImages(bannerImgs);
    }

    private void initHeadFootView() {
        // The header reuses the question row layout so it looks like a question, and it stays
        // above every loaded page.
        View view = getLayoutInflater().inflate(R.layout.item_help_center, null);
        adapter.addHeaderView(view);

        tvHeaderProblem = view.findViewById(R.id.tv_problem);
        tvHeaderProblem.setText(R.string.no_permission_problem);
    }

    private void initListener() {
        bnBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A banner with a null or empty link is ignored; any other link opens in a web
                // fragment with the ad's title.
                if (bannerImgs.get(position).getLink() != null && !bannerImgs.get(position).getLink().isEmpty()) {
                    AdvertisingBean.DataBean.ad bannerImg = bannerImgs.get(position);
                    start(LinkWebFragment.newInstance(bannerImg.getLink(), bannerImg.getTitle()));
                }
            }
        });

        tvHeaderProblem.setOnClickListener(view -> {
            start(HelpNoPermissionsFragment.newInstance());
        });

        // The question is read from the adapter's data list at the tapped position, and its id is
        // passed on to the detail page.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HelpCenterBean.DataBean.question questionBean = (HelpCenterBean.DataBean.question) adapter.getData().get(position);
            start(HelpDetailsFragment.newInstance(questionBean.getId()));
        });

        // Advances to the next page before requesting; onError undoes the step if the request
        // fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            request();
        });
    }

    /**
     * Posts limit and page as strings to the help list endpoint; the callback decides whether to
     * replace or append rows.
     */
    private void request() {
        try {
            JSONObject params = new JSONObject();
            params.put("limit", limit);
            params.put("page", page + "");
            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.HELP_LIST, params, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String bean) {
                    HelpCenterBean helpCenterBean = GsonUtils.fromJson(bean, HelpCenterBean.class);
                    HelpCenterBean.DataBean dataBean = helpCenterBean.getData();
                    List<HelpCenterBean.DataBean.question> list = dataBean.getData();
                    // The page number in the response, not the local counter, decides the case.
                    // For page 1 both questionList and the adapter's data become the server's
                    // list; for later pages rows are appended to that same list.
                    if (dataBean.getPage() == 1) {
                        questionList = list;
                        adapter.setNewData(questionList);
                    } else {
                        questionList.addAll(list);
                    }

                    // The end state is chosen from the total count. For example, with count 12 and
                    // limit 5: after page 1 there are 5 rows, and 12 > 5 keeps loading open. After
                    // page 2 there are 10 rows. Page 3 brings the total to 12, which is not above
                    // 12, so loading ends. An empty later page also ends it.
                    if (dataBean.getPage() != 1 && list.isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else if (dataBean.getCount() > questionList.size()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    // Refreshes the list after an append, which does not notify the adapter on its
                    // own.
                    adapter.notifyDataSetChanged();
                }

                // On failure the list is left as it was, and load-more can retry the same page.
                @Override
                public void onError(int code, String errorInfo) {
                    // The guard keeps page at 1 or more. For example, a failure while loading page
                    // 3 sets page back to 2, so the next load-more asks for 3 again.
                    if (page > 1) {
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for ads of the "help" scene; nothing is retried if the request fails.
     */
    private void requestAdData() {
        try {
            JSONObject params = new JSONObject();
            params.put("scene", "help");
            HttpPostUtils.dating.postAdvertising(_mActivity, this, this, params, new HttpPostUtils.HttpCallBack<AdvertisingBean.DataBean>() {
                @Override
                public void onSuccess(AdvertisingBean.DataBean dataBean) {
                    // Keeps the field pointing at the list the banner shows, so a click position
                    // maps to the right ad.
                    bannerImgs = dataBean.getList();
                    bnBanner.setImages(bannerImgs);
                    bnBanner.start();
                }

                // On failure the banner keeps its empty list and never starts.
                @Override
                public void onError(int code, String errorInfo) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the host activity held by the base class.
     */
    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

}
