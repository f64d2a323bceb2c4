/*
 * Shows a full-screen popup with two wheel pickers, one over the year list and one over the month
 * list, and reports the chosen pair. Each wheel's PickerLayoutManager reports the index in its
 * centre row, and that index is stored in mYearPosition or mMonthPosition. Confirm reads both
 * lists at those indices, passes the two strings to the listener given to showPopup and closes the
 * popup. The window and both wheels are built once in the constructor and reused for every later
 * showing.
 */
package com.melvitra.www.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.www.R;
import com.melvitra.www.ui.view.PickerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * @功能描述：选择年月的弹出层
 */
public class SelectTimePopup {
    /**
     * The caller's lists carry one blank entry at each end, so each wheel shows three rows and
     * every real entry can reach the centre.
     */
    private static final int BLANK_COUNT = 1;

    /**
     * Serves as the source of the decor view the popup is shown over and as the context for
     * inflating rows.
     */
    private final SupportActivity mActivity;
    private final PopupWindow mPopupWindow;
    private final List<String> mYearList;
    private final List<String> mMonthList;
    /**
     * Indices of the entries in the centre rows; both start on the first real entry.
     */
    private int mYearPosition = BLANK_COUNT;
    private int mMonthPosition = BLANK_COUNT;
    private OnSureListener listener;

    /**
     * The lists are kept by reference.
     */
    public SelectTimePopup(SupportActivity activity, ArrayList<String> yearList, ArrayList<String> monthList) {
        this.mActivity = activity;
        this.mYearList = yearList;
        this.mMonthList = monthList;

        View view = LayoutInflater.from(activity).inflate(R.layout.popup_select_time, null);
        // Tapping outside the panel or on cancel closes without reporting a time.
        view.findViewById(R.id.popup_untouch_rl).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The bound checks matter for short lists. With BLANK_COUNT 1, a year list holding
            // only its two blanks, size 2, leaves mYearPosition at 1, which is in range, so a
            // blank is reported; an empty list fails the check and the listener is skipped.
            if (listener != null && mYearPosition < mYearList.size() && mMonthPosition < mMonthList.size()) {
                listener.onSure(mYearList.get(mYearPosition), mMonthList.get(mMonthPosition));
            }
            // The popup closes whether or not the listener was called.
            dismiss();
        });

        RecyclerView rvYear = view.findViewById(R.id.recycler1);
        PickerLayoutManager yearLayoutManager = bindPicker(activity, rvYear, mYearList);
        yearLayoutManager.setOnSelectedViewListener((selectedView, position) -> mYearPosition = position);

        RecyclerView rvMonth = view.findViewById(R.id.recycler2);
        PickerLayoutManager monthLayoutManager = bindPicker(activity, rvMonth, mMonthList);
        monthLayoutManager.setOnSelectedViewListener((selectedView, position) -> mMonthPosition = position);

        // The window is focusable and MATCH_PARENT in both directions, so the view covers the
        // whole screen and popup_untouch_rl receives taps outside the panel.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // With clipping off, the window may extend beyond the screen's normal bounds.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(true);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    private PickerLayoutManager bindPicker(Context context, RecyclerView recyclerView, List<String> data) {
        // Both wheels come from this one method with identical settings, so the year and month
        // wheels always show the same number of rows.
        PickerLayoutManager layoutManager = new PickerLayoutManager(context, recyclerView,
                RecyclerView.VERTICAL, false, BLANK_COUNT * 2 + 1, 0.5f, true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new PickerAdapter(data));
        return layoutManager;
    }

    /**
     * Each call replaces the previously stored listener. The wheels keep their last position.
     */
    public void showPopup(OnSureListener listener) {
        this.listener = listener;
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * This is an inner class so it can inflate rows with mActivity. Rows show the list entries
     * exactly as given, blanks included.
     */
    class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ViewHolder> {
        private final List<String> mData;

        PickerAdapter(List<String> data) {
            this.mData = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_picker, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvText.setText(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvText;

            ViewHolder(View itemView) {
                super(itemView);
                tvText = itemView.findViewById(R.id.tv_text);
            }
        }
    }

    /**
     * Receives the entries exactly as stored in the lists, blanks included, so callers parse the
     * year and month strings themselves.
     */
    public interface OnSureListener {
        void onSure(String year, String month);
    }
}
