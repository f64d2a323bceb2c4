/*
 * Binds ChatZFragment's six annotated fields to views found by id. It also attaches a debounced
 * click listener to rl_sit, which forwards to onViewClicked. rl_sit has no field on the fragment,
 * so it is held only in view7f0904a1, and unbind uses that reference to remove the listener.
 */
package com.melvitra.www.ui.fragment.main.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.melvitra.www.ui.view.planet.SoulPlanetsView;

public class ChatZFragment_ViewBinding implements Unbinder {
  private ChatZFragment target;

  private View view7f0904a1;

  public ChatZFragment_ViewBinding(final ChatZFragment target, View source) {
    this.target = target;

    View view;
    target.spvPlanet = Utils.findRequiredViewAsType(source, R.id.spv_planet, "field 'spvPlanet'", SoulPlanetsView.class);
    target.tvMemberOnline = Utils.findRequiredViewAsType(source, R.id.tv_member_online, "field 'tvMemberOnline'", TextView.class);
    target.ivWave1 = Utils.findRequiredViewAsType(source, R.id.iv_wave_1, "field 'ivWave1'", ImageView.class);
    target.ivWave2 = Utils.findRequiredViewAsType(source, R.id.iv_wave_2, "field 'ivWave2'", ImageView.class);
    target.ivSit = Utils.findRequiredViewAsType(source, R.id.iv_sit, "field 'ivSit'", ImageView.class);
    target.vfRollingRemind = Utils.findRequiredViewAsType(source, R.id.vf_rolling_remind, "field 'vfRollingRemind'", ViewFlipper.class);
    // Because only a method is bound to rl_sit, the error message names only 'onViewClicked', and
    // the view is not cast.
    view = Utils.findRequiredView(source, R.id.rl_sit, "method 'onViewClicked'");
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatZFragment target = this.target;
    // A second unbind throws here, before the listener reference below is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spvPlanet = null;
    target.tvMemberOnline = null;
    target.ivWave1 = null;
    target.ivWave2 = null;
    target.ivSit = null;
    target.vfRollingRemind = null;

    // Removing the listener drops its reference to the fragment.
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
