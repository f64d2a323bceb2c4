package com.melvitra.www.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

/**
 * @功能描述：单列选择的弹出层
 */
public class SelectorPopup {
    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View view;
    private RecyclerView mRecyclerView;
    private PickerAdapter mAdapter;
    private final List<String> mData = new ArrayList<>();
    /**
     * Blank entries the caller put at each end of its list. The wheel shows 2 × blankCount + 1
     * rows, so the first and last real entries can reach the centre row.
     */
    private int mBlankCount;
    /**
     * Index of the entry in the centre row.
     */
    private int mSelectedPosition;
    private OnSureListener listener;

    /**
     * blankCount is the number of blank entries at each end of data (the rows shown are set
     * here, and again by setSelectorData, at 2 × blankCount + 1).
     */
    public SelectorPopup(Context context, int blankCount, ArrayList<String> data) {
        this.mContext = context;
        this.mBlankCount = blankCount;
        bindPopupLayout(context);
        setSelectorData(data, blankCount);
    }

    //绑定布局
    private void bindPopupLayout(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.popup_selector, null);
        // Tapping outside the panel or on cancel closes without reporting a value.
        view.findViewById(R.id.popup_untouch_rl).setOnClickListener(v -> mPopupWindow.dismiss());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> mPopupWindow.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null && mSelectedPosition >= 0 && mSelectedPosition < mData.size()) {
                listener.onSure(mData.get(mSelectedPosition));
            }
            mPopupWindow.dismiss();
        });

        mRecyclerView = view.findViewById(R.id.recycler1);
        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(context, mRecyclerView,
                RecyclerView.VERTICAL, false, mBlankCount * 2 + 1, 0.5f, true);
        mRecyclerView.setLayoutManager(pickerLayoutManager);
        mAdapter = new PickerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        pickerLayoutManager.setOnSelectedViewListener((selectedView, position) -> mSelectedPosition = position);

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Replaces the entries and scrolls back to the top, where the first real entry is selected.
     */
    public void setSelectorData(ArrayList<String> data, int blankCount) {
        if (blankCount != mBlankCount) {
            PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(mContext, mRecyclerView,
                    RecyclerView.VERTICAL, false, blankCount * 2 + 1, 0.5f, true);
            mRecyclerView.setLayoutManager(pickerLayoutManager);
            pickerLayoutManager.setOnSelectedViewListener((selectedView, position) -> mSelectedPosition = position);
        }
        mBlankCount = blankCount;
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(0);
        mSelectedPosition = Math.min(mBlankCount, Math.max(0, mData.size() - 1));
    }

    /**
     * Each call replaces the previously stored listener.
     */
    public void showPopup(OnSureListener listener) {
        this.listener = listener;
        View parent = getParentView();
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * The activity's window is the popup's parent; without one the popup's own view is used.
     */
    private View getParentView() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return view;
    }

    class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_picker, parent, false);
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

    public interface OnSureListener {
        void onSure(String value);
    }
}
