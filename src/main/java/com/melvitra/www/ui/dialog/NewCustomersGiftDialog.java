/*
 * Shows a new-customer gift summary taken from a GiftPackageBean, using plain view lookups instead
 * of binding annotations. initView finds the views, initListener makes both the receive button and
 * the close icon dismiss, and initData fills the views from the bean's data. Each gift row is
 * hidden when its amount is empty or zero; otherwise it shows the amount after a multiplication
 * sign.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseDialog;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.GiftPackageBean;

public class NewCustomersGiftDialog extends CommonBaseDialog {


    /**
     * Set only in the constructor and read only in initData; it and its getData result must be
     * non-null when initData runs.
     */
    private GiftPackageBean giftPackageBean;
    private LinearLayout mLlDiamondFee;
    private TextView mTvDiamondFee;
    private TextView mTvVideoDesc;
    private TextView mTvVideoTime;
    private LinearLayout mLlVideoTime;
    private TextView mTvDiamondDesc;
    private TextView mTvHint;

    public NewCustomersGiftDialog(Context context, GiftPackageBean giftPackageBean) {
        super(context);
        this.giftPackageBean = giftPackageBean;
    }

    @Override
    public void initView() {
        // The lookups fill these fields, so initData depends on them having been found; a missing
        // id would leave a field null.
        mTvDiamondFee = findViewById(R.id.tv_diamond_fee);
        mLlDiamondFee = findViewById(R.id.ll_diamond_fee);
        mTvDiamondDesc = findViewById(R.id.tv_diamond_desc);
        mTvVideoDesc = findViewById(R.id.tv_video_desc);
        mTvVideoTime = findViewById(R.id.tv_video_time);
        mLlVideoTime = findViewById(R.id.ll_video_time);
        mTvHint = findViewById(R.id.tv_hint);
    }

    @Override
    public void initListener() {
        // The receive button only closes the dialog; no request is made from this class.
        findView(R.id.bt_immediately_to_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭礼包领取窗口
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // The description is shown whether or not either gift row is visible.
        mTvHint.setText(giftPackageBean.getData().getDesc());
        // The check compares text, so "0" hides the diamond row while "00" or "0.0" would still
        // show it.
        if (TextUtils.isEmpty(giftPackageBean.getData().getDiamond_fee()) || giftPackageBean.getData().getDiamond_fee().equals("0")) {
            //为空或为0则不显示
            mLlDiamondFee.setVisibility(View.GONE);
        } else {
            mLlDiamondFee.setVisibility(View.VISIBLE);
            mTvDiamondDesc.setText(giftPackageBean.getData().getVideo_desc());
            // Prefixes the fee text with a multiplication sign, so a fee of "50" shows as ×50.
            mTvDiamondFee.setText("×" + giftPackageBean.getData().getDiamond_fee());
        }
        // Zero free video calls hides the whole video row, label included.
        if (giftPackageBean.getData().getFree_video_num() == 0) {
            //赠送视频通话时长为0
            mLlVideoTime.setVisibility(View.GONE);
        } else {
            //赠送通话时长不为0
            mLlVideoTime.setVisibility(View.VISIBLE);
            // String concatenation turns the number into text, so 3 shows as ×3.
            mTvVideoTime.setText("×" + giftPackageBean.getData().getFree_video_num());
            mTvVideoDesc.setText(giftPackageBean.getData().getFree_video_num_desc());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_new_customers_gift;
    }
}
