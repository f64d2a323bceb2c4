/*
 * Hosts the dynamic area and routes the view's clicks to pages pushed onto the parent
 * MainFragment. On creation it takes its parent as the MainFragment and gives the view two pages,
 * DynamicFragment then MineDynamicFragment, along with the child fragment manager. Publishing goes
 * through postCheckPublish, which checks the user's sex and VIP level and then shows a
 * non-cancelable LoadingDialog. PublishDynamicFragment opens only when the server check succeeds.
 * The unread count is refreshed each time this fragment becomes invisible, and the dialog is
 * released with the view.
 */
package com.melvitra.www.ui.fragment.main.dynamic;

import android.app.Activity;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceInviteSpace;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.approve.MineApproveFragment;
import com.melvitra.www.ui.view.main.dynamic.ViewBaseDynamic;
import com.melvitra.www.user.ChuYuOlUserData;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 动态基础界面
 */
public class DynamicBaseFragment extends CommonBaseFragment {

    public static DynamicBaseFragment newInstance() {
        return new DynamicBaseFragment();
    }


    /**
     * Set in onCreateThisFragment, and every click handler below relies on it. The cast throws
     * ClassCastException if the parent is not a MainFragment.
     */
    private MainFragment mainFragment;
    /**
     * Created on the first publish attempt and reused after that. It is nulled in onDestroyView.
     */
    private LoadingDialog loadingDialog;

    private ViewBaseDynamic viewBaseDynamic = new ViewBaseDynamic() {
        @Override
        public void clickToApprove() {
            mainFragment.start(MineApproveFragment.newInstance());
        }

        @Override
        public void clickLlDynamicMessage() {
            mainFragment.start(DynamicMessageFragment.newInstance());
        }

        @Override
        public void clickIvPublish() {
            postCheckPublish();
        }
    };

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {

        mainFragment = (MainFragment) this.getParentFragment();

        // The view receives the pages in this order: the public feed first, then the user's own
        // list.
        ArrayList<SupportFragment> list = new ArrayList<>();
        list.add(DynamicFragment.newInstance());
        list.add(MineDynamicFragment.newInstance());

        viewBaseDynamic.bindViews(viewInflater);
        viewBaseDynamic.bindFragmentManager(list, this.getChildFragmentManager());
    }


    /**
     * 发布动态前的检查
     */
    private void postCheckPublish() {

        // When getSex() returns 1 and getVipLevel() returns 0, the upgrade dialog is shown
        // instead. No loading dialog and no server check happen in that case.
        if (ChuYuOlUserData.newInstance().getSex() == 1 && ChuYuOlUserData.newInstance().getVipLevel() == 0) {
            new UpgradeDialog(_mActivity, mainFragment, mainFragment, "vip").show();
            return;
        }
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(context);
        }
        // Both flags are set on every call, so the user cannot close the dialog while the check
        // runs. Only the callbacks below dismiss it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        InterfaceInviteSpace.postCheckPublish(new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onError(int tag, String msg) {
                HttpInterface.handlingErrorCode(mainFragment, tag, msg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                // On success the publish page is started and then the dialog closes. On error the
                // error handler runs first, then the dialog closes.
                mainFragment.start(PublishDynamicFragment.newInstance());
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Refreshes the unread dynamic count each time this fragment stops being visible.
        viewBaseDynamic.setUnreadDynamicNum();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The dialog is dismissed, cancelled and its reference dropped. A later publish attempt in
        // a recreated view then builds a fresh dialog on the current context.
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dynamic_base;
    }
}
