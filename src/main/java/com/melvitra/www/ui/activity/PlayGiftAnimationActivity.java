/*
 * Shows a full-window SVGA animation whose URL arrives in the "specialImg" extra, plays it once
 * and finishes itself when it ends. onCreateThisActivity binds the view, stretches the window and
 * starts playGiftAnimation. That method parses the file asynchronously and starts playback in the
 * parse callback. The SVGACallback set on the view closes the activity when the single loop
 * completes.
 */
package com.melvitra.www.ui.activity;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalverix.common.app.CommonBaseActivity;
import com.blankj.utilcode.util.ObjectUtils;
import com.jaeger.library.StatusBarUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.melvitra.www.R;

import java.net.MalformedURLException;
import java.net.URL;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * @Description:播放礼物动画
 */
public class PlayGiftAnimationActivity extends CommonBaseActivity {
    @BindView(R.id.svgaiv_play_gift)
    SVGAImageView svgaIvPlayGift;


    @Override
    protected int bindLayoutId() {
        // 设置状态栏全透明;
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        return R.layout.activity_play_gift_animation;
    }

    @Override
    protected void onCreateThisActivity() {
        // Binding must come before playGiftAnimation, which uses svgaIvPlayGift.
        ButterKnife.bind(this);
        // Stretches the window to the full screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playGiftAnimation();

    }

    private void playGiftAnimation() {
        String gift = getIntent().getStringExtra("specialImg");
        try {
            // A null or empty extra skips loading; the finish callback is still set, but nothing
            // plays.
            if (ObjectUtils.isNotEmpty(gift)) {
                SVGAParser parser = new SVGAParser(activity);
                parser.parse(new URL(gift), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoEntity) {
                        SVGADrawable drawable = new SVGADrawable(videoEntity);
                        svgaIvPlayGift.setImageDrawable(drawable);
                        // One loop means onFinished fires after a single pass, which closes the
                        // screen.
                        svgaIvPlayGift.setLoops(1);
                        svgaIvPlayGift.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        } catch (MalformedURLException e) {
            // A malformed URL is only printed; no animation runs and the activity stays open.
            e.printStackTrace();
        }
        svgaIvPlayGift.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                finish();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });

    }

    @Override
    protected SupportActivity getActivity() {
        return this;
    }

}
