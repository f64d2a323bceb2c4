/*
 * Binds PlayGiftAnimationActivity's svgaIvPlayGift field to the view with id svgaiv_play_gift and
 * clears it again on unbind.
 */
package com.melvitra.www.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.melvitra.www.R;

public class PlayGiftAnimationActivity_ViewBinding implements Unbinder {
  private PlayGiftAnimationActivity target;

  public PlayGiftAnimationActivity_ViewBinding(PlayGiftAnimationActivity target) {
    // Without an explicit root, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlayGiftAnimationActivity_ViewBinding(PlayGiftAnimationActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an SVGAImageView.
    target.svgaIvPlayGift = Utils.findRequiredViewAsType(source, R.id.svgaiv_play_gift, "field 'svgaIvPlayGift'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    PlayGiftAnimationActivity target = this.target;
    // A second unbind fails here, since the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaIvPlayGift = null;
  }
}
