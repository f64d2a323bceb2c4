/*
 * Runs a report dialog that lets the user pick up to nine JPEG or PNG images, uploads them, and
 * passes the filled-in report to a caller's callback. ViewReport owns the dialog's views and calls
 * back into this class for add-photo, delete-image, cancel and confirm. Add-photo opens the
 * gallery from the hosting fragment with the current selection preselected. The picker result goes
 * to postChatBatchUpload, which shows a loading dialog, uploads the files that exist and, on
 * success, pairs each local path with a returned md5 before displaying them. localMediaList is the
 * shared state that keeps the picker selection in step with the shown images.
 */
package com.melvitra.www.ui.dialog.dynamic;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.dalverix.common.app.CommonBaseDialog2;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.app.GlideEngine;
import com.melvitra.www.entity.report.ReportDetailsBean;
import com.melvitra.www.entity.report.ReportImageBean;
import com.melvitra.www.entity.upload.ChatBatchUploadBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.view.ViewReport;
import com.melvitra.www.utils.HttpPostUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class ReportDynamicDialog extends CommonBaseDialog2 {
    /**
     * Hosts the gallery picker and is passed to the error handler when an upload fails.
     */
    private SupportFragment fragment;
    private LoadingDialog loadingDialog;

    /**
     * Selection shown in the report; it is passed to the picker as preselected items and replaced
     * after each successful upload.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private int maxImageSelectNum = 9;

    public interface ReportDialogCallback {
        void clickTvDetermine(ReportDetailsBean bean);
    }

    private ReportDialogCallback reportDialogCallback;

    /**
     * Without a bound callback the confirm action does nothing, not even dismiss.
     */
    public void bindReportDialogCallback(ReportDialogCallback reportDialogCallback) {
        this.reportDialogCallback = reportDialogCallback;
    }

    private ViewReport viewReport = new ViewReport() {
        @Override
        public void clickTvDetermine(ReportDetailsBean detailsBean) {
            if (ObjectUtils.isNotEmpty(reportDialogCallback)) {
                reportDialogCallback.clickTvDetermine(detailsBean);
                dismiss();
            }
        }

        @Override
        public void clickDeleteReportImage(int position) {
            // Removing by position lines up with the shown images because, after an upload, both
            // lists are built from uploadedList in the same order.
            localMediaList.remove(position);
        }

        @Override
        public void clickIvAddPhoto() {
            openImageSelect();
        }

        @Override
        public void clickTvCancel() {
            dismiss();
        }
    };

    public ReportDynamicDialog(SupportFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_report_dynamic;
    }

    @Override
    protected void createThisDialog() {
        viewReport.bindViews(this);
        // Only cancel or a confirm with a bound callback close the dialog; outside touches and the
        // back key are ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Builds three parallel lists from the picks, preferring the compressed path over the
     * original. Items whose file does not exist are skipped, so three picks with one missing file
     * upload two files and keep two entries.
     */
    private void postChatBatchUpload(List<LocalMedia> localMediaList) {
        List<String> pathArray = new ArrayList<>();
        ArrayList<File> fileArray = new ArrayList<>();
        List<LocalMedia> uploadedList = new ArrayList<>();
        for (LocalMedia localMedia : localMediaList) {
            if (ObjectUtils.isNotEmpty(localMedia)) {
                String compressPath;
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    compressPath = localMedia.getCompressPath();
                } else {
                    compressPath = localMedia.getPath();
                }
                // One empty path stops the whole upload with a toast, leaving the previous
                // selection and images unchanged.
                if (TextUtils.isEmpty(compressPath)) {
                    ToastUtil.show("选择图片链接为空");
                    return;
                }
                if (FileUtils.isFileExists(FileUtils.getFileByPath(compressPath))) {
                    File file = FileUtils.getFileByPath(compressPath);
                    pathArray.add(compressPath);
                    fileArray.add(file);
                    uploadedList.add(localMedia);
                }
            }
        }
        // The loading dialog is created on first use and reused on later uploads.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // An empty pick list still reaches this call, with an empty file list.
        HttpInterface.Upload.postChatBatchUpload(fileArray, new HttpPostUtils.HttpCallBack<ChatBatchUploadBean.DataBean>() {
            @Override
            public void onSuccess(ChatBatchUploadBean.DataBean dataBean) {
                List<ReportImageBean> imageBeans = new ArrayList<>();
                for (LocalMedia localMedia : uploadedList) {
                    ReportImageBean reportImageBean = new ReportImageBean();
                    String compressPath;
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        compressPath = localMedia.getCompressPath();
                    } else {
                        compressPath = localMedia.getPath();
                    }
                    reportImageBean.setLocalityPath(compressPath);
                    imageBeans.add(reportImageBean);
                }
                // md5 values are matched by index, so the i-th returned entry is taken to belong
                // to the i-th uploaded file.
                for (int i = 0; i < imageBeans.size(); i++) {
                    ChatBatchUploadBean.DataBean.ListBean listBean = dataBean.getList().get(i);
                    imageBeans.get(i).setMd5(listBean.getMd5());
                }
                // Only on success does the selection become the uploaded subset, so skipped files
                // drop out of the next preselection.
                ReportDynamicDialog.this.localMediaList = uploadedList;
                viewReport.bindRvReportImagesData(imageBeans);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the earlier selection and images stay as they were.
                HttpInterface.handlingErrorCode(fragment, code, message);
                loadingDialog.dismiss();
            }
        });
    }

    private void openImageSelect() {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage());
        pictureSelectionModel
                .imageEngine(GlideEngine.createGlideEngine())
                .compress(true);
        // The configured size string is parsed as a long and divided by 1000, so "5000" gives 5.0;
        // a non-numeric value throws NumberFormatException here.
        pictureSelectionModel.queryMaxFileSize((float) Long.parseLong(ChuYuOlGlobal.getConfigData().getUpload_file_size()) / 1000);
        pictureSelectionModel.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        pictureSelectionModel.theme(R.style.picture_default_style);
        pictureSelectionModel.maxSelectNum(maxImageSelectNum);
        pictureSelectionModel.selectionData(localMediaList);
        pictureSelectionModel.isMaxSelectEnabledMask(true);
        // Confirming with nothing selected still returns an empty result, which clears the
        // selection and images if that upload succeeds.
        pictureSelectionModel.isReturnEmpty(true);
        //是否压缩
        pictureSelectionModel.isCompress(true);
        //指定可选择媒体类型 JPEG PNG
        pictureSelectionModel.queryMimeTypeConditions(PictureMimeType.ofJPEG(), PictureMimeType.ofPNG());
        //分页策略
        pictureSelectionModel.isPageStrategy(true, true);
        //true或false 是否启用缩放动画
        pictureSelectionModel.isZoomAnim(true);
        //true或false 是否显示Gif图片
        pictureSelectionModel.isGif(false);
        pictureSelectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                //回调图片地址
                postChatBatchUpload(result);
            }

            // Cancelling the picker leaves the current selection and images untouched.
            @Override
            public void onCancel() {

            }
        });
    }
}
