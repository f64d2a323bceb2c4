package com.melvitra.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * Full-screen feed player: no title bar, no control bar and no progress bar. A tap pauses or
 * resumes (or replays once finished), and the play button shows only while the video is not
 * playing.
 */
public class JzvdStdTikTok extends JzvdStd {

    /**
     * The cover image shown before playback starts: the player's poster view.
     */
    public ImageView thumbImageView;

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = posterImageView;
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // The bars stay hidden whatever the base player asks for.
        super.setAllControlsVisiblity(GONE, GONE, state == STATE_PLAYING ? INVISIBLE : startBtn,
                loadingPro, posterImg, GONE, retryLayout);
    }

    @Override
    public void dissmissControlView() {
        // Nothing to hide: the bars never show, and the progress bar stays hidden.
    }

    @Override
    public void onClickUiToggle() {
        clickStart();
    }
}
