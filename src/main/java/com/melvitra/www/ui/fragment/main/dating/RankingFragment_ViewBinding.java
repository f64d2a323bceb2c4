/*
 * Connects RankingFragment to its layout: the constructor looks up each required view by id,
 * stores it in the fragment's fields, and attaches debounced click listeners that route to
 * onViewClicked. The three podium avatars and the two list tabs get listeners, and their views are
 * also kept here so unbind can detach those listeners. unbind works only once: it nulls the
 * fragment's view fields and this object's references, and a second call throws.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

/**
 * Created by ButterKnife.bind in RankingFragment, which keeps this object as its Unbinder.
 */
public class RankingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null on unbind, which marks the binding as cleared.
   */
  private RankingFragment target;

  /**
   * Views holding click listeners, kept so unbind can remove those listeners.
   */
  private View ivNo2AvatarView;
  private View ivNo3AvatarView;
  private View ivNo1AvatarView;
  private View tvListOfCharmView;
  private View tvListOfHeroismView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type; the
   * description string names the field in that error.
   */
  public RankingFragment_ViewBinding(final RankingFragment target, View source) {
    this.target = target;

    View view;
    target.rvRankingList = Utils.findRequiredViewAsType(source, R.id.rv_ranking_list, "field 'rvRankingList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvDataHint = Utils.findRequiredViewAsType(source, R.id.tv_data_hint, "field 'tvDataHint'", TextView.class);
    // A view that is both stored and clicked is found once, then cast, so the same instance gets
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_no2_avatar, "field 'ivNo2Avatar' and method 'onViewClicked'");
    target.ivNo2Avatar = Utils.castView(view, R.id.iv_no2_avatar, "field 'ivNo2Avatar'", ImageView.class);
    ivNo2AvatarView = view;
    // The debouncing listener ignores taps that arrive too close together, so a double tap does
    // not open two profile pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNo2Nickname = Utils.findRequiredViewAsType(source, R.id.tv_no2_nickname, "field 'tvNo2Nickname'", TextView.class);
    target.tvNo2CharmValue = Utils.findRequiredViewAsType(source, R.id.tv_no2_charm_value, "field 'tvNo2CharmValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_no3_avatar, "field 'ivNo3Avatar' and method 'onViewClicked'");
    target.ivNo3Avatar = Utils.castView(view, R.id.iv_no3_avatar, "field 'ivNo3Avatar'", ImageView.class);
    ivNo3AvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNo3Nickname = Utils.findRequiredViewAsType(source, R.id.tv_no3_nickname, "field 'tvNo3Nickname'", TextView.class);
    target.tvNo3CharmValue = Utils.findRequiredViewAsType(source, R.id.tv_no3_charm_value, "field 'tvNo3CharmValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_no1_avatar, "field 'ivNo1Avatar' and method 'onViewClicked'");
    target.ivNo1Avatar = Utils.castView(view, R.id.iv_no1_avatar, "field 'ivNo1Avatar'", ImageView.class);
    ivNo1AvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNo1Nickname = Utils.findRequiredViewAsType(source, R.id.tv_no1_nickname, "field 'tvNo1Nickname'", TextView.class);
    target.tvNo1CharmValue = Utils.findRequiredViewAsType(source, R.id.tv_no1_charm_value, "field 'tvNo1CharmValue'", TextView.class);
    // The two tab views share onViewClicked with the avatars; the method tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_list_of_charm, "field 'tvListOfCharm' and method 'onViewClicked'");
    target.tvListOfCharm = Utils.castView(view, R.id.tv_list_of_charm, "field 'tvListOfCharm'", TextView.class);
    tvListOfCharmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_of_heroism, "field 'tvListOfHeroism' and method 'onViewClicked'");
    target.tvListOfHeroism = Utils.castView(view, R.id.tv_list_of_heroism, "field 'tvListOfHeroism'", TextView.class);
    tvListOfHeroismView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These background views are only stored and get no listener.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.ivNo2Bg = Utils.findRequiredViewAsType(source, R.id.iv_no2_bg, "field 'ivNo2Bg'", ImageView.class);
    target.ivNo3Bg = Utils.findRequiredViewAsType(source, R.id.iv_no3_bg, "field 'ivNo3Bg'", ImageView.class);
    target.ivNo1Bg = Utils.findRequiredViewAsType(source, R.id.iv_no1_bg, "field 'ivNo1Bg'", ImageView.class);
  }

  /**
   * Clears every binding made by the constructor; RankingFragment calls it from onDestroyView.
   */
  @Override
  public void unbind() {
    RankingFragment target = this.target;
    // A second call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call takes the failing path above.
    this.target = null;

    // After this, fragment code that still runs, such as a late network callback, sees null views
    // and has to check for them.
    target.rvRankingList = null;
    target.srlRefresh = null;
    target.tvDataHint = null;
    target.ivNo2Avatar = null;
    target.tvNo2Nickname = null;
    target.tvNo2CharmValue = null;
    target.ivNo3Avatar = null;
    target.tvNo3Nickname = null;
    target.tvNo3CharmValue = null;
    target.ivNo1Avatar = null;
    target.tvNo1Nickname = null;
    target.tvNo1CharmValue = null;
    target.tvListOfCharm = null;
    target.tvListOfHeroism = null;
    target.rlBg = null;
    target.ivNo2Bg = null;
    target.ivNo3Bg = null;
    target.ivNo1Bg = null;

    // Detaching the listeners means a later tap on the old views no longer reaches the fragment.
    ivNo2AvatarView.setOnClickListener(null);
    ivNo2AvatarView = null;
    ivNo3AvatarView.setOnClickListener(null);
    ivNo3AvatarView = null;
    ivNo1AvatarView.setOnClickListener(null);
    ivNo1AvatarView = null;
    tvListOfCharmView.setOnClickListener(null);
    tvListOfCharmView = null;
    tvListOfHeroismView.setOnClickListener(null);
    tvListOfHeroismView = null;
  }
}
