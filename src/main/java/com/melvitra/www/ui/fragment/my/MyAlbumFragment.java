/*
 * Shows the user's own photos or videos in a two-column paged grid, chosen by the "type" argument,
 * and lets each item be viewed, deleted or switched for VIP display. onCreateThisFragment binds
 * the views, builds the adapter over the albums list and the options dialog, wires the listeners
 * and then fetches page one. request() fills albums page by page and drives the adapter's
 * load-more footer. Tapping an item opens AlbumMoreDialog, whose callbacks call delete,
 * changeVipShowStatus or open ToViewFragment. The page, albums and count fields are shared by the
 * load-more listener, the request callbacks and the viewer launch.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.melvitra.www.R;
import com.melvitra.www.adapter.MyAlbumAdapter;
import com.melvitra.www.entity.response.AlbumBean;
import com.melvitra.www.ui.dialog.AlbumMoreDialog;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的相册
 */
public class MyAlbumFragment extends CommonBaseFragment {


    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    Unbinder unbinder;


    /**
     * The type is stored in the arguments so it can be read back in onCreateThisFragment. Title,
     * add button and request() treat any value other than "photos" as videos, while delete and
     * changeVipShowStatus test for "videos" and treat every other value as photos.
     */
    public static MyAlbumFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        MyAlbumFragment fragment = new MyAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private MyAlbumAdapter adapter;

    /**
     * Backing list handed to the adapter and changed in place by request() and delete(), so the
     * grid shows the changes once notifyDataSetChanged runs.
     */
    private ArrayList<AlbumBean.DataBean.album> albums;

    private String type;

    /**
     * One-based page number sent to the server. Load-more increases it, becoming visible resets it
     * to 1, and a failed request above page 1 steps it back.
     */
    private int page = 1;
    /**
     * Page size, kept as a string because it is put into the request body as text.
     */
    private String limit = "20";

    /**
     * Total item count from the last successful response. It is compared with albums.size() to
     * decide whether more pages exist, and it is passed on to the viewer.
     */
    private int count = 0;


    @Override
    protected void onCreateThisFragment() {
        // Binding has to come first, because the following lines use tvTitle and rvAlbum.
        unbinder = ButterKnife.bind(this, viewInflater);

        type = getArguments().getString("type");

        if ("photos".equals(type)) {
            tvTitle.setText(R.string.my_album);
        } else {
            tvTitle.setText(R.string.my_video);
        }
        initTitleBarBack(rlGoback);

        albums = new ArrayList<>();
        adapter = new MyAlbumAdapter(_mActivity, R.layout.item_my_album, type, albums);
        adapter.setAnimationEnable(true);
        rvAlbum.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        rvAlbum.setAdapter(adapter);
        // The dialog has to exist before initListener, which registers its callbacks on it.
        albumMoreDialog = new AlbumMoreDialog(_mActivity, type);
        initListener();
        request();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Starts again from the first page whenever the fragment becomes visible. The page-1
        // response then clears the list and refills it.
        page = 1;
        request();
    }

    private AlbumMoreDialog albumMoreDialog;

    private void initListener() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reads from the adapter's data, which is the same albums list this fragment fills.
            AlbumBean.DataBean.album item = (AlbumBean.DataBean.album) adapter1.getData().get(position);
            albumMoreDialog.setAlbumData(position, item);
            albumMoreDialog.show();
        });

        albumMoreDialog.setOnDialogCallBack(new AlbumMoreDialog.OnDialogCallback() {
            @Override
            public void vipShowStatus(AlbumBean.DataBean.album item) {
                changeVipShowStatus(item);
            }

            @Override
            public void onDelete(int position, AlbumBean.DataBean.album item) {
                delete(item);
            }

            @Override
            public void onView(int position, AlbumBean.DataBean.album item) {
                // Hands over the whole loaded list, the current page and the total count, so the
                // viewer can start at the tapped position.
                start(ToViewFragment.newInstance(type, albums, page, position, count));
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is raised before the request so the next page is fetched; onError lowers it
            // again if the fetch fails.
            ++page;
            request();
        });


    }


    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        if ("photos".equals(type)) {
            start(UploadPicturesFragment.newInstance());
        } else {
            start(UploadVideoFragment.newInstance());
        }
    }


    private void request() {
        String url;
        if ("photos".equals(type)) {
            url = ConstantUtils.Url.PHOTOS;
        } else {
            url = ConstantUtils.Url.VIDEOS;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("page", page + "");
            params.put("limit", limit);

            HttpPostUtils.Member.postMyAlbum(_mActivity, this, this, url, params, new HttpPostUtils.HttpCallBack<AlbumBean.DataBean>() {
                @Override
                public void onSuccess(AlbumBean.DataBean data) {
                    count = data.getCount();
                    // A page-1 response replaces the list, and any later page is appended to it.
                    if (data.getPage() == 1) {
                        albums.clear();
                    }
                    albums.addAll(data.getList());

                    // An empty later page means nothing is left, so load-more ends whatever count
                    // says.
                    if (data.getPage() != 1 && data.getList().isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        // Example: count 45 with 20 per page. After page 2, size 40 < 45, so
                        // loading continues. After page 3, size 45, so load-more ends.
                        if (count > albums.size()) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, String msg) {
                    // Marks load-more as failed so the footer offers a retry. The page number is
                    // rolled back so the retry fetches the failed page again.
                    if (page > 1) {
                        --page;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The endpoint and id field follow the type. The item is removed locally only after the server
     * reports success.
     */
    public void delete(AlbumBean.DataBean.album item) {
        try {
            String url;
            JSONObject params = new JSONObject();
            if ("videos".equals(type)) {
                url = ConstantUtils.Url.DELETE_VIDEO;
                params.put("video_id", item.getVideo_id() + "");
            } else {
                url = ConstantUtils.Url.DELETE_PHOTO;
                params.put("photo_id", item.getPhoto_id() + "");
            }

            HttpPostUtils.postErrorHandling(_mActivity, this, this, url, params, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    albums.remove(item);
                    adapter.notifyDataSetChanged();
                    ToastUtil.show(R.string.delete_success);
                }

                @Override
                public void onError(int code, String msg) {

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The new is_vip_show value is taken from the server's "data" object rather than flipped
     * locally, so the item always shows what the server returned.
     */
    public void changeVipShowStatus(AlbumBean.DataBean.album item) {
        try {
            String url;
            JSONObject params = new JSONObject();
            if ("videos".equals(type)) {
                url = ConstantUtils.Url.VIDEO_VIP_SHOW_STATUS;
                params.put("video_id", item.getVideo_id() + "");
            } else {
                url = ConstantUtils.Url.PHOTO_VIP_SHOW_STATUS;
                params.put("photo_id", item.getPhoto_id() + "");
            }

            HttpPostUtils.postErrorHandling(_mActivity, this, this, url, params, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject object = new JSONObject(data);
                        JSONObject data_object = object.optJSONObject("data");

                        item.setIs_vip_show(data_object.optInt("is_vip_show"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Refresh and toast run even when parsing the reply threw.
                    adapter.notifyDataSetChanged();
                    ToastUtil.show(R.string.set_up_success);
                }

                @Override
                public void onError(int code, String msg) {

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_my_album;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The dialog is then cancelled and dropped so it does not
        // outlive the view.
        unbinder.unbind();
        if (albumMoreDialog != null) {
            albumMoreDialog.cancel();
            albumMoreDialog = null;
        }
    }
}
