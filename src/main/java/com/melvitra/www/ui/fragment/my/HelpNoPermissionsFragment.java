/*
 * Explains how to grant permissions and offers a button to request them. onCreateThisFragment
 * binds the views and sets the back and title bar. A click on the access button, wired by the
 * generated binding, opens a dialog. When the dialog reports that the user chose to open access,
 * all permissions are requested, and the dialog is dismissed only if they are granted. On denial
 * nothing happens and the dialog stays open.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.melvitra.www.R;
import com.melvitra.www.ui.dialog.OpenAccessDialog;
import com.melvitra.www.utils.PermissionUtils;

/**
 * 开启权限
 */
public class HelpNoPermissionsFragment extends CommonBaseFragment {
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static HelpNoPermissionsFragment newInstance() {
        Bundle args = new Bundle();
        HelpNoPermissionsFragment fragment = new HelpNoPermissionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_help_no_permissions;
    }
    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);

        tvTitle.setText(R.string.help_center);
        initTitleBarBack(rlGoback);
    }

    /**
     * Called through the binding's debounced listener, so rapid taps do not stack several dialogs.
     */
    @OnClick(R.id.bt_access_channel)
    public void onViewClicked() {
        OpenAccessDialog openAccessDialog = new OpenAccessDialog(_mActivity);
        openAccessDialog.setOnOpenAccessListener(() -> {
            // Permissions are requested only after the user confirms in the dialog, not when the
            // button is tapped.
            PermissionUtils.requestAllPermission(new PermissionUtils.OnRequestPermissionCallBack() {
                @Override
                public void onGranted() {
                    // The dialog is closed only on success; a denial leaves it open so the user
                    // can try again.
                    openAccessDialog.dismiss();
                }

                @Override
                public void onDenied() {

                }
            });
        });
        openAccessDialog.show();
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }
}
