/*
 * A full-width dialog anchored to the bottom of the screen that loads the member's gifts and
 * diamond balance, shows the gifts in a paged grid with page dots, and lets the user choose one
 * gift and a quantity to send. createThisDialog binds the views, sets up the fee row and adapters,
 * then calls postGift. A successful response saves balance data, shows the balance and builds the
 * grid and dots; a failed one closes the dialog. A gift tap stores that gift's fields, quantity
 * comes from tvGiftNum, and bt_send passes both to SendGiftListener as a MessageGiftBean.
 */
package com.melvitra.www.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog2;
import com.dalverix.common.tools.ToolsKeyboard;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.RvAdapterGiftList;
import com.melvitra.www.adapter.RvIndicatorAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.response.GiftBean;
import com.melvitra.www.ui.fragment.my.wallet.DiamondFragment;
import com.melvitra.www.ui.view.pagerLayoutMessage.PagerConfig;
import com.melvitra.www.ui.view.pagerLayoutMessage.PagerGridLayoutManager;
import com.melvitra.www.ui.view.pagerLayoutMessage.PagerGridSnapHelper;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class SendGiftDialog2 extends CommonBaseDialog2 {

    /**
     * Tapping this view opens or closes the preset-quantity panel llQuantity; see onViewClicked.
     */
    @BindView(R.id.ll_selector_number)
    View llSelectorNumber;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.tv_balance_of_diamond)
    TextView tvBalanceOfDiamond;
    @BindView(R.id.et_gift_num)
    EditText etGiftNum;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.ll_quantity)
    View llQuantity;
    @BindView(R.id.rv_send_gift)
    RecyclerView rvSendGift;
    @BindView(R.id.rv_indicator)
    RecyclerView rvIndicator;

    /**
     * Optional; when null, bt_send does nothing and the dialog stays open.
     */
    private SendGiftListener sendGiftListener;
    /**
     * Optional; bt_top_up opens DiamondFragment whether or not this is set.
     */
    private TopUpListener topUpListener;

    /**
     * Holds one page index per dot; pageListener moves the highlighted dot as the grid pages.
     */
    private RvIndicatorAdapter rvIndicatorAdapter = new RvIndicatorAdapter(R.layout.item_indicator, new ArrayList<>());
    private RvAdapterGiftList rvAdapterGiftList = new RvAdapterGiftList(R.layout.item_gift, new ArrayList<>());

    /**
     * These gift fields are copied from the last tapped gift and stay null until a gift is tapped;
     * sendGiftMessage passes them on unchanged.
     */
    private String giftId;
    private String giftSpecialImg;
    private String giftPrice;
    private String giftUnit;
    private String giftImg;
    private String giftName;
    /**
     * Supplies the activity for the base dialog and the gift request, and is the host that
     * bt_top_up navigates from.
     */
    private final SupportFragment fragment;

    /**
     * fragment.getActivity() is read here, so the fragment must already be attached when the
     * dialog is built.
     */
    public SendGiftDialog2(SupportFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    /**
     * Only page selection matters here; it keeps the indicator dot in step with the grid page
     * shown.
     */
    private PagerGridLayoutManager.PageListener pageListener = new PagerGridLayoutManager.PageListener() {
        @Override
        public void onPageSizeChanged(int pageSize) {

        }

        @Override
        public void onPageSelect(int pageIndex) {
            rvIndicatorAdapter.setSelect(pageIndex);
        }
    };

    /**
     * Runs only from postGift's success callback: it installs a new layout manager and snap
     * helper, sets the click listener, then loads the gifts and rebuilds the dots. The gift
     * adapter itself was already attached in createThisDialog.
     */
    private void setPagerGridLayout(List<GiftBean.DataBean.gift> gifts) {
        // 传入页数的方向和行数，即可完成布局
        PagerGridLayoutManager gridLayoutManager = new PagerGridLayoutManager(2, 4, 1);
        rvSendGift.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setPageListener(pageListener);

        PagerConfig.setMillisecondsPreInch(30f);

        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(rvSendGift);

        rvAdapterGiftList.setOnItemClickListener(itemClickListener);

        rvAdapterGiftList.setNewInstance(gifts);
        setIndicatorLayout(gifts);
    }

    /**
     * Keeps exactly one gift selected: it clears every flag, marks the tapped item, copies its
     * fields and closes the quantity panel. notifyDataSetChanged redraws all rows so the old
     * highlight disappears. The double cast goes through List<?> because getData is typed by the
     * adapter's wildcard.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            List<GiftBean.DataBean.gift> data = (List<GiftBean.DataBean.gift>) (List<?>) adapter.getData();
            for (GiftBean.DataBean.gift gift : data) {
                gift.setSelect(false);
            }
            GiftBean.DataBean.gift item = data.get(position);
            giftPrice = String.valueOf(item.getGift_price());
            giftId = String.valueOf(item.getGift_id());
            giftSpecialImg = item.getSpecial_img();
            giftUnit = item.getGift_unit();
            giftName = item.getGift_name();
            giftImg = item.getGift_img();
            item.setSelect(true);
            llQuantity.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Shows one dot per page in a horizontal list. An empty gift list gives zero dots.
     */
    private void setIndicatorLayout(List<GiftBean.DataBean.gift> beanList) {
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIndicator.setLayoutManager(layoutManager2);

        List<Integer> list = new ArrayList<>();
        // Gives one dot per full or partial page of 8. For example, 10 gifts give (10 + 7) / 8 = 2
        // dots.
        for (int i = 0; i < (beanList.size() + 7) / 8; i++) {
            list.add(i);
        }
        // Replaces the previous dots, so a second call does not stack them.
        rvIndicatorAdapter.setNewData(list);
        rvIndicator.setAdapter(rvIndicatorAdapter);
    }

    /**
     * ButterKnife.bind must run first, because llFee and the other bound fields are null until
     * then.
     */
    @Override
    protected void createThisDialog() {
        ButterKnife.bind(this);
        // A member whose sex value is 2 never sees the fee row; any other value shows it.
        if (ChuYuOlGlobal.memberBean.getData().getSex() == 2) {
            llFee.setVisibility(View.GONE);
        } else {
            llFee.setVisibility(View.VISIBLE);
        }

        // Both adapters are attached before the request returns, so the lists stay empty but valid
        // while it is pending.
        rvIndicator.setAdapter(rvIndicatorAdapter);
        rvSendGift.setAdapter(rvAdapterGiftList);
        postGift();
    }

    /**
     * Copies the typed text into tvGiftNum on every change. Clearing the box leaves tvGiftNum
     * empty, and that empty text is what sendGiftMessage sends.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvGiftNum.setText(String.valueOf(s));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * First ends any typing: it closes the panel, hides the keyboard and makes etGiftNum
     * unfocusable. It then builds the bean from tvGiftNum and the stored gift fields. The caller
     * checks that sendGiftListener is set.
     */
    private void sendGiftMessage() {
        llQuantity.setVisibility(View.GONE);
        ToolsKeyboard.hideSoftInput(etGiftNum);
        etGiftNum.setFocusable(false);
        etGiftNum.setFocusableInTouchMode(false);

        MessageGiftBean messageGiftBean = new MessageGiftBean();
        messageGiftBean.setGiftNum(tvGiftNum.getText().toString());
        messageGiftBean.setGiftSpecialImg(giftSpecialImg);
        messageGiftBean.setGiftPrice(giftPrice);
        messageGiftBean.setGiftName(giftName);
        messageGiftBean.setGiftUnit(giftUnit);
        messageGiftBean.setGiftImg(giftImg);
        messageGiftBean.setGiftId(giftId);

        sendGiftListener.onSendGift(messageGiftBean);
    }

    private void postGift() {
        FragmentActivity activity = fragment.getActivity();
        // The fragment is passed as both the second and the third argument.
        HttpPostUtils.Invite.postGift(activity, fragment, fragment, new HttpPostUtils.HttpCallBack<GiftBean.DataBean>() {
            @Override
            public void onSuccess(GiftBean.DataBean dataBean) {
                ChuYuOlUserData instance = ChuYuOlUserData.newInstance();
                // The VIP level is saved only when the stored sex value is 1; the diamond balance
                // is saved for every member.
                if (instance.getSex() == 1) {
                    instance.setVipLevel(dataBean.getMember_vip_level());
                }
                instance.setDiamondFee(dataBean.getDiamond_fee());
                instance.saveData();
                tvBalanceOfDiamond.setText(String.valueOf(dataBean.getDiamond_fee()));
                List<GiftBean.DataBean.gift> list = dataBean.getList();
                // The watcher is attached only once data has arrived, so typing before then does
                // not change tvGiftNum.
                etGiftNum.addTextChangedListener(textWatcher);
                setPagerGridLayout(list);
            }

            @Override
            public void onError(int code, String msg) {
                dismiss();
            }
        });
    }

    /**
     * Maps each preset view id to its number, for example ll_520 gives "520". An unmatched id
     * leaves the text as it was, but the panel still closes.
     */
    private void switchGiftNum(View view) {
        switch (view.getId()) {
            case R.id.ll_11:
                tvGiftNum.setText("11");
                break;
            case R.id.ll_22:
                tvGiftNum.setText("22");
                break;
            case R.id.ll_66:
                tvGiftNum.setText("66");
                break;
            case R.id.ll_99:
                tvGiftNum.setText("99");
                break;

            case R.id.ll_188:
                tvGiftNum.setText("188");
                break;
            case R.id.ll_230:
                tvGiftNum.setText("230");
                break;
            case R.id.ll_520:
                tvGiftNum.setText("520");
                break;
            case R.id.ll_1314:
                tvGiftNum.setText("1314");
                break;

            case R.id.ll_999:
                tvGiftNum.setText("999");
                break;
            default:
                break;
        }
        llQuantity.setVisibility(View.GONE);
    }

    // ll_bottom is bound so clicks on the panel itself are consumed without dismissing
    @OnClick({R.id.ll_selector_number, R.id.ll_11, R.id.ll_22, R.id.ll_66, R.id.ll_99, R.id.ll_188, R.id.ll_230, R.id.ll_520, R.id.ll_1314, R.id.ll_999, R.id.tv_other_number, R.id.ll_quantity, R.id.bt_top_up, R.id.bt_send, R.id.fl_bg, R.id.ll_bottom})
    public void onViewClicked(View view) {
        // Every bound view routes here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.ll_selector_number:
                if (llQuantity.getVisibility() == View.GONE) {
                    llQuantity.setVisibility(View.VISIBLE);
                } else {
                    llQuantity.setVisibility(View.GONE);
                }
                ToolsKeyboard.hideSoftInput(etGiftNum);
                break;
            // ll_quantity is the panel itself, so tapping it closes it.
            case R.id.ll_quantity:
                if (llQuantity.getVisibility() == View.VISIBLE)
                    llQuantity.setVisibility(View.GONE);
                break;

            case R.id.ll_11:
            case R.id.ll_22:
            case R.id.ll_66:
            case R.id.ll_99:

            case R.id.ll_188:
            case R.id.ll_230:
            case R.id.ll_520:
            case R.id.ll_1314:

            case R.id.ll_999:
                switchGiftNum(view);
                break;
            case R.id.bt_send:
                if (ObjectUtils.isNotEmpty(sendGiftListener)) {

                    sendGiftMessage();
                    dismiss();
                }
                break;
            case R.id.bt_top_up:
                if (ObjectUtils.isNotEmpty(topUpListener)) {
                    topUpListener.onTopUp();
                    dismiss();
                }
                // Navigation to DiamondFragment and dismiss run even when no top-up listener is
                // set.
                fragment.start(DiamondFragment.newInstance());
                dismiss();
                break;
            // Turns the number box back on after sendGiftMessage switched its focusability off. It
            // then focuses it, opens the keyboard and hides the preset panel.
            case R.id.tv_other_number:
                etGiftNum.setVisibility(View.VISIBLE);
                etGiftNum.setFocusable(true);
                etGiftNum.setFocusableInTouchMode(true);
                etGiftNum.requestFocus();
                ToolsKeyboard.showSoftInput(etGiftNum);
                llQuantity.setVisibility(View.GONE);
                break;
            case R.id.fl_bg:
                dismiss();
                break;

        }
    }

    public void setSendGiftListener(SendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    public void setTopUpListener(TopUpListener topUpListener) {
        this.topUpListener = topUpListener;
    }

    /**
     * These four overrides set the base dialog's placement and size and the layout it inflates.
     */
    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_gift_list_send;
    }

    /**
     * Receives the bean built by sendGiftMessage just before the dialog is dismissed.
     */
    public interface SendGiftListener {
        void onSendGift(MessageGiftBean messageGiftBean);
    }

    /**
     * Called just before the dialog opens DiamondFragment.
     */
    public interface TopUpListener {
        void onTopUp();
    }
}
