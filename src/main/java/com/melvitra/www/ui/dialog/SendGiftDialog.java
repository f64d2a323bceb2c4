/*
 * A full-width bottom dialog that loads the gift list and diamond balance, lets the user pick a
 * gift and a quantity, and posts a send-gift request. createThisDialog binds the views, creates
 * empty adapters and calls postGift. On success, postGift fills in the balance, attaches the
 * quantity text watcher and builds a paged grid of 2 rows by 4 columns plus a page indicator.
 * Tapping a gift copies its fields into this dialog's gift fields. Preset quantity buttons and
 * typed input both write into tvGiftNum, which sendGiftMessage reads together with id and an
 * optional callId. If either request fails, the dialog is dismissed.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog2;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsKeyboard;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.RvAdapterGiftList;
import com.melvitra.www.adapter.RvIndicatorAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.invite.SendGiftBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.response.GiftBean;
import com.melvitra.www.ui.dialog.web.FillInQuestionnaireWebDialog;
import com.melvitra.www.ui.fragment.my.wallet.DiamondFragment;
import com.melvitra.www.ui.view.pagerLayoutMessage.PagerConfig;
import com.melvitra.www.ui.view.pagerLayoutMessage.PagerGridLayoutManager;
import com.melvitra.www.ui.view.pagerLayoutMessage.PagerGridSnapHelper;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class SendGiftDialog extends CommonBaseDialog2 {
    @BindView(R.id.tv_balance_of_diamond)
    TextView tvBalanceOfDiamond;
    @BindView(R.id.et_gift_num)
    EditText etGiftNum;
    @BindView(R.id.rv_send_gift)
    RecyclerView rvSendGift;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.rv_indicator)
    RecyclerView rvIndicator;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.ll_selector_number)
    View llSelectorNumber;
    @BindView(R.id.ll_quantity)
    View llQuantity;

    /**
     * Optional listener told about a successful send; it is null-checked before use.
     */
    private PositiveButtonListener positiveButton;
    /**
     * Fragment passed to both HTTP calls, and the host for the questionnaire web dialog.
     */
    private SupportFragment tagFragment;
    /**
     * Fragment passed to both HTTP calls, and the one that starts the diamond top-up screen.
     */
    private SupportFragment jumpFragment;
    private Activity activity;
    private RvAdapterGiftList rvAdapterGiftList;
    private RvIndicatorAdapter rvIndicatorAdapter;
    /**
     * Fields copied from the last tapped gift. They stay null until a gift is tapped.
     */
    private String giftId;
    private String giftPrice;
    private String giftSpecialImg;
    private String giftUnit;
    private String giftName;
    private String giftImg;
    /**
     * Identifier sent as "id" with every send request; setId can replace it.
     */
    private String id;
    /**
     * Set only by the five-argument constructor; it is sent as "call_id" only when it is
     * non-empty.
     */
    private String callId;


    public SendGiftDialog(Activity activity, SupportFragment tagFragment, SupportFragment jumpFragment, String id) {
        super(activity);
        this.activity = activity;
        this.jumpFragment = jumpFragment;
        this.tagFragment = tagFragment;
        this.id = id;
    }

    /**
     * Also sends the given call id along with the gift.
     */
    public SendGiftDialog(Activity activity, SupportFragment tagFragment, SupportFragment jumpFragment, String id, String callId) {
        super(activity);
        this.activity = activity;
        this.jumpFragment = jumpFragment;
        this.tagFragment = tagFragment;
        this.callId = callId;
        this.id = id;
    }

    /**
     * Arranges the gifts in pages of 2 rows by 4 columns, 8 per page, which matches the page count
     * used by setIndicatorLayout. Page changes are reported to pageListener so the indicator
     * follows the visible page.
     */
    private void setPagerGridLayout(List<GiftBean.DataBean.gift> mData) {
        int colums = 4;
        int rows = 2;
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(
                rows, colums, 1
        );
        rvSendGift.setLayoutManager(pagerGridLayoutManager);
        pagerGridLayoutManager.setPageListener(pageListener);
        PagerConfig.setMillisecondsPreInch(30.0f);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(rvSendGift);
        // The click listener is attached before the data is set, so every gift cell is clickable
        // from the start.
        rvAdapterGiftList.setOnItemClickListener(itemClickListener);
        rvAdapterGiftList.setNewData(mData);
        setIndicatorLayout(mData);
    }

    private void setIndicatorLayout(List<GiftBean.DataBean.gift> mData) {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIndicator.setLayoutManager(manager);
        List<Integer> indicators = new ArrayList<>();
        // one indicator per page of 8 gifts, at least one
        for (int i = 0; i < Math.max(1, (mData.size() + 7) / 8); i++) {
            indicators.add(i);
        }
        rvIndicatorAdapter.setNewData(indicators);
        rvIndicator.setAdapter(rvIndicatorAdapter);
    }

    @Override
    protected void createThisDialog() {
        ButterKnife.bind(this);
        // The fee row is hidden when the global member's sex value is 2 and shown for any other
        // value.
        if (ChuYuOlGlobal.memberBean.getData().getSex() == 2) {
            llFee.setVisibility(View.GONE);
        } else {
            llFee.setVisibility(View.VISIBLE);
        }
        // Both adapters start empty. Their data is only filled in after postGift succeeds.
        rvIndicatorAdapter = new RvIndicatorAdapter(R.layout.item_indicator, new ArrayList<>());
        rvAdapterGiftList = new RvAdapterGiftList(R.layout.item_gift, new ArrayList<>());
        rvIndicator.setAdapter(rvIndicatorAdapter);
        rvSendGift.setAdapter(rvAdapterGiftList);
        postGift();
    }


    private PagerGridLayoutManager.PageListener pageListener = new PagerGridLayoutManager.PageListener() {
        @Override
        public void onPageSizeChanged(int pageSize) {

        }

        @Override
        public void onPageSelect(int pageIndex) {
            // Moves the selected indicator dot to the page the grid snapped to.
            rvIndicatorAdapter.setSelect(pageIndex);
        }
    };


    /**
     * Clears the selection flag on every gift first, so exactly one gift is marked. It then copies
     * the tapped gift's fields into the dialog; price and id are turned into strings. The whole
     * list is refreshed because the previously selected cell could be anywhere.
     */
    private OnItemClickListener itemClickListener = (adapter, view, position) -> {
        List<GiftBean.DataBean.gift> data = (List<GiftBean.DataBean.gift>) adapter.getData();
        for (GiftBean.DataBean.gift gift : data) {
            gift.setSelect(false);
        }
        GiftBean.DataBean.gift gift = data.get(position);
        giftPrice = String.valueOf(gift.getGift_price());
        giftId = String.valueOf(gift.getGift_id());
        giftSpecialImg = gift.getSpecial_img();
        giftUnit = gift.getGift_unit();
        giftName = gift.getGift_name();
        giftImg = gift.getGift_img();
        gift.setSelect(true);
        // Picking a gift also closes the quantity preset panel.
        llQuantity.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    };

    /**
     * Builds a message bean from the stored gift fields and the quantity text, then posts the send
     * request. The bean is only passed to the listener once the server reports success.
     */
    private void sendGiftMessage() {
        // The quantity comes from tvGiftNum, which holds either a preset value or the mirrored
        // text from etGiftNum.
        String s = tvGiftNum.getText().toString();
        MessageGiftBean messageGiftBean = new MessageGiftBean();
        messageGiftBean.setGiftSpecialImg(giftSpecialImg);
        messageGiftBean.setGiftPrice(giftPrice);
        messageGiftBean.setGiftName(giftName);
        messageGiftBean.setGiftUnit(giftUnit);
        messageGiftBean.setGiftImg(giftImg);
        messageGiftBean.setGiftNum(s);
        messageGiftBean.setGiftId(giftId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("send_num", messageGiftBean.getGiftNum());
            jsonObject.put("gift_id", messageGiftBean.getGiftId());
            if (ObjectUtils.isNotEmpty(callId)) {
                jsonObject.put("call_id", callId);
            }
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postSendGift(activity, tagFragment, jumpFragment, jsonObject, new HttpPostUtils.HttpCallBack<SendGiftBean.DataBean>() {
            @Override
            public void onSuccess(SendGiftBean.DataBean bean) {
                // On success the dialog stays open; only onError dismisses it.
                if (positiveButton != null) {
                    positiveButton.onPositive(messageGiftBean);
                }
                // A questionnaire prompt appears only when the response carries a non-empty URL.
                String questionnaire_url = bean.getQuestionnaire_url();
                if (ObjectUtils.isNotEmpty(questionnaire_url)) {
                    FillInQuestionnaireDialog fillInQuestionnaireDialog = new FillInQuestionnaireDialog(activity);
                    fillInQuestionnaireDialog.setSendGiftAnswerClickListener(v -> {
                        if (v == R.id.bt_fill_out_immediately) {
                            String receiverId = String.valueOf(bean.getReceiver_id());
                            // The web questionnaire opens only when the receiver id is not "0".
                            // Otherwise a toast is shown and nothing opens.
                            if (!StringUtils.equals("0", receiverId)) {
                                FillInQuestionnaireWebDialog fillInQuestionnaireWebDialog = new FillInQuestionnaireWebDialog(tagFragment.getActivity());
                                fillInQuestionnaireWebDialog.bindSupportFragment(tagFragment);
                                fillInQuestionnaireWebDialog.bindLink(questionnaire_url);
                                fillInQuestionnaireWebDialog.bindReceiverId(receiverId);
                                fillInQuestionnaireWebDialog.show();
                            } else {
                                ToastUtil.show("postSendGift接口返回receiverId为0");
                            }
                        }
                    });
                    fillInQuestionnaireDialog.show();
                }
            }

            @Override
            public void onError(int code, String message) {
                // A failed send closes the dialog.
                dismiss();
            }
        });
    }

    /**
     * Loads the gift list and balance. The quantity watcher is attached only on success, so a
     * failed load dismisses the dialog without ever attaching it.
     */
    private void postGift() {
        HttpPostUtils.Invite.postGift(activity, tagFragment, jumpFragment, new HttpPostUtils.HttpCallBack<GiftBean.DataBean>() {
            @Override
            public void onSuccess(GiftBean.DataBean dataBean) {
                tvBalanceOfDiamond.setText(String.valueOf(dataBean.getDiamond_fee()));
                List<GiftBean.DataBean.gift> mData = dataBean.getList();
                etGiftNum.addTextChangedListener(textWatcher);
                setPagerGridLayout(mData);
            }

            @Override
            public void onError(int code, String message) {
                dismiss();
            }
        });
    }

    /**
     * Only onTextChanged acts, copying every edit of etGiftNum straight into tvGiftNum so that
     * send uses the typed quantity.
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
     * Maps each preset button to its quantity text. The panel is closed afterwards, even for an id
     * that is not matched.
     */
    private void switchGiftNum(View v) {
        switch (v.getId()) {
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
            case R.id.ll_230:
                tvGiftNum.setText("230");
                break;
            case R.id.ll_188:
                tvGiftNum.setText("188");
                break;
            case R.id.ll_520:
                tvGiftNum.setText("520");
                break;
            case R.id.ll_999:
                tvGiftNum.setText("999");
                break;
            case R.id.ll_1314:
                tvGiftNum.setText("1314");
                break;
            default:
                break;
        }
        llQuantity.setVisibility(View.GONE);
    }

    @OnClick({2131297042, 2131297049, 2131297046, 2131297045, 2131297043, 2131297048, 2131297047, 2131297044,
            2131297041, 2131297894, 2131296439, 2131297193, 2131296434, 2131296715, 2131297177, 2131297072})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_selector_number:   //选择礼物数量
                // Toggles the preset panel and hides the keyboard, so the typed field and the
                // panel do not compete for space.
                if (llQuantity.getVisibility() == View.GONE) {
                    llQuantity.setVisibility(View.VISIBLE);
                } else {
                    llQuantity.setVisibility(View.GONE);
                }
                ToolsKeyboard.hideSoftInput(etGiftNum);
                break;
            // Tapping the open panel itself closes it.
            case R.id.ll_quantity:
                if (llQuantity.getVisibility() == View.VISIBLE) {
                    llQuantity.setVisibility(View.GONE);
                }
                break;
            // Shows and focuses the free-entry field and opens the keyboard. The field may have
            // been made non-focusable by an earlier send.
            case R.id.tv_other_number:
                etGiftNum.setVisibility(View.VISIBLE);
                etGiftNum.setFocusable(true);
                etGiftNum.setFocusableInTouchMode(true);
                etGiftNum.requestFocus();
                ToolsKeyboard.showSoftInput(etGiftNum);
                llQuantity.setVisibility(View.GONE);
                break;
            case R.id.ll_11:
            case R.id.ll_22:
            case R.id.ll_66:
            case R.id.ll_99:
            case R.id.ll_230:
            case R.id.ll_188:
            case R.id.ll_520:
            case R.id.ll_999:
            case R.id.ll_1314:
                switchGiftNum(view);
                break;
            // Closes the panel and keyboard and makes the entry field non-focusable before
            // sending. It only becomes editable again through the other-number option.
            case R.id.bt_send:
                llQuantity.setVisibility(View.GONE);
                ToolsKeyboard.hideSoftInput(etGiftNum);
                etGiftNum.setFocusable(false);
                etGiftNum.setFocusableInTouchMode(false);
                sendGiftMessage();
                break;
            case R.id.bt_top_up: //充值
                // The top-up screen is started on jumpFragment, and the dialog closes so that
                // screen is not covered.
                jumpFragment.start(DiamondFragment.newInstance());
                dismiss();
                break;
            case R.id.fl_bg:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Optional listener; if none is set, a successful send only handles the questionnaire.
     */
    public void setPositiveButton(PositiveButtonListener listener) {
        this.positiveButton = listener;
    }

    /**
     * Replaces the id used by the next send request.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Receives the gift message bean after the server accepts the send.
     */
    public interface PositiveButtonListener {
        void onPositive(MessageGiftBean messageGiftBean);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_gift_list_send;
    }

    @Override
    protected int getWidth() {
        // Spans the full window width, unlike its content-sized height.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
