/*
 * Pairs an emoji bitmap with the text name it stands for, so the image can be shown while the text
 * key is kept; both fields are null until set.
 */
package com.melvitra.www.entity.chat;

import android.graphics.Bitmap;

public class ConversationEmojiBean {
    //表情
    private Bitmap emoJiBitmap ;
    //表情对应字
    private String emoJiName;

    public void setEmoJiBitmap(Bitmap emoJiBitmap) {
        this.emoJiBitmap = emoJiBitmap;
    }

    public void setEmoJiName(String emoJiName) {
        this.emoJiName = emoJiName;
    }

    public Bitmap getEmoJiBitmap() {
        return emoJiBitmap;
    }

    public String getEmoJiName() {
        return emoJiName;
    }
}
