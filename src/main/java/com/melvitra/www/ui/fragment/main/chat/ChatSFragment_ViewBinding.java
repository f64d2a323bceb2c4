/*
 * Binds ChatSFragment's annotated fields to views looked up by id in the inflated layout. Clicks
 * on iv_voice, iv_video and rl_fast_chat are routed to target.onViewClicked through debouncing
 * listeners. Those three views are also kept in fields so that unbind can detach their listeners
 * after it nulls every fragment field.
 */
package com.melvitra.www.ui.fragment.main.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.melvitra.www.ui.view.planet.SoulPlanetsView;

public class ChatSFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private ChatSFragment target;

  /**
   * The view7f0902f5, view7f0902ec and view7f090490 fields hold iv_voice, iv_video and
   * rl_fast_chat, in that order; they are kept only so unbind can remove the listeners.
   */
  private View view7f0902f5;

  private View view7f0902ec;

  private View view7f090490;

  public ChatSFragment_ViewBinding(final ChatSFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type. The quoted
    // text names the field in that error.
    target.spvPlanet = Utils.findRequiredViewAsType(source, R.id.spv_planet, "field 'spvPlanet'", SoulPlanetsView.class);
    target.tvMemberOnline = Utils.findRequiredViewAsType(source, R.id.tv_member_online, "field 'tvMemberOnline'", TextView.class);
    // Clickable views are looked up once, cast for the field and then given a listener; the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    view7f0902f5 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWave1 = Utils.findRequiredViewAsType(source, R.id.iv_wave_1, "field 'ivWave1'", ImageView.class);
    target.ivWave2 = Utils.findRequiredViewAsType(source, R.id.iv_wave_2, "field 'ivWave2'", ImageView.class);
    target.ivFastChat = Utils.findRequiredViewAsType(source, R.id.iv_fast_chat, "field 'ivFastChat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_fast_chat, "field 'rlFastChat' and method 'onViewClicked'");
    target.rlFastChat = Utils.castView(view, R.id.rl_fast_chat, "field 'rlFastChat'", RelativeLayout.class);
    view7f090490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChatType = Utils.findRequiredViewAsType(source, R.id.ll_chat_type, "field 'llChatType'", LinearLayout.class);
    target.vfRollingRemind = Utils.findRequiredViewAsType(source, R.id.vf_rolling_remind, "field 'vfRollingRemind'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    ChatSFragment target = this.target;
    // Guards against a repeated unbind, because the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spvPlanet = null;
    target.tvMemberOnline = null;
    target.ivVoice = null;
    target.ivVideo = null;
    target.ivWave1 = null;
    target.ivWave2 = null;
    target.ivFastChat = null;
    target.rlFastChat = null;
    target.llChatType = null;
    target.vfRollingRemind = null;

    // Removing the listeners drops their references to the fragment.
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
  }
}
