/*
 * ButterKnife binding for PersonalGiftArkFragment: the constructor looks up four views in the
 * inflated source and assigns them to the fragment's fields, and unbind clears them.
 */
package com.melvitra.www.ui.fragment.main.dating.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class PersonalGiftArkFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private PersonalGiftArkFragment target;

    public PersonalGiftArkFragment_ViewBinding(PersonalGiftArkFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalGiftArkFragment target = this.target;
        // Allows only one unbind; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTotalNum = null;
        target.rvGift = null;
        target.tvTitle = null;
    }
}
