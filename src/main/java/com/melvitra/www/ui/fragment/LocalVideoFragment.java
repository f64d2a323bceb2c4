/*
 * Lets the user pick one of the device's videos to hand back to the previous fragment. MediaStore
 * is queried once when the view is created, and the results are shown newest first in a
 * four-column grid, or an empty view with a tip when nothing is found. Tapping a video of 15
 * seconds or less returns its paths and size as a fragment result and pops this fragment; a longer
 * one only shows a toast.
 */
package com.melvitra.www.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.melvitra.www.R;
import com.melvitra.www.adapter.LocalVideoAdapter;
import com.melvitra.www.entity.LocalVideoBean;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoFragment extends CommonBaseFragment {
    @BindView(R.id.rv_local_video)
    RecyclerView rvLocalVideo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    Unbinder unbinder;

    private LocalVideoAdapter videoAdapter;

    public static LocalVideoFragment newInstance() {
        Bundle bundle = new Bundle();
        LocalVideoFragment fragment = new LocalVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);

        initTitleBarBack(rlGoback);

        tvTitle.setText(R.string.local_video);

        // Starts with no data and is filled after the MediaStore query below.
        videoAdapter = new LocalVideoAdapter(null);
        rvLocalVideo.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        rvLocalVideo.setAdapter(videoAdapter);

        // The query runs synchronously, inside view creation.
        List<LocalVideoBean> mVideoList = getLocalAllVideo();
        if (mVideoList != null && mVideoList.size() > 0) {
            videoAdapter.setNewData(mVideoList);
        } else {
            videoAdapter.setNewData(null);
            videoAdapter.setEmptyView(R.layout.layout_empty_view);
            // getEmptyLayout is only available after setEmptyView, so the tip text is set
            // afterwards.
            TextView tvTip = videoAdapter.getEmptyLayout().findViewById(R.id.tv_tip);
            tvTip.setText(R.string.no_video_was_scanned);
        }

        initListener();
    }

    private void initListener() {
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            LocalVideoBean localVideoBean = videoAdapter.getItem(position);
            // Duration is in milliseconds and is cut down by integer division: 15999 ms gives 15
            // and is accepted, while 16000 ms gives 16 and is rejected.
            if (localVideoBean.getDuration() / 1000 > 15) {
                ToastUtil.show(R.string.video_is_too_big_to_upload);
            } else {
                Intent intent = new Intent();
                intent.putExtra("video_path", localVideoBean.getPath());
                intent.putExtra("poster_path", localVideoBean.getThumbPath());

                Bundle bundle = new Bundle();
                // The thumbnail path is filled from the same DATA column as the video path, so
                // both keys carry the file path.
                bundle.putString("camera_image_path", localVideoBean.getThumbPath());
                bundle.putString("camera_video_path", localVideoBean.getPath());
                bundle.putInt("image_width", localVideoBean.getWidth());
                bundle.putInt("image_height", localVideoBean.getHeight());
                // -1 equals Activity.RESULT_OK. The result is set before pop so the previous
                // fragment receives it.
                setFragmentResult(-1, bundle);
                pop();
            }
        });
    }

    /**
     * 得到本地所有视频信息集合
     */
    private List<LocalVideoBean> getLocalAllVideo() {
        List<LocalVideoBean> mVideoList = new ArrayList<>();
        String[] projection = {MediaStore.Video.VideoColumns._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT};
        // Sorting by DATE_ADDED descending puts the newest videos first.
        Cursor cursor = _mActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list, which leads to the empty view.
        if (cursor == null)
            return mVideoList;
        // With zero rows moveToFirst is false, the loop is skipped and the cursor is still closed.
        if (cursor.moveToFirst()) {
            do {
                LocalVideoBean video = new LocalVideoBean();
                video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                video.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                video.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                video.setThumbPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                video.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)));
                video.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)));
                mVideoList.add(video);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mVideoList;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_local_video;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; nothing may use them after this.
        unbinder.unbind();
    }
}
