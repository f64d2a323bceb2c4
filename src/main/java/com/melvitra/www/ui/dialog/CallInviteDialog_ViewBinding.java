/*
 * Connects CallInviteDialog to its layout by finding and casting the avatar, nickname and
 * countdown views into the dialog's fields. It attaches debouncing click listeners that pass the
 * answer and refuse views to onViewClicked. unbind clears those fields and listeners and may run
 * only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class CallInviteDialog_ViewBinding implements Unbinder {
  private CallInviteDialog target;

  private View llImmediatelyAnswerView;

  private View tvCruelRefusalView;

  public CallInviteDialog_ViewBinding(CallInviteDialog target) {
    // Looks up views under the dialog window's decor view, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CallInviteDialog_ViewBinding(final CallInviteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    // The answer and refuse views have no fields; they are kept here only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_immediately_answer, "method 'onViewClicked'");
    llImmediatelyAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cruel_refusal, "method 'onViewClicked'");
    tvCruelRefusalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallInviteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvCountdown = null;

    llImmediatelyAnswerView.setOnClickListener(null);
    llImmediatelyAnswerView = null;
    tvCruelRefusalView.setOnClickListener(null);
    tvCruelRefusalView = null;
  }
}
