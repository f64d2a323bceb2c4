/*
 * Daily greeting dialog that lists HangBean items in a three-column grid. The hang button submits
 * every listed id as one comma-joined string, and skip only closes. initView finds the views,
 * initData attaches an adapter over hangList, and initListener relies on both. show(list,
 * listener) calls super.show() first, then stores the listener, appends the items and refreshes
 * the grid.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.app.CommonBaseDialog;
import com.melvitra.www.R;
import com.melvitra.www.adapter.SayHelloAdapter;
import com.melvitra.www.entity.response.SayHelloBean;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class EverydaySayHelloDialog extends CommonBaseDialog {
    private RecyclerView rvNearList;
    private TextView tvSkip;
    private Button btHang;

    /**
     * This one list instance backs the adapter, so items added to it appear after
     * notifyDataSetChanged. Each show call appends, so repeated shows add up.
     */
    private List<SayHelloBean.DataBean.HangBean> hangList;
    private SayHelloAdapter adapter;
    private OnClickListener onClickListener;

    public EverydaySayHelloDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_everyday_say_hello;
    }

    @Override
    public void initView() {
        tvSkip = findViewById(R.id.tv_skip);
        rvNearList = findViewById(R.id.rv_near_list);
        btHang = findViewById(R.id.bt_hang);

    }

    @Override
    public void setWindowManager() {
        super.setWindowManager();
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // A transparent background and 24dp padding on every side keep the content away from the
        // screen edges while the width stays match-parent.
        window.getDecorView().setPadding(ScreenUtil.getPxByDp(24), ScreenUtil.getPxByDp(24),
                ScreenUtil.getPxByDp(24), ScreenUtil.getPxByDp(24));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initListener() {
        btHang.setOnClickListener(view -> {
            // Joins the ids with commas, using the empty-builder check to avoid a leading comma:
            // ids 3, 7 and 9 give "3,7,9".
            StringBuilder sb = new StringBuilder();
            for (SayHelloBean.DataBean.HangBean bean : hangList) {
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(",");
                }
                sb.append(bean.getId());
            }

            // Submit comes before dismiss, and dismiss then calls onDismiss, so the listener gets
            // onSubmitClick and then onDismiss.
            onClickListener.onSubmitClick(sb.toString());

            dismiss();
        });
        tvSkip.setOnClickListener(view -> dismiss());
    }

    public void show(List<SayHelloBean.DataBean.HangBean> hangBeanList, OnClickListener clickListener) {
        super.show();
        this.onClickListener = clickListener;
        hangList.addAll(hangBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvNearList.setLayoutManager(layoutManager);
        hangList = new ArrayList<>();
        adapter = new SayHelloAdapter(getContext(), R.layout.item_say_hello, hangList);
        rvNearList.setAdapter(adapter);
    }

    /**
     * Every dismiss, whether from skip or from submit, tells the listener through onDismiss after
     * the window closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        onClickListener.onDismiss();
    }

    public interface OnClickListener {

        void onDismiss();

        void onSubmitClick(String ids);
    }
}
