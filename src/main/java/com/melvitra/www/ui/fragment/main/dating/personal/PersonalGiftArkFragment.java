/*
 * Shows the gifts of one user in a four-column grid, loaded one page at a time. newInstance stores
 * the id and sex in the arguments, and onCreateThisFragment reads them back. The value of sex
 * selects both the title and the endpoint: 2 means the received-gift title with PERSONAL_GIFT, and
 * any other value means the sent-gift title with memberSendGift. request serves both the first
 * load and each load-more, and the adapter's load-more module is driven from the response's page
 * and count. ButterKnife binds the views on creation and unbinds them in onDestroyView.
 */
package com.melvitra.www.ui.fragment.main.dating.personal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.GiftArkdapter;
import com.melvitra.www.entity.response.GiftArkBean;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人主页--礼物/送出的礼物
 */
public class PersonalGiftArkFragment extends CommonBaseFragment {

    /**
     * Page to request next. Load-more increments it first, and a failed request decrements it when
     * above 1, so a failed page 3 leaves it at 2 and the next load-more retries page 3.
     */
    private int page = 1;
    /**
     * Page size, kept as the string that is sent: 20 gifts per request.
     */
    private String limit = "20";
    private String id;
    private GiftArkdapter adapter;
    /**
     * Data shown by the adapter. A page-1 response replaces it, and later pages are appended to
     * it.
     */
    private List<GiftArkBean.DataBean.giftArk> giftList;
    /**
     * 2 selects received gifts; every other value selects sent gifts.
     */
    private int sex;
    Unbinder unbinder;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The fragment must be built here, because onCreateThisFragment reads both the "id" and the
     * "sex" argument.
     */
    public static PersonalGiftArkFragment newInstance(String id, int sex) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("sex", sex);
        PersonalGiftArkFragment fragment = new PersonalGiftArkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binds the views before anything else, since the lines below use tvTitle, rlGoback and
        // rvGift.
        unbinder = ButterKnife.bind(this, viewInflater);
        id = getArguments().getString("id");
        sex = getArguments().getInt("sex");
        if (2 == sex) {
            tvTitle.setText(R.string.gift_ark);
        } else {
            tvTitle.setText("送出的礼物");
        }
        initTitleBarBack(rlGoback);
        giftList = new ArrayList<>();
        // The adapter starts on an empty list; the first response fills it.
        adapter = new GiftArkdapter(_mActivity, R.layout.item_gift_ark, giftList);

        // Four gifts per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rvGift.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rvGift.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes never change its own size.
        rvGift.setHasFixedSize(true);
        rvGift.setAdapter(adapter);

        initListener();
        request();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_gift_ark;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    private void initListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances to the next page before requesting it; onError undoes this if the
                // request fails.
                page++;
                request();
            }
        });
    }

    private void request() {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("page", page + "");
            object.put("limit", limit);
            // The same parameters are posted to whichever endpoint sex selects.
            String url = 2 == sex ? ConstantUtils.Url.PERSONAL_GIFT : ConstantUtils.Url.memberSendGift;
            HttpPostUtils.postErrorHandling(_mActivity, this, this, url, object, new HttpPostUtils.HttpCallBack<String>() {

                @Override
                public void onError(int postCode, String errorMsg) {
                    // Rolls back the increment made by load-more, but never below page 1, which is
                    // never pre-incremented.
                    if (page > 1) {
                        page--;
                    }
                    // Marks the load-more as failed.
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                @Override
                public void onSuccess(String postResult) {
                    GiftArkBean bean = GsonUtils.fromJson(postResult, GiftArkBean.class);
                    GiftArkBean.DataBean dataBean = bean.getData();
                    tvTotalNum.setText(getString(R.string.total_num) + dataBean.getTotal_num());
                    List<GiftArkBean.DataBean.giftArk> beanList = dataBean.getList();
                    // The page number comes from the response, not from the field. Page 1 replaces
                    // the list and hands the new list to the adapter, while other pages append.
                    if (dataBean.getPage() == 1) {
                        giftList = beanList;
                        adapter.setNewData(giftList);
                    } else {
                        giftList.addAll(beanList);
                    }
                    // An empty later page ends loading. Otherwise loading continues while count
                    // exceeds the rows held. For example, with a count of 45 and pages of 20,
                    // pages 1 and 2 give 20 and 40 rows and call loadMoreComplete, while page 3
                    // gives 45 rows and ends loading.
                    if (dataBean.getPage() != 1 && dataBean.getList().isEmpty()) {
                        // 上拉加载结束
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else if (dataBean.getCount() > giftList.size()) {
                        // 上拉加载完成
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        // 上拉加载结束
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    // Redraws the grid after either replacing or appending the data.
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the superclass teardown; the binding rejects a second
        // unbind.
        unbinder.unbind();
    }

}
