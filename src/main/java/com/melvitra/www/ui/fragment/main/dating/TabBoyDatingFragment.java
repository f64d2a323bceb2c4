/*
 * Hosts a three-page dating screen: the pages come from BoyDatingFragmentAdapter, and selectPager
 * restyles the near, recommended and ranking header tabs to match the current page. The pager is
 * set with paging disabled, so the page changes through tab clicks, setShowPager, or the
 * "tab_position" EventBus string, which jumps to page 0. onCreateThisFragment binds the views and
 * registers for events, and onLazyInitView relies on that binding when it fills the pager and
 * opens on page 1. onDestroyView undoes both and cancels any dialogs it holds. The remaining
 * header buttons open sign-in, search and video screens through the parent MainFragment, or
 * broadcast a recall string.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.view.SmartViewPager;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.BoyDatingFragmentAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.ui.dialog.SignInDialog;
import com.melvitra.www.ui.dialog.TeenModeDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.teen_mode.TeenModeFragment;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabBoyDatingFragment extends CommonBaseFragment {

    /**
     * Shown only when the server config's sign_in value is nonzero; set once in
     * onCreateThisFragment.
     */
    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;
    /**
     * Visible only while page 1 (recommended) is selected, so a recall can only be posted from
     * that page.
     */
    @BindView(R.id.iv_recall)
    ImageView ivRecall;

    /**
     * Holds the view binding created in onCreateThisFragment; onDestroyView releases it, and
     * unbinding twice throws.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_near)
    TextView tvNear;
    @BindView(R.id.tv_recommended)
    TextView tvRecommended;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.view_line_near)
    View viewLineNear;
    @BindView(R.id.view_line_recommended)
    View viewLineRecommended;
    @BindView(R.id.view_line_ranking)
    View viewLineRanking;

    @BindView(R.id.viewPager)
    SmartViewPager viewPager;


    /**
     * Created on the first sign-in tap and reused afterwards, refreshing its data on each later
     * tap; cleared in onDestroyView.
     */
    private SignInDialog signInDialog;
    private TeenModeDialog teenModeDialog;

    /**
     * The registration flag travels in the arguments Bundle, so it survives fragment re-creation;
     * onLazyInitView reads it back with a default of false.
     */
    public static TabBoyDatingFragment newInstance(boolean isRegister) {
        Bundle args = new Bundle();
        args.putBoolean("isRegister", isRegister);
        TabBoyDatingFragment fragment = new TabBoyDatingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        viewPager.setPagingEnabled(false);
        // getArguments() is assumed non-null, which holds when the fragment is built through
        // newInstance.
        viewPager.setAdapter(new BoyDatingFragmentAdapter(getChildFragmentManager(), getArguments().getBoolean("isRegister", false)));
        // Starts on page 1, the recommended page and the only page for which the page listener
        // shows the recall button.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        // Lets back() receive posted strings; it must be paired with the unregister in
        // onDestroyView, since EventBus rejects registering the same object twice.
        EventBus.getDefault().register(this);
        initListener();
        // Exactly 0 hides the sign-in button; any other value, including negatives, shows it.
        if (ChuYuOlGlobal.getConfigData().getSign_in()==0){
            ivSignIn.setVisibility(View.GONE);
        }else {
            ivSignIn.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    ivRecall.setVisibility(View.VISIBLE);
                } else {
                    ivRecall.setVisibility(View.GONE);
                }
                // Keeps the header in step when the page changes from code rather than from a tab
                // click.
                selectPager(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the teen-mode prompt at most once per calendar day. The stored time uses the key
     * "operate_teen_mode_time", which TabGirlDatingFragment also uses, so a prompt shown by either
     * fragment counts for both.
     */
    private void initTeenMode() {
        String teenModeTime = SPStaticUtils.getString("operate_teen_mode_time");
        boolean today = TimeUtils.isToday(teenModeTime);
        if (!today) {
            teenModeDialog = new TeenModeDialog(_mActivity);
            teenModeDialog.setOnIntoTeenMode(new TeenModeDialog.OnIntoTeenMode() {
                @Override
                public void onClick() {
                    ((MainFragment) getParentFragment()).startBrotherFragment(TeenModeFragment.newInstance());
                }
            });
            teenModeDialog.show();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Saving the current time right after showing the prompt makes the isToday check true
            // for the rest of the day, so the prompt is not shown again until the date changes.
            SPStaticUtils.put("operate_teen_mode_time", sdf.format(TimeUtils.getNowDate()));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_tab_boy_dating;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    /**
     * All seven clickable header views route here; the binding class drops a repeat click that
     * arrives before the previous one has been handled.
     */
    @OnClick({R.id.iv_sign_in, R.id.rl_near, R.id.rl_recommended, R.id.rl_ranking, R.id.rl_video, R.id.iv_search,R.id.iv_recall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_in:
                //签到
                if (signInDialog == null) {
                    // Assumes the parent fragment is a MainFragment; any other parent makes this
                    // cast throw.
                    signInDialog = new SignInDialog(_mActivity, this, (MainFragment) getParentFragment());
                } else {
                    signInDialog.refreshData();
                }
                signInDialog.show();
                break;
            case R.id.iv_recall:
                //撤回
                EventBus.getDefault().post("recommend_recall");
                break;
            case R.id.rl_near:
                //附近
                selectPager(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_recommended:
                //推荐
                selectPager(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_ranking:
                //排行榜
                selectPager(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_video:
                //视频
                ((MainFragment) getParentFragment()).startBrotherFragment(BgVideoFragment.newInstance("recommend", null));
                break;
            case R.id.iv_search:
                //搜索
                ((MainFragment) getParentFragment()).startBrotherFragment(SearchFragment.newInstance());
                break;
        }
    }

    /**
     * The selected tab gets sp_21 text, colorGray and a visible underline, while the other two get
     * sp_17, colorGray1 and no underline. A position outside 0 to 2 changes nothing. The sizes are
     * read as pixels, so they are applied with COMPLEX_UNIT_PX to avoid being scaled a second
     * time.
     */
    private void selectPager(int position) {
        int textBiggerSize = getResources().getDimensionPixelSize(R.dimen.sp_21);
        int textSmallerSize = getResources().getDimensionPixelSize(R.dimen.sp_17);
        switch (position) {
            case 0:
                //附近
                tvNear.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBiggerSize);
                tvNear.setTextColor(getResources().getColor(R.color.colorGray));
                viewLineNear.setVisibility(View.VISIBLE);

                tvRecommended.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallerSize);
                tvRecommended.setTextColor(getResources().getColor(R.color.colorGray1));
                viewLineRecommended.setVisibility(View.GONE);

                tvRanking.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallerSize);
                tvRanking.setTextColor(getResources().getColor(R.color.colorGray1));
                viewLineRanking.setVisibility(View.GONE);
                break;
            case 1:
                //推荐
                tvNear.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallerSize);
                tvNear.setTextColor(getResources().getColor(R.color.colorGray1));
                viewLineNear.setVisibility(View.GONE);

                tvRecommended.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBiggerSize);
                tvRecommended.setTextColor(getResources().getColor(R.color.colorGray));
                viewLineRecommended.setVisibility(View.VISIBLE);

                tvRanking.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallerSize);
                tvRanking.setTextColor(getResources().getColor(R.color.colorGray1));
                viewLineRanking.setVisibility(View.GONE);
                break;
            case 2:
                //排行榜
                tvNear.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallerSize);
                tvNear.setTextColor(getResources().getColor(R.color.colorGray1));
                viewLineNear.setVisibility(View.GONE);

                tvRecommended.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallerSize);
                tvRecommended.setTextColor(getResources().getColor(R.color.colorGray1));
                viewLineRecommended.setVisibility(View.GONE);

                tvRanking.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBiggerSize);
                tvRanking.setTextColor(getResources().getColor(R.color.colorGray));
                viewLineRanking.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Public entry for other screens: it restyles the header first, then moves the pager, for the
     * same reason as the tab clicks.
     */
    public void setShowPager(int position) {
        selectPager(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onCreateThisFragment, so a re-created view
        // can register again.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (signInDialog != null) {
            signInDialog.cancel();
            // Nulling the dialog makes the next view build a fresh one instead of reusing a
            // cancelled one.
            signInDialog = null;
        }

        if (teenModeDialog != null) {
            teenModeDialog.cancel();
            teenModeDialog = null;
        }
    }

    /**
     * Receives every String posted on the default bus, on the main thread as the view changes
     * require; any string other than "tab_position" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void back(String event) {
        if (event.equals("tab_position")) {
            setShowPager(0);
        }
    }

}
