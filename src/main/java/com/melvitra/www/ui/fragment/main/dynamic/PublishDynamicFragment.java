/*
 * Lets the user write a post of text with pictures or one video, upload the chosen media in one
 * batch and publish it. Control runs from the view callback to openPictureSelection, then
 * onResult, then postChatBatchUpload, which appends the server records and rebinds the view;
 * clickPublish then sends the collected md5 values through postPublish. chatBatchUploadList and
 * localMediaList grow and shrink together, so index i in each matches item i shown by the view.
 * attachment_type is shared state set by picking, deleting and reloading, and it decides whether
 * postPublish sends attachments. bindPersonDataFailBean has effect only if called before
 * onCreateThisFragment runs.
 */
package com.melvitra.www.ui.fragment.main.dynamic;

import android.content.pm.ActivityInfo;

import com.dalverix.common.app.BaseCommonFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.app.GlideEngine;
import com.melvitra.www.entity.dynamic.AttachmentBean;
import com.melvitra.www.entity.dynamic.PersonBean;
import com.melvitra.www.entity.upload.ChatBatchUploadBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceInviteSpace;
import com.melvitra.www.http.InterfaceUpload;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.view.dynamic.ViewPublishDynamic;
import com.melvitra.www.utils.HttpPostUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布动态
 */
public class PublishDynamicFragment extends BaseCommonFragment {

    /**
     * 需要回显的动态数据
     */
    private PersonBean.DataBean.FailBean failBean;

    /**
     * Must be called before the view is created, because onCreateThisFragment reads failBean only
     * once to refill the attachment list.
     */
    public void bindPersonDataFailBean(PersonBean.DataBean.FailBean failBean) {
        this.failBean = failBean;
    }

    private ViewPublishDynamic viewPublishDynamic;
    /**
     * Holds the outer fragment so the anonymous callbacks can pass it where "this" would mean the
     * callback itself.
     */
    private PublishDynamicFragment fragment = this;
    /**
     * Server records of uploaded files (path, md5, mime); postPublish sends only their md5 values,
     * in list order.
     */
    private List<ChatBatchUploadBean.DataBean.ListBean> chatBatchUploadList = new ArrayList<>();
    /**
     * Previews of the same files in the same order as chatBatchUploadList; also passed to the
     * picker as the current selection.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Upper limit passed to maxSelectNum in the picker.
     */
    private int maxImageSelectNum = 9;

    public static PublishDynamicFragment newInstance() {
        return new PublishDynamicFragment();
    }

    /**
     * 默认类型：文本动态
     */
    private int attachment_type = TEXT;
    /**
     * Values sent as attachment_type and compared with the attachment type of a reloaded post.
     */
    private final static int TEXT = 1;
    private final static int IMAGE = 2;
    private final static int VIDEO = 3;

    /**
     * Binds the view. When failBean is set, it rebuilds the attachment lists from its md5 entries
     * and takes its attachment type, so the post can be sent again without uploading the files
     * again.
     */
    @Override
    protected void onCreateThisFragment() {
        viewPublishDynamic = (ViewPublishDynamic) findViewById(R.id.view_publish_dynamic);
        viewPublishDynamic.bindViewPublishDynamicCallback(viewPublishDynamicCallback);

        // 回显已有的附件数据
        if (ObjectUtils.isNotEmpty(failBean)) {
            List<PersonBean.DataBean.FailBean.Md5Bean> md5 = failBean.getMd5();
            List<AttachmentBean> attachmentList = new ArrayList<>();
            for (int i = 0; i < md5.size(); i++) {
                PersonBean.DataBean.FailBean.Md5Bean md5Bean = md5.get(i);
                ChatBatchUploadBean.DataBean.ListBean listBean = new ChatBatchUploadBean.DataBean.ListBean();
                listBean.setPath(md5Bean.getPath());
                listBean.setMd5(md5Bean.getMd5());
                // Index i and total md5.size() place this item in a preview series; the mime type
                // is overwritten below for image and video posts.
                LocalMedia localMedia = new LocalMedia(md5Bean.getPath(), 0, false, i, md5.size(), PictureMimeType.ofImage());

                // 这个是回显给UI层的数据 必须带媒体类型 IMAGE 为图 VIDEO 为视频
                AttachmentBean attachmentBean = new AttachmentBean();
                // A TEXT post matches neither case, so no mime or media type is set on these
                // objects.
                switch (failBean.getAttachment_type()) {
                    case IMAGE:
                        listBean.setMime("image/jpeg");
                        localMedia.setMimeType("image/jpeg");
                        attachmentBean.setMediaType("IMAGE");
                        break;
                    case VIDEO:
                        listBean.setMime("video/mp4");
                        localMedia.setMimeType("video/mp4");
                        attachmentBean.setMediaType("VIDEO");
                        break;
                }
                attachmentBean.setPath(md5Bean.getPath());
                attachmentList.add(attachmentBean);
                chatBatchUploadList.add(listBean);
                localMediaList.add(localMedia);
            }
            // The post is sent again with its own type, so its attachments go with it.
            attachment_type = failBean.getAttachment_type();

            // The view gets the rebuilt list in md5 order, matching the two field lists.
            viewPublishDynamic.bindRvPublishAttachment(attachmentList);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_publish_dynamic;
    }

    private LoadingDialog loadingDialog;

    /**
     * fragment返回按钮
     */
    @Override
    public boolean onBackPressedSupport() {
        // Returns true so the back press counts as handled here; leaving goes through clickBack
        // instead.
        return true;
    }

    private ViewPublishDynamic.ViewPublishDynamicCallback viewPublishDynamicCallback = new ViewPublishDynamic.ViewPublishDynamicCallback() {
        @Override
        public void clickBack() {
            pop();
        }

        @Override
        public void clickPublishDynamic() {
            openPictureSelection();
        }

        @Override
        public void clickDeleteImage(int position) {
            // Each list is checked for emptiness before removing, and the same position is removed
            // from both and from the view so the three stay aligned.
            if (ObjectUtils.isNotEmpty(chatBatchUploadList)) {
                chatBatchUploadList.remove(position);
            }
            if (ObjectUtils.isNotEmpty(localMediaList)) {
                localMediaList.remove(position);
            }
            viewPublishDynamic.removePosition(position);
            // With no uploads left the post falls back to TEXT, so postPublish sends no attachment
            // array.
            if (ObjectUtils.isEmpty(chatBatchUploadList)) {
                attachment_type = TEXT;
            }
        }

        @Override
        public void clickAttachmentVideo(String urlVideo) {
            // Plays a video by its URL through the picker's external video player.
            PictureSelector.create(fragment).externalPictureVideo(urlVideo);
        }

        @Override
        public void clickPublish(String content) {
            postPublish(content);
        }

        @Override
        public void clickAttachmentImage(List<LocalMedia> localMediaList, int position) {
            openAttachmentImage(localMediaList, position);
        }
    };

    /**
     * 打开所选图片视频
     */
    private void openAttachmentImage(List<LocalMedia> localMediaList, int position) {
        PictureSelectionModel model = PictureSelector.create(this).themeStyle(R.style.picture_WeChat_style).imageEngine(GlideEngine.createGlideEngine()).compress(true);
        // The preview opens in portrait at the given position within the passed list.
        model.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        model.openExternalPreview(position, localMediaList);

        //设置图片点击预览是否显示下载按钮
        model.isNotPreviewDownload(false)
                //设置彩蛋
                .isPreviewEggs(true);
    }

    /**
     * 打开图片选择
     */
    private void openPictureSelection() {
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .compress(true);
        // The configured upload size is parsed as a long and divided by 1000 as a float; for
        // example "5000000" becomes 5000.0. A value that is not a number makes Long.parseLong
        // throw NumberFormatException.
        model.queryMaxFileSize(Long.parseLong(ChuYuOlGlobal.getConfigData().getUpload_file_size()) / 1000f);
        // Allows up to maxImageSelectNum items and at most one video, with the current
        // localMediaList as the starting selection. Only JPEG, PNG and MP4 are queried, and
        // results go to resultCallbackListener.
        model.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .theme(R.style.picture_default_style)//设置样式
                .maxSelectNum(maxImageSelectNum)
                .selectionData(localMediaList)
                .isMaxSelectEnabledMask(true)
                .isWithVideoImage(false)
                .recordVideoSecond(10)
                .maxVideoSelectNum(1)
                .isReturnEmpty(true)
                //自定义视频时长
                .videoMaxSecond(11)
                //压缩
                .isCompress(true)
                .queryMimeTypeConditions(PictureMimeType.ofJPEG(), PictureMimeType.ofPNG(), PictureMimeType.ofMP4())
                .videoQuality(0).isGif(false).forResult(resultCallbackListener);
    }

    private OnResultCallbackListener<LocalMedia> resultCallbackListener = new OnResultCallbackListener<LocalMedia>() {

        @Override
        public void onResult(List<LocalMedia> choicePictureList) {
            LogUtils.e("长度：", choicePictureList.size());
            List<String> path_list = new ArrayList<>();
            List<File> files = new ArrayList<>();
            // Images are taken from their compressed path and videos from their real path. A file
            // missing on disk is skipped, but it still sets attachment_type, so the type ends as
            // that of the last item chosen.
            for (LocalMedia file : choicePictureList) {
                LogUtils.e("文件路径1：", file.getCompressPath());
                LogUtils.e("文件路径2：", file.getRealPath());
                LogUtils.e("文件路径3：", file.getPath());
                if (ObjectUtils.isNotEmpty(file)) {
                    String mime = file.getMimeType();
                    if (mime.contains("image")) {
                        if (FileUtils.isFileExists(FileUtils.getFileByPath(file.getCompressPath()))) {
                            File fileByPath = FileUtils.getFileByPath(file.getCompressPath());
                            path_list.add(file.getCompressPath());
                            files.add(fileByPath);
                        }
                        attachment_type = IMAGE;
                    } else {
                        if (FileUtils.isFileExists(FileUtils.getFileByPath(file.getRealPath()))) {
                            File fileByPath = FileUtils.getFileByPath(file.getRealPath());
                            path_list.add(file.getRealPath());
                            files.add(fileByPath);
                        }
                        attachment_type = VIDEO;
                    }
                }
            }
            // Runs even when no file existed on disk, in which case an empty list is uploaded.
            postChatBatchUpload(files);
        }

        @Override
        public void onCancel() {

        }

    };

    /**
     * 批量上传接口
     */
    private void postChatBatchUpload(List<File> files) {
        // The dialog is created on first use and then reused; it cannot be cancelled, so the user
        // waits for the upload to finish.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        InterfaceUpload.postChatBatchUpload(files, new HttpPostUtils.HttpCallBack<ChatBatchUploadBean.DataBean>() {
            @Override
            public void onSuccess(ChatBatchUploadBean.DataBean data) {
                List<ChatBatchUploadBean.DataBean.ListBean> list = data.getList();
                // Server results are appended after any earlier uploads; any mime without "image"
                // is treated as an MP4 video.
                for (int i = 0; i < list.size(); i++) {
                    ChatBatchUploadBean.DataBean.ListBean bean = list.get(i);
                    LocalMedia localMedia = new LocalMedia(bean.getPath(), 0, false, i, list.size(), PictureMimeType.ofImage());
                    String mime = bean.getMime();
                    if (mime.contains("image")) {
                        localMedia.setMimeType("image/jpeg");
                    } else {
                        localMedia.setMimeType("video/mp4");
                    }
                    chatBatchUploadList.add(bean);
                    localMediaList.add(localMedia);
                }

                // 这个是回显给UI层的数据 必须带媒体类型 IMAGE 为图 VIDEO 为视频
                List<AttachmentBean> attachmentList = new ArrayList<>();
                // Rebuilds the view list from the whole localMediaList, not only this batch,
                // because bindRvPublishAttachment receives the full set.
                for (LocalMedia localMedia : localMediaList) {
                    AttachmentBean attachmentBean = new AttachmentBean();
                    switch (localMedia.getMimeType()) {
                        case "image/jpeg":
                            attachmentBean.setMediaType("IMAGE");
                            break;
                        case "video/mp4":
                            attachmentBean.setMediaType("VIDEO");
                            break;
                        default:
                    }
                    attachmentBean.setPath(localMedia.getPath());
                    attachmentList.add(attachmentBean);
                }

                viewPublishDynamic.bindRvPublishAttachment(attachmentList);
                // The dialog is dismissed on both success and error, so it never stays open after
                // a reply.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                HttpInterface.handlingErrorCode(fragment, code, msg);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds the publish request; for example, two images with text "hi" give
     * {"attachment":["m1","m2"],"attachment_type":"2","text":"hi"}.
     */
    private void postPublish(String content) {
        // 参数初始化
        JSONObject json = new JSONObject();
        // 封装数据
        try {
            // Only image and video posts carry the attachment array; a text post sends just its
            // type and text.
            if (attachment_type == IMAGE || attachment_type == VIDEO) {
                JSONArray jsonArray = new JSONArray();
                for (ChatBatchUploadBean.DataBean.ListBean bean : chatBatchUploadList) {
                    jsonArray.put(bean.getMd5());
                }
                json.put("attachment", jsonArray);
            }
            // The type code is sent as a string, such as "1" for TEXT.
            json.put("attachment_type", String.valueOf(attachment_type));
            json.put("text", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On success a toast is shown and the fragment pops itself; errors go to the shared error
        // handler.
        InterfaceInviteSpace.postPublish(json, new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(StringUtils.getString(R.string.publish_success));
                pop();
            }

            @Override
            public void onError(int code, String msg) {
                HttpInterface.handlingErrorCode(fragment, code, msg);
            }
        });
    }
}
