/*
 * Connects a MyWalletFragment to the views under a given root and undoes that on unbind. The
 * constructor looks up seven views by id and stores them straight into the fragment's fields. It
 * then finds six clickable views, keeps each in a private field here, and sends all their clicks
 * to the fragment's single onViewClicked. unbind clears the fragment fields and detaches the
 * listeners, and may run only once per binding object.
 */
package com.melvitra.www.ui.fragment.my.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class MyWalletFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private MyWalletFragment target;

  /**
   * Clickable views are held only here, never in the fragment, so that unbind can later remove
   * their listeners.
   */
  private View tvChattingBalanceDetails;

  private View btChattingBalanceWithdrawal;

  private View tvBalanceCheckDetails;

  private View tvPromoteBalanceDetails;

  private View btPromoteBalanceWithdrawal;

  private View btWithdrawDeposit;

  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the given class, so the layout
    // must contain all seven ids; the quoted text names the field in that error.
    target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvChattingBalance = Utils.findRequiredViewAsType(source, R.id.tv_chatting_balance, "field 'tvChattingBalance'", TextView.class);
    target.tvPromoteBalance = Utils.findRequiredViewAsType(source, R.id.tv_promote_balance, "field 'tvPromoteBalance'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llGirl = Utils.findRequiredViewAsType(source, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
    target.llBoy = Utils.findRequiredViewAsType(source, R.id.ll_boy, "field 'llBoy'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_chatting_balance_details, "method 'onViewClicked'");
    tvChattingBalanceDetails = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share one handler; the fragment tells them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chatting_balance_withdrawal, "method 'onViewClicked'");
    btChattingBalanceWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_check_details, "method 'onViewClicked'");
    tvBalanceCheckDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promote_balance_details, "method 'onViewClicked'");
    tvPromoteBalanceDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_promote_balance_withdrawal, "method 'onViewClicked'");
    btPromoteBalanceWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdraw_deposit, "method 'onViewClicked'");
    btWithdrawDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above rejects any later unbind on this object.
    this.target = null;

    target.rlGoback = null;
    target.tvTitle = null;
    target.tvChattingBalance = null;
    target.tvPromoteBalance = null;
    target.tvBalance = null;
    target.llGirl = null;
    target.llBoy = null;

    // Removing the listener drops the anonymous listener, which holds the fragment, from a view
    // that may outlive it.
    tvChattingBalanceDetails.setOnClickListener(null);
    tvChattingBalanceDetails = null;
    btChattingBalanceWithdrawal.setOnClickListener(null);
    btChattingBalanceWithdrawal = null;
    tvBalanceCheckDetails.setOnClickListener(null);
    tvBalanceCheckDetails = null;
    tvPromoteBalanceDetails.setOnClickListener(null);
    tvPromoteBalanceDetails = null;
    btPromoteBalanceWithdrawal.setOnClickListener(null);
    btPromoteBalanceWithdrawal = null;
    btWithdrawDeposit.setOnClickListener(null);
    btWithdrawDeposit = null;
  }
}
