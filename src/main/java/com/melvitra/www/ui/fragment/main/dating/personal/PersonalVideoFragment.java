/*
 * Lists one user's videos, 20 at a time, while the anonymous viewPersonalVideo handles the UI.
 * bindUserId and bindIsFollow must be called before the fragment is created, because the video
 * request and the video viewer use their values. Every response, including the first page, goes to
 * loadMoreGoodsListData. The view's callbacks load the next page, open VideosFragment on a tapped
 * item, show a VIP upgrade dialog, or pop the fragment.
 */
package com.melvitra.www.ui.fragment.main.dating.personal;

import android.app.Activity;

import com.dalverix.common.app.CommonBaseFragment;
import com.melvitra.www.R;
import com.melvitra.www.entity.invite.VideoBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceInvite;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.main.dating.VideosFragment;
import com.melvitra.www.ui.view.main.dating.personal.ViewPersonalVideo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe 个人主页的视频
 */
public class PersonalVideoFragment extends CommonBaseFragment {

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
     * Not sent by the video request; it is only passed on to VideosFragment.
     */
    private int isFollow;
    private PersonalVideoFragment thisFragment;

    public static PersonalVideoFragment newInstance() {
        return new PersonalVideoFragment();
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
        return R.layout.fragment_personal_video;
    }

    @Override
    protected void onCreateThisFragment() {
        // Assigned before the request so its error handler receives the fragment.
        thisFragment = this;
        // 绑定视图
        viewPersonalVideo.bindViews(viewInflater);
        // 获取数据
        postVideo(page);
    }

    /**
     * 获取视频
     */
    private void postVideo(int page) {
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
        InterfaceInvite.postVideo(postData, new HttpInterface.HttpInterfaceCallback<VideoBean.DataBean>() {

            @Override
            public void onError(int postCode, String errorMsg) {
                HttpInterface.handlingErrorCode(thisFragment, postCode, errorMsg);
            }

            @Override
            public void onSuccess(VideoBean.DataBean resultBean) {
                viewPersonalVideo.loadMoreGoodsListData(resultBean.getList());
            }
        });
    }

    private ViewPersonalVideo viewPersonalVideo = new ViewPersonalVideo() {

        @Override
        public void clickUpVipLevel() {
            new UpgradeDialog(_mActivity, thisFragment, thisFragment, "vip").show();
        }

        @Override
        public void loadMoreData() {
            // Pre-increment, so the field holds the page being requested: 2 after the first
            // load-more.
            postVideo(++page);
        }

        @Override
        protected void clickSeePhoto(ArrayList<VideoBean.DataBean.video> list, int currentPosition) {
            // Hands the list, the tapped position and the last requested page to VideosFragment;
            // the list is already an ArrayList, so no cast is needed.
            start(VideosFragment.newInstance(page, userId, isFollow, list, currentPosition));
        }

        @Override
        public void clickLlBack() {
            pop();
        }
    };
}
