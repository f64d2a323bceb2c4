/*
 * Presents a bottom-anchored action sheet for one album item with view, delete, change-visibility
 * and cancel actions, and picks its labels by whether type equals "videos". The caller stores the
 * item with setAlbumData and a listener with setOnDialogCallBack before show, because show and the
 * click handler read album and the callback without null checks. Viewing reports straight to the
 * callback. Delete and visibility changes first close this sheet and open a shared HintDialog, and
 * the callback fires only when that confirmation is accepted.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.AlbumBean;

import java.text.MessageFormat;

/**
 * @Description 相册 more
 */
public class AlbumMoreDialog extends CommonBaseDialog {
    private OnDialogCallback onDialogCallback;
    private Activity activity;
    private String type;
    private int position;
    private AlbumBean.DataBean.album album;
    private int isVipShow;
    /**
     * One confirmation dialog is created lazily and reused for both the delete and visibility
     * prompts, so its hint text and confirm action are rewritten before every show.
     */
    private HintDialog dialog;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_modify_view)
    TextView tvModifyView;

    /**
     * type is compared only to "videos"; any other value, including null, gets the photo wording.
     */
    public AlbumMoreDialog(Activity activity, String type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_album_more;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        if ("videos".equals(type)) {
            tvView.setText(R.string.view_video);
            tvDelete.setText(R.string.delete_video);
        } else {
            tvView.setText(R.string.view_photo);
            tvDelete.setText(R.string.delete_photo);
        }
    }

    @Override
    public void initListener() {

    }


    @Override
    public void setWindowManager() {
        super.setWindowManager();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        Window window = getWindow();
        // Pins the sheet to the bottom edge, clears the default background and padding, and
        // stretches it to full screen width so the layout fills the bottom strip.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @OnClick({R.id.tv_cancel, R.id.tv_delete, R.id.tv_modify_view, R.id.tv_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_delete:
                if ("videos".equals(type)) {
                    if (dialog == null) {
                        dialog = new HintDialog(activity, activity.getString(R.string.sure_to_delete_video));

                    } else {
                        dialog.setHint(activity.getString(R.string.sure_to_delete_video));
                    }
                } else {
                    if (dialog == null) {
                        dialog = new HintDialog(activity, activity.getString(R.string.sure_to_delete_photo));

                    } else {
                        dialog.setHint(activity.getString(R.string.sure_to_delete_photo));
                    }
                }
                // The action is replaced on every click because the dialog is shared; otherwise a
                // delete confirmation could still run an earlier visibility change, or the
                // reverse.
                dialog.setDetermineClick(new HintDialog.HintCallBack() {
                    @Override
                    public void determineClick() {
                        onDialogCallback.onDelete(position, album);
                        dismiss();
                    }
                });
                // This sheet closes before the confirmation opens, so only the prompt is on
                // screen.
                dismiss();
                dialog.show();
                break;
            case R.id.tv_modify_view:
                String content;
                // An is_vip_show of 1 fills the {0} slot of sure_to_change with all_may_view; any
                // other value, such as 0, uses vip_only. The label set in show follows the same
                // rule.
                if (album.getIs_vip_show() == 1) {
                    content = MessageFormat.format(activity.getString(R.string.sure_to_change), activity.getString(R.string.all_may_view));
                } else {
                    content = MessageFormat.format(activity.getString(R.string.sure_to_change), activity.getString(R.string.vip_only));
                }

                if (dialog == null) {
                    dialog = new HintDialog(activity, content);
                } else {
                    dialog.setHint(content);
                }
                dialog.setDetermineClick(new HintDialog.HintCallBack() {
                    @Override
                    public void determineClick() {
                        dismiss();
                        onDialogCallback.vipShowStatus(album);
                    }
                });
                dismiss();
                dialog.show();
                break;
            case R.id.tv_view:
                onDialogCallback.onView(position, album);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the item and its list position, which every callback reports back; this must run
     * before show.
     */
    public void setAlbumData(int position, AlbumBean.DataBean.album album) {
        this.position = position;
        this.album = album;

    }

    @Override
    public void show() {
        super.show();
        // Refreshes the visibility label on every show, so a reused sheet reflects the item most
        // recently passed to setAlbumData.
        if (album.getIs_vip_show() == 1) {
            tvModifyView.setText(R.string.all_may_view);
        } else {
            tvModifyView.setText(R.string.vip_only);
        }
    }

    public void setOnDialogCallBack(OnDialogCallback onDialogCallback) {
        this.onDialogCallback = onDialogCallback;
    }

    /**
     * Receives the user's choices; onDelete and vipShowStatus are called only after the
     * confirmation is accepted.
     */
    public interface OnDialogCallback {
        /**
         * 查看
         *
         * @param position
         * @param album
         */
        void onView(int position, AlbumBean.DataBean.album album);

        /**
         * 删除
         *
         * @param position
         * @param album
         */
        void onDelete(int position, AlbumBean.DataBean.album album);

        /**
         * 修该可见状态
         *
         * @param album
         */
        void vipShowStatus(AlbumBean.DataBean.album album);
    }
}
