/*
 * Full-screen image viewer. newInstance stores the URL under "imageUrl", onCreateThisFragment
 * reads it back and loads it into the image view, and a debounced tap on the background pops the
 * fragment.
 */
package com.melvitra.www.ui.fragment.information;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ClickUtils;
import com.melvitra.www.R;

/**
 * @描述 点击显示图片
 */
public class ShowImageFragment extends CommonBaseFragment {

    private ImageView ivShowImage;

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {

        // Must come first, because the image is loaded into ivShowImage, which bindViews assigns.
        bindViews();

        // 获取传递过来的图片的url
        String imageUrl = getArguments().getString("imageUrl");
        // 加载图片
        ToolsImage.loadImage(ivShowImage, imageUrl);

    }

    private void bindViews() {

        ivShowImage = (ImageView) findViewById(R.id.iv_show_image);

        // 点击空白处退出当前fragment
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_bg), clickListener);

    }
    /**
     * Passed to applySingleDebouncing, so a quick double tap pops the fragment only once.
     */
    private View.OnClickListener clickListener = v -> pop();

    @Override
    public int getLayout() {
        return R.layout.fragment_show_image;
    }

    public static ShowImageFragment newInstance(String imgUrl) {

        Bundle args = new Bundle();
        args.putString("imageUrl", imgUrl);
        ShowImageFragment fragment = new ShowImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ivShowImage = null;
    }

}
