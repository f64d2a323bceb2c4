/*
 * Plays one chat video full screen in a loop. newInstance serialises the MessageVideoBean to JSON
 * in the arguments. playVideo runs on every onStart, parses the bean back and prefers the local
 * file over the remote URL. Playback is paused in onPause and stopped in onDestroyView before the
 * view binding is released.
 */
package com.melvitra.www.ui.fragment.information;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoView;
import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageVideoBean;

/**
 * @描述 点击显示视频
 */
public class ShowVideoFragment extends CommonBaseFragment {

    @BindView(R.id.vv_video_bg)
    PLVideoView plVideoView;

    Unbinder unbinder;


    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {

        // Binds plVideoView from the inflated view; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, viewInflater);

    }

    private void playVideo() {

        String messageVideoBeanStr = getArguments().getString("messageVideoBeanStr");

        MessageVideoBean messageVideoBean = GsonUtils.fromJson(messageVideoBeanStr, MessageVideoBean.class);

        // Nothing is set up or played when videoPath is empty, even if videoUrl has a value.
        if (ObjectUtils.isNotEmpty(messageVideoBean.getVideoPath())) {

            plVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);

            // The player's cache directory is the app's external Downloads directory.
            String cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            AVOptions options = new AVOptions();
            options.setString("cache-dir", cacheDir);
            plVideoView.setAVOptions(options);

            String videoPath = messageVideoBean.getVideoPath();
            String videoUrl = messageVideoBean.getVideoUrl();
            // Local copy first: if the file at videoPath is missing on disk, videoUrl is streamed
            // instead.
            if (FileUtils.isFileExists(videoPath)) {
                plVideoView.setVideoPath(videoPath);
            } else {
                plVideoView.setVideoPath(videoUrl);
            }

            plVideoView.setLooping(true);
            plVideoView.start();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_show_video;
    }

    public static ShowVideoFragment newInstance(MessageVideoBean messageVideoBean) {

        Bundle args = new Bundle();
        args.putString("messageVideoBeanStr", GsonUtils.toJson(messageVideoBean));
        ShowVideoFragment fragment = new ShowVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, not once, so after onPause the options and source are set again and
        // start is called again.
        playVideo();

    }

    @Override
    public void onPause() {
        super.onPause();

        if (plVideoView != null) {
            plVideoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stopped before unbind, because unbind sets plVideoView to null.
        if (plVideoView != null) {
            plVideoView.stopPlayback();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

    }
}
