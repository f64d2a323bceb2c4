/*
 * Lists the device's videos from MediaStore in a four-column grid and lets the user pick one to
 * return to the caller. onCreateThisActivity binds the views, fills the adapter from
 * getLocalAllVideo, or shows an empty view with a tip when nothing is found, and then wires the
 * item click. Picking a clip of 15 seconds or less puts its paths and size into the result intent
 * and finishes. Longer clips only show a toast. The back button finishes without setting a result.
 */
package com.melvitra.www.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseActivity;
import com.dalverix.common.tools.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.melvitra.www.R;
import com.melvitra.www.adapter.LocalVideoAdapter;
import com.melvitra.www.entity.LocalVideoBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 本地视频
 */
public class LocalVideoActivity extends CommonBaseActivity {
    @BindView(R.id.rv_local_video)
    RecyclerView rvLocalVideo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private LocalVideoAdapter videoAdapter;

    @Override
    protected SupportActivity getActivity() {
        return this;
    }

    @Override
    protected int bindLayoutId() {
        // The status bar is styled here because the base class calls bindLayoutId before the
        // content is created.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        return R.layout.fragment_local_video;
    }

    @Override
    protected void onCreateThisActivity() {
        ButterKnife.bind(this);
        tvTitle.setText(R.string.local_video);
        // The adapter starts with no data and gets its list only after the query below.
        videoAdapter = new LocalVideoAdapter(null);
        rvLocalVideo.setLayoutManager(new GridLayoutManager(this, 4));
        rvLocalVideo.setAdapter(videoAdapter);
        List<LocalVideoBean> list = getLocalAllVideo();
        // getLocalAllVideo returns an empty list, not null, when the query finds nothing, so the
        // size check is the one that leads to the empty view.
        if (list != null && list.size() > 0) {
            videoAdapter.setNewData(list);
        } else {
            videoAdapter.setNewData(null);
            videoAdapter.setEmptyView(R.layout.layout_empty_view);
            // getEmptyLayout is only usable after setEmptyView has inflated
            // R.layout.layout_empty_view, so the tip text must be set after that call.
            TextView tv_tip = videoAdapter.getEmptyLayout().findViewById(R.id.tv_tip);
            tv_tip.setText(R.string.no_video_was_scanned);
        }
        initListener();
    }

    private void initListener() {
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            LocalVideoBean localVideoBean = videoAdapter.getItem(position);
            // MediaStore durations are in milliseconds, so this compares seconds. For example,
            // 15000 ms gives 15 and is accepted, while 16000 ms gives 16 and is refused.
            if (localVideoBean.getDuration() / 1000 > 15) {
                ToastUtil.show(R.string.video_is_too_big_to_upload);
            } else {
                Intent intent = new Intent();
                // The caller reads these extra keys. The thumbnail path is filled from the same
                // DATA column as the video path, so both extras hold the video file's path.
                intent.putExtra("camera_image_path", localVideoBean.getThumbPath());
                intent.putExtra("camera_video_path", localVideoBean.getPath());
                intent.putExtra("image_width", localVideoBean.getWidth());
                intent.putExtra("image_height", localVideoBean.getHeight());
                // Returns RESULT_OK with the chosen video to the activity that started this one
                // for a result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.rl_goback)
    public void onViewClicked() {
        finish();
    }

    /**
     * 描述：获取本地所有视频文件列表
     */
    private List<LocalVideoBean> getLocalAllVideo() {
        List<LocalVideoBean> localVideoBeans = new ArrayList<>();
        String[] videoProjections = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT
        };
        // DATE_ADDED descending puts the most recently added videos at the top of the grid.
        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
        // query can return null, for example when the provider is unavailable, which is why both
        // the loop and the close are guarded.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjections, null, null, sortOrder);
        // moveToFirst returns false on an empty result, so the loop is skipped and an empty list
        // is returned.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                LocalVideoBean localVideoBean = new LocalVideoBean();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing
                // from the projection above.
                localVideoBean.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))); //类型：String
                localVideoBean.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))); //类型：int
                localVideoBean.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))); //类型：long
                String thumbPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));//类型:String
                localVideoBean.setThumbPath(thumbPath);
                localVideoBean.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))); //类型：int
                localVideoBean.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))); //类型：int
                localVideoBeans.add(localVideoBean);
            } while (cursor.moveToNext());
        }
        // Closing after the loop releases the cursor's resources. An exception inside the loop
        // would skip this close.
        if (cursor != null) {
            cursor.close();
        }
        return localVideoBeans;
    }
}
