/*
 * Binds a list of plain strings to tag chips in a RecyclerView through BaseQuickAdapter; each chip
 * gets white text and a rounded background that cycles through four colours by row position.
 */
package com.melvitra.www.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;

import java.util.List;

/**
 * 个人标签
 */
public class PersonalTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Takes the item layout resource and the backing list; the layout must contain a TextView with
     * id tv_tag.
     */
    public PersonalTagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String msg) {
        TextView textView = viewHolder.getView(R.id.tv_tag);
        textView.setTextColor(ColorUtils.getColor(R.color.colorWhite));
        textView.setText(String.valueOf(msg));
        int position = viewHolder.getLayoutPosition();
        // The colour follows the layout position modulo 4. For example, position 5 gives 1 and the
        // pink background, while position 7 gives 3 and falls to the purple default.
        switch (position % 4) {
            case 0:
                textView.setBackgroundResource(R.drawable.green_radius_bg);
                break;

            case 1:
                textView.setBackgroundResource(R.drawable.pink_radius_bg2);
                break;

            case 2:
                textView.setBackgroundResource(R.drawable.yellow_radius_bg);
                break;

            default:
                textView.setBackgroundResource(R.drawable.purple_radius_bg);
                break;
        }
    }
}
