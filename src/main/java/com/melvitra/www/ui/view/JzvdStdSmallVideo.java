package com.melvitra.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Small inline player for a list card: no title bar and no control bar, only the play button,
 * the loading spinner, the cover and the thin progress line.
 */
public class JzvdStdSmallVideo extends JzvdStd {

    public JzvdStdSmallVideo(Context context) {
        super(context);
    }

    public JzvdStdSmallVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(GONE, GONE, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
    }
}
