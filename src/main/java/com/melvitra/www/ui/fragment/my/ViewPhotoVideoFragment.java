/*
 * Shows a single photo or video chosen by the "type" argument that newInstance stores with the
 * url. When type is "photo", Glide loads the url into the image view. Any other value, null
 * included, reveals the video player instead: the url is loaded as its thumbnail, and playback
 * starts at once. Static player calls pause playback in onPause and onSupportInvisible and resume
 * it in onSupportVisible, and onDestroyView may release players before clearing the view bindings.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.ui.view.JzvdStdTikTok;

//照片视频查看
public class ViewPhotoVideoFragment extends CommonBaseFragment {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.jstt_video)
    JzvdStdTikTok jsttVideo;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;

    private String type;

    Unbinder unbinder;

    /**
     * Both values travel in the arguments Bundle, which the platform keeps when it recreates the
     * fragment; onCreateThisFragment reads the same two keys back.
     */
    public static ViewPhotoVideoFragment newInstance(String type, String url) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("url", url);
        ViewPhotoVideoFragment fragment = new ViewPhotoVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding has to come first, since every view field used below stays null until
        // ButterKnife assigns it.
        unbinder = ButterKnife.bind(this, viewInflater);
        initTitleBarBack(rlGoback);
        type = getArguments().getString("type");
        String url = getArguments().getString("url");
        // Calling equals on the literal keeps a null type from throwing; null, "video" or any
        // other string takes the video branch.
        if ("photo".equals(type)) {
            ivPhoto.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(url)
                    .into(ivPhoto);
        } else {
            jsttVideo.setVisibility(View.VISIBLE);

            // The same url that feeds the player is also handed to Glide as the thumbnail source.
            Glide.with(context)
                    .load(url)
                    .into(jsttVideo.thumbImageView);
            JzvdStdTikTok.setVideoImageDisplayType(0);
            jsttVideo.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // Local files play directly; remote URLs go through the caching proxy
            String finalUrl = url;
            // For example, an existing path on the device is passed as is, while an http address
            // is not an existing file and so is rewritten.
            if (!FileUtils.isFileExists(url)) {
                finalUrl = ChuYuOlApplication.getProxy(context).getProxyUrl(url);
            }
            JZDataSource jzDataSource = new JZDataSource(finalUrl, "");
            jsttVideo.setUp(jzDataSource, 0);
            // Playback begins as soon as the view is built, without waiting for a tap.
            jsttVideo.startVideo();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This resumes whichever player was paused by onPause or onSupportInvisible.
        JzvdStdTikTok.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This static call pauses the current player, which onSupportVisible continues.
        JzvdStdTikTok.goOnPlayOnPause();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pausing here too stops sound when the fragment is hidden, even though its activity keeps
        // running.
        JzvdStdTikTok.goOnPlayOnPause();
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_view_photo_video;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release the player unless the back press was consumed by the player itself
        if (!Jzvd.backPress()) {
            JzvdStdTikTok.releaseAllVideos();
        }
        // Unbinding runs after the player calls, and a second unbind would throw.
        unbinder.unbind();
    }
}
