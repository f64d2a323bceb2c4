/*
 * Binds the album viewer's three views into the fragment's fields, and findRequiredViewAsType
 * throws if an id is missing or has the wrong type.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class ToViewFragment_ViewBinding implements Unbinder{
	public ToViewFragment_ViewBinding(ToViewFragment target, View source){
		this.target = target;

		target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
	}

	@Override
	public void unbind(){
		ToViewFragment target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so a second unbind reaches the exception instead of nulling
		// again.
		this.target = null;

		target.rlGoback = null;
		target.tvTitle = null;
		target.rvAlbum = null;
	}

	private ToViewFragment target;
}
