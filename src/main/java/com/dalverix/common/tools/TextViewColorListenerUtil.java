package com.dalverix.common.tools;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 一个TextView中显示多段不同颜色、可分别点击的文字
 */
public final class TextViewColorListenerUtil {

    public interface ClickListener {
        /**
         * @param position index of the clicked segment in the text list
         */
        void click(int position);
    }

    /**
     * Joins textList into the view in order. Segment i takes colorList.get(i) (a resolved color,
     * not a resource id); a segment with no color keeps the view's own text color. underlineList
     * says per segment whether it is underlined; null means none is. Every segment is clickable and
     * reports its index to clickListener.
     */
    public static void setText(Context context, TextView textView, List<String> textList, List<Integer> colorList,
                               List<Boolean> underlineList, final ClickListener clickListener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < textList.size(); i++) {
            String text = textList.get(i);
            if (text == null) {
                text = "";
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();

            final int position = i;
            final Integer color = colorList != null && i < colorList.size() ? colorList.get(i) : null;
            final boolean underline = underlineList != null && i < underlineList.size()
                    && Boolean.TRUE.equals(underlineList.get(i));
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.click(position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (color != null) {
                        ds.setColor(color);
                    }
                    ds.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // Needed for the spans to receive clicks; the transparent highlight hides the press tint.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
