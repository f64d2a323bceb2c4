/*
 * Binds SetImagePriceDialog's wheel field and sends taps on tv_cancel and tv_discount to its
 * onViewClicked, which tells them apart by id. unbind() clears the wheel field and both listeners,
 * and it may run only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.melvitra.www.R;

public class SetImagePriceDialog_ViewBinding implements Unbinder {
  private SetImagePriceDialog target;

  private View tvCancelView;

  private View tvDiscountView;

  /**
   * Looks views up in the dialog window's decor view, and findRequiredView throws for any missing
   * id.
   */
  public SetImagePriceDialog_ViewBinding(SetImagePriceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetImagePriceDialog_ViewBinding(final SetImagePriceDialog target, View source) {
    this.target = target;

    View view;
    target.wvSetImagePrice = Utils.findRequiredViewAsType(source, R.id.wv_set_image_price, "field 'wvSetImagePrice'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // A debouncing listener that captures the final target, so it keeps calling the dialog until
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount, "method 'onViewClicked'");
    tvDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared after this.target is nulled. A second call throws.
    SetImagePriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvSetImagePrice = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDiscountView.setOnClickListener(null);
    tvDiscountView = null;
  }
}
