/*
 * Connects the annotated view fields and the click handler of MemberCenterFragment to the views of
 * its layout. The constructor looks up each id in the given root, casts the view to the field's
 * type and stores it on the target; a missing view or wrong type makes the lookup throw, with the
 * given description in the message. Four views (the renew button, the rules area and the two
 * shortcut texts) get debouncing click listeners that all forward to onViewClicked. They are kept
 * in fields so that unbind can detach them. unbind nulls every field here and on the target, and
 * may run only once.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class MemberCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as cleared.
     */
    private MemberCenterFragment target;

    @UiThread
    public MemberCenterFragment_ViewBinding(MemberCenterFragment target, View source) {
        this.target = target;

        // Reused for each clickable view so its reference can be kept for unbind.
        View view;
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.rvIdentityPrivileges = Utils.findRequiredViewAsType(source, R.id.rv_identity_privileges, "field 'rvIdentityPrivileges'", RecyclerView.class);
        target.rvSvipExclusivePrivilege = Utils.findRequiredViewAsType(source, R.id.rv_svip_exclusive_privilege, "field 'rvSvipExclusivePrivilege'", RecyclerView.class);
        target.llVipTodayFate = Utils.findRequiredViewAsType(source, R.id.ll_vip_today_fate, "field 'llVipTodayFate'", LinearLayout.class);
        target.llSvipTodayFate = Utils.findRequiredViewAsType(source, R.id.ll_svip_today_fate, "field 'llSvipTodayFate'", LinearLayout.class);
        target.tvVipTodayFate = Utils.findRequiredViewAsType(source, R.id.tv_vip_today_fate, "field 'tvVipTodayFate'", TextView.class);
        target.tvSvipTodayFate = Utils.findRequiredViewAsType(source, R.id.tv_svip_today_fate, "field 'tvSvipTodayFate'", TextView.class);
        target.tvIdentityPrivileges = Utils.findRequiredViewAsType(source, R.id.tv_identity_privileges, "field 'tvIdentityPrivileges'", TextView.class);
        target.tvTodayFate = Utils.findRequiredViewAsType(source, R.id.tv_today_fate, "field 'tvTodayFate'", TextView.class);
        target.tvSvipExclusivePrivilege = Utils.findRequiredViewAsType(source, R.id.tv_svip_exclusive_privilege, "field 'tvSvipExclusivePrivilege'", TextView.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.bt_immediately_renewal, "field 'btImmediatelyRenewal' and method 'onViewClicked'");
        target.btImmediatelyRenewal = Utils.castView(view, R.id.bt_immediately_renewal, "field 'btImmediatelyRenewal'", Button.class);
        // Kept separately from the target's field so unbind can still remove the listener after
        // clearing the target.
        renewalView = view;
        // Ignores a repeated click that arrives before the previous one is handled; all four
        // listeners forward to onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVipIndicate = Utils.findRequiredViewAsType(source, R.id.tv_vip_indicate, "field 'tvVipIndicate'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStatement'", TextView.class);
        target.serviceInfo = Utils.findRequiredViewAsType(source, R.id.service_info, "field 'serviceInfo'", TextView.class);
        target.translateLayout = Utils.findRequiredViewAsType(source, R.id.translate_layout, "field 'translateLayout'", LinearLayout.class);
        // This view and the next have no field on the target, only the click method, so they are
        // found without a cast.
        view = Utils.findRequiredView(source, R.id.tv_vip_immediately_to, "method 'onViewClicked'");
        vipImmediatelyToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_svip_immediately_to, "method 'onViewClicked'");
        svipImmediatelyToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberCenterFragment target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so that the binding counts as released even though the clean-up below
        // continues.
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.rvType = null;
        target.rvIdentityPrivileges = null;
        target.rvSvipExclusivePrivilege = null;
        target.llVipTodayFate = null;
        target.llSvipTodayFate = null;
        target.tvVipTodayFate = null;
        target.tvSvipTodayFate = null;
        target.tvIdentityPrivileges = null;
        target.tvTodayFate = null;
        target.tvSvipExclusivePrivilege = null;
        target.llBg = null;
        target.btImmediatelyRenewal = null;
        target.tvVipIndicate = null;
        target.tvRight = null;
        target.llMore = null;
        target.tvStatement = null;
        target.serviceInfo = null;
        target.translateLayout = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // forwarding listeners.
        renewalView.setOnClickListener(null);
        renewalView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        vipImmediatelyToView.setOnClickListener(null);
        vipImmediatelyToView = null;
        svipImmediatelyToView.setOnClickListener(null);
        svipImmediatelyToView = null;
    }

    /**
     * References to the four clickable views, used only by unbind to detach their listeners.
     */
    private View renewalView;
    private View moreView;
    private View vipImmediatelyToView;
    private View svipImmediatelyToView;
}
