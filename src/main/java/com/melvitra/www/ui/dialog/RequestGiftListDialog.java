/*
 * Shows a bottom dialog where the user picks one gift from a paged grid and a quantity, then sends
 * a gift request to one receiver. createThisDialog binds the views and loads the gift list with
 * postGift. When that load succeeds, the grid and indicator are filled and typed quantities start
 * being copied into tvGiftNum. Tapping a gift stores its details in the gift fields, and the
 * preset buttons or the text field write tvGiftNum. Confirming calls postSendMsg, which gets
 * msg_time and msg_sign from the server, builds the request from the stored fields and tvGiftNum,
 * and sends it over Tencent IM.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.RvAdapterGiftList;
import com.melvitra.www.adapter.RvIndicatorAdapter;
import com.melvitra.www.entity.chat.SendMessageBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.response.GiftBean;
import com.melvitra.www.ui.view.pagerLayoutMessage.PagerConfig;
import com.melvitra.www.ui.view.pagerLayoutMessage.PagerGridLayoutManager;
import com.melvitra.www.ui.view.pagerLayoutMessage.PagerGridSnapHelper;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求礼物列表
 */
public class RequestGiftListDialog extends CommonBaseDialog2 {

    //求礼物列表
    @BindView(R.id.rv_request_gift)
    RecyclerView rvRequestGift;
    //求礼物列表页数
    @BindView(R.id.rv_indicator)
    RecyclerView rvIndicator;
    //确定赠送
    @BindView(R.id.bt_giving)
    Button btGiving;
    //选择数量
    @BindView(R.id.ll_quantity)
    View llQuantity;
    //选择数量点击按钮
    @BindView(R.id.ll_selector_number)
    View llSelectorNumber;
    //礼物数量填写
    @BindView(R.id.et_gift_num)
    EditText etGiftNum;
    //礼物数量
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;

    //页数指示器adapter
    private RvIndicatorAdapter rvIndicatorAdapter = new RvIndicatorAdapter(R.layout.item_indicator, new ArrayList<>());

    //礼物列表adapter
    private RvAdapterGiftList rvAdapterGiftList = new RvAdapterGiftList(R.layout.item_gift, new ArrayList());

    //点击回调
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        // Runs on every tap in the gift grid and is the only place that sets the gift fields read
        // by postSendMsg.
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            List<GiftBean.DataBean.gift> data = (List<GiftBean.DataBean.gift>) adapter.getData();
            // Clearing every flag first keeps at most one gift flagged as selected after the tap.
            for (GiftBean.DataBean.gift datum : data) {
                datum.setSelect(false);
            }

            GiftBean.DataBean.gift gift = data.get(position);
            // Price and id are turned into text with String.valueOf, so postSendMsg passes them on
            // as strings.
            giftPrice = String.valueOf(gift.getGift_price());
            giftId = String.valueOf(gift.getGift_id());
            giftSpecialImg = gift.getSpecial_img();
            giftUnit = gift.getGift_unit();
            giftName = gift.getGift_name();
            giftImg = gift.getGift_img();
            gift.setSelect(true);

            // Picking a gift also closes the quantity panel if it is open.
            llQuantity.setVisibility(View.GONE);

            // The whole list is redrawn because the previously selected gift can sit on any row.
            adapter.notifyDataSetChanged();
        }
    };

    //页数切换监听
    private PagerGridLayoutManager.PageListener pageListener = new PagerGridLayoutManager.PageListener() {
        @Override
        public void onPageSizeChanged(int pageSize) {
        }

        @Override
        public void onPageSelect(int pageIndex) {
            // pageIndex is passed on unchanged to highlight the matching dot among those built in
            // setIndicatorLayout.
            rvIndicatorAdapter.setSelect(pageIndex);
        }
    };

    //Activity
    private Activity activity;
    /**
     * Both fragments are only passed through to the HttpPostUtils requests.
     */
    private SupportFragment tagFragment;
    private SupportFragment jumpFragment;
    /**
     * Used twice in postSendMsg: once in the server request and once as the IM target.
     */
    private String receiverId;

    public RequestGiftListDialog(Activity activity, SupportFragment tagFragment, SupportFragment jumpFragment, String receiverId) {
        super(activity);
        this.receiverId = receiverId;
        this.activity = activity;
        this.tagFragment = tagFragment;
        this.jumpFragment = jumpFragment;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_request_gift_list;
    }

    @Override
    protected void createThisDialog() {
        // Views must be bound before the adapters are set and before the request, because the
        // request callbacks touch etGiftNum and the lists.
        ButterKnife.bind(this);
        rvRequestGift.setAdapter(rvAdapterGiftList);
        rvIndicator.setAdapter(rvIndicatorAdapter);
        postGift();
    }

    /**
     * 获取求礼物列表
     */
    private void postGift() {
        HttpPostUtils.Chat.postGift(activity, tagFragment, jumpFragment, new HttpPostUtils.HttpCallBack<List<GiftBean.DataBean.gift>>() {
            @Override
            public void onSuccess(List<GiftBean.DataBean.gift> beanList) {
                // The watcher is added only here. Before the list loads, or if loading fails,
                // typed text is not copied into tvGiftNum.
                etGiftNum.addTextChangedListener(textWatcher);
                setPagerGridLayout(beanList);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A failed list load closes the dialog, so the user is never left with an empty
                // grid.
                RequestGiftListDialog.this.dismiss();
            }
        });
    }

    //礼物id
    private String giftId;
    //礼物单价
    private String giftPrice;
    //礼物特殊图
    private String giftSpecialImg;
    //礼物单位
    private String giftUnit;
    //礼物名称
    private String giftName;
    //礼物图片
    private String giftImg;

    /**
     * 发送消息
     */
    private void postSendMsg() {
        // The server request carries only the message type and the receiver. Gift details go only
        // into the IM message.
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("msg_type", "REQUEST_GIFT_MESSAGE");
            paramObj.put("receiver_id", receiverId);
        } catch (JSONException e) {
            // If a put fails, the request is still sent with whatever fields were added so far.
            e.printStackTrace();
        }
        HttpPostUtils.Chat.postSendMsg(activity, tagFragment, jumpFragment, paramObj, new HttpPostUtils.HttpCallBack<SendMessageBean.DataBean>() {
            @Override
            public void onSuccess(SendMessageBean.DataBean data) {
                String msg_time = data.getMsg_time();
                String msg_sign = data.getMsg_sign();

                // Both values come from the server reply and are passed to
                // createRequestGiftMessage. If either is empty, a toast is shown, nothing is sent
                // and the dialog stays open.
                if (ObjectUtils.isEmpty(msg_time)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }

                if (ObjectUtils.isEmpty(msg_sign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }
                // The quantity is read from tvGiftNum at send time, so it is whichever was set
                // last: a preset button or text typed into etGiftNum. The gift values are those of
                // the last tapped gift.
                MessageGiftBean messageGiftBean = new MessageGiftBean();
                //封装所需数据
                String giftNum = tvGiftNum.getText().toString();
                messageGiftBean.setGiftNum(giftNum);
                messageGiftBean.setGiftSpecialImg(giftSpecialImg);
                messageGiftBean.setGiftPrice(giftPrice);
                messageGiftBean.setGiftUnit(giftUnit);
                messageGiftBean.setGiftName(giftName);
                messageGiftBean.setGiftImg(giftImg);
                messageGiftBean.setGiftId(giftId);
                //进行发送消息
                byte[] message = TimMessage.MessageCreate.createRequestGiftMessage(messageGiftBean, msg_time, msg_sign);
                // Only a successful IM send closes the dialog. On an IM error a toast is shown
                // and the dialog stays open.
                TimManager.sendC2CCustomMessage(message, receiverId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        //通知已发送的消息
                        EventBus.getDefault().post(v2TIMMessage);
                        RequestGiftListDialog.this.dismiss();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.show(desc);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Unlike an IM failure, a failure of this server request closes the dialog.
                RequestGiftListDialog.this.dismiss();
            }
        });
    }

    @Override
    protected int getGravity() {
        // Together with getWidth and getHeight, this makes the dialog a full-width panel on the
        // bottom edge, as tall as its content.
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

    @OnClick({R.id.bt_giving, R.id.fl_bg, R.id.ll_11, R.id.ll_22, R.id.ll_66, R.id.ll_99, R.id.ll_188, R.id.ll_230, R.id.ll_520, R.id.ll_999, R.id.ll_1314, R.id.ll_selector_number, R.id.tv_other_number, R.id.ll_quantity})
    public void onViewClicked(View view) {
        // Handles every id listed in @OnClick. Unmatched ids fall through to the empty default.
        switch (view.getId()) {
            case R.id.ll_quantity:
                // Tapping the open panel itself closes it.
                if (llQuantity.getVisibility() == View.VISIBLE) {
                    llQuantity.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_11:
            case R.id.ll_22:
            case R.id.ll_66:
            case R.id.ll_99:
            case R.id.ll_188:
            case R.id.ll_230:
            case R.id.ll_520:
            case R.id.ll_999:
            case R.id.ll_1314:
                switchGiftNum(view);
                break;
            case R.id.ll_selector_number://选择数量
                // Toggles the preset panel and always hides the keyboard, so the panel and the
                // keyboard are not shown together.
                if (llQuantity.getVisibility() == View.GONE) {
                    llQuantity.setVisibility(View.VISIBLE);
                } else {
                    llQuantity.setVisibility(View.GONE);
                }
                ToolsKeyboard.hideSoftInput(etGiftNum);
                break;
            case R.id.tv_other_number://其他数量
                // Focus has to be enabled before requestFocus so the field can take focus in touch
                // mode and receive the shown keyboard.
                etGiftNum.setVisibility(View.VISIBLE);
                etGiftNum.setFocusableInTouchMode(true);
                etGiftNum.setFocusable(true);
                etGiftNum.requestFocus();
                ToolsKeyboard.showSoftInput(etGiftNum);
                llQuantity.setVisibility(View.GONE);
                break;
            case R.id.bt_giving: //确定赠送
                llQuantity.setVisibility(View.GONE);
                // The gift choice and the quantity are checked here. The panel is hidden
                // before the check in either case.
                if (ObjectUtils.isEmpty(giftId)) {
                    // The checks run in order. For example, with no gift tapped the first toast
                    // shows even when a quantity is already set.
                    ToastUtil.show("请选择礼物");
                } else if (ObjectUtils.isEmpty(tvGiftNum.getText().toString())) {
                    ToastUtil.show("请输入礼物数量");
                } else {
                    postSendMsg();
                }
                break;
            case R.id.fl_bg:
                // A tap on fl_bg closes the dialog without sending anything.
                dismiss();
                break;
            default:
        }
    }

    /**
     * 切换数量
     *
     * @param view
     */
    private void switchGiftNum(View view) {
        // Each preset id maps to fixed count text, and etGiftNum is left unchanged. For example,
        // typing 5 and then tapping ll_99 leaves tvGiftNum at 99 and etGiftNum at 5; typing again
        // replaces the 99.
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
            case R.id.ll_999:
                tvGiftNum.setText("999");
                break;
            case R.id.ll_1314:
                tvGiftNum.setText("1314");
                break;
        }
        // The panel closes after any preset choice, including an id that matches no case.
        llQuantity.setVisibility(View.GONE);
    }

    /**
     * 设置礼物列表布局
     *
     * @param data
     */
    private void setPagerGridLayout(List<GiftBean.DataBean.gift> data) {
        // The 2 and 4 here multiply to 8, the divisor setIndicatorLayout uses to count dots, so
        // the two places are kept in step.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(
                2, 4, 1);
        rvRequestGift.setLayoutManager(layoutManager);
        layoutManager.setPageListener(pageListener);
        PagerConfig.setMillisecondsPreInch(30f);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(rvRequestGift);

        // Gift fields are filled only by a tap. A bean that arrives already flagged as selected
        // shows as selected, but confirming still asks the user to pick a gift.
        rvAdapterGiftList.setOnItemClickListener(itemClickListener);
        rvAdapterGiftList.setNewData(data);
        setIndicatorLayout(data);
    }

    /**
     * 设置页数指示器布局
     *
     * @param data 列表数据
     */
    private void setIndicatorLayout(List<GiftBean.DataBean.gift> data) {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
        // The dots are laid out in one horizontal row.
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIndicator.setLayoutManager(linearLayoutManager1);
        List<Integer> indicatorList = new ArrayList<>();
        // This makes (data.size() - 1) / 8 + 1 dots, for example 0 gifts gives 1, 8 gives 1 and 9 gives
        // 2.
        for (int i = 0; i < (data.size() - 1) / 8 + 1; i++) {
            // Each entry is just the page index that onPageSelect later highlights.
            indicatorList.add(i);
        }
        rvIndicatorAdapter.setNewData(indicatorList);
        rvIndicator.setAdapter(rvIndicatorAdapter);
    }

    /**
     * Copies the edit text into tvGiftNum on every change, as typed. An emptied field empties
     * tvGiftNum, which bt_giving then rejects.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence chars, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence chars, int i, int i1, int i2) {
            tvGiftNum.setText(String.valueOf(chars));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
