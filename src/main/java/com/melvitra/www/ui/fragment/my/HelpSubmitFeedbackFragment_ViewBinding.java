/*
 * Connects HelpSubmitFeedbackFragment to its inflated layout. The constructor looks up five views
 * into the fragment's fields and wires the add-photo and submit views to onViewClicked through
 * debouncing listeners, and unbind reverses both. Every lookup is required, so a layout missing
 * one of these ids fails at bind time. unbind may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class HelpSubmitFeedbackFragment_ViewBinding implements Unbinder {
  private HelpSubmitFeedbackFragment target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View ivAddPhotoView;

  private View btSubmitView;

  public HelpSubmitFeedbackFragment_ViewBinding(final HelpSubmitFeedbackFragment target,
      View source) {
    this.target = target;

    View view;
    target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    // Both clickable views call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "method 'onViewClicked'");
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpSubmitFeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGoback = null;
    target.tvTitle = null;
    target.etContent = null;
    target.etPhoneNumber = null;
    target.rvImg = null;

    // Removing the listeners drops their reference to the fragment before the view fields are
    // nulled.
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
