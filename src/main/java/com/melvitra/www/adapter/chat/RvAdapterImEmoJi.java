/*
 * Binds emoji beans to rows by putting each bean's bitmap into the row's image view.
 */
package com.melvitra.www.adapter.chat;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.chat.ConversationEmojiBean;

import java.util.List;

/**
 * 表情列表
 */
public class RvAdapterImEmoJi extends BaseQuickAdapter<ConversationEmojiBean, BaseViewHolder> {

    public RvAdapterImEmoJi(int layoutResId, @Nullable List<ConversationEmojiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationEmojiBean item) {
        ImageView ivEmoji = helper.getView(R.id.iv_emoji);
        // Setting the bitmap on every bind replaces whatever image a recycled view held.
        ivEmoji.setImageBitmap(item.getEmoJiBitmap());
    }
}
