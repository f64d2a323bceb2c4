/*
 * Lists paged account detail records for one kind of balance chosen by detailType, filtered by a
 * year-month and by a tab of all, spending or income. request posts page, limit, a six-character
 * date and the type to an endpoint picked from detailType, then merges the result into detailList,
 * which the adapter shows. Changing the tab or the month resets page to 1 and reloads, and a
 * first-page response replaces the list; scrolling to the end advances page and appends. The
 * picker's year and month lists and its popup are built once and reused.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.TopUpDetailAdapter;
import com.melvitra.www.entity.response.TopUpDetailBean;
import com.melvitra.www.ui.popup.SelectTimePopup;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopUpDetailFragment extends CommonBaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.view_line_all)
    View viewLineAll;
    @BindView(R.id.tv_spending)
    TextView tvSpending;
    @BindView(R.id.view_line_spending)
    View viewLineSpending;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.view_line_income)
    View viewLineIncome;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;

    /**
     * Tested against "diamond", "liaoBi" and "money"; any other value gets the balance title and
     * the CHAT_MONEY_DETAIL endpoint.
     */
    private String detailType;
    private TopUpDetailAdapter adapter;
    private List<TopUpDetailBean.DataBean.ListBean> detailList;
    private int page = 1;
    private String limit = "20";
    private String type = "0";// 0 全部 1支出 2收入
    /**
     * month is always two digits, so year + month is six characters.
     */
    private String month, year;

    /**
     * Captured once at creation; its year is the default filter and the upper bound of the year
     * list.
     */
    private Calendar calendars;
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> monthList = new ArrayList<>();
    private SelectTimePopup selectTimePopup;

    public static TopUpDetailFragment newInstance(String detailType) {
        Bundle args = new Bundle();
        args.putString("detailType", detailType);
        TopUpDetailFragment fragment = new TopUpDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);

        detailType = getArguments().getString("detailType");
        if ("diamond".equals(detailType)) {
            tvTitle.setText(R.string.diamond_detail);
        } else if ("liaoBi".equals(detailType)) {
            tvTitle.setText(R.string.liao_bi_detail);
        } else {
            tvTitle.setText(R.string.balance_detail);
        }

        initTitleBarBack(rlGoback);

        //设置默认时间
        calendars = Calendar.getInstance();
        year = String.valueOf(calendars.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so a MONTH of 2 becomes "03".
        if ((calendars.get(Calendar.MONTH) + 1) < 10) {
            month = "0" + String.valueOf(calendars.get(Calendar.MONTH) + 1);
        } else {
            month = String.valueOf(calendars.get(Calendar.MONTH) + 1);
        }
        tvSelectTime.setText(year + getString(R.string.year) + month + getString(R.string.month));

        detailList = new ArrayList<>();
        // The adapter holds this exact list, so later updates must clear and add to it rather than
        // assign a new list.
        adapter = new TopUpDetailAdapter(_mActivity, R.layout.item_top_up_datail, detailType, detailList);
        adapter.setAnimationEnable(true);
        rvDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvDetail.setHasFixedSize(true);
        rvDetail.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvDetail.setAdapter(adapter);

        initListener();

        // First load asks for page 1 of the current month with type "0".
        request();
    }

    private void initListener() {
        // page is advanced before the request; onError undoes it if the load fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            request();
        });
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_top_up_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @OnClick({R.id.tv_select_time, R.id.ll_all, R.id.ll_spending, R.id.ll_income})
    public void onViewClicked(View view) {
        // Each tab sets type, then selectType resets page to 1 before request, so the reply
        // replaces the shown records.
        switch (view.getId()) {
            case R.id.ll_all:
                type = "0";
                selectType();
                request();
                break;
            case R.id.ll_spending:
                type = "1";
                selectType();
                request();
                break;
            case R.id.ll_income:
                type = "2";
                selectType();
                request();
                break;
            case R.id.tv_select_time:
                selectTime();
                break;
        }
    }

    private void request() {
        String url;
        if ("liaoBi".equals(detailType)) {
            url = ConstantUtils.Url.LIAOBI_DETAIL;
        } else if ("money".equals(detailType)) {
            url = ConstantUtils.Url.MONEY_DETAIL;
        } else if ("diamond".equals(detailType)) {
            url = ConstantUtils.Url.DIAMOND_DETAIL;
        } else {
            url = ConstantUtils.Url.CHAT_MONEY_DETAIL;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page + "");
            jsonObject.put("limit", limit);
            // Concatenated, e.g. month "03" is appended directly after the four-digit year.
            jsonObject.put("date", year + month);
            jsonObject.put("type", type);
            HttpPostUtils.postErrorHandling(_mActivity, this, this, url, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onError(int code, String msg) {
                    // Undoes the load-more increment so the next attempt repeats the failed page;
                    // a failed first page stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                @Override
                public void onSuccess(String result) {
                    //result为成功以后返回的String串
                    //data为转化成data对象
                    TopUpDetailBean.DataBean data = GsonUtils.fromJson(result, TopUpDetailBean.class).getData();
                    List<TopUpDetailBean.DataBean.ListBean> list = data.getList();
                    // Page 1 means a fresh query (start, tab or month change), so old records are
                    // dropped instead of being appended to.
                    if (data.getPage() == 1) {
                        detailList.clear();
                    }
                    detailList.addAll(list);
                    // With count 30, page 1 bringing 20 keeps loading enabled; page 2 bringing 10
                    // reaches 30 and ends it.
                    if (data.getPage() != 1 && data.getList().isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else if (data.getCount() > detailList.size()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    adapter.notifyDataSetChanged();
                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets page and highlights the chosen tab: its label gets colorGray, the others colorGray1,
     * and only its underline is visible.
     */
    private void selectType() {
        page = 1;
        if ("0".equals(type)) {
            tvAll.setTextColor(getResources().getColor(R.color.colorGray));
            tvSpending.setTextColor(getResources().getColor(R.color.colorGray1));
            tvIncome.setTextColor(getResources().getColor(R.color.colorGray1));

            viewLineAll.setVisibility(View.VISIBLE);
            viewLineIncome.setVisibility(View.GONE);
            viewLineSpending.setVisibility(View.GONE);
        } else if ("1".equals(type)) {
            tvAll.setTextColor(getResources().getColor(R.color.colorGray1));
            tvSpending.setTextColor(getResources().getColor(R.color.colorGray));
            tvIncome.setTextColor(getResources().getColor(R.color.colorGray1));

            viewLineAll.setVisibility(View.GONE);
            viewLineIncome.setVisibility(View.GONE);
            viewLineSpending.setVisibility(View.VISIBLE);
        } else {
            tvAll.setTextColor(getResources().getColor(R.color.colorGray1));
            tvSpending.setTextColor(getResources().getColor(R.color.colorGray1));
            tvIncome.setTextColor(getResources().getColor(R.color.colorGray));

            viewLineAll.setVisibility(View.GONE);
            viewLineIncome.setVisibility(View.VISIBLE);
            viewLineSpending.setVisibility(View.GONE);
        }
    }

    private void selectTime() {
        // Built only on the first open: years 2019 through the year in calendars and months 1 to
        // 12, each list padded with an empty entry at both ends.
        if (yearList.isEmpty()) {
            yearList.add("");
            for (int i = 2019; i <= calendars.get(Calendar.YEAR); i++) {
                yearList.add(i + "");
            }
            yearList.add("");
        }
        if (monthList.isEmpty()) {
            monthList.add("");
            for (int i = 1; i <= 12; i++) {
                monthList.add(i + "");
            }
            monthList.add("");
        }
        // One popup is created and reused with the same lists on every open.
        if (selectTimePopup == null) {
            selectTimePopup = new SelectTimePopup(_mActivity, yearList, monthList);
        }
        selectTimePopup.showPopup((year, month) -> {
            TopUpDetailFragment.this.year = year;
            // The picked month is padded to match the default format, e.g. "7" becomes "07" while
            // "11" stays.
            if (Integer.parseInt(month) < 10) {
                TopUpDetailFragment.this.month = "0" + month;
            } else {
                TopUpDetailFragment.this.month = month;
            }
            tvSelectTime.setText(TopUpDetailFragment.this.year + getString(R.string.year) + TopUpDetailFragment.this.month + getString(R.string.month));

            // Reset so the reply for the new month replaces the list.
            page = 1;
            request();
        });
    }
}
