/*
 * Binds withdrawal records, styling each row by its status code and showing the amount from the
 * field chosen by the type string. Pending rows show the commission fee. Paid rows show a masked
 * payout account in the remark. Denied rows show the reason when one exists. Each handled status
 * writes the fee, status and remark views, clearing the ones it does not use, so a recycled row
 * does not keep earlier text.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.WithdrawalRecordBean;

import java.text.MessageFormat;
import java.util.List;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordBean.DataBean.record_, BaseViewHolder> implements LoadMoreModule {
    private Context context;
    private String type;

    public WithdrawalRecordAdapter(Context context, int layoutResId, List<WithdrawalRecordBean.DataBean.record_> data, String type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordBean.DataBean.record_ item) {
        TextView tvCommissionFee = helper.getView(R.id.tv_commission_fee);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvRemark = helper.getView(R.id.tv_remark);
        // A status other than 1, 2 or 3 writes none of the fee, status or remark views, so they
        // keep whatever the previous bind of this view set.
        switch (item.getStatus()) {
            // waiting for review
            case 1:
                tvCommissionFee.setText(MessageFormat.format(context.getString(R.string.commission_fee), item.getCommission_fee()));
                tvStatus.setTextColor(ColorUtils.getColor(R.color.c_ff478cf9));
                tvStatus.setText(R.string.waiting_for);
                tvRemark.setText("");
                break;
            // paid out; the account is shown masked
            case 2:
                StringBuffer alipaySn = new StringBuffer();
                String account = item.getDraw_alipay_sn();
                if (RegexUtils.isEmail(account)) {
                    char[] charArray = account.toCharArray();
                    alipaySn.append(charArray[0]);
                    alipaySn.append(charArray[1]);
                    alipaySn.append(charArray[2]);
                    alipaySn.append("*");
                    alipaySn.append("*");
                    alipaySn.append("*");
                    for (int i = account.indexOf("@"); i < charArray.length; i++) {
                        alipaySn.append(charArray[i]);
                    }
                } else {
                    // An account of 11 or more characters keeps indexes 0 to 2, puts a star for
                    // each of indexes 3 to 6, and keeps only the last three characters. Anything
                    // between index 7 and those last three is dropped, so "12345678901" becomes
                    // "123****901". Shorter accounts are shown unmasked.
                    if (account.length() >= 11) {
                        char[] charArray = account.toCharArray();
                        for (int i = 0; i < charArray.length; i++) {
                            if (i < 3) {
                                alipaySn.append(charArray[i]);
                            } else {
                                if (i < 7) {
                                    alipaySn.append("*");
                                } else {
                                    if (i == charArray.length - 3) {
                                        alipaySn.append(charArray[i]);
                                    }
                                    if (i == charArray.length - 2) {
                                        alipaySn.append(charArray[i]);
                                    }
                                    if (i == charArray.length - 1) {
                                        alipaySn.append(charArray[i]);
                                    }
                                }
                            }
                        }
                    } else {
                        alipaySn.append(account);
                    }
                }
                // The masked account fills the take_to_ali_pay pattern. The remark and the status
                // share the same green color.
                String takeAlipay = MessageFormat.format(context.getString(R.string.take_to_ali_pay), alipaySn);
                tvRemark.setTextColor(ColorUtils.getColor(R.color.c_ff5ec256));
                tvRemark.setText(takeAlipay);
                tvStatus.setTextColor(ColorUtils.getColor(R.color.c_ff5ec256));
                tvStatus.setText(R.string.has_been_playing);
                tvCommissionFee.setText("");
                break;
            // denied
            case 3:
                // Without a remark, the text is cleared and its color is left as it was.
                if (ObjectUtils.isNotEmpty(item.getRemark())) {
                    String remark = MessageFormat.format(context.getString(R.string.denied_details), item.getRemark());
                    tvRemark.setTextColor(ColorUtils.getColor(R.color.c_ff333333));
                    tvRemark.setText(remark);
                } else {
                    tvRemark.setText("");
                }
                tvStatus.setTextColor(ColorUtils.getColor(R.color.c_ffe73146));
                tvStatus.setText(R.string.denied);
                tvCommissionFee.setText("");
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_create_time, item.getCreate_time());
        TextView tvMoney = helper.getView(R.id.tv_money);
        // StringUtils.equals is null-safe, so a null type shows the chat-money amount. Both
        // amounts are prefixed with a fullwidth yen sign.
        if (StringUtils.equals("money", type)) {
            tvMoney.setText("\uFFE5" + item.getMoney());
        } else {
            tvMoney.setText("\uFFE5" + item.getChat_money());
        }
    }
}
