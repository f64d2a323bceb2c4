/*
 * Binds ReportActivity's views and click handlers through explicit lookups. The constructor finds
 * each required view, assigns it to the activity's field and routes clicks on four views to
 * onViewClicked, while unbind undoes all of it. The four clicked views are also kept here so their
 * listeners can be removed.
 */
package com.melvitra.www.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewIvBlacklist;

  private View viewIvAddPhoto;

  private View viewTvCancel;

  private View viewTvDetermine;

  /**
   * Looks views up from the window's decor view, so the activity's layout must already be set.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch surfaces here instead of as a null field.
    target.rvReportReasons = Utils.findRequiredViewAsType(source, R.id.rv_report_reasons, "field 'rvReportReasons'", RecyclerView.class);
    target.etReportThat = Utils.findRequiredViewAsType(source, R.id.et_report_that, "field 'etReportThat'", EditText.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tvPhotoNum'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_blacklist, "field 'ivBlacklist' and method 'onViewClicked'");
    target.ivBlacklist = Utils.castView(view, R.id.iv_blacklist, "field 'ivBlacklist'", ImageView.class);
    viewIvBlacklist = view;
    // DebouncingOnClickListener drops a click arriving right after another one; every listener
    // forwards to the single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "method 'onViewClicked'");
    viewIvAddPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
    viewTvDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReportReasons = null;
    target.etReportThat = null;
    target.tvPhotoNum = null;
    target.rvImg = null;
    target.ivBlacklist = null;

    // Detaching the listeners stops the views from referring back to the activity.
    viewIvBlacklist.setOnClickListener(null);
    viewIvBlacklist = null;
    viewIvAddPhoto.setOnClickListener(null);
    viewIvAddPhoto = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvDetermine.setOnClickListener(null);
    viewTvDetermine = null;
  }
}
