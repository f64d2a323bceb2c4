/*
 * Connects a PerfectInformationFragment's views to its fields and its click handler, and later
 * undoes that connection. The constructor looks up each view in the source hierarchy, checks that
 * it has the expected widget type and stores it on the target. It gives twelve views a
 * DebouncingOnClickListener that forwards every click to target.onViewClicked, and keeps each of
 * those views in a field here so unbind can detach the listener. unbind works once per instance,
 * and a second call throws.
 */
package com.melvitra.www.ui.fragment.approve;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class PerfectInformationFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs, and its null value is what marks the bindings as already cleared.
   */
  private PerfectInformationFragment target;

  /**
   * Each of the twelve view fields holds one clickable view only so that unbind can remove its
   * listener. The numbers in the names are used as they stand and carry no meaning in this class.
   */
  private View view2131296530;

  private View view2131297995;

  private View view2131296920;

  private View view2131296911;

  private View view2131296988;

  private View view2131296856;

  private View view2131296972;

  private View view2131297208;

  private View view2131297614;

  private View view2131297662;

  private View view2131297663;

  private View view2131296572;

  /**
   * Every lookup here is required, so a layout that lacks any of these ids makes the constructor
   * throw, and the description string names the missing field or method.
   */
  public PerfectInformationFragment_ViewBinding(final PerfectInformationFragment target, View source) {
    this.target = target;

    View view;
    // rl_goback is both a field and a click source, so it is looked up once, cast, stored on the
    // target and then given a listener on the same view.
    view = Utils.findRequiredView(source, R.id.rl_goback, "field 'rlGoback' and method 'onViewClicked'");
    target.rlGoback = Utils.castView(view, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    view2131296530 = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the main looper
    // re-enables clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and it throws if the view
    // is not the requested widget type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvEmotion = Utils.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tvEmotion'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvSoliloquy = Utils.findRequiredViewAsType(source, R.id.tv_soliloquy, "field 'tvSoliloquy'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
    target.ivAvatarApplyStatus = Utils.findRequiredViewAsType(source, R.id.iv_avatar_apply_status, "field 'ivAvatarApplyStatus'", ImageView.class);
    // Views from here on are bound only for clicks, so they are stored in this class's fields and
    // not on the target.
    view = Utils.findRequiredView(source, R.id.rl_change_avatar, "method 'onViewClicked'");
    view2131297995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "method 'onViewClicked'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'onViewClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onViewClicked'");
    view2131297614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_emotion, "method 'onViewClicked'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tag, "method 'onViewClicked'");
    view2131297663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_occupation, "method 'onViewClicked'");
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_soliloquy, "method 'onViewClicked'");
    view2131297662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_submit shares the one handler with every other clickable view, so the target has to tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local first so the null check and the clearing act on the same
    // reference.
    PerfectInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call to unbind hits the exception above.
    this.target = null;

    // Drops the target's widget references so the fragment no longer holds a destroyed view
    // hierarchy.
    target.rlGoback = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvCity = null;
    target.tvEmotion = null;
    target.tvOccupation = null;
    target.tvSoliloquy = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.ivAvatarApplyStatus = null;

    // Each listener is an anonymous class that refers to the target, so it is detached before the
    // view reference is dropped.
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
