/*
 * Full-screen vertical pager of teen-mode videos. It starts from the list, page number and
 * position that newInstance stores, shows them one per page through PlayVideoAdapter and starts
 * playback when the page changes. When the adapter's load-more module asks for more, it requests
 * the next server page and appends the results to videoList. Playback is resumed, paused or
 * released in step with the fragment's visibility and pause callbacks.
 */
package com.melvitra.www.ui.fragment.teen_mode;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.PlayVideoAdapter;
import com.melvitra.www.entity.response.TeenVideoBean;
import com.melvitra.www.listener.OnViewPagerListener;
import com.melvitra.www.ui.view.JzvdStdTikTok;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.ViewPagerLayoutManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// 播放视频
public class PlayVideoFragment extends CommonBaseFragment {


    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    Unbinder unbinder;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private PlayVideoAdapter adapter;
    /**
     * Page last handled by the pager listener; it lets repeated selections be skipped and limits
     * releases to the page that was playing.
     */
    private int currentPosition;
    /**
     * Server page of the last batch requested; onLoadMore raises it before each request and
     * onError lowers it again when the request fails.
     */
    private int page;
    /**
     * Page size, sent as a string with every request.
     */
    private String limit = "20";
    /**
     * Built from the "videos" argument and extended by each successful request().
     */
    private ArrayList<TeenVideoBean.DataBeanX.DataBean> videoList;

    public static PlayVideoFragment newInstance(ArrayList<TeenVideoBean.DataBeanX.DataBean> videos, int page, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videos", videos);
        bundle.putInt("page", page);
        bundle.putInt("position", position);
        PlayVideoFragment fragment = new PlayVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        this.initTitleBarBack(rlGoback);
        this.page = getArguments().getInt("page");
        int position = getArguments().getInt("position");
        // The list comes back as a Serializable, so this unchecked cast depends on newInstance
        // having stored an ArrayList of this element type.
        this.videoList = (ArrayList<TeenVideoBean.DataBeanX.DataBean>) getArguments().getSerializable("videos");
        this.adapter = new PlayVideoAdapter(_mActivity, R.layout.item_to_view, this.videoList);
        this.adapter.setAnimationEnable(true);
        this.mViewPagerLayoutManager = new ViewPagerLayoutManager(_mActivity, RecyclerView.VERTICAL);
        this.rvAlbum.setLayoutManager(mViewPagerLayoutManager);
        this.rvAlbum.setAdapter(adapter);
        this.mViewPagerLayoutManager.scrollToPosition(position);
        // Recording the starting page means a later onPageSelected for that same page returns
        // early and does not restart it.
        this.currentPosition = position;
        // If no item view is attached yet, autoPlayVideo does nothing, and onInitComplete calls it
        // again once the pager reports it is ready.
        this.autoPlayVideo(position);
        this.initListener();
    }


    // 初始化监听相关
    private void initListener() {
        this.mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                autoPlayVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // isAdded drops callbacks that arrive after the fragment has left its activity,
                // and release events for other pages are ignored, so all players are released only
                // when the page being left is the current one.
                if (isAdded() && currentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selections after detach, or a repeat of the current page, are ignored; otherwise
                // playback starts and the new page becomes current.
                if (isAdded()) {
                    if (currentPosition == position) {
                        return;
                    }

                    autoPlayVideo(position);
                    currentPosition = position;
                }
            }

        });

        // 加载更多
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; for example, page 2 becomes 3, and if
                // that call fails onError returns it to 2, so the next load-more asks for page 3
                // again.
                page++;
                request();
            }
        });
    }


    // 自动播放视频
    private void autoPlayVideo(int position) {
        // There is nothing to play once unbind has nulled rvAlbum, or while the list has no
        // attached child.
        if (rvAlbum == null || rvAlbum.getChildAt(0) == null) {
            return;
        }
        // The player is looked up inside the first attached child of the list.
        JzvdStdTikTok jzvdStd = rvAlbum.getChildAt(0).findViewById(R.id.jstt_video);
        if (jzvdStd != null) {
            jzvdStd.startVideoAfterPreloading();
        }
    }


    // 获取视频列表
    private void request() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("limit", this.limit);
            jsonObject.put("page", "" + this.page);

            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.TEEN_VIDEO, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    TeenVideoBean.DataBeanX dataBeanX = GsonUtils.fromJson(response, TeenVideoBean.class).getData();
                    // count is the total reported by the server; for example, with count 45 and 40
                    // items held after addAll, load-more stays open, and with 45 held it ends; an
                    // empty batch always ends it.
                    int count = dataBeanX.getCount();
                    videoList.addAll(dataBeanX.getData());
                    if (dataBeanX.getData().isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        if (count > videoList.size()) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, String msg) {
                    // Undoes the increment made in onLoadMore, so that the failed page is
                    // requested again.
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_album;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Playback resumes when this fragment becomes visible and pauses in onSupportInvisible;
        // onPause releases every player instead of pausing it.
        JzvdStdTikTok.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        JzvdStdTikTok.releaseAllVideos();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        JzvdStdTikTok.goOnPlayOnPause();
    }

    @Override
    public Activity getThisActivity() {
        return this._mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
