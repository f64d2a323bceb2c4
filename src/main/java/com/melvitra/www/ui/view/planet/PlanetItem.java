/*
 * Builds its children in code, without inflating a layout: a fixed square avatar above a small
 * single-line nickname, both centred horizontally. Every constructor runs the same setup, so the
 * item looks the same whether it is created in code or from XML. Loading the avatar image is
 * handed to ToolsImage.
 */
package com.melvitra.www.ui.view.planet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalverix.common.tools.ToolsImage;
import com.melvitra.www.R;

/**
 * One bubble of the planet: a round avatar above a one-line nickname.
 */
public class PlanetItem extends LinearLayout {

    private ImageView ivAvatar;
    private TextView tvNickname;

    public PlanetItem(Context context) {
        super(context);
        bindViews();
    }

    public PlanetItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public PlanetItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;

        ivAvatar = new ImageView(getContext());
        ivAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The grey circle shows until (or instead of) the avatar.
        ivAvatar.setBackgroundResource(R.drawable.gray_circle_bg);
        // Converts 48 dp to pixels, so the avatar is 144 px square at density 3; the cast
        // truncates any fraction.
        int avatarSize = (int) (48 * density);
        addView(ivAvatar, new LayoutParams(avatarSize, avatarSize));

        tvNickname = new TextView(getContext());
        // The single-argument setTextSize takes sp, so the nickname follows the user's font scale.
        tvNickname.setTextSize(11);
        tvNickname.setTextColor(0xFF333333);
        tvNickname.setSingleLine(true);
        tvNickname.setEllipsize(TextUtils.TruncateAt.END);
        // Long nicknames are cut with an ellipsis at 72 dp, which keeps the item no wider than
        // that beyond the avatar.
        tvNickname.setMaxWidth((int) (72 * density));
        tvNickname.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (2 * density);
        addView(tvNickname, params);
    }

    public void setAvatar(String avatar) {
        ToolsImage.loadRadiusImage(ivAvatar, avatar);
    }

    public void setNickname(String nickname) {
        tvNickname.setText(nickname);
    }
}
