/*
 * Shows the posts one peer user has published and handles what the user does with them. The
 * anonymous viewPersonalDynamic owns the list UI and calls back into this fragment. Each callback
 * either sends a request through InterfaceInviteSpace, opens a preview or report dialog, or pops
 * the fragment. The first page replaces the list and later pages are appended, with both sharing
 * the page counter and the limit of 50. bindPeerUserId must be called before the fragment is
 * created, because every list request sends peerUserId as "id".
 */
package com.melvitra.www.ui.fragment.main.dating.personal;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvitra.www.R;
import com.melvitra.www.app.GlideEngine;
import com.melvitra.www.entity.dating.PersonalDynamicBean;
import com.melvitra.www.entity.report.ReportDetailsBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceInviteSpace;
import com.melvitra.www.ui.dialog.dynamic.ReportDynamicDialog;
import com.melvitra.www.ui.view.main.dating.personal.ViewPersonalDynamic;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe 用户发布的动态
 */
public class PersonalDynamicFragment extends CommonBaseFragment {

    /**
     * User whose posts are listed; sent as "id" by both postCenter overloads and stays null until
     * bindPeerUserId runs.
     */
    private String peerUserId;
    /**
     * Page size, sent as a string: 50 posts per request.
     */
    private int limit = 50;
    /**
     * Last page requested. The no-argument postCenter resets it to 1 and loadMoreData
     * pre-increments it, so after the first load and two load-mores it is 3.
     */
    private int page = 1;
    /**
     * Lets the anonymous callbacks and the view object reach the fragment, since "this" inside
     * them is the callback; it is assigned before the first request is sent.
     */
    private PersonalDynamicFragment fragment;

    public static PersonalDynamicFragment newInstance() {
        return new PersonalDynamicFragment();
    }

    /**
     * Must be called before onCreateThisFragment, which sends the first request with this id.
     */
    public void bindPeerUserId(String peerUserId) {
        this.peerUserId = peerUserId;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_personal_dynamic;
    }

    @Override
    protected void onCreateThisFragment() {
        // 绑定视图
        viewPersonalDynamic.bindViews(viewInflater);
        // Set before postCenter so the error handler and later dialogs receive a non-null
        // fragment.
        fragment = this;
        // 获取发布的内容
        postCenter();
    }

    /**
     * 获取中心信息
     */
    private void postCenter(int page) {
        // Loads one further page and appends it through addNewRvPersonalDynamicData. The parameter
        // hides the field, so the page sent is exactly what the caller passes: the already
        // incremented field from loadMoreData.
        JSONObject postData = new JSONObject();
        try {
            postData.put("limit", String.valueOf(limit));
            postData.put("page", String.valueOf(page));
            postData.put("id", peerUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Errors go to the shared HttpInterface handler with this fragment; a successful list is
        // appended, not replaced.
        InterfaceInviteSpace.postCenter(postData, new HttpInterface.HttpInterfaceCallback<List<PersonalDynamicBean.DataBean.ListBean>>() {

            @Override
            public void onError(int postCode, String errorMsg) {
                HttpInterface.handlingErrorCode(fragment, postCode, errorMsg);
            }

            @Override
            public void onSuccess(List<PersonalDynamicBean.DataBean.ListBean> dataList) {
                viewPersonalDynamic.addNewRvPersonalDynamicData(dataList);
            }
        });
    }

    /**
     * 获取中心信息
     */
    private void postCenter() {
        // First-page load, used when the fragment is created. It replaces the list through
        // bindRvPersonalDynamicData instead of appending.
        JSONObject postData = new JSONObject();
        try {
            // Resetting the field here makes later loadMoreData calls count up from page 1 again.
            page = 1;
            postData.put("page", String.valueOf(page));
            postData.put("limit", String.valueOf(limit));
            postData.put("id", peerUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postCenter(postData, new HttpInterface.HttpInterfaceCallback<List<PersonalDynamicBean.DataBean.ListBean>>() {

            @Override
            public void onError(int postCode, String errorMsg) {
                HttpInterface.handlingErrorCode(fragment, postCode, errorMsg);
            }

            @Override
            public void onSuccess(List<PersonalDynamicBean.DataBean.ListBean> dataList) {
                viewPersonalDynamic.bindRvPersonalDynamicData(dataList);
            }
        });
    }

    /**
     * 点赞
     */
    private void postLike(String typeId, String type) {
        // Sends a like for the item identified by typeId and type. The success body is ignored, so
        // nothing in this fragment changes when the call succeeds.
        JSONObject postData = new JSONObject();
        try {
            postData.put("type", type);
            postData.put("id", typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postLike(postData, new HttpInterface.HttpInterfaceCallback<String>() {

            @Override
            public void onError(int postCode, String errorMsg) {
                HttpInterface.handlingErrorCode(fragment, postCode, errorMsg);
            }

            @Override
            public void onSuccess(String s) {

            }
        });
    }

    /**
     * 举报
     */
    private void postReport(ReportDetailsBean reportDetailsBean) {
        // Copies the dialog's report fields into the request. "id" is the user id that
        // clickReportDynamic set on the bean before calling this.
        JSONObject postData = new JSONObject();
        try {
            postData.put("is_pull_black", reportDetailsBean.getIsPullBlack());
            postData.put("pictures", reportDetailsBean.getPictureArray());
            postData.put("content", reportDetailsBean.getReportThat());
            postData.put("type", reportDetailsBean.getTypeJsonArray());
            postData.put("id", reportDetailsBean.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postReport(postData, new HttpInterface.HttpInterfaceCallback<String>() {

            @Override
            public void onError(int postCode, String errorMsg) {
                HttpInterface.handlingErrorCode(fragment, postCode, errorMsg);
            }

            @Override
            public void onSuccess(String s) {
                // The success body is parsed as JSON and its "msg" field is shown as a toast; a
                // body that is not JSON is only logged.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    ToastUtil.show(jsonObject.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * View object for the layout. Its views are bound in onCreateThisFragment, and its overrides
     * turn list and button events into calls on this fragment.
     */
    private ViewPersonalDynamic viewPersonalDynamic = new ViewPersonalDynamic() {

        /**
         * 举报
         */
        @Override
        public void clickReportDynamic(String userId) {
            // The dialog builds the ReportDetailsBean. The user id of the tapped post is added
            // here, because postReport sends it as "id".
            ReportDynamicDialog reportDynamicDialog = new ReportDynamicDialog(fragment);
            reportDynamicDialog.bindReportDialogCallback(reportDetailsBean -> {
                reportDetailsBean.setUserId(userId);
                postReport(reportDetailsBean);
            });
            reportDynamicDialog.show();
        }

        /**
         * 关闭
         */
        @Override
        public void clickBack() {
            // Leaves this fragment and returns to the previous one in the stack.
            pop();
        }

        /**
         * 点击图片
         */
        @Override
        public void clickAttachmentImage(List<LocalMedia> list) {

            // 预览
            PictureSelectionModel model = PictureSelector
                    .create(fragment)
                    .themeStyle(R.style.picture_WeChat_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .compress(true);
            // Locks the preview to portrait.
            model.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The preview opens at index 0 of list, the first attachment.
            model.openExternalPreview(0, list);
            model.isNotPreviewDownload(false);
            model.isPreviewEggs(false);

        }

        /**
         * 点击视频
         */
        @Override
        public void clickAttachmentVideo(String url) {
            // 预览
            PictureSelector
                    .create(fragment)
                    .externalPictureVideo(url);
        }

        /**
         * 加载更多
         */
        @Override
        public void loadMoreData() {
            // Pre-increment, so the field already holds the new page number when the request is
            // built; from page 1 this requests page 2.
            postCenter(++page);
        }

        /**
         * 点赞
         */
        @Override
        public void clickIvLike(String typeId, String type) {
            // Forwards the tapped item's id and type unchanged to postLike.
            postLike(typeId, type);
        }
    };
}
