/*
 * Connects RequestGiftListDialog to its layout by finding seven views by id and storing them in
 * the dialog's fields. It also attaches click listeners to fourteen views, and each listener
 * forwards to onViewClicked, which switches on the view id. The constructor does every lookup at
 * once, so every id must exist in the view tree it is given. Each click view is also kept in a
 * private field so that unbind can detach its listener and release both the dialog and the views.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class RequestGiftListDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and so it also serves as the flag that unbind has already run.
   */
  private RequestGiftListDialog target;

  public RequestGiftListDialog_ViewBinding(RequestGiftListDialog target) {
    // With no separate view given, the decor view of the dialog's window is searched, so the
    // dialog's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RequestGiftListDialog_ViewBinding(RequestGiftListDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class, naming the field from the text passed here.
    target.rvRequestGift = Utils.findRequiredViewAsType(source, R.id.rv_request_gift, "field 'rvRequestGift'", RecyclerView.class);
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rvIndicator'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_giving, "field 'btGiving' and method 'onViewClicked'");
    // btGiving is both a field and a click target, so one lookup serves both; castView checks the
    // view's class.
    target.btGiving = Utils.castView(view, R.id.bt_giving, "field 'btGiving'", Button.class);
    btGivingClick = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after
    // handling one, so a fast double tap on bt_giving does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quantity, "field 'llQuantity' and method 'onViewClicked'");
    // llQuantity is kept as a plain View. Clicking it reaches the ll_quantity case, which hides
    // it.
    target.llQuantity = view;
    llQuantityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selector_number, "field 'llSelectorNumber' and method 'onViewClicked'");
    target.llSelectorNumber = view;
    llSelectorNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGiftNum = Utils.findRequiredViewAsType(source, R.id.et_gift_num, "field 'etGiftNum'", EditText.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    // The preset, other-number and fl_bg views have no field in the dialog. They are looked up
    // only to receive clicks, so the error text names the method instead of a field.
    view = Utils.findRequiredView(source, R.id.ll_1314, "method 'onViewClicked'");
    ll1314Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_999, "method 'onViewClicked'");
    ll999Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_520, "method 'onViewClicked'");
    ll520Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_230, "method 'onViewClicked'");
    ll230Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_188, "method 'onViewClicked'");
    ll188Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_99, "method 'onViewClicked'");
    ll99Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_66, "method 'onViewClicked'");
    ll66Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_22, "method 'onViewClicked'");
    ll22Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_11, "method 'onViewClicked'");
    ll11Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_number, "method 'onViewClicked'");
    tvOtherNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Its click goes to the fl_bg case, which dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.fl_bg, "method 'onViewClicked'");
    flBgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the null check and the clearing happen before any field is
    // touched; a second call throws.
    RequestGiftListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, so the dialog must not use its views once
    // unbound.
    target.rvRequestGift = null;
    target.rvIndicator = null;
    target.btGiving = null;
    target.llQuantity = null;
    target.llSelectorNumber = null;
    target.etGiftNum = null;
    target.tvGiftNum = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the dialog.
    btGivingClick.setOnClickListener(null);
    btGivingClick = null;
    llQuantityClick.setOnClickListener(null);
    llQuantityClick = null;
    llSelectorNumberClick.setOnClickListener(null);
    llSelectorNumberClick = null;
    ll1314Click.setOnClickListener(null);
    ll1314Click = null;
    ll999Click.setOnClickListener(null);
    ll999Click = null;
    ll520Click.setOnClickListener(null);
    ll520Click = null;
    ll230Click.setOnClickListener(null);
    ll230Click = null;
    ll188Click.setOnClickListener(null);
    ll188Click = null;
    ll99Click.setOnClickListener(null);
    ll99Click = null;
    ll66Click.setOnClickListener(null);
    ll66Click = null;
    ll22Click.setOnClickListener(null);
    ll22Click = null;
    ll11Click.setOnClickListener(null);
    ll11Click = null;
    tvOtherNumberClick.setOnClickListener(null);
    tvOtherNumberClick = null;
    flBgClick.setOnClickListener(null);
    flBgClick = null;
  }

  /**
   * One field per click view, filled in the constructor and read only by unbind.
   */
  private View btGivingClick;
  private View llQuantityClick;
  private View llSelectorNumberClick;
  private View ll1314Click;
  private View ll999Click;
  private View ll520Click;
  private View ll230Click;
  private View ll188Click;
  private View ll99Click;
  private View ll66Click;
  private View ll22Click;
  private View ll11Click;
  private View tvOtherNumberClick;
  private View flBgClick;
}
