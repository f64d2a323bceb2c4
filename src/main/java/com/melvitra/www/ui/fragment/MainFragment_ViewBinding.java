/*
 * Fills MainFragment's new-message view, nickname and message texts and avatar image from the
 * layout by id, and sets them back to null on unbind. A binding can be unbound only once.
 */
package com.melvitra.www.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.melvitra.www.ui.view.im.ViewImShowNewMessage;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type.
    target.viewImShowNewMessage = Utils.findRequiredViewAsType(source, R.id.view_show_new_message, "field 'viewImShowNewMessage'", ViewImShowNewMessage.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared, any later unbind throws IllegalStateException.
    this.target = null;

    target.viewImShowNewMessage = null;
    target.tvNickname = null;
    target.tvMessage = null;
    target.ivAvatar = null;
  }
}
