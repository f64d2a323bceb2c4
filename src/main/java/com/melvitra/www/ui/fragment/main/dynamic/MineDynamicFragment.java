/*
 * Shows the user's own dynamics three per page, along with a FailBean for a post that failed
 * review. It also handles deleting, re-editing and previewing them. postPerson() loads page 1,
 * replaces the list and stores the FailBean in personDataFailBean, while postPerson(int) appends a
 * page and only passes its FailBean to the view. postBack reports a stored FailBean with is_back 2
 * and always clears it from the view; it runs when the fragment becomes invisible and on every
 * refresh. Re-editing runs the same server publish check as DynamicBaseFragment, then opens
 * PublishDynamicFragment bound to the failed post.
 */
package com.melvitra.www.ui.fragment.main.dynamic;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.melvitra.www.R;
import com.melvitra.www.app.GlideEngine;
import com.melvitra.www.entity.dynamic.PersonBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceInviteSpace;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.view.main.dynamic.ViewDynamicMine;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的动态/动态审核状态界面
 */
public class MineDynamicFragment extends CommonBaseFragment {

    public static MineDynamicFragment newInstance() {
        return new MineDynamicFragment();
    }

    private MainFragment mainFragment;
    /**
     * The field initializer captures this at construction, so the callbacks can use it before
     * onCreateThisFragment runs.
     */
    private MineDynamicFragment fragment = this;
    private LoadingDialog loadingDialog;
    /**
     * Three items per request. page starts at 1 and is reset by postPerson().
     */
    public int limit = 3;
    public int page = 1;

    /**
     * Holds the FailBean from the last first-page load, and postBack reads it. Load-more responses
     * do not change it.
     */
    private PersonBean.DataBean.FailBean personDataFailBean;

    private ViewDynamicMine viewDynamicMine = new ViewDynamicMine() {
        @Override
        public void clickDelete(String id) {
            postDel(id);
        }

        @Override
        public void clickAgainEdit(PersonBean.DataBean.FailBean failBean) {
            postCheckPublish(failBean);
        }

        @Override
        public void clickAttachmentImage(int position, List<LocalMedia> list) {

            PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
            pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
            pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
            pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
            pictureParameterStyle.isChangeStatusBarFontColor = false;

            PictureSelectionModel model = PictureSelector.create(fragment)
                    .setPictureStyle(pictureParameterStyle)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .compress(true);

            model.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            model.openExternalPreview(position, list);

            model.isNotPreviewDownload(false);

            model.isPreviewEggs(true);
        }

        @Override
        public void clickAttachmentVideo(String videoPathStr) {
            PictureSelector.create(fragment).externalPictureVideo(videoPathStr);
        }

        @Override
        public void loadMoreData() {
            // page is pre-incremented, so after a refresh the first load-more asks for page 2.
            postPerson(++page);
        }

        @Override
        public void refreshingData() {
            // postBack runs right after the reload is requested and uses whatever
            // personDataFailBean holds at that moment.
            postPerson();

            postBack();
        }
    };

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {

        // Same two-level lookup as DynamicFragment. The grandparent is the MainFragment that the
        // publish page is pushed onto.
        mainFragment = (MainFragment) getParentFragment().getParentFragment();

        viewDynamicMine.bindViews(viewInflater);

        postPerson();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Each time the page is hidden, a stored failure notice is reported back and removed from
        // the view.
        postBack();
    }

    private void postBack() {
        // A request is sent only for a non-empty FailBean. id is sent as a string and is_back is
        // the fixed string 2, and both callbacks ignore the outcome.
        if (ObjectUtils.isNotEmpty(personDataFailBean)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", String.valueOf(personDataFailBean.getId()));
                jsonObject.put("is_back", String.valueOf(2));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            InterfaceInviteSpace.postBack(jsonObject, new HttpInterface.HttpInterfaceCallback<String>() {
                @Override
                public void onError(int tag, String msg) {
                }

                @Override
                public void onSuccess(String response) {
                }
            });
        }
        // The view is cleared whether or not a request was sent. personDataFailBean keeps its
        // value until the next first-page load.
        viewDynamicMine.bindPersonDataFailBean(null);
    }

    /**
     * 获取我的动态数据
     */
    private void postPerson(int page) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", String.valueOf(limit));
            jsonObject.put("page", String.valueOf(page));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postPerson(jsonObject, new HttpInterface.HttpInterfaceCallback<PersonBean.DataBean>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(fragment, tag, msg);
            }

            @Override
            public void onSuccess(PersonBean.DataBean dataBean) {

                // The view takes this page's FailBean, even when it is null.
                viewDynamicMine.bindPersonDataFailBean(dataBean.getFail());

                viewDynamicMine.addNewRvPersonDynamicData(dataBean.getList());
            }
        });
    }

    /**
     * 获取我的动态数据
     */
    private void postPerson() {

        JSONObject jsonObject = new JSONObject();
        try {
            page = 1;
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", String.valueOf(limit));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postPerson(jsonObject, new HttpInterface.HttpInterfaceCallback<PersonBean.DataBean>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(fragment, tag, msg);
            }

            @Override
            public void onSuccess(PersonBean.DataBean dataBean) {

                // The list is replaced, then the FailBean is shown and also kept for postBack.
                viewDynamicMine.bindRvPersonDynamicData(dataBean.getList());
                viewDynamicMine.bindPersonDataFailBean(dataBean.getFail());

                personDataFailBean = dataBean.getFail();
            }
        });
    }

    /**
     * 重新编辑前检查能否发布动态
     */
    private void postCheckPublish(PersonBean.DataBean.FailBean failBean) {
        // Created on first use and reused. It is made non-cancelable so only the callbacks close
        // it.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        InterfaceInviteSpace.postCheckPublish(new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(fragment, tag, msg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                PublishDynamicFragment publishDynamicFragment = PublishDynamicFragment.newInstance();
                publishDynamicFragment.bindPersonDataFailBean(failBean);
                // The failed post is bound before the page is started, so PublishDynamicFragment
                // receives it.
                mainFragment.start(publishDynamicFragment);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 删除动态
     */
    private void postDel(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The row is already gone from the list. A failed delete is reported, and the list is
            // reloaded from the first page so the row comes back.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInviteSpace.postDel(jsonObject, new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(fragment, tag, msg);
                postPerson();
            }

            @Override
            public void onSuccess(String response) {
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_mine_dynamic;
    }
}
