/*
 * Connects EditDataFragment's view fields and its single click handler to the inflated
 * profile-editing layout. The constructor looks up every required view by id and assigns the
 * display views straight onto the fragment. It attaches a debouncing listener to seventeen
 * clickable views, and all of them call the same onViewClicked(View), so that method has to tell
 * them apart by view id. Four of the clickable views are also fields on the fragment; the rest are
 * held only here. unbind undoes everything once: it clears the fragment's fields, then detaches
 * each listener and forgets the stored views.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class EditDataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; non-null from construction until unbind, and its null state is what
   * makes a second unbind fail.
   */
  private EditDataFragment target;

  /**
   * Every view that received a click listener is stored here, whether or not the fragment also
   * holds it, because unbind needs each one to remove the listener again.
   */
  private View ivDeleteBackgroundView;
  private View rlHomeBackgroundView;
  private View ivDeleteVideoView;
  private View rlBgVideoView;
  private View rlChangeAvatarView;
  private View ivAddBgPhotoView;
  private View ivAddBgVideoView;
  private View rlNicknameView;
  private View rlAgeView;
  private View rlHeightView;
  private View rlWeightView;
  private View rlCityView;
  private View rlEmotionView;
  private View rlTagView;
  private View rlOccupationView;
  private View rlSoliloquyView;
  private View btSubmitView;

  /**
   * source is the inflated root view and every lookup below searches under it; any missing id or
   * wrong type throws and stops the binding, so no later field is set.
   */
  public EditDataFragment_ViewBinding(final EditDataFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so every listener setup must follow its own
    // lookup directly.
    View view;
    target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    // Several field names differ from their ids, e.g. ivHomeBackground is iv_home_bg and
    // llHomeBackgroundVideo is ll_bg_video, so search by id when changing the layout.
    target.ivHomeBackground = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivHomeBackground'", ImageView.class);
    // One lookup serves both the field and the listener: findRequiredView finds the view, castView
    // checks that it is an ImageView for the field, and the same view then gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_home_bg, "field 'ivDeleteBackground' and method 'onViewClicked'");
    target.ivDeleteBackground = Utils.castView(view, R.id.iv_delete_home_bg, "field 'ivDeleteBackground'", ImageView.class);
    ivDeleteBackgroundView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The home background row follows the same pattern as the delete icon above, with
    // RelativeLayout as the checked type.
    view = Utils.findRequiredView(source, R.id.rl_home_background, "field 'rlHomeBackground' and method 'onViewClicked'");
    target.rlHomeBackground = Utils.castView(view, R.id.rl_home_background, "field 'rlHomeBackground'", RelativeLayout.class);
    rlHomeBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as this one are assigned with a single typed lookup and get no
    // listener.
    target.ivHomeBgVideo = Utils.findRequiredViewAsType(source, R.id.iv_home_bg_video, "field 'ivHomeBgVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_bg_video, "field 'ivDeleteVideo' and method 'onViewClicked'");
    target.ivDeleteVideo = Utils.castView(view, R.id.iv_delete_bg_video, "field 'ivDeleteVideo'", ImageView.class);
    ivDeleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llHomeBackgroundVideo and rlBgVideo are separate lookups on different ids, ll_bg_video and
    // rl_bg_video, and only the second is clickable.
    target.llHomeBackgroundVideo = Utils.findRequiredViewAsType(source, R.id.ll_bg_video, "field 'llHomeBackgroundVideo'", LinearLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvEmotion = Utils.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tvEmotion'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvSoliloquy = Utils.findRequiredViewAsType(source, R.id.tv_soliloquy, "field 'tvSoliloquy'", TextView.class);
    // The four tag text views are fixed slots, and all four must exist in the layout for binding
    // to succeed.
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
    // Status and audit views are only stored here; binding does not change their visibility or
    // content.
    target.ivAvatarApplyStatus = Utils.findRequiredViewAsType(source, R.id.iv_avatar_apply_status, "field 'ivAvatarApplyStatus'", ImageView.class);
    target.tvAuditInformation = Utils.findRequiredViewAsType(source, R.id.tv_audit_information, "field 'tvAuditInformation'", TextView.class);
    target.llAuditInformation = Utils.findRequiredViewAsType(source, R.id.ll_audit_information, "field 'llAuditInformation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bg_video, "field 'rlBgVideo' and method 'onViewClicked'");
    target.rlBgVideo = Utils.castView(view, R.id.rl_bg_video, "field 'rlBgVideo'", RelativeLayout.class);
    rlBgVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHomeBgStatus = Utils.findRequiredViewAsType(source, R.id.iv_home_bg_status, "field 'ivHomeBgStatus'", ImageView.class);
    target.ivBgVideoStatus = Utils.findRequiredViewAsType(source, R.id.iv_bg_video_status, "field 'ivBgVideoStatus'", ImageView.class);
    // These remark fields keep their underscore names on the fragment, so references to them must
    // use tv_soliloquy_remark and the others exactly as written.
    target.tv_soliloquy_remark = Utils.findRequiredViewAsType(source, R.id.tv_soliloquy_remark, "field 'tv_soliloquy_remark'", TextView.class);
    target.tv_base_info_remark = Utils.findRequiredViewAsType(source, R.id.tv_base_info_remark, "field 'tv_base_info_remark'", TextView.class);
    target.tv_modify_header_remark = Utils.findRequiredViewAsType(source, R.id.tv_modify_header_remark, "field 'tv_modify_header_remark'", TextView.class);
    target.tv_upload_photo_remark = Utils.findRequiredViewAsType(source, R.id.tv_upload_photo_remark, "field 'tv_upload_photo_remark'", TextView.class);
    target.tv_upload_video_remark = Utils.findRequiredViewAsType(source, R.id.tv_upload_video_remark, "field 'tv_upload_video_remark'", TextView.class);
    // From here on the views get listeners only: the fragment has no field for them, the exception
    // text names only the method, and the reference lives solely in this class.
    view = Utils.findRequiredView(source, R.id.rl_change_avatar, "method 'onViewClicked'");
    rlChangeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bg_photo, "method 'onViewClicked'");
    ivAddBgPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bg_video, "method 'onViewClicked'");
    ivAddBgVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "method 'onViewClicked'");
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'onViewClicked'");
    rlHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onViewClicked'");
    rlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_emotion, "method 'onViewClicked'");
    rlEmotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tag, "method 'onViewClicked'");
    rlTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_occupation, "method 'onViewClicked'");
    rlOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_soliloquy, "method 'onViewClicked'");
    rlSoliloquyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button shares onViewClicked with every editable row, so the handler must pick out
    // bt_submit by id like the others.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and removes every click listener; a second call throws.
   */
  @Override
  public void unbind() {
    EditDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call hits the check above.
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.rlGoback = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvHome = null;
    target.ivHomeBackground = null;
    target.ivDeleteBackground = null;
    target.rlHomeBackground = null;
    target.ivHomeBgVideo = null;
    target.ivDeleteVideo = null;
    target.llHomeBackgroundVideo = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvCity = null;
    target.tvEmotion = null;
    target.tvOccupation = null;
    target.tvSoliloquy = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.ivAvatarApplyStatus = null;
    target.tvAuditInformation = null;
    target.llAuditInformation = null;
    target.rlBgVideo = null;
    target.ivHomeBgStatus = null;
    target.ivBgVideoStatus = null;
    target.tv_soliloquy_remark = null;
    target.tv_base_info_remark = null;
    target.tv_modify_header_remark = null;
    target.tv_upload_photo_remark = null;
    target.tv_upload_video_remark = null;

    // Each listener holds the fragment through its captured target, so detaching it from the view
    // breaks that link before the stored reference is dropped.
    ivDeleteBackgroundView.setOnClickListener(null);
    ivDeleteBackgroundView = null;
    rlHomeBackgroundView.setOnClickListener(null);
    rlHomeBackgroundView = null;
    ivDeleteVideoView.setOnClickListener(null);
    ivDeleteVideoView = null;
    rlBgVideoView.setOnClickListener(null);
    rlBgVideoView = null;
    rlChangeAvatarView.setOnClickListener(null);
    rlChangeAvatarView = null;
    ivAddBgPhotoView.setOnClickListener(null);
    ivAddBgPhotoView = null;
    ivAddBgVideoView.setOnClickListener(null);
    ivAddBgVideoView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlHeightView.setOnClickListener(null);
    rlHeightView = null;
    rlWeightView.setOnClickListener(null);
    rlWeightView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlEmotionView.setOnClickListener(null);
    rlEmotionView = null;
    rlTagView.setOnClickListener(null);
    rlTagView = null;
    rlOccupationView.setOnClickListener(null);
    rlOccupationView = null;
    rlSoliloquyView.setOnClickListener(null);
    rlSoliloquyView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
