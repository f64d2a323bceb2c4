/*
 * Wires a SendGiftDialog to its layout. The constructor looks up each required view by id, stores
 * eight of them in the dialog's fields, and sends clicks from sixteen views to the dialog's single
 * onViewClicked(View), which must branch on the view id. This object keeps its own references to
 * the clickable views so that unbind() can detach their listeners later. unbind() may run only
 * once; after it, the dialog's bound fields are null and taps no longer reach the dialog.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class SendGiftDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind() sets it to null and also checks it, so a null value means the
   * bindings were already cleared.
   */
  private SendGiftDialog target;

  /**
   * Each *View field holds a clickable view only so that unbind() can clear its listener.
   * llSelectorNumber and llQuantity are also stored on the dialog itself.
   */
  private View llSelectorNumberView;

  private View llQuantityView;

  /**
   * The ll1314 through ll11 views are bound for clicks only and get no field on the dialog, so
   * onViewClicked can tell them apart only by getId().
   */
  private View ll1314View;

  private View ll999View;

  private View ll520View;

  private View ll230View;

  private View ll188View;

  private View ll99View;

  private View ll66View;

  private View ll22View;

  private View ll11View;

  private View tvOtherNumberView;

  private View btTopUpView;

  private View btSendView;

  private View flBgView;

  private View llBottomView;

  /**
   * Searches the dialog window's decor view, so the dialog's layout must already be in that
   * window. A missing id makes findRequiredView throw an IllegalStateException that quotes the
   * description string.
   */
  public SendGiftDialog_ViewBinding(SendGiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendGiftDialog_ViewBinding(final SendGiftDialog target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, and each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // The description string is used only for the exception message when source has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.ll_selector_number, "field 'llSelectorNumber' and method 'onViewClicked'");
    target.llSelectorNumber = view;
    llSelectorNumberView = view;
    // The debouncing listener drops rapid repeat taps. It captures the final target parameter, so
    // it keeps calling that dialog even after this.target is cleared, until unbind() removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are looked up and cast to the given class, and a view of a different type makes
    // the lookup throw.
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvBalanceOfDiamond = Utils.findRequiredViewAsType(source, R.id.tv_balance_of_diamond, "field 'tvBalanceOfDiamond'", TextView.class);
    target.etGiftNum = Utils.findRequiredViewAsType(source, R.id.et_gift_num, "field 'etGiftNum'", EditText.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_quantity, "field 'llQuantity' and method 'onViewClicked'");
    target.llQuantity = view;
    llQuantityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSendGift = Utils.findRequiredViewAsType(source, R.id.rv_send_gift, "field 'rvSendGift'", RecyclerView.class);
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rvIndicator'", RecyclerView.class);
    // From here on each view is bound for clicks only, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_1314, "method 'onViewClicked'");
    ll1314View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_999, "method 'onViewClicked'");
    ll999View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_520, "method 'onViewClicked'");
    ll520View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_230, "method 'onViewClicked'");
    ll230View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_188, "method 'onViewClicked'");
    ll188View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_99, "method 'onViewClicked'");
    ll99View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_66, "method 'onViewClicked'");
    ll66View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_22, "method 'onViewClicked'");
    ll22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_11, "method 'onViewClicked'");
    ll11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_number, "method 'onViewClicked'");
    tvOtherNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_top_up, "method 'onViewClicked'");
    btTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'onViewClicked'");
    btSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fl_bg and ll_bottom also go to onViewClicked, and the dialog decides by id what a tap on
    // them does.
    view = Utils.findRequiredView(source, R.id.fl_bg, "method 'onViewClicked'");
    flBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the dialog's fields can still be cleared after
    // this.target is nulled. A second call finds null and throws.
    SendGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields that the constructor assigned on the dialog are cleared, because the
    // click-only views never had dialog fields.
    target.llSelectorNumber = null;
    target.tvGiftNum = null;
    target.tvBalanceOfDiamond = null;
    target.etGiftNum = null;
    target.llFee = null;
    target.llQuantity = null;
    target.rvSendGift = null;
    target.rvIndicator = null;

    // Each listener is detached before the reference is dropped, so later taps do nothing and the
    // view stops holding a listener that refers to the dialog.
    llSelectorNumberView.setOnClickListener(null);
    llSelectorNumberView = null;
    llQuantityView.setOnClickListener(null);
    llQuantityView = null;
    ll1314View.setOnClickListener(null);
    ll1314View = null;
    ll999View.setOnClickListener(null);
    ll999View = null;
    ll520View.setOnClickListener(null);
    ll520View = null;
    ll230View.setOnClickListener(null);
    ll230View = null;
    ll188View.setOnClickListener(null);
    ll188View = null;
    ll99View.setOnClickListener(null);
    ll99View = null;
    ll66View.setOnClickListener(null);
    ll66View = null;
    ll22View.setOnClickListener(null);
    ll22View = null;
    ll11View.setOnClickListener(null);
    ll11View = null;
    tvOtherNumberView.setOnClickListener(null);
    tvOtherNumberView = null;
    btTopUpView.setOnClickListener(null);
    btTopUpView = null;
    btSendView.setOnClickListener(null);
    btSendView = null;
    flBgView.setOnClickListener(null);
    flBgView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
