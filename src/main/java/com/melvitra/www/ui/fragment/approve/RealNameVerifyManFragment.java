/*
 * Lets the user photograph the front and back of an ID card and submit both for real-name review.
 * Tapping either shoot area asks for camera permission, records the chosen side in
 * UPLOAD_PHOTO_TYPE and opens ChangePhotoActivity with that value as the request code.
 * onActivityResult stores the returned path as fgFile or bgFile and shows a preview. The submit
 * button uploads both files in one batch, then passes the returned md5 values to postSaveCert,
 * whose cert_status decides whether to move on to VerifyResultManFragment.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.BeanSaveCert;
import com.melvitra.www.entity.upload.ChatBatchUploadBean;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameVerifyManFragment extends CommonBaseFragment {

    /**
     * Extra key read from the result Intent to get the chosen photo's path.
     */
    public static final String RESULT_PHOTO_PATH = "RESULT_PHOTO_PATH";
    /**
     * Static, so the last chosen side is shared by every instance; it is set in switchShootType
     * and used there as the request code.
     */
    private static int UPLOAD_PHOTO_TYPE = 1;

    /**
     * These two values double as request codes, and onActivityResult compares against them to pick
     * which file and preview to update.
     */
    private static final int UPLOAD_FG_PHOTO = 1;
    private static final int UPLOAD_BG_PHOTO = 2;
    @BindView(R.id.iv_id_card_fg)
    AppCompatImageView ivIdCardFg;
    @BindView(R.id.iv_id_card_bg)
    AppCompatImageView ivIdCardBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    Unbinder unbinder;

    /**
     * Null until a photo for that side comes back; postChatBatchUpload refuses to upload while
     * either is still null.
     */
    private File fgFile;
    private File bgFile;

    public static RealNameVerifyManFragment newInstance() {
        return new RealNameVerifyManFragment();
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must happen before any bound view is used, such as tvTitle on the next line;
        // onDestroyView releases it.
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText(getString(R.string.real_name_authentication));
    }

    /**
     * Sends the two stored upload values: the front image goes under id_img_up and the back image
     * under id_img_down; the catch only logs.
     */
    private void postSaveCert(String upPath, String downPath) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_img_down", downPath);
            jsonObject.put("id_img_up", upPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Member.postSaveCert(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<BeanSaveCert.DataBean>() {
            @Override
            public void onSuccess(BeanSaveCert.DataBean response) {
                int cert_status = response.getCert_status();
                // Status 0 leaves the user on this screen, 1 or 2 replace this fragment with the
                // result screen, and any other value shows a toast asking the user to upload the
                // documents again.
                switch (cert_status) {
                    case 0:
                        break;
                    case 1:
                    case 2:
                        startWithPop(VerifyResultManFragment.newInstance(response.getCert_status()));
                        break;
                    default:
                        ToastUtil.show("审核失败,请重新上传资料");
                        break;
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    private void postChatBatchUpload() {
        ArrayList<File> fileList = new ArrayList<>();

        // Both sides are validated before the loading dialog is created, so the dialog never
        // appears for an incomplete submission.
        if (fgFile == null) {
            ToastUtil.show("请选择正面身份证照片");
            return;
        }
        if (bgFile == null) {
            ToastUtil.show("请选择反面身份证照片");
            return;
        }

        // Order matters: index 0 is the front and index 1 the back, matching how onSuccess reads
        // the response list.
        fileList.add(fgFile);
        fileList.add(bgFile);

        // Neither touch nor the back key can close the dialog; only the upload callbacks dismiss
        // it.
        LoadingDialog loadingDialog = new LoadingDialog(_mActivity);
        loadingDialog.setCanceledOnTouchOutside(false); // 点击其他地方不关闭
        loadingDialog.setCancelable(false); // 返回键不可取消
        loadingDialog.show();

        HttpPostUtils.Upload.postChatBatchUpload(_mActivity, fileList, new HttpPostUtils.HttpCallBack<ChatBatchUploadBean.DataBean>() {
            @Override
            public void onSuccess(ChatBatchUploadBean.DataBean response) {
                loadingDialog.dismiss();
                List<ChatBatchUploadBean.DataBean.ListBean> list = response.getList();
                // Relies on the response list holding at least two entries in the same order as
                // fileList, so the front image's md5 becomes upPath and the back image's becomes
                // downPath.
                String upPath = list.get(0).getMd5();
                String downPath = list.get(1).getMd5();
                postSaveCert(upPath, downPath);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.show(msg);
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.rl_goback, R.id.ll_shoot_fg, R.id.ll_shoot_bg, R.id.btn_take})
    public void onViewClicked(View view) {
        // One handler serves four views, so the action is chosen by view id.
        switch (view.getId()){
            case R.id.rl_goback:
                pop();
                break;
            case R.id.ll_shoot_fg:
            case R.id.ll_shoot_bg:
                // switchShootType is passed as the permission callback, so the picker opens only
                // when that callback runs.
                PermissionUtils.requestCameraPermission(() -> switchShootType(view.getId()));
                break;
            case R.id.btn_take:
                postChatBatchUpload();
                break;
            default:break;
        }
    }

    /**
     * Example: tapping ll_shoot_bg sets UPLOAD_PHOTO_TYPE to 2, so the result returns with
     * requestCode 2 and fills bgFile; any other id keeps the previous value.
     */
    private void switchShootType(int id) {
        switch (id) {
            case R.id.ll_shoot_fg:
                UPLOAD_PHOTO_TYPE = UPLOAD_FG_PHOTO;
                break;
            case R.id.ll_shoot_bg:
                UPLOAD_PHOTO_TYPE = UPLOAD_BG_PHOTO;
                break;
        }
        Intent intent = new Intent(_mActivity, ChangePhotoActivity.class);
        intent.putExtra("type", "compress");
        startActivityForResult(intent, UPLOAD_PHOTO_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-empty Intent decide the branch; resultCode is not
        // consulted. A new pick for the same side replaces the earlier file and preview.
        if (requestCode == UPLOAD_FG_PHOTO && ObjectUtils.isNotEmpty(data)) {
            String resultPath = data.getStringExtra(RESULT_PHOTO_PATH);//图片路径
            fgFile = new File(resultPath);
            ToolsImage.loadImage(ivIdCardFg, fgFile);
        } else if (requestCode == UPLOAD_BG_PHOTO && ObjectUtils.isNotEmpty(data)) {
            String resultPath = data.getStringExtra(RESULT_PHOTO_PATH);//图片路径
            bgFile = new File(resultPath);
            ToolsImage.loadImage(ivIdCardBg, bgFile);
        }
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; the binding throws if unbind runs a
        // second time.
        unbinder.unbind();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_real_name_man_verify;
    }
}
