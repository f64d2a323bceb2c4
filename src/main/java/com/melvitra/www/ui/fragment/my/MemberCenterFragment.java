/*
 * Shows the membership center: a horizontal pager with an SVIP card and a VIP card, two privilege
 * lists, a tips area and a renew button. Creation binds the views, builds the two cards, sends the
 * member-center request and sets up the privilege lists. The response fills dataBean and saves the
 * user's VIP level. It then drives selectType, which styles the page for the current tier, and
 * initTypeView, which fills the cards. The current page, held in type, picks the lists, colours
 * and texts shown, and is passed to the rule and upgrade dialogs. Clicks open those dialogs or,
 * for members at a high enough level, move to other screens.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.MemberCenterPrivilegeAdapter;
import com.melvitra.www.adapter.MemberCenterTypeAdapter;
import com.melvitra.www.entity.response.CurrencyBean;
import com.melvitra.www.entity.response.IntelligentIdBean;
import com.melvitra.www.entity.top_up.MemberCenterBean;
import com.melvitra.www.entity.top_up.VipTypeBean;
import com.melvitra.www.event.RefreshConversationListEvent;
import com.melvitra.www.ui.dialog.RuleDialog;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.ViewPagerLayoutManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 会员中心
 */
public class MemberCenterFragment extends CommonBaseFragment {

    /**
     * Returned by binding in onCreateThisFragment and released in onDestroyView, which clears
     * every bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_identity_privileges)
    RecyclerView rvIdentityPrivileges;
    @BindView(R.id.rv_svip_exclusive_privilege)
    RecyclerView rvSvipExclusivePrivilege;
    @BindView(R.id.ll_vip_today_fate)
    LinearLayout llVipTodayFate;
    @BindView(R.id.ll_svip_today_fate)
    LinearLayout llSvipTodayFate;
    @BindView(R.id.tv_vip_today_fate)
    TextView tvVipTodayFate;
    @BindView(R.id.tv_svip_today_fate)
    TextView tvSvipTodayFate;
    @BindView(R.id.tv_identity_privileges)
    TextView tvIdentityPrivileges;
    @BindView(R.id.tv_today_fate)
    TextView tvTodayFate;
    @BindView(R.id.tv_svip_exclusive_privilege)
    TextView tvSvipExclusivePrivilege;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.bt_immediately_renewal)
    Button btImmediatelyRenewal;
    @BindView(R.id.tv_vip_indicate)
    TextView tvVipIndicate;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_statement)
    TextView tvStatement;
    @BindView(R.id.service_info)
    TextView serviceInfo;
    @BindView(R.id.translate_layout)
    LinearLayout translateLayout;
    /**
     * Holds svipData and vipData by reference in its list, so editing those beans and then calling
     * notifyDataSetChanged redraws the cards.
     */
    private MemberCenterTypeAdapter typeAdapter;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    private MemberCenterPrivilegeAdapter identityPrivilegesAdapter;
    private MemberCenterPrivilegeAdapter svipPrivilegesAdapter;
    private RuleDialog ruleDialog;
    private UpgradeDialog upgradeDialog;
    /**
     * The type value for the VIP page; selectType handles any other value, including the default
     * "svip", as SVIP.
     */
    public static final String VIP = "vip";
    /**
     * Tier currently shown; it starts as "svip" to match page 0 and is updated from the pager
     * position each time scrolling stops.
     */
    private String type = "svip";

    /**
     * Card beans for page 0 (SVIP) and page 1 (VIP), created in initSelectType and rewritten in
     * place by initTypeView.
     */
    private VipTypeBean svipData, vipData;
    /**
     * Latest member-center data; it stays null until the request succeeds, and selectType and the
     * click handlers fall back when it is null.
     */
    private MemberCenterBean.DataBean dataBean;

    /**
     * Stores the given type in the arguments under the key "type".
     */
    public static MemberCenterFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        MemberCenterFragment fragment = new MemberCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_member_center;
    }

    @Override
    protected void onCreateThisFragment() {
        // Views must be bound before any of the setup below touches them.
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText(R.string.member_center);
        initTitleBarBack(rlGoback);
        tvRight.setText(getString(R.string.rule));
        llMore.setVisibility(View.VISIBLE);

        // The cards are built before the request is sent so that initTypeView has svipData and
        // vipData to fill when the response arrives; selectType also relies on the list adapters
        // created in initView.
        initSelectType();
        request();
        initView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reports the "app_vipcentre" event each time the page becomes visible, not just once on
        // creation.
        AppEventUtils.bindEventObject("app_vipcentre");
    }

    /**
     * Builds the two tier cards, sets up the horizontal pager and wires the pager's scroll and
     * child-click handling.
     */
    private void initSelectType() {
        List<VipTypeBean> datas = new ArrayList<>();
        // SVIP is added first, so it sits at position 0; both cards start as not opened with their
        // button shown, until initTypeView overwrites them.
        svipData = new VipTypeBean("SVIP", getString(R.string.not_opened), getString(R.string.open_explain), true, "", getString(R.string.immediately_opened));
        vipData = new VipTypeBean("VIP", getString(R.string.not_opened), getString(R.string.open_explain), true, "", getString(R.string.immediately_opened));
        datas.add(svipData);
        datas.add(vipData);

        typeAdapter = new MemberCenterTypeAdapter(R.layout.layout_consumption_type, datas);
        viewPagerLayoutManager = new ViewPagerLayoutManager(_mActivity, RecyclerView.HORIZONTAL);
        rvType.setLayoutManager(viewPagerLayoutManager);
        rvType.setAdapter(typeAdapter);
        rvType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacts only once scrolling has stopped, so the tier changes once per swipe
                // instead of on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动停止后按当前页切换会员类型
                    viewPagerLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // Position 0 is the SVIP card; any other result selects VIP.
                    if (viewPagerLayoutManager.findLastCompletelyVisibleItemPosition() == 0) {
                        type = "svip";
                    } else {
                        type = VIP;
                    }
                    selectType();
                }
            }
        });

        // The card's button text is registered as a child click so its taps reach the listener
        // below, and each one opens the upgrade dialog for the current type.
        typeAdapter.addChildClickViewIds(R.id.tv_immediately_renewal);
        typeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(
                    @NonNull BaseQuickAdapter adapter,
                    @NonNull View view,
                    int position) {
                if (view.getId() == R.id.tv_immediately_renewal) {
                    showUpgradeDialog();
                }
            }
        });
    }

    //初始化数据
    private void initView() {
        // Both lists start empty; selectType swaps in the lists for the current tier once data
        // exists.
        identityPrivilegesAdapter = new MemberCenterPrivilegeAdapter(R.layout.item_privilege, new ArrayList<>());
        svipPrivilegesAdapter = new MemberCenterPrivilegeAdapter(R.layout.item_privilege, new ArrayList<>());

        // Each list gets its own layout manager, because a RecyclerView layout manager cannot be
        // attached to two lists at once.
        LinearLayoutManager llManager = new LinearLayoutManager(_mActivity);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIdentityPrivileges.setLayoutManager(llManager);

        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSvipExclusivePrivilege.setLayoutManager(manager);

        rvIdentityPrivileges.setAdapter(identityPrivilegesAdapter);
        rvSvipExclusivePrivilege.setAdapter(svipPrivilegesAdapter);
    }

    /**
     * Handles the renew button, the rules area and the two shortcut texts; the choice for the
     * shortcuts depends on the VIP level held in dataBean.
     */
    @OnClick(value = {
            R.id.bt_immediately_renewal,
            R.id.tv_vip_immediately_to,
            R.id.tv_svip_immediately_to,
            R.id.ll_more})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_more:
                // Built once with the type current at that moment; later opens reuse the same
                // dialog without updating its type.
                if (ObjectUtils.isEmpty(ruleDialog)) {
                    ruleDialog = new RuleDialog(_mActivity, type);
                }
                ruleDialog.show();
                break;

            case R.id.bt_immediately_renewal:
                showUpgradeDialog();
                break;

            case R.id.tv_svip_immediately_to://SVIP - 立即开通
                if (ObjectUtils.isNotEmpty(dataBean)) {
                    // vip_level is parsed as an integer; levels above 2 (3 and 4, which
                    // initTypeView treats as SVIP) move to MainFragment page 3, while lower
                    // levels, or no data yet, open the upgrade dialog.
                    if (Integer.parseInt(dataBean.getVip_level()) > 2) {
                        MainFragment mainFragment = findFragment(MainFragment.class);
                        if (ObjectUtils.isNotEmpty(mainFragment)) {
                            mainFragment.showPager(3);
                            // Passing false keeps MainFragment itself on the stack and pops only
                            // the fragments above it.
                            popTo(mainFragment.getClass(), false);
                        }
                    } else {
                        showUpgradeDialog();
                    }
                } else {
                    showUpgradeDialog();
                }
                break;

            case R.id.tv_vip_immediately_to:
                if (ObjectUtils.isNotEmpty(dataBean)) {
                    // Any level above 0 opens the visitors list; level 0, or no data yet, opens
                    // the upgrade dialog.
                    if (Integer.parseInt(dataBean.getVip_level()) > 0) {
                        start(FriendsFragment.newInstance("visitors"));
                    } else {
                        showUpgradeDialog();
                    }
                } else {
                    showUpgradeDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts an empty JSON body to the balance-refresh call and parses the reply as CurrencyBean;
     * errors are ignored.
     */
    public void refresh() {
        HttpPostUtils.Member.postRefreshBalance(_mActivity, this, this, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                GsonUtils.fromJson(response, CurrencyBean.class).getData();
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    //更新会员等级并刷新智能推送
    private void queryIntelligentId(int vipIdentity) {
        // The level saved on success is the vipIdentity argument, not a value from the response;
        // the response is only read for its push list.
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.QUERY_INTELLIGENT_ID, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                IntelligentIdBean intelligentBean = GsonUtils.fromJson(response, IntelligentIdBean.class);
                for (String string : intelligentBean.getData().getIntelligent_push()) {
                }
                // Posted before the level is saved and before MainFragment re-initialises its
                // intelligent push.
                EventBus.getDefault().post(RefreshConversationListEvent.DeleteMessageEvent);
                ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
                userData.setVipLevel(vipIdentity);
                userData.saveData();
                MainFragment mainFragment = findFragment(MainFragment.class);
                // MainFragment may not be on the stack, so the re-init is skipped when it is not
                // found.
                if (mainFragment != null) {
                    mainFragment.initIntelligent();
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    //查询会员状态
    private void request() {
        // Failures are ignored, which leaves dataBean null and the cards in the state
        // initSelectType gave them.
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.MEMBER_CENTER, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                MemberCenterBean centerBean = GsonUtils.fromJson(response, MemberCenterBean.class);
                dataBean = centerBean.getData();

                ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
                // vip_level arrives as a string and is stored as an int, so "3" is saved as 3.
                userData.setVipLevel(Integer.parseInt(dataBean.getVip_level()));
                userData.saveData();

                // Styles the page for the current tier before the cards are filled.
                selectType();
                initTypeView(dataBean);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    /**
     * Switches the page's lists, tips, dots, colours and today-fate texts to match type.
     */
    private void selectType() {
        // Also runs from the scroll listener, which can fire before any response, so it returns
        // when there is no data to show.
        if (ObjectUtils.isEmpty(dataBean)) {
            return;
        }

        if (VIP.equals(type)) {//VIP
            translateLayout.setVisibility(View.VISIBLE);
            //VIP备注
            if (!TextUtils.isEmpty(dataBean.getVip_tip())) {
                // The statement title and the tip text are shown or hidden together.
                tvStatement.setVisibility(View.VISIBLE);
                serviceInfo.setVisibility(View.VISIBLE);
                serviceInfo.setText(dataBean.getVip_tip());
            } else {
                tvStatement.setVisibility(View.GONE);
                serviceInfo.setVisibility(View.GONE);
            }
            llBg.setBackgroundResource(R.drawable.gradient_red_radius_bg);
            // On the VIP page the second list shows the SVIP-only privileges from the VIP data.
            identityPrivilegesAdapter.setNewInstance(dataBean.getVip_vip_identity_list());
            svipPrivilegesAdapter.setNewInstance(dataBean.getVip_svip_private_list());
            //初始化小圆点
            Drawable red = getResources().getDrawable(R.drawable.red_bg);
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // to its minimum size first; the same drawable object is shared by all three titles.
            red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
            tvIdentityPrivileges.setCompoundDrawables(red, null, null, null);
            tvTodayFate.setCompoundDrawables(red, null, null, null);
            tvSvipExclusivePrivilege.setCompoundDrawables(red, null, null, null);

            llSvipTodayFate.setVisibility(View.GONE);
            // The luck value fills the {0} slot of the open_vip_indicate pattern.
            tvVipIndicate.setText(MessageFormat.format(getString(R.string.open_vip_indicate), dataBean.getLuck()));
            // Levels 1 to 4 all count as having VIP, so an SVIP member also sees the opened text
            // on the VIP page.
            if ("1".equals(dataBean.getVip_level()) ||
                    "2".equals(dataBean.getVip_level()) ||
                    "3".equals(dataBean.getVip_level()) ||
                    "4".equals(dataBean.getVip_level())) {
                tvVipTodayFate.setText(getString(R.string.have_opened_vip));
            } else {
                tvVipTodayFate.setText(getString(R.string.open_vip_remind));
            }
            llVipTodayFate.setVisibility(View.VISIBLE);
            btImmediatelyRenewal.setTextColor(getResources().getColor(R.color.colorWhite));
            btImmediatelyRenewal.setBackgroundResource(R.drawable.gradient_red_radius24_bg);
        } else {
            // The SVIP page hides translateLayout and shows only the SVIP today-fate row.
            translateLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(dataBean.getSvip_tip())) {
                tvStatement.setVisibility(View.VISIBLE);
                serviceInfo.setVisibility(View.VISIBLE);
                serviceInfo.setText(dataBean.getSvip_tip());
            } else {
                tvStatement.setVisibility(View.GONE);
                serviceInfo.setVisibility(View.GONE);
            }
            llBg.setBackgroundResource(R.drawable.gradient_black_radius_bg);
            identityPrivilegesAdapter.setNewInstance(dataBean.getSvip_svip_identity_list());
            svipPrivilegesAdapter.setNewInstance(dataBean.getSvip_svip_privilege_list());
            //初始化小圆点
            Drawable black = getResources().getDrawable(R.drawable.black_bg);
            black.setBounds(0, 0, black.getMinimumWidth(), black.getMinimumHeight());
            tvIdentityPrivileges.setCompoundDrawables(black, null, null, null);
            tvTodayFate.setCompoundDrawables(black, null, null, null);
            tvSvipExclusivePrivilege.setCompoundDrawables(black, null, null, null);

            llVipTodayFate.setVisibility(View.GONE);
            // Only levels 3 and 4 count as having SVIP.
            if ("3".equals(dataBean.getVip_level()) ||
                    "4".equals(dataBean.getVip_level())) {
                tvSvipTodayFate.setText(getString(R.string.have_opened_svip));
            } else {
                tvSvipTodayFate.setText(getString(R.string.open_svip_remind));
            }
            llSvipTodayFate.setVisibility(View.VISIBLE);
            // The renew button uses white on red for VIP and yellow on black for SVIP.
            btImmediatelyRenewal.setTextColor(getResources().getColor(R.color.colorYellow));
            btImmediatelyRenewal.setBackgroundResource(R.drawable.gradient_black_radius24_bg);
        }
    }

    /**
     * Writes counts, status, end time and button state into the two card beans according to
     * vip_level.
     */
    private void initTypeView(MemberCenterBean.DataBean dataBean) {
        // For example, with 6 VIP identity entries, vip_rights gets 6 for {0}; the SVIP text gets
        // the identity count for {0} and the privilege count for {1}.
        vipData.setRights_and_interests(MessageFormat.format(getString(R.string.vip_rights), dataBean.getVip_vip_identity_list().size()));
        svipData.setRights_and_interests(MessageFormat.format(getString(R.string.svip_privilege), dataBean.getSvip_svip_identity_list().size(), dataBean.getSvip_svip_privilege_list().size()));

        // Three cases: levels 3 or 4 have SVIP, levels 1 or 2 have VIP, and anything else has
        // neither.
        if ("4".equals(dataBean.getVip_level()) || "3".equals(dataBean.getVip_level())) {//已开通SVIP
            svipData.setStatus(getString(R.string.have_opened));
            svipData.setEndTime(dataBean.getVip_endtime());
            svipData.setIsShowBt(true);
            svipData.setButtonType(getString(R.string.immediately_renewal));
            vipData.setStatus(getString(R.string.already_owned));
            vipData.setEndTime(getString(R.string.open_explain));
            // An SVIP member sees no button on the VIP card.
            vipData.setIsShowBt(false);
        } else if ("1".equals(dataBean.getVip_level()) ||
                "2".equals(dataBean.getVip_level())) {//已开通VIP
            svipData.setStatus(getString(R.string.not_opened));
            svipData.setEndTime(getString(R.string.open_explain));
            svipData.setButtonType(getString(R.string.immediately_opened));
            svipData.setIsShowBt(true);

            vipData.setStatus(getString(R.string.have_opened));
            vipData.setButtonType(getString(R.string.immediately_renewal));
            vipData.setEndTime(dataBean.getVip_endtime());
            // The VIP card's button is hidden here as well, so only the SVIP card shows a button
            // for levels 1 and 2.
            vipData.setIsShowBt(false);
        } else {
            svipData.setStatus(getString(R.string.not_opened));
            svipData.setEndTime(getString(R.string.open_explain));
            svipData.setIsShowBt(true);
            svipData.setButtonType(getString(R.string.immediately_opened));

            vipData.setStatus(getString(R.string.not_opened));
            vipData.setEndTime(getString(R.string.open_explain));
            vipData.setButtonType(getString(R.string.immediately_opened));
            vipData.setIsShowBt(true);
        }

        // The cards were edited in place, so the adapter must be told to rebind them.
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * The dialog is created once; later calls only update its type, so it always matches the page
     * being shown.
     */
    private void showUpgradeDialog() {
        if (ObjectUtils.isEmpty(upgradeDialog)) {
            upgradeDialog = new UpgradeDialog(_mActivity, this, this, type);
        } else {
            upgradeDialog.setType(type);
        }
        upgradeDialog.show();
    }

    @Override
    public Activity getThisActivity() {
        // Returns the host activity held by the base fragment.
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so nothing below may touch them.
        unbinder.unbind();
        // Dialogs are cancelled and dropped so that a recreated view builds fresh ones.
        if (ObjectUtils.isNotEmpty(ruleDialog)) {
            ruleDialog.cancel();
            ruleDialog = null;
        }
        if (ObjectUtils.isNotEmpty(upgradeDialog)) {
            upgradeDialog.cancel();
            upgradeDialog = null;
        }
    }
}
