/*
 * Shows a pull-to-refresh, paged list of messages with an empty-state hint and a clear-all action,
 * and forwards user actions to a callback bound by bindViewDynamicMessageCallback. The refresh
 * spinner is on from construction until the host delivers the first page through
 * bindRvDynamicMessageData, which also installs the adapter and its listeners. Later pages arrive
 * through addNewRvDynamicMessageData, and an empty page there ends paging. The refresh and
 * load-more gestures only ask the callback for data, and the host answers through those two
 * methods.
 */
package com.melvitra.www.ui.view.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.dynamic.AdapterRvDynamicMessage;
import com.melvitra.www.entity.dynamic.MessageBean;
import com.melvitra.www.ui.dialog.OperationHintDialog2;

import java.util.ArrayList;
import java.util.List;

public class ViewDynamicMessage extends LinearLayout {

    private RecyclerView rvDynamicMessage;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvClear, tvDataHint;
    /**
     * One adapter instance lasts for the whole life of the view. Each bind replaces its data
     * rather than creating a new adapter.
     */
    private AdapterRvDynamicMessage adapterRvDynamicMessage = new AdapterRvDynamicMessage(R.layout.item_rv_dynamic_message, new ArrayList<MessageBean.DataBean.ListBean>());
    public ViewDynamicMessageCallback viewDynamicMessageCallback;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back:
                    if (ObjectUtils.isNotEmpty(viewDynamicMessageCallback)) {
                        viewDynamicMessageCallback.clickLlBack();
                    }
                    break;
                // Clearing first asks for confirmation in a dialog that cannot be dismissed with
                // back or by touching outside it. Only the confirm button reaches clickTvClear,
                // and the cancel button dismisses the dialog.
                case R.id.tv_clear:
                    OperationHintDialog2 operationHintDialog = new OperationHintDialog2(getContext());
                    operationHintDialog.setHintMessage(StringUtils.getString(R.string.is_clear_all_message));
                    operationHintDialog.setCanceledOnTouchOutside(false);
                    operationHintDialog.setCancelable(false);
                    operationHintDialog.setPositiveClick(StringUtils.getString(R.string.determine), () -> {
                        if (ObjectUtils.isNotEmpty(viewDynamicMessageCallback)) {
                            viewDynamicMessageCallback.clickTvClear();
                        }
                    });
                    operationHintDialog.setNegativeClick(StringUtils.getString(R.string.cancel), operationHintDialog::dismiss);
                    operationHintDialog.show();

                    break;
            }
        }
    };

    public ViewDynamicMessage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_dynamic_message, this);
        bindViews();
    }

    public ViewDynamicMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_dynamic_message, this);
        bindViews();
    }

    public ViewDynamicMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_dynamic_message, this);
        bindViews();
    }

    private void bindViews() {
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_back), clickListener);
        tvClear = findViewById(R.id.tv_clear);
        ClickUtils.applyGlobalDebouncing(tvClear, clickListener);

        swipeRefreshLayout = findViewById(R.id.swipe);
        // The spinner is shown right away so the first load appears to be in progress.
        // bindRvDynamicMessageData is the only place that turns it off.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (ObjectUtils.isNotEmpty(viewDynamicMessageCallback)) {
                viewDynamicMessageCallback.refreshingData();
            }
        });
        rvDynamicMessage = findViewById(R.id.rv_dynamic_message);
        tvDataHint = findViewById(R.id.tv_data_hint);
    }

    /**
     * Each call sets the listeners again, replacing the earlier ones, and reattaches the adapter.
     * A null or empty list hides the list and the clear button and shows the hint instead.
     */
    public void bindRvDynamicMessageData(List<MessageBean.DataBean.ListBean> list) {
        adapterRvDynamicMessage.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (ObjectUtils.isNotEmpty(viewDynamicMessageCallback)) {
                viewDynamicMessageCallback.loadMoreData();
            }
        });
        adapterRvDynamicMessage.setOnItemClickListener((adapter, view, position) -> {
            if (ObjectUtils.isNotEmpty(viewDynamicMessageCallback)) {
                MessageBean.DataBean.ListBean listBean = adapterRvDynamicMessage.getData().get(position);
                String userId = String.valueOf(listBean.getMember_id());
                // getSex must hold a decimal integer string, because Integer.parseInt throws
                // NumberFormatException otherwise.
                int sex = Integer.parseInt(listBean.getSex());
                viewDynamicMessageCallback.clickLlUserDetails(sex, userId);
            }
        });
        // setNewInstance uses the given list as the adapter's data, so this page replaces whatever
        // was shown before.
        adapterRvDynamicMessage.setNewInstance(list);
        rvDynamicMessage.setAdapter(adapterRvDynamicMessage);
        swipeRefreshLayout.setRefreshing(false);
        if (ObjectUtils.isEmpty(list)) {
            rvDynamicMessage.setVisibility(GONE);
            tvDataHint.setVisibility(VISIBLE);
            tvClear.setVisibility(GONE);
        } else {
            rvDynamicMessage.setVisibility(VISIBLE);
            tvDataHint.setVisibility(GONE);
            tvClear.setVisibility(VISIBLE);
        }
    }


    public void addNewRvDynamicMessageData(List<MessageBean.DataBean.ListBean> list) {
        // An empty page tells the load-more module there are no more pages, so scrolling to the
        // end stops calling loadMoreData. A non-empty page just finishes this load so the next one
        // can start.
        if (ObjectUtils.isEmpty(list)) {
            adapterRvDynamicMessage.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapterRvDynamicMessage.getLoadMoreModule().loadMoreComplete();
        }
        adapterRvDynamicMessage.addData(list);
    }

    //清空数据
    public void cleanRvDynamicMessageData() {
        // Resets the adapter to a new empty list and shows the empty hint in place of the list.
        adapterRvDynamicMessage.setNewInstance(new ArrayList<>());
        rvDynamicMessage.setVisibility(GONE);
        tvDataHint.setVisibility(VISIBLE);
    }

    public void bindViewDynamicMessageCallback(ViewDynamicMessageCallback viewDynamicMessageCallback) {
        this.viewDynamicMessageCallback = viewDynamicMessageCallback;
    }

    public interface ViewDynamicMessageCallback {
        void clickLlBack();

        void clickTvClear();

        void refreshingData();

        void loadMoreData();

        void clickLlUserDetails(int sex, String userId);
    }
}
