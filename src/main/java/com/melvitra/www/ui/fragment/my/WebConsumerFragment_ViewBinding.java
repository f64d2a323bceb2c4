/*
 * Connects WebConsumerFragment's view fields to the views of its inflated layout and sends clicks
 * on four of those views to the fragment's single onViewClicked handler. The constructor looks up
 * each required view by id, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference so the listener can be removed later. unbind
 * undoes this: it may run only once, clears the target's fields and detaches every listener.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.melvitra.www.ui.view.LollipopFixedWebView;
import com.dalverix.common.view.StatusBarHeightView;

public class WebConsumerFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private WebConsumerFragment target;

    /**
     * The clickable views are kept here because unbind needs them to detach their listeners;
     * iv_vip_goback has no field on the target, so this is its only reference.
     */
    private View rlGobackView;
    private View tvVipRightView;
    private View tvRightView;
    private View ivVipGobackView;

    public WebConsumerFragment_ViewBinding(final WebConsumerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.wvConsumer = Utils.findRequiredViewAsType(source, R.id.wv_consumer, "field 'wvConsumer'", LollipopFixedWebView.class);
        target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitleBarTransparent = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_transparent, "field 'rlTitleBarTransparent'", RelativeLayout.class);
        target.sbhvVipBar = Utils.findRequiredViewAsType(source, R.id.sbhv_vip_bar, "field 'sbhvVipBar'", StatusBarHeightView.class);
        // For a view that is both a field and a click target, the view is found once and then
        // cast, so one object serves the field and the listener.
        view = Utils.findRequiredView(source, R.id.rl_goback, "field 'rlGoback' and method 'onViewClicked'");
        target.rlGoback = Utils.castView(view, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        rlGobackView = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_right, "field 'tvVipRight' and method 'onViewClicked'");
        target.tvVipRight = Utils.castView(view, R.id.tv_vip_right, "field 'tvVipRight'", TextView.class);
        tvVipRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        // Bound only for its click; the fragment gets no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_vip_goback, "method 'onViewClicked'");
        ivVipGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebConsumerFragment target = this.target;
        // A second call throws here instead of running on views that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvConsumer = null;
        target.tvVipTitle = null;
        target.tvTitle = null;
        target.rlTitleBarTransparent = null;
        target.sbhvVipBar = null;
        target.rlGoback = null;
        target.tvVipRight = null;
        target.tvRight = null;
        target.llMore = null;

        // The anonymous listeners reference the fragment, so removing them keeps the views from
        // holding it after unbind.
        rlGobackView.setOnClickListener(null);
        rlGobackView = null;
        tvVipRightView.setOnClickListener(null);
        tvVipRightView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivVipGobackView.setOnClickListener(null);
        ivVipGobackView = null;
    }
}
