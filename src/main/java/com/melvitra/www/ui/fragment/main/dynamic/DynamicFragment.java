/*
 * Shows the paged public feed of dynamics and turns the view's callbacks into navigation, media
 * previews and server calls. Paging shares the limit and page fields. postIndex() resets page to 1
 * and replaces the list, while postIndex(int) appends a page, which loadMore gets by
 * pre-incrementing page. Errors from the like, report and feed requests go to
 * HttpInterface.handlingErrorCode, and a successful report shows its msg as a toast. The parent's
 * parent is taken as the MainFragment that detail pages are pushed onto, so this page must sit two
 * levels below it, as DynamicBaseFragment arranges.
 */
package com.melvitra.www.ui.fragment.main.dynamic;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.melvitra.www.R;
import com.melvitra.www.app.GlideEngine;
import com.melvitra.www.entity.dynamic.IndexBean;
import com.melvitra.www.entity.report.ReportDetailsBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceInviteSpace;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.dynamic.ReportDynamicDialog;
import com.melvitra.www.ui.fragment.AgreementWebFragment;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.approve.MineApproveFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.ui.view.main.dynamic.ViewDynamic;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态主界面
 */
public class DynamicFragment extends CommonBaseFragment {

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    private MainFragment mainFragment;
    /**
     * Self reference so the anonymous callbacks can pass this fragment to PictureSelector,
     * ReportDynamicDialog and the error handler. It is assigned in onCreateThisFragment.
     */
    private DynamicFragment fragment;
    private LoadingDialog loadingDialog;
    /**
     * Holds the most recently opened report dialog so onDestroyView can close it. Opening another
     * dialog replaces the reference.
     */
    private ReportDynamicDialog reportDynamicDialog;
    /**
     * Sent as a string with every feed request, together with page, which starts at 1.
     */
    public int limit = 5;
    public int page = 1;

    private ViewDynamic viewDynamic = new ViewDynamic() {
        @Override
        public void clickLlUserDetails(int userSex, String userId) {
            PersonalInfoFragment personalInfoFragment = PersonalInfoFragment.newInstance();
            personalInfoFragment.bindUserSex(userSex);
            personalInfoFragment.bindUserId(userId);
            mainFragment.start(personalInfoFragment);
        }

        @Override
        public void clickAttachmentVideo(String videoPathStr) {
            // Plays the video at the given path in PictureSelector's external player.
            PictureSelector.create(fragment).externalPictureVideo(videoPathStr);
        }

        @Override
        public void clickAttachmentImage(int position, List<LocalMedia> list) {

            // The title bar and status bar both use #393a3e, and the status bar font colour is
            // left unchanged.
            PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
            pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
            pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
            pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
            pictureParameterStyle.isChangeStatusBarFontColor = false;

            PictureSelectionModel model = PictureSelector.create(fragment)
                    .setPictureStyle(pictureParameterStyle)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .compress(true);

            // All options are set before openExternalPreview, which opens the preview at the image
            // at position in list.
            model.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            model.isNotPreviewDownload(false);

            model.isPreviewEggs(true);

            model.openExternalPreview(position, list);
        }

        @Override
        public void clickIvLike(String id, String likeState) {
            postLike(id, likeState);
        }

        @Override
        public void clickToApprove() {
            mainFragment.start(MineApproveFragment.newInstance());
        }

        @Override
        public void clickLlLookDetails(String url) {

            AgreementWebFragment agreementWebFragment = AgreementWebFragment.newInstance();
            agreementWebFragment.bindUrl(url);
            mainFragment.start(agreementWebFragment);
        }


        @Override
        public void loadMore() {
            // page is advanced before the request, for example from 1 to 2. The field keeps the
            // new value whatever the response, so the next loadMore asks for 3.
            postIndex(++page);
        }

        @Override
        public void refreshing() {
            postIndex();
        }

        @Override
        public void clickReportDynamic(String userId) {
            // Each click builds a new dialog. The chained assignment also stores it in
            // reportDynamicDialog for cleanup.
            ReportDynamicDialog dialog = reportDynamicDialog = new ReportDynamicDialog(fragment);
            dialog.bindReportDialogCallback(reportDetailsBean -> {
                // The bean the dialog returns gets the clicked userId before it is posted, so the
                // report targets that user.
                reportDetailsBean.setUserId(userId);
                postReport(reportDetailsBean);
            });
            dialog.show();
        }
    };

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {

        // Two levels up: this page lives in DynamicBaseFragment's child manager, and
        // DynamicBaseFragment's own parent is the MainFragment.
        mainFragment = (MainFragment) getParentFragment().getParentFragment();

        this.fragment = this;

        viewDynamic.bindViews(viewInflater);

        // The first load uses the resetting variant, so the list starts from page 1.
        postIndex();
    }

    /**
     * 加载更多动态数据
     *
     * @param page 页码
     */
    private void postIndex(int page) {

        // The parameter shadows the field, and callers pass the already incremented field value.
        // On success the items are appended with addNewNearbyDynamicData rather than replacing the
        // list.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", String.valueOf(limit));
            jsonObject.put("page", String.valueOf(page));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postIndex(jsonObject, new HttpInterface.HttpInterfaceCallback<IndexBean.DataBean>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(fragment, tag, msg);
            }

            @Override
            public void onSuccess(IndexBean.DataBean dataBean) {

                viewDynamic.addNewNearbyDynamicData(dataBean.getList());
            }
        });
    }

    /**
     * 刷新动态界面主要数据
     */
    private void postIndex() {

        JSONObject jsonObject = new JSONObject();
        try {
            // The reset means a refresh after several loadMore calls restarts paging, so the next
            // loadMore asks for page 2.
            page = 1;
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", String.valueOf(limit));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postIndex(jsonObject, new HttpInterface.HttpInterfaceCallback<IndexBean.DataBean>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(fragment, tag, msg);
            }

            @Override
            public void onSuccess(IndexBean.DataBean dataBean) {

                // Replaces the whole list with the first page, unlike the append in
                // postIndex(int).
                viewDynamic.bindRvNearbyDynamicData(dataBean.getList());
            }
        });
    }

    /**
     * 点赞
     */
    private void postLike(String id, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // type carries the likeState string from the view unchanged.
            jsonObject.put("type", type);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postLike(jsonObject, new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(mainFragment, tag, msg);
            }

            @Override
            public void onSuccess(String response) {
                // Success only logs the raw response; nothing in the view is changed here.
                LogUtils.d(response);
            }
        });
    }

    /**
     * 举报
     */
    private void postReport(ReportDetailsBean reportDetailsBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Every field comes from the bean the dialog filled in. id is the reported user's id,
            // set in clickReportDynamic.
            jsonObject.put("is_pull_black", reportDetailsBean.getIsPullBlack());
            jsonObject.put("pictures", reportDetailsBean.getPictureArray());
            jsonObject.put("content", reportDetailsBean.getReportThat());
            jsonObject.put("type", reportDetailsBean.getTypeJsonArray());
            jsonObject.put("id", reportDetailsBean.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postReport(jsonObject, new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(fragment, tag, msg);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The response is parsed only to show its msg field. optString gives an empty
                    // string when msg is absent, and text that does not parse is only logged.
                    JSONObject jsonObject = new JSONObject(response);
                    ToastUtil.show(jsonObject.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dialogs are closed and released with the view, and the view's list is released last.
        if (ObjectUtils.isNotEmpty(reportDynamicDialog)) {
            reportDynamicDialog.dismiss();
            reportDynamicDialog.cancel();
            reportDynamicDialog = null;
        }

        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

        viewDynamic.releaseViewNearbyDynamic();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dynamic;
    }
}
