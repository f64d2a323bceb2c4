/*
 * Wires a PerfectionContactFragment to its inflated layout. The constructor looks up each required
 * view in source and stores it in the fragment's fields. Clicks on six views are routed to the
 * fragment's single onViewClicked handler. Those six clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. unbind clears both the
 * fragment's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.melvitra.www.ui.fragment.approve;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class PerfectionContactFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind uses it to null the fragment's fields, then sets it to null,
   * which marks the bindings as cleared.
   */
  private PerfectionContactFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose for their own views.
   */
  private View view7f0905fb;

  private View view7f0900ce;

  private View view7f090493;

  private View view7f090347;

  private View view7f090346;

  private View view7f090345;

  public PerfectionContactFragment_ViewBinding(final PerfectionContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
    // source or the view has another type, so a layout mismatch fails here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.etInputVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_input_verify_code, "field 'etInputVerifyCode'", EditText.class);
    // This view is both a fragment field and a click target, so it is looked up once and then
    // cast, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view7f0905fb = view;
    // The debouncing listener forwards each accepted click to onViewClicked with the clicked view;
    // the fragment tells the six targets apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIsBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_is_bind_phone, "field 'llIsBindPhone'", LinearLayout.class);
    target.tvContactWechat = Utils.findRequiredViewAsType(source, R.id.tv_contact_wechat, "field 'tvContactWechat'", TextView.class);
    target.tvContactWechatDiamond = Utils.findRequiredViewAsType(source, R.id.tv_contact_wechat_diamond, "field 'tvContactWechatDiamond'", TextView.class);
    target.tvContactQq = Utils.findRequiredViewAsType(source, R.id.tv_contact_qq, "field 'tvContactQq'", TextView.class);
    target.tvContactQqDiamond = Utils.findRequiredViewAsType(source, R.id.tv_contact_qq_diamond, "field 'tvContactQqDiamond'", TextView.class);
    target.tvContactTel = Utils.findRequiredViewAsType(source, R.id.tv_contact_tel, "field 'tvContactTel'", TextView.class);
    target.tvContactTelDiamond = Utils.findRequiredViewAsType(source, R.id.tv_contact_tel_diamond, "field 'tvContactTelDiamond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, WeChat, QQ and phone click areas have no fragment field; only the references held
    // here let unbind reach them.
    view = Utils.findRequiredView(source, R.id.rl_goback, "method 'onViewClicked'");
    view7f090493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_we_chat, "method 'onViewClicked'");
    view7f090347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_qq, "method 'onViewClicked'");
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_phone, "method 'onViewClicked'");
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectionContactFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of dereferencing
    // the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment release the old view tree after its view is
    // destroyed.
    target.tvTitle = null;
    target.etInputPhone = null;
    target.etInputVerifyCode = null;
    target.tvGetVerificationCode = null;
    target.llIsBindPhone = null;
    target.tvContactWechat = null;
    target.tvContactWechatDiamond = null;
    target.tvContactQq = null;
    target.tvContactQqDiamond = null;
    target.tvContactTel = null;
    target.tvContactTelDiamond = null;
    target.btnNext = null;

    // Each anonymous listener captures target, so a view left with its listener would keep the
    // fragment reachable; listeners are removed before the references are dropped.
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f090493.setOnClickListener(null);
    view7f090493 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
  }
}
