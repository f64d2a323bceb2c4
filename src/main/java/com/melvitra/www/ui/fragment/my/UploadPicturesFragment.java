/*
 * Lets the user pick photos one at a time, uploads each one as soon as it is picked, and submits
 * all the resulting md5s in one request. Tapping the add tile asks for camera permission and opens
 * ChangePhotoActivity. onActivityResult passes the returned path to postUpload, whose reply is
 * inserted into pictures just ahead of the tile. The pictures list is handed to the adapter and
 * read by the click handler and by postUploadPhotos, which skips the tile by its path and sends
 * the rest.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.UploadPicturesAdapter;
import com.melvitra.www.entity.response.ContactUploadBean;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传照片到我的相册：选图后逐张上传，提交时把已上传图片的md5交给相册。
 */
public class UploadPicturesFragment extends CommonBaseFragment {

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_upload_images)
    RecyclerView rvUploadImages;
    Unbinder unbinder;

    /**
     * Request code that onActivityResult matches to pick out the photo picker's answer from other
     * results.
     */
    private static final int REQUEST_CHANGE_PHOTO = 1;
    /**
     * path of the add tile; UploadPicturesAdapter shows the add icon for it.
     */
    private static final String ADD = "add";

    private UploadPicturesAdapter adapter;
    /**
     * Uploaded pictures in the order they were picked, with the add tile always last.
     */
    private List<ContactUploadBean.DataBean> pictures = new ArrayList<>();

    public static UploadPicturesFragment newInstance() {
        Bundle args = new Bundle();
        UploadPicturesFragment fragment = new UploadPicturesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        initTitleBarBack(rlGoback);
        tvTitle.setText("上传照片");

        // The list belongs to the instance, so if this runs again on the same instance the check
        // keeps earlier uploads and one add tile instead of adding a second tile.
        if (pictures.isEmpty()) {
            pictures.add(new AddTile());
        }
        adapter = new UploadPicturesAdapter(_mActivity, R.layout.item_upload_pictures, pictures);
        // Three tiles per row.
        rvUploadImages.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        rvUploadImages.setAdapter(adapter);

        // Only the add tile reacts to taps; tapping an uploaded picture does nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ContactUploadBean.DataBean item = pictures.get(position);
            if (ADD.equals(item.getPath())) {
                PermissionUtils.requestCameraPermission(() -> {
                    Intent intent = new Intent(_mActivity, ChangePhotoActivity.class);
                    intent.putExtra("type", "compress");
                    startActivityForResult(intent, REQUEST_CHANGE_PHOTO);
                });
            }
        });
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        postUploadPhotos();
    }

    /**
     * 上传图片
     */
    private void postUpload(String photoPath) {
        // Uploads a single file. Nothing is added to the grid until the server returns its
        // DataBean, so a failed upload leaves the list unchanged. On success the picture goes in
        // at index size - 1, the tile's slot: with two pictures and the tile (size 3) it goes in
        // at 2 and the tile moves to 3.
        HttpPostUtils.Upload.postUpload(_mActivity, photoPath, new HttpPostUtils.HttpCallBack<ContactUploadBean.DataBean>() {
            @Override
            public void onSuccess(ContactUploadBean.DataBean data) {
                // An empty reply, or one that arrives after the fragment has been detached, is
                // dropped so the adapter is not touched without a live view.
                if (ObjectUtils.isEmpty(data) || !isAdded()) {
                    return;
                }
                // Placed before the add tile, which stays last.
                adapter.addData(pictures.size() - 1, data);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 提交到相册
     */
    private void postUploadPhotos() {
        // Every item except the tile adds its md5 in grid order, so two uploaded pictures give a
        // two-element array.
        JSONArray photos = new JSONArray();
        for (ContactUploadBean.DataBean picture : pictures) {
            if (!ADD.equals(picture.getPath())) {
                photos.put(picture.getMd5());
            }
        }
        // When only the tile is present, nothing is sent and the user is asked to upload a photo
        // first.
        if (photos.length() == 0) {
            ToastUtil.show(R.string.please_upload_photo_image);
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // The server receives the md5s as an array under attachment_id.
            params.put("attachment_id", photos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the user is told the photos were submitted and the fragment is left via
        // pop(); an error leaves the screen as it is.
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.UPLOAD_PHOTOS, params, new HttpPostUtils.HttpCallBack<String>() {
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
        // ChangePhotoActivity reports a picked picture with its own result code.
        if (requestCode == REQUEST_CHANGE_PHOTO && resultCode == ChangePhotoActivity.RESULT_PHOTO_CODE
                && ObjectUtils.isNotEmpty(data)) {
            // Each picked picture starts its own upload right away; the grid grows only when that
            // upload finishes.
            postUpload(data.getStringExtra(ChangePhotoActivity.RESULT_PHOTO_PATH));
        }
    }

    /**
     * 添加图片的格子
     */
    private static class AddTile extends ContactUploadBean.DataBean {
        /**
         * Any DataBean whose path equals ADD counts as the tile, so overriding getPath is the only
         * thing that separates it from an uploaded picture.
         */
        @Override
        public String getPath() {
            return ADD;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_upload_pictures;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateThisFragment; each bind must be
        // matched by exactly one unbind.
        unbinder.unbind();
    }
}
