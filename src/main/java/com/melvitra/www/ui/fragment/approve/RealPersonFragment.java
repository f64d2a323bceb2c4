/*
 * Shows the real-person check screen. Heading, description and remark text come from
 * getGoddessCertText, and a button opens RecordVideoActivity with request code 10020. A RESULT_OK
 * for that request closes the screen. The backToApprove argument is read in onCreateThisFragment,
 * and pop is overridden so every call to pop also starts MineApproveFragment when that flag is
 * set.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseFragment;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.BeanVideoCertNew;
import com.melvitra.www.ui.activity.record.RecordVideoActivity;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONObject;

public class RealPersonFragment extends CommonBaseFragment {

    /**
     * Stays false when the fragment has no arguments.
     */
    private boolean backToApprove = false;

    /**
     * The flag is stored in the arguments Bundle rather than a field, so it is read back from
     * there in onCreateThisFragment.
     */
    public static RealPersonFragment newInstance(boolean backToApprove) {
        RealPersonFragment fragment = new RealPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("backToApprove", backToApprove);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TextView tvActionbarTitle, tvTitle, tvDesc, tvRemark;


    @Override
    protected void onCreateThisFragment() {
        if (getArguments() != null) {
            backToApprove = getArguments().getBoolean("backToApprove", false);
        }

        // tv_title is the action-bar title set to a fixed string; tv_title2 receives the
        // server-provided heading.
        tvActionbarTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle = (TextView) findViewById(R.id.tv_title2);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        tvActionbarTitle.setText("真人认证");
        // Runs after the views are found because the response callback writes into them.
        getInfo();
        findViewById(R.id.btn_to_certification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_mActivity, RecordVideoActivity.class);
                // 10020 must match the check in onActivityResult.
                startActivityForResult(intent, 10020);
            }
        });
        findViewById(R.id.rl_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }


    private void getInfo() {
        // Sends an empty JSON body; the text is updated only when both the response and its data
        // are non-null, and on error the layout's own text remains.
        HttpPostUtils.Public.getGoddessCertText(activity, this, this, new JSONObject(), new HttpPostUtils.HttpCallBack<BeanVideoCertNew>() {
            @Override
            public void onSuccess(BeanVideoCertNew response) {
                if(response!=null && response.getData()!=null){
                    tvTitle.setText(response.getData().getTitle());
                    tvDesc.setText(response.getData().getDesc());
                    tvRemark.setText(response.getData().getRemark());

                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are required, so a recording that ends without RESULT_OK leaves this
        // screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 10020) {
            pop();
        }
    }


    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fm_real_person;
    }

    @Override
    public boolean onBackPressedSupport() {
        // With the flag set, back is handled here through the overridden pop and consumed;
        // otherwise the base class decides.
        if (backToApprove) {
            pop();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void pop() {
        // Example: with backToApprove true, tapping rl_goback pops this fragment and then starts
        // MineApproveFragment; with false it only pops.
        super.pop();
        if (backToApprove) {
            start(MineApproveFragment.newInstance());
        }
    }
}
