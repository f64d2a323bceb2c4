/*
 * Lists the given payment options vertically and closes once one is picked, handing the chosen
 * PayConfigBean to the registered callback. Below the list it builds a colored, clickable notice
 * whose agreement part opens either the VIP or the recharge agreement page, depending on the type
 * passed in, and whose phone part dials the customer service number from the global config.
 * initView creates the adapter that initListener and setPayConfigList rely on.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalverix.common.app.CommonBaseDialog;
import com.dalverix.common.tools.TextViewColorListenerUtil;
import com.melvitra.www.R;
import com.melvitra.www.adapter.PaymentAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.response.PayConfigBean;
import com.melvitra.www.ui.activity.WebViewActivity;
import com.melvitra.www.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付Dialog
 */
public class PaymentDialog extends CommonBaseDialog {
    @BindView(R.id.rv_payment)
    RecyclerView rvPayment;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    private Context context;
    private PaymentAdapter paymentAdapter;
    private OnPaymentSelect onPaymentSelect;

    /**
     * Compared with TYPE_VIP by equals, so any other value, TYPE_RECHARGE included, selects the
     * recharge agreement; a null type throws in initData.
     */
    private String type;//类型，充值，服务

    //充值
    public static String TYPE_RECHARGE = "type_recharge";
    //服务
    public static String TYPE_VIP = "type_vip";

    private List<PayConfigBean> payConfigList;//支付方式

    public PaymentDialog(Context context, List<PayConfigBean> payConfigList, String type) {
        super(context);
        this.context = context;
        this.type = type;
        this.payConfigList = payConfigList;
    }

    /**
     * Swaps the list the adapter shows; paymentAdapter is created in initView, so this works only
     * after initView has run.
     */
    public void setPayConfigList(List<PayConfigBean> payConfigList) {
        this.payConfigList = payConfigList;
        paymentAdapter.setNewInstance(payConfigList);
        paymentAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        rvPayment.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with the list given to the constructor.
        paymentAdapter = new PaymentAdapter(context, R.layout.item_payment, payConfigList);
        rvPayment.setAdapter(paymentAdapter);
    }

    @Override
    public void initListener() {
        paymentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the item from the adapter's current data, so after setPayConfigList the tapped
            // item comes from the new list.
            PayConfigBean payConfigBean = (PayConfigBean) adapter.getData().get(position);
            //当前选择的支付方式
            onPaymentSelect.onSelect(payConfigBean);
            dismiss();
        });
    }

    @Override
    public void initData() {
        // The four text parts pair by index with the four colors below, and the click handler's
        // positions 1 and 3 are this list's agreement title and service phone number.
        List<String> textList = new ArrayList<String>() {{
            add("充值即代表同意");
            if (type.equals(TYPE_VIP)) {
                add("《VIP会员服务协议》");
            } else {
                add("《钻石服务协议》");
            }
            // The leading line break puts the hotline part on a second line of the notice.
            add("\n官方热线");
            add(ChuYuOlGlobal.getConfigData().getCustomer_service_tel());
        }};
        List<Integer> colorList = new ArrayList<Integer>() {{
            add(getContext().getResources().getColor(R.color.c_ff999999));
            add(Color.parseColor("#FB2E41"));
            add(getContext().getResources().getColor(R.color.c_ff999999));
            add(Color.parseColor("#478cf9"));
        }};
        TextViewColorListenerUtil.setText(getContext(), tvHint1, textList, colorList, null, new TextViewColorListenerUtil.ClickListener() {
            @Override
            public void click(int position) {
                // Position 1 opens the agreement page chosen by type, position 3 dials the number,
                // and taps on positions 0 and 2 do nothing.
                if (position == 1) {
                    if (type.equals(TYPE_VIP)) {
                        WebViewActivity.start(getContext(), ChuYuOlGlobal.getConfigData().getVip_service_aggreement(), "VIP会员服务协议");
                    } else {
                        WebViewActivity.start(getContext(), ChuYuOlGlobal.getConfigData().getDiamond_recharge_aggreement(), "钻石服务协议");
                    }
                } else if (position == 3) {
                    MyUtils.callPhone(ChuYuOlGlobal.getConfigData().getCustomer_service_tel(), getContext());
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_payment;
    }

    public void setPaymentSelect(OnPaymentSelect onPaymentSelect) {
        this.onPaymentSelect = onPaymentSelect;
    }

    public interface OnPaymentSelect {
        //支付方式回调
        void onSelect(PayConfigBean payConfigBean);
    }
}
