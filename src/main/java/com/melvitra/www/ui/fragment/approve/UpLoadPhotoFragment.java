/*
 * Builds a photo album plus one background image, with each uploaded picture known to the server
 * by its md5. An "add" tile is placed at adapter position 0. Existing photos and the background
 * are fetched on creation and appended to the adapter, and photoMd5Array keeps the md5s of the
 * real photos in the same order. Tapping the add tile or the background opens ChangePhotoActivity,
 * and the picked file is uploaded in postUpload and routed by request code. The next button saves
 * both md5 values once the count check and the background check pass.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.RvUploadImagesAdapter;
import com.melvitra.www.entity.member.GoddessPhotosBean;
import com.melvitra.www.entity.member.PhotoBean;
import com.melvitra.www.entity.response.ContactUploadBean;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是一个用于设置女神照片的无聊的类
 */
public class UpLoadPhotoFragment extends CommonBaseFragment {
    private ImageView ivClose;
    private TextView tvTitle;
    private ImageView ivBgImage;
    private RecyclerView rvUploadImages;
    /**
     * uploadImageArray only seeds the adapter with the add tile; later photos are added through
     * the adapter itself.
     */
    private RvUploadImagesAdapter rvUploadImagesAdapter = new RvUploadImagesAdapter(R.layout.item_upload_images, new ArrayList<>());
    private List<PhotoBean> uploadImageArray = new ArrayList<>();

    //图片MD5数组
    private List<String> photoMd5Array = new ArrayList<>();
    /**
     * A null or empty value means there is no background, and the save step refuses to continue in
     * that case.
     */
    private String bgImageMd5;
    /**
     * Request codes travel through ChangePhotoActivity and come back in onActivityResult, where
     * they choose which postUpload branch runs.
     */
    private static final int REQUEST_CHANGE_BG = 0x01;
    private static final int REQUEST_CHANGE_PHOTO = 0x02;
    /**
     * The limit counts the add tile too, so a value of 10 allows at most 9 real photos, which
     * matches the toast text.
     */
    private static final int MAX_SELECT = 10;

    public UpLoadPhotoFragment() {
        // Required empty public constructor
    }

    public static UpLoadPhotoFragment newInstance() {
        return new UpLoadPhotoFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_perfect_information_2;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {
        bindViews();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Consumes the system back press so that it does nothing here; the screen can only be left
        // through the back view in the layout.
        return true;
    }

    private void bindViews() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBgImage = (ImageView) findViewById(R.id.iv_bg_image);
        rvUploadImages = (RecyclerView) findViewById(R.id.rv_upload_images);
        postGoddessPhotos();
        bindViewData();
    }

    private void bindViewData() {
        tvTitle.setText(getString(R.string.perfect_information));
        // The placeholder uses "add" as its url, and the item click listener checks that value to
        // tell it apart from real photos.
        uploadImageArray.add(new PhotoBean("add", "add"));
        rvUploadImagesAdapter.setNewData(uploadImageArray);
        rvUploadImages.setAdapter(rvUploadImagesAdapter);
        bindViewClick();
    }

    private void bindViewClick() {
        ClickUtils.applySingleDebouncing(findViewById(R.id.rl_goback), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.btn_next), clickListener);
        ClickUtils.applySingleDebouncing(ivBgImage, clickListener);
        ClickUtils.applySingleDebouncing(ivClose, clickListener);
        // Only an item's close view raises child clicks, which remove that photo; a tap anywhere
        // else on an item goes to itemClickListener.
        rvUploadImagesAdapter.addChildClickViewIds(R.id.iv_close);
        rvUploadImagesAdapter.setOnItemChildClickListener(itemChildClickListener);
        rvUploadImagesAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * 获取女神相册
     */
    private void postGoddessPhotos() {
        HttpPostUtils.Member.postGoddessPhotos(activity, this, this, new HttpPostUtils.HttpCallBack<GoddessPhotosBean.DataBean>() {
            @Override
            public void onSuccess(GoddessPhotosBean.DataBean data) {
                // Each server photo is added both to the adapter and to photoMd5Array, so the two
                // lists stay aligned by index.
                for (GoddessPhotosBean.DataBean.PhotosBean photosBean : data.getPhotos()) {
                    PhotoBean photoBean = new PhotoBean(photosBean.getUrl(), photosBean.getMd5());
                    rvUploadImagesAdapter.addData(photoBean);
                    photoMd5Array.add(photosBean.getMd5());
                }
                // The background md5 is taken only when a background url is present; otherwise
                // bgImageMd5 keeps its current value.
                if (!StringUtils.isEmpty(data.getBg_photo())) {
                    ToolsImage.loadImage(ivBgImage, data.getBg_photo());
                    bgImageMd5 = data.getBg_photo_md5();
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * 保存女神照片
     */
    private void postSaveGoddessPhotos() {
        // The checks run in order: no photos, then fewer than two photos, then no background. The
        // first check that fails shows its toast, and nothing is sent.
        if (ObjectUtils.isEmpty(photoMd5Array)) {
            ToastUtil.show(StringUtils.getString(R.string.please_upload_photo_image));
            return;
        }
        if (photoMd5Array.size() < 2) {
            ToastUtil.show("至少上传两张照片");
            return;
        }
        if (StringUtils.isEmpty(bgImageMd5)) {
            ToastUtil.show(StringUtils.getString(R.string.please_upload_bg_image));
            return;
        }
        // The body has the form {"bg_photo": md5, "photos": [md5, ...]}, with the photos in
        // display order.
        JSONObject params = new JSONObject();
        JSONArray photos = new JSONArray();
        try {
            for (String md5 : photoMd5Array) {
                photos.put(md5);
            }
            params.put("bg_photo", bgImageMd5);
            params.put("photos", photos);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog is dismissed in both callbacks, so a failed save does not leave it on
        // screen.
        LoadingDialog loadingDialog = new LoadingDialog(_mActivity);
        loadingDialog.show();
        HttpPostUtils.Member.postSaveGoddessPhotos(activity, this, this, params.toString(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onError(int code, String message) {
                ToastUtil.show(message);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                start(PerfectionContactFragment.newInstance());
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 图片列表item点击事件监听
     */
    private OnItemClickListener itemClickListener = (adapter, view, position) -> {
        // Only the add tile reacts to a tap; taps on real photos do nothing.
        if (StringUtils.equals("add", rvUploadImagesAdapter.getData().get(position).getUrl())) {
            // Example: with the add tile and 9 photos the size is 10, so the picker stays closed
            // and the limit toast is shown.
            if (rvUploadImagesAdapter.getData().size() < MAX_SELECT) {
                openChangePhotoDialog(REQUEST_CHANGE_PHOTO);
            } else {
                ToastUtil.show("至多上传9张");
            }
        }
    };

    /**
     * 图片列表item视图点击事件监听
     */
    private OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        // Position 0 is the add tile, so the photo at position 3 has its md5 at index 2. The md5
        // is removed first, then the adapter row.
        photoMd5Array.remove(position - 1);
        rvUploadImagesAdapter.removeAt(position);
    };

    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.iv_bg_image:
                // Camera permission is requested before picking a background; adding an album
                // photo opens the picker without this request.
                PermissionUtils.requestCameraPermission(() -> openChangePhotoDialog(REQUEST_CHANGE_BG));
                break;
            case R.id.iv_close:
                // Clearing the background resets the image to the add icon and empties bgImageMd5,
                // so saving stays blocked until a new background is uploaded.
                ivBgImage.setImageResource(R.mipmap.add_images);
                ToastUtil.show("删除成功");
                ivClose.setVisibility(View.GONE);
                bgImageMd5 = "";
                break;
            case R.id.rl_goback:
                pop();
                break;
            case R.id.btn_next:
                postSaveGoddessPhotos();
                break;
        }
    };

    /**
     * 上传图片
     */
    private void postUpload(String photoPath, int requestCode) {
        switch (requestCode) {
            case REQUEST_CHANGE_BG:
                // For a background upload, the local file is shown and the close icon appears only
                // after the server has returned an md5.
                HttpPostUtils.Upload.postUpload(activity, photoPath, new HttpPostUtils.HttpCallBack<ContactUploadBean.DataBean>() {
                    @Override
                    public void onSuccess(ContactUploadBean.DataBean dataBean) {
                        ToolsImage.loadImage(ivBgImage, new File(photoPath));
                        ToastUtil.show("上传成功");
                        ivClose.setVisibility(View.VISIBLE);
                        bgImageMd5 = dataBean.getMd5();
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
                break;
            case REQUEST_CHANGE_PHOTO:
                HttpPostUtils.Upload.postUpload(activity, photoPath, new HttpPostUtils.HttpCallBack<ContactUploadBean.DataBean>() {
                    @Override
                    public void onSuccess(ContactUploadBean.DataBean dataBean) {
                        // For a photo upload, the server path and md5 are appended to the end of
                        // both lists, which keeps them aligned.
                        rvUploadImagesAdapter.addData(new PhotoBean(dataBean.getPath(), dataBean.getMd5()));
                        ToastUtil.show("上传成功");
                        photoMd5Array.add(dataBean.getMd5());
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
                break;
        }
    }

    /**
     * 打开选择相册弹出框
     */
    private void openChangePhotoDialog(int requestCode) {
        Intent intent = new Intent(_mActivity, ChangePhotoActivity.class);
        intent.putExtra("type", "compress");
        // The request code is returned unchanged in onActivityResult, which is how the picked file
        // finds its upload branch.
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChangePhotoActivity 返回结果码 2 表示已选择图片
        if (resultCode == 2 && ObjectUtils.isNotEmpty(data)) {
            // The picked path is uploaded with the request code it was picked under. For example,
            // REQUEST_CHANGE_BG (1) replaces the background, while REQUEST_CHANGE_PHOTO (2) adds
            // to the album.
            String photoPath = data.getStringExtra("RESULT_PHOTO_PATH");
            postUpload(photoPath, requestCode);
        }
    }
}
