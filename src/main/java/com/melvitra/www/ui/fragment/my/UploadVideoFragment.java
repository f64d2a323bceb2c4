/*
 * Lets the user record or pick one video, uploads it together with its cover in a single batch
 * request, and submits the returned md5s along with the cover's size. Tapping the cover asks for
 * video permission and opens AccessVideoActivity. onActivityResult then resets the old md5s,
 * stores the size, shows a placeholder and starts batchUpload. batchUpload fills videoMd5 and
 * videoCoverMd5 from the reply, and postUploadVideo refuses to submit until videoMd5 is set.
 * uploadSeq ties each reply to the latest pick.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.BatchUploadBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.activity.AccessVideoActivity;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传视频到我的视频：拍摄或选择一段视频，连同封面一起上传，提交时把md5交给相册。
 */
public class UploadVideoFragment extends CommonBaseFragment {

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    Unbinder unbinder;

    /**
     * Request code checked in onActivityResult.
     */
    private static final int REQUEST_VIDEO_CODE = 1;

    /**
     * md5 of the uploaded video. It stays null until the latest batch upload succeeds, and
     * postUploadVideo requires it.
     */
    private String videoMd5;
    /**
     * md5 of the uploaded cover; submitting does not require it.
     */
    private String videoCoverMd5;
    /**
     * Width and height are stored as strings built from the result's int extras, so an absent
     * extra becomes "0".
     */
    private String videoWidth;
    private String videoHeight;
    /**
     * Counts the batch uploads started; a reply is applied only while its number is still the
     * latest.
     */
    private int uploadSeq;

    public static UploadVideoFragment newInstance() {
        Bundle args = new Bundle();
        UploadVideoFragment fragment = new UploadVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        initTitleBarBack(rlGoback);
        tvTitle.setText("上传视频");
    }

    @OnClick({R.id.iv_video_cover, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video_cover:
                PermissionUtils.requestVideoPermission(() -> {
                    Intent intent = new Intent(_mActivity, AccessVideoActivity.class);
                    startActivityForResult(intent, REQUEST_VIDEO_CODE);
                });
                break;
            case R.id.bt_submit:
                postUploadVideo();
                break;
            default:
                break;
        }
    }

    /**
     * 批量上传视频及封面
     *
     * @param fileList 文件组
     */
    private void batchUpload(ArrayList<File> fileList, String coverPath) {
        // Each result is sorted by its mime type: one containing "video" is the video, anything
        // else the cover.
        final int seq = ++uploadSeq;
        // The video and the cover travel in one request, so both md5s come from the same reply.
        HttpPost.postFileList(_mActivity, ConstantUtils.Url.BATCH_UPLOAD, fileList, new HttpPost.JsonCallBack() {
            @Override
            public void onError(int error, String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onSuccess(String result) {
                // A reply from an earlier pick is ignored. For example, pick A starts upload 1 and
                // pick B starts upload 2; when A's reply arrives, 1 != 2, so it cannot overwrite
                // B's md5s.
                if (seq != uploadSeq) {
                    return;
                }
                BatchUploadBean bean = GsonUtils.fromJson(result, BatchUploadBean.class);
                List<BatchUploadBean.DataBean.ListBean> beanList = bean.getData().getList();
                // If the reply holds more than one non-video entry, the last one becomes the cover
                // md5.
                for (BatchUploadBean.DataBean.ListBean beans : beanList) {
                    if (beans.getMime().contains("video")) {
                        videoMd5 = beans.getMd5();
                    } else {
                        videoCoverMd5 = beans.getMd5();
                    }
                }
                // The md5s are stored even when the view is gone, but the cover is drawn only
                // while the fragment is attached and the view field is not null.
                if (isAdded() && ObjectUtils.isNotEmpty(ivVideoCover)) {
                    Glide.with(UploadVideoFragment.this).load(new File(coverPath)).into(ivVideoCover);
                }
            }
        });
    }

    /**
     * 提交到我的视频
     */
    private void postUploadVideo() {
        // Submission waits until the latest batch upload has returned a video md5, which
        // onActivityResult clears on every new pick.
        if (ObjectUtils.isEmpty(videoMd5)) {
            ToastUtil.show("请上传视频");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("attachment_id", videoMd5);
            // The cover md5 is sent only when the reply contained one.
            if (ObjectUtils.isNotEmpty(videoCoverMd5)) {
                params.put("video_cover", videoCoverMd5);
            }
            // videoMd5 can only be set after onActivityResult has filled the width and height, so
            // both are non-null strings here.
            params.put("attachment_id_width", videoWidth);
            params.put("attachment_id_height", videoHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the user is told the video was submitted and the fragment is left via pop().
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.UPLOAD_VIDEO, params, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(R.string.has_been_submitted);
                // MyAlbumFragment reloads its first page when it is shown again.
                pop();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The recorder and the local video picker both answer RESULT_OK with the video, its cover
        // and the cover's size.
        if (requestCode == REQUEST_VIDEO_CODE && resultCode == Activity.RESULT_OK && ObjectUtils.isNotEmpty(data)) {
            String videoPath = data.getStringExtra("camera_video_path");
            String coverPath = data.getStringExtra("camera_image_path");
            // A result that lacks either path is ignored, and the previous upload's state is kept.
            if (ObjectUtils.isEmpty(videoPath) || ObjectUtils.isEmpty(coverPath)) {
                return;
            }
            // The md5s are cleared first, so a submit during the new upload is refused rather than
            // pairing the old video with the new size.
            videoMd5 = null;
            videoCoverMd5 = null;
            videoWidth = String.valueOf(data.getIntExtra("image_width", 0));
            videoHeight = String.valueOf(data.getIntExtra("image_height", 0));
            // The list holds the video, then the cover, but batchUpload tells them apart by mime
            // type, not by position.
            ArrayList<File> files = new ArrayList<>();
            files.add(new File(videoPath));
            files.add(new File(coverPath));
            // The placeholder stays until the new cover loads after a successful upload.
            ivVideoCover.setImageResource(R.mipmap.default_image);
            batchUpload(files, coverPath);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_upload_video;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateThisFragment.
        unbinder.unbind();
    }
}
