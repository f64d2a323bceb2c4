/*
 * Shows an album of photos or videos one item per screen in a vertically paging RecyclerView. It
 * opens at a given index, with the list, page number and total count passed in through arguments.
 * The paging layout manager's listener keeps the "n/total" title in step with the visible item.
 * For videos, the same listener starts the player in the first attached child and releases it when
 * the playing page leaves. Reaching the end of the loaded items fetches the next server page and
 * appends it to the list the adapter shows, and lifecycle callbacks pause, resume and release
 * playback only when type is "videos".
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.dalverix.common.app.CommonBaseFragment;
import com.melvitra.www.R;
import com.melvitra.www.adapter.ToViewAdapter;
import com.melvitra.www.entity.response.AlbumBean;
import com.melvitra.www.listener.OnViewPagerListener;
import com.melvitra.www.ui.view.JzvdStdTikTok;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.DoubleUtil;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.ViewPagerLayoutManager;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看相册
 */
public class ToViewFragment extends CommonBaseFragment{

	Unbinder unbinder;
	@BindView(R.id.rl_goback)
	RelativeLayout rlGoback;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.rv_album)
	RecyclerView rvAlbum;

	private ToViewAdapter adapter;

	private String type;

	private ViewPagerLayoutManager mViewPagerLayoutManager;

	/**
	 * Index of the item whose video is treated as playing; onPageRelease and onPageSelected both
	 * compare against it.
	 */
	private int currentPosition;

	/**
	 * page is the last server page loaded; count is the total shown after the slash, replaced by
	 * each successful response.
	 */
	private int page,count;
	/**
	 * Same list instance the adapter displays, so request appends into it and then notifies the
	 * adapter.
	 */
	private ArrayList<AlbumBean.DataBean.album> albumList;
	private String limit = "20";

	/**
	 * position is a zero-based index into albumList; the list travels through the Bundle as a
	 * Serializable.
	 */
	public static ToViewFragment newInstance(String type, ArrayList<AlbumBean.DataBean.album> albumList, int page,
											 int position, int count){
		Bundle args = new Bundle();
		args.putString("type", type);
		args.putSerializable("albums", albumList);
		args.putInt("page", page);
		args.putInt("position", position);
		args.putInt("count", count);
		ToViewFragment fragment = new ToViewFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void onCreateThisFragment(){
		unbinder = ButterKnife.bind(this, viewInflater);

		initTitleBarBack(rlGoback);

		// getArguments() is null unless the fragment was built with newInstance, so these reads
		// depend on that factory.
		page = getArguments().getInt("page");
		int position = getArguments().getInt("position");
		currentPosition = position;
		count = getArguments().getInt("count");
		type = getArguments().getString("type");
		albumList = (ArrayList<AlbumBean.DataBean.album>) getArguments().getSerializable("albums");

		// The title is one-based: opening at position 0 with count 35 passes 1 and 35 to the slash
		// format.
		tvTitle.setText(MessageFormat.format(getString(R.string.slash), (position+1), count));
		adapter = new ToViewAdapter(_mActivity, R.layout.item_to_view, type, albumList);
		adapter.setAnimationEnable(true);
		mViewPagerLayoutManager = new ViewPagerLayoutManager(_mActivity, OrientationHelper.VERTICAL);
		rvAlbum.setLayoutManager(mViewPagerLayoutManager);
		rvAlbum.setAdapter(adapter);
		// Scrolling before the first layout makes the pager open on the chosen item instead of
		// item 0.
		mViewPagerLayoutManager.scrollToPosition(position);

		if("videos".equals(type)){
			// If no child is laid out yet, autoPlayVideo returns without playing, and
			// onInitComplete tries again later.
			autoPlayVideo(position);
		}

		initListener();
	}

	private void initListener(){
		mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener(){
			@Override
			public void onInitComplete(){
				if("videos".equals(type)){
					// autoPlayVideo does not read its argument; it plays whatever view is child 0,
					// which after the initial scroll is the opened item.
					autoPlayVideo(0);
				}
			}

			@Override
			public void onPageRelease(boolean isNext, int position){
				if(isAdded()){
					if("videos".equals(type)){
						// Only leaving the current video's page stops playback; releasing on other
						// pages would stop a video still on screen.
						if(currentPosition == position){
							Jzvd.releaseAllVideos();
						}
					}
					// Shows the number after the released item, e.g. releasing position 3 shows 5;
					// onPageSelected then writes the selected item's exact number.
					tvTitle.setText(MessageFormat.format(getString(R.string.slash), (position+2), count));
				}
			}

			@Override
			public void onPageSelected(int position, boolean isNext){
				if(isAdded()){
					tvTitle.setText(MessageFormat.format(getString(R.string.slash), (position+1), count));
					if("videos".equals(type)){
						AlbumBean.DataBean.album album = albumList.get(position);
						// Zero sizes skip the division; height/width of 1920/1080 ≈ 1.78 picks
						// display type 2, while 1080/1080 = 1 picks type 0.
						if(album.getAttachment_id_width() != 0 && album.getAttachment_id_height() != 0
								&& DoubleUtil.div(album.getAttachment_id_height(), album.getAttachment_id_width()) >= 1.7){
							JzvdStdTikTok.setVideoImageDisplayType(2);
						}else{
							JzvdStdTikTok.setVideoImageDisplayType(0);
						}
						// Reselecting the page already playing must not restart it.
						// currentPosition starts at the opening index, so a first selection of that
						// index does not call autoPlayVideo here.
						if(currentPosition == position){return;}
						autoPlayVideo(position);
						// Recorded after starting, so a later release of this page triggers
						// releaseAllVideos.
						currentPosition = position;
					}
				}
			}
		});

		// page is advanced before the call, and reduced again when loadMoreFail is reported.
		adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
			page++;
			request();
		});
	}

	/**
	 * Returns quietly after the view is destroyed or before any child exists, and only acts if
	 * child 0 contains the player view.
	 */
	private void autoPlayVideo(final int position){
		if(rvAlbum == null){
			return;
		}
		if(rvAlbum.getChildAt(0) == null){
			return;
		}
		JzvdStdTikTok jzvdStd = rvAlbum.getChildAt(0).findViewById(R.id.jstt_video);
		if(jzvdStd != null){
			jzvdStd.startVideoAfterPreloading();
		}
	}

	/**
	 * Any type other than "photos" posts to the videos URL.
	 */
	private void request(){
		String url;
		if("photos".equals(type)){
			url = ConstantUtils.Url.PHOTOS;
		}else{
			url = ConstantUtils.Url.VIDEOS;
		}
		try{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("page", page + "");
			jsonObject.put("limit", limit);
			HttpPostUtils.Member.postMyAlbum(_mActivity, this, this, url, jsonObject, new HttpPostUtils.HttpCallBack<AlbumBean.DataBean>(){
				@Override
				public void onError(int code, String msg){
					// Rolls back the increment made by the load-more listener so the retry asks
					// for the same page; page never drops below 1.
					if(page > 1){
						page--;
					}
					adapter.getLoadMoreModule().loadMoreFail();
				}

				@Override
				public void onSuccess(AlbumBean.DataBean data){
					count = data.getCount();
					// Appended without clearing, since this fragment only loads pages after the
					// ones it was given.
					albumList.addAll(data.getList());
					// With count 45, holding 40 items keeps loading enabled, while reaching 45 or
					// an empty later page ends it.
					if(data.getPage() != 1 && data.getList().isEmpty()){
						adapter.getLoadMoreModule().loadMoreEnd(true);
					}else if(count > albumList.size()){
						adapter.getLoadMoreModule().loadMoreComplete();
					}else{
						adapter.getLoadMoreModule().loadMoreEnd(true);
					}
					adapter.notifyDataSetChanged();
				}
			});
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	@Override
	public void onSupportVisible(){
		super.onSupportVisible();

		if("videos".equals(type)){
			JzvdStdTikTok.goOnPlayOnResume();
		}
	}

	@Override
	public void onPause(){
		super.onPause();

		if("videos".equals(type)){
			JzvdStdTikTok.goOnPlayOnPause();
		}
	}

	@Override
	public void onSupportInvisible(){
		super.onSupportInvisible();

		if("videos".equals(type)){
			JzvdStdTikTok.goOnPlayOnPause();
		}
	}

	@Override
	public Activity getThisActivity(){
		return _mActivity;
	}

	@Override
	public int getLayout(){
		return R.layout.fragment_album;
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();

		if("videos".equals(type)){
			if(!Jzvd.backPress()){
				JzvdStdTikTok.releaseAllVideos();
			}
		}
		unbinder.unbind();
	}
}
