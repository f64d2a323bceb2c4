/*
 * Bottom messages tab with a two-page ViewPager: page 0 holds messages and page 1 holds call
 * records. Header taps and swipes both go through selectPager, which enlarges the selected title
 * and shows its underline. The read-all and delete-all icons are shown only on page 0. Each icon
 * opens a confirmation dialog, and confirming posts a ConversationListFragment.ConversationOperate
 * value on EventBus to its subscribers.
 */
package com.melvitra.www.ui.fragment.information;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.InformationAdapter;
import com.melvitra.www.ui.dialog.HintDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 底下 消息 fragment
 */
public class TabInformationFragment extends CommonBaseFragment {

    /**
     * Returned by the bind in onCreateThisFragment and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Returned by the bind in onCreateView and also released in onDestroyView.
     */
    Unbinder viewUnbinder;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.view_line_message)
    View viewLineMessage;

    @BindView(R.id.tv_call_records)
    TextView tvCallRecords;

    @BindView(R.id.view_line_call_records)
    View viewLineCallRecords;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.iv_read)
    ImageView ivRead;

    public static TabInformationFragment newInstance() {
        Bundle args = new Bundle();
        TabInformationFragment fragment = new TabInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter is created in onLazyInitView rather than at creation. It uses the child fragment
     * manager, so its pages are nested under this fragment.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        InformationAdapter adapter = new InformationAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_tab_information;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        initListener();
    }

    private void initListener() {
        // Keeps header styling and icon visibility in step with swipes. The icons use INVISIBLE,
        // so they keep their space and the header layout does not shift.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPager(position);
                if (position == 0) {
                    ivRead.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivRead.setVisibility(View.INVISIBLE);
                    ivDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Header taps style and switch pages directly, so the styling still applies when the tapped
     * page is already current and ViewPager reports no change. When the page does change,
     * onPageSelected repeats the same steps with the same result.
     */
    @OnClick({R.id.rl_message, R.id.rl_call_records, R.id.iv_delete, R.id.iv_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击消息
            case R.id.rl_message:
                selectPager(0);
                viewPager.setCurrentItem(0);
                ivRead.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                break;
            //点击通话记录
            case R.id.rl_call_records:
                selectPager(1);
                viewPager.setCurrentItem(1);
                ivRead.setVisibility(View.INVISIBLE);
                ivDelete.setVisibility(View.INVISIBLE);
                break;
            //点击全部已读
            case R.id.iv_read:
                setReadMessage();
                break;
            //点击全部删除
            case R.id.iv_delete:
                deleteAllMessage();
                break;
        }
    }

    /**
     * 全部删除
     */
    private void deleteAllMessage(){
        // Nothing is posted unless the dialog's confirm action runs; the enum value itself is the
        // event.
        String hint = StringUtils.getString(R.string.is_set_all_message_delete);
        HintDialog hintDialog = new HintDialog(context, hint);
        hintDialog.setDetermineClick(() -> {
            ConversationListFragment.ConversationOperate operate = ConversationListFragment.ConversationOperate.DELETE_ALL;
            EventBus.getDefault().post(operate);
        });
        hintDialog.show();
    }

    /**
     * 全部已读
     */
    private void setReadMessage(){
        // Same flow as deleteAllMessage, but it posts READ_ALL.
        String hint = getResources().getString(R.string.is_set_all_message_read);
        HintDialog hintDialog = new HintDialog(context, hint);
        hintDialog.setDetermineClick(() -> {
            ConversationListFragment.ConversationOperate operate = ConversationListFragment.ConversationOperate.READ_ALL;
            EventBus.getDefault().post(operate);
        });
        hintDialog.show();
    }

    /**
     * 判断选中哪个pager
     */
    private void selectPager(int position) {

        // Sizes are read as whole pixels and applied with COMPLEX_UNIT_PX so they are not scaled a
        // second time. The selected title gets sp_21 and the other gets sp_17; a position other
        // than 0 or 1 changes nothing.
        int size_21 = getResources().getDimensionPixelSize(R.dimen.sp_21);
        int size_17 = getResources().getDimensionPixelSize(R.dimen.sp_17);

        switch (position) {
            //点击了消息
            case 0:
                tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_21);
                viewLineMessage.setVisibility(View.VISIBLE);

                tvCallRecords.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_17);
                viewLineCallRecords.setVisibility(View.GONE);
                break;
            //点击了通话记录
            case 1:
                tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_17);
                viewLineMessage.setVisibility(View.GONE);

                tvCallRecords.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_21);
                viewLineCallRecords.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public Activity getThisActivity() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        viewUnbinder.unbind();
    }

    /**
     * Binds against the view built by the base class and keeps that unbinder in viewUnbinder.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }
}
