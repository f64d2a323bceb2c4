/*
 * Shows the user's blacklist as a paged RecyclerView with a remove button on each row and an
 * empty-state layout. onCreateThisFragment binds the views, creates the adapter over blacklists
 * and loads page 1. Load-more advances page, and the success callback clears the list when the
 * server reports page 1, then appends. Removing a row posts its id and, on success, drops the
 * entry from the shared list and refreshes the adapter. There is no pull-to-refresh, so page only
 * rises, except that a failed load steps it back.
 */
package com.melvitra.www.ui.fragment.my.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.BlacklistAdapter;
import com.melvitra.www.entity.response.BlacklistBean;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BlacklistFragment extends CommonBaseFragment {
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_blacklist)
    RecyclerView rvBlacklist;

    @BindView(R.id.ll_empty_blacklist)
    LinearLayout llEmptyBlacklist;

    Unbinder unbinder;

    private BlacklistAdapter adapter;
    /**
     * Single list instance shared with the adapter; it is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing the current rows.
     */
    private ArrayList<BlacklistBean.DataBean.blacklist> blacklists;
    /**
     * Page requested next; onError rolls it back after a failed load-more.
     */
    private int page = 1;
    private String limit = "20";

    public static BlacklistFragment newInstance() {
        Bundle bundle = new Bundle();
        BlacklistFragment fragment = new BlacklistFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_blacklist;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText(R.string.blacklist);
        initTitleBarBack(rlGoback);

        blacklists = new ArrayList<>();
        adapter = new BlacklistAdapter(_mActivity, R.layout.item_blacklist, blacklists);
        adapter.setAnimationEnable(true);

        rvBlacklist.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvBlacklist.setAdapter(adapter);

        initListener();
        request();

    }

    private void initListener() {
        // Clicks on bt_remove reach the child-click listener only after their id is registered
        // here.
        adapter.addChildClickViewIds(R.id.bt_remove);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // The clicked row comes from the adapter's data at that position, which is the
            // blacklists list.
            BlacklistBean.DataBean.blacklist b = (BlacklistBean.DataBean.blacklist) adapter1.getData().get(position);
            switch (view.getId()) {
                case R.id.bt_remove:
                    remove(b);//移除黑名单
                    break;
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advances before the request; onError undoes it on failure.
            page++;
            request();
        });
    }

    private void request() {
        try {
            JSONObject params = new JSONObject();
            params.put("page", "" + page);
            params.put("limit", limit);

            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.BLACKLIST, params, new HttpPostUtils.HttpCallBack<String>() {

                @Override
                public void onSuccess(String json) {
                    BlacklistBean bean = GsonUtils.fromJson(json, BlacklistBean.class);

                    BlacklistBean.DataBean dataBean = bean.getData();
                    List<BlacklistBean.DataBean.blacklist> list = dataBean.getList();

                    // Clearing on the server's first page keeps a reload from duplicating rows.
                    if (dataBean.getPage() == 1) {
                        blacklists.clear();
                    }
                    blacklists.addAll(list);

                    // For example, with count 25 and limit 20, page 1 leaves 20 rows below 25 and
                    // allows more; page 2 brings 5, reaching 25, and ends paging.
                    if (dataBean.getPage() != 1 && dataBean.getList().isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        if (dataBean.getCount() > blacklists.size())
                            adapter.getLoadMoreModule().loadMoreComplete();
                        else adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    adapter.notifyDataSetChanged();

                    // The empty layout follows the list's state after each successful load.
                    if (blacklists.isEmpty())
                        llEmptyBlacklist.setVisibility(View.VISIBLE);
                    else llEmptyBlacklist.setVisibility(View.GONE);
                }

                @Override
                public void onError(int code, String msg) {
                    // Undoes the load-more increment so the next attempt asks for the same page.
                    if (page > 1) page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the entry's id; the row leaves the local list only after the server reports success,
     * so a failed call changes nothing.
     */
    private void remove(BlacklistBean.DataBean.blacklist b) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", b.getId());

            HttpPostUtils.Invite.postRemoveBlack(activity, this, this, params, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    ToastUtil.show(R.string.remove_success);
                    // List.remove(Object) matches by equals; b came from this list, so it is
                    // found.
                    blacklists.remove(b);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, String msg) {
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
        // Releases the view references set up by ButterKnife.bind.
        unbinder.unbind();
    }
}
