/*
 * Connects MyAlbumFragment's bound fields and click handler to views in the inflated layout, and
 * removes them again on unbind. The constructor looks up rl_goback, tv_title and rv_album by id
 * and fails if any is missing or of the wrong type. Taps on iv_add go to onViewClicked through a
 * debouncing listener. unbind may run only once; a second call throws because target is already
 * null.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class MyAlbumFragment_ViewBinding implements Unbinder {
    private MyAlbumFragment target;

    /**
     * Kept only so unbind can detach the add button's listener.
     */
    private View view7f090251;

    public MyAlbumFragment_ViewBinding(final MyAlbumFragment target, View source) {
        this.target = target;

        View view;
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        view7f090251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyAlbumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.rvAlbum = null;

        view7f090251.setOnClickListener(null);
        view7f090251 = null;
    }
}
