package com.melvitra.www.ui.view.main.dynamic;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Two-tab container. Header taps and ViewPager swipes both pass through switchDynamicBasePage, so
 * text size, underline and page stay in step.
 */
public abstract class ViewBaseDynamic {
    /**
     * These values are ViewPager page indices. The fragment list given to bindFragmentManager must
     * use the same order: dynamic first, mine second.
     */
    private static final int DYNAMIC = 0;   //动态
    private static final int MINE = 1;  //我的

    private View viewInflater;
    private View viewLineMineDynamic;    //我的下划线视图
    private View viewLineDynamic;    //动态下划线视图

    private TextView tvMineDynamic;      //我的视图
    private TextView tvDynamic;      //动态视图

    private ViewPager vpDynamic;

    private LinearLayout llUnreadDynamicNum;    // 动态未读条数view

    private TextView tvUnreadDynamicNum;    // 动态未读条数

    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.ll_dynamic:
            case R.id.ll_mine_dynamic:
                // 切换 我的-动态
                switchDynamicBasePage(view);
                break;
            case R.id.iv_publish:
                // 发布动态
                clickIvPublish();
                break;
            case R.id.ll_dynamic_message:
                // 动态消息列表
                // 清除动态未读条数
                SPStaticUtils.put("like_dynamic_unread_count", 0);

                // 设置当前客服消息已读
                V2TIMManager.getMessageManager().markC2CMessageAsRead(ChuYuOlGlobal.getConfigData().getSystem_im_customer_id(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        clickLlDynamicMessage();
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.show(i + "\n" + s);
                    }
                });
                break;
        }
    };

    public void bindViews(View view) {
        this.viewInflater = view;
        viewLineMineDynamic = viewInflater.findViewById(R.id.view_line_mine_dynamic);
        viewLineDynamic = viewInflater.findViewById(R.id.view_line_dynamic);
        tvMineDynamic = viewInflater.findViewById(R.id.tv_mine_dynamic);
        tvDynamic = viewInflater.findViewById(R.id.tv_dynamic);
        vpDynamic = viewInflater.findViewById(R.id.vp_dynamic);
        llUnreadDynamicNum = viewInflater.findViewById(R.id.ll_un_read_num);
        tvUnreadDynamicNum = viewInflater.findViewById(R.id.tv_un_read_num);

        // Depends on the two unread views found just above.
        setUnreadDynamicNum();

        ClickUtils.applyGlobalDebouncing(viewInflater.findViewById(R.id.ll_dynamic), clickListener);
        ClickUtils.applyGlobalDebouncing(viewInflater.findViewById(R.id.ll_mine_dynamic), clickListener);
        ClickUtils.applyGlobalDebouncing(viewInflater.findViewById(R.id.iv_publish), clickListener);
        ClickUtils.applyGlobalDebouncing(viewInflater.findViewById(R.id.ll_dynamic_message), clickListener);
    }

    public void setUnreadDynamicNum() {
        int unreadCount = SPStaticUtils.getInt("like_dynamic_unread_count", 0);
        // A count of zero hides the badge; the number text is written in both cases.
        if (unreadCount == 0) {
            llUnreadDynamicNum.setVisibility(View.GONE);
        } else {
            llUnreadDynamicNum.setVisibility(View.VISIBLE);
        }
        tvUnreadDynamicNum.setText(unreadCount + "");
    }

    public void bindFragmentManager(List<SupportFragment> dynamicBaseFragmentArray, FragmentManager childFragmentManager) {
        // Only the current page's fragment reaches RESUMED. getItem hands out the caller's own
        // instances from the list rather than creating new ones.
        vpDynamic.setAdapter(new FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter
                .BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return dynamicBaseFragmentArray.get(position);
            }

            @Override
            public int getCount() {
                return dynamicBaseFragmentArray.size();
            }
        });

        vpDynamic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case DYNAMIC:
                        // Swipes are routed through the click handler so the headers follow the
                        // page. The setCurrentItem it then calls targets the page that is already
                        // selected.
                        clickListener.onClick(viewInflater.findViewById(R.id.ll_dynamic));
                        break;
                    case MINE:
                        clickListener.onClick(viewInflater.findViewById(R.id.ll_mine_dynamic));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the DYNAMIC page.
        vpDynamic.setCurrentItem(0);
    }

    // 切换 动态/我的 界面
    private void switchDynamicBasePage(View view) {
        // getDimension returns pixels already scaled for the device. The sizes are therefore
        // applied with COMPLEX_UNIT_PX, so sp scaling is not applied twice.
        float spStr20 = viewInflater.getResources().getDimension(R.dimen.sp_20);
        float spStr15 = viewInflater.getResources().getDimension(R.dimen.sp_15);

        switch (view.getId()) {
            case R.id.ll_dynamic:
                // 动态界面
                tvMineDynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, spStr15);
                tvDynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, spStr20);

                viewLineMineDynamic.setVisibility(View.GONE);
                viewLineDynamic.setVisibility(View.VISIBLE);

                vpDynamic.setCurrentItem(DYNAMIC);
                break;
            case R.id.ll_mine_dynamic:
                // 我的界面
                tvMineDynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, spStr20);
                tvDynamic.setTextSize(TypedValue.COMPLEX_UNIT_PX, spStr15);

                viewLineMineDynamic.setVisibility(View.VISIBLE);
                viewLineDynamic.setVisibility(View.GONE);

                vpDynamic.setCurrentItem(MINE);
                break;
        }
    }


    // 认证按钮
    public abstract void clickToApprove();

    // 发布动态
    public abstract void clickIvPublish();

    // 动态消息列表
    public abstract void clickLlDynamicMessage();
}
