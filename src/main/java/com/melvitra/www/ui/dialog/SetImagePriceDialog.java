/*
 * Shows a centred, wrap-content dialog with a wheel of price strings from WvImagePriceAdapter, and
 * passes the chosen string to ImagePriceClick when tv_discount is tapped. createThisDialog binds
 * the views and then keeps imagePrice in step with the wheel. It starts as the item at the wheel's
 * initial position and is replaced on each selection. Either button dismisses the dialog.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog2;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.contrarywind.view.WheelView;
import com.melvitra.www.R;
import com.melvitra.www.adapter.WvImagePriceAdapter;

import java.util.List;

/**
 * 图片价格弹窗
 */
public class SetImagePriceDialog extends CommonBaseDialog2 {

    @BindView(R.id.wv_set_image_price)
    WheelView wvSetImagePrice;

    /**
     * Current wheel value. It stays null until createThisDialog runs.
     */
    private String imagePrice;
    private ImagePriceClick imagePriceClick;

    public SetImagePriceDialog(Context context) {
        super(context);
    }

    @Override
    protected void createThisDialog() {
        //绑定
        ButterKnife.bind(this);

        WvImagePriceAdapter imagePriceAdapter = new WvImagePriceAdapter();
        // This one list is read both for the initial value and in the selection listener, so wheel
        // indexes are taken to follow its order.
        List<String> imagePriceList = imagePriceAdapter.getImagePriceList();
        wvSetImagePrice.setAdapter(imagePriceAdapter);
        wvSetImagePrice.setTextColorCenter(ColorUtils.getColor(R.color.c_fff46ac0));//设置选中项文字颜色
        wvSetImagePrice.setDividerColor(ColorUtils.getColor(R.color.c_fff46ac0));//设置分割线的颜色
        // Set after the adapter, so a confirm without any scrolling still returns the item shown
        // at the start.
        imagePrice = imagePriceList.get(wvSetImagePrice.getInitPosition());
        wvSetImagePrice.setOnItemSelectedListener(index -> imagePrice = imagePriceList.get(index));//滚动监听
        wvSetImagePrice.setLineSpacingMultiplier(2.0f);//行间距
        wvSetImagePrice.setTextSize(17f);//设置字体大小
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_set_image_price;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Optional. With no listener set, a confirm only dismisses the dialog.
     */
    public void setImagePriceClick(ImagePriceClick imagePriceClick) {
        this.imagePriceClick = imagePriceClick;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_discount})
    public void onViewClicked(View view) {
        // Only the confirm button reports a price; tv_cancel goes straight to dismiss.
        if (view.getId() == R.id.tv_discount && ObjectUtils.isNotEmpty(imagePriceClick)) {
            imagePriceClick.onClick(imagePrice);
        }
        dismiss();
    }

    public interface ImagePriceClick {
        void onClick(String imagePrice);
    }
}
