/*
 * Lists one user's life photos, 20 at a time, while the anonymous viewPersonalPhoto handles the
 * UI. bindUserId and bindIsFollow must be called before the fragment is created, because the photo
 * request and the viewer use their values. Every response, including the first page, goes to
 * loadMoreGoodsListData. The view's callbacks load the next page, open PhotosFragment on a tapped
 * photo, show a VIP upgrade dialog, or pop the fragment.
 */
package com.melvitra.www.ui.fragment.main.dating.personal;

import android.app.Activity;

import com.dalverix.common.app.CommonBaseFragment;
import com.melvitra.www.R;
import com.melvitra.www.entity.invite.PhotosBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceInvite;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.main.dating.PhotosFragment;
import com.melvitra.www.ui.view.main.dating.personal.ViewPersonalPhoto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe 个人主页的生活照
 */
public class PersonalPhotoFragment extends CommonBaseFragment {

    private String userId;
    /**
     * Page size, sent as a string.
     */
    private int limit = 20;
    /**
     * Last page requested; starts at 1 and only goes up through loadMoreData.
     */
    private int page = 1;
    /**
     * Not sent by the photo request; it is only passed on to PhotosFragment.
     */
    private int isFollow;
    private PersonalPhotoFragment thisFragment;

    public static PersonalPhotoFragment newInstance() {
        return new PersonalPhotoFragment();
    }

    public void bindIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void bindUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_personal_photo;
    }

    @Override
    protected void onCreateThisFragment() {
        // Assigned before the request so its error handler receives the fragment.
        thisFragment = this;
        // 绑定视图
        viewPersonalPhoto.bindViews(viewInflater);
        // 获取数据
        postPhoto(page);
    }

    /**
     * 获取相册照片
     */
    private void postPhoto(int page) {
        // The parameter hides the field; the page sent is the one passed in.
        JSONObject postData = new JSONObject();
        try {
            postData.put("limit", String.valueOf(limit));
            postData.put("page", String.valueOf(page));
            postData.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Errors go to the shared handler. Successful data is always added through the load-more
        // path, even for page 1.
        InterfaceInvite.postPhoto(postData, new HttpInterface.HttpInterfaceCallback<PhotosBean.DataBean>() {

            @Override
            public void onError(int postCode, String errorMsg) {
                HttpInterface.handlingErrorCode(thisFragment, postCode, errorMsg);
            }

            @Override
            public void onSuccess(PhotosBean.DataBean resultBean) {
                viewPersonalPhoto.loadMoreGoodsListData(resultBean.getList());
            }
        });
    }

    private ViewPersonalPhoto viewPersonalPhoto = new ViewPersonalPhoto() {

        @Override
        public void clickUpVipLevel() {
            new UpgradeDialog(_mActivity, thisFragment, thisFragment, "vip").show();
        }

        @Override
        public void loadMoreData() {
            // Pre-increment, so the field holds the page being requested: 2 after the first
            // load-more.
            postPhoto(++page);
        }

        @Override
        protected void clickSeePhoto(List<PhotosBean.DataBean.photo> list, int currentPosition) {
            // Passes the last requested page with the photos. The cast requires the view to supply
            // an ArrayList, and any other List type throws ClassCastException.
            start(PhotosFragment.newInstance(page, userId, isFollow, (ArrayList<PhotosBean.DataBean.photo>) list, currentPosition));
        }

        @Override
        public void clickLlBack() {
            pop();
        }
    };
}
