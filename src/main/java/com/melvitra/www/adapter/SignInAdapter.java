/*
 * Draws the seven-day sign-in calendar inside SignInDialog, one row per day's reward config. Each
 * row's sign day picks its label, and the dialog's continuity day count decides whether the day is
 * drawn as signed, in main_color with the signed-in icon, or as unsigned, in gray. The current
 * member's sex from the global member bean decides the rest. Sex 1 sees the chat, diamond, VIP,
 * video and chat-package rewards, while any other sex sees the money fee, tinted main_color on
 * signed days only when the sex is 2. A separate today badge follows each row's own signIn flag.
 */
package com.melvitra.www.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.response.SignInBean;
import com.melvitra.www.ui.dialog.SignInDialog;

import java.util.List;

/**
 * 签到列表
 */

public class SignInAdapter extends BaseQuickAdapter<SignInBean.DataBean.SignInConfigBean, BaseViewHolder> {

    /**
     * Read on every bind for the continuity day count, so rows show a new count only after they
     * are rebound.
     */
    private SignInDialog signInDialog;
    /**
     * Supplies the strings and colours for day labels and reward units.
     */
    private Activity activity;
    /**
     * Final fields with constant initialisers are constant variables in Java, which lets them
     * serve as the case labels in convert.
     */
    private final int first_day = 1;
    private final int second_day = 2;
    private final int third_day = 3;
    private final int fourth_day = 4;
    private final int fifth_day = 5;
    private final int sixth_day = 6;
    private final int seventh_day = 7;

    /**
     * convert uses both the activity and the dialog on every bind of a day 1 to 7 row, so neither
     * may be null.
     */
    public SignInAdapter(Activity activity, SignInDialog signInDialog, int layoutResId, @Nullable List<SignInBean.DataBean.SignInConfigBean> data) {
        super(layoutResId, data);
        this.activity = activity;
        this.signInDialog = signInDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInBean.DataBean.SignInConfigBean item) {
        // A sign day outside 1 to 7 matches no case and leaves the day label and sign icon as they
        // were bound before.
        // Keep the layout's money fee colour from the first bind and restore it on every bind, so
        // only signed days carry main_color.
        TextView tvMoneyFee = helper.getView(R.id.tv_money_fee);
        if (tvMoneyFee.getTag(R.id.tv_money_fee) == null) {
            tvMoneyFee.setTag(R.id.tv_money_fee, tvMoneyFee.getTextColors());
        }
        tvMoneyFee.setTextColor((ColorStateList) tvMoneyFee.getTag(R.id.tv_money_fee));
        // Each case applies one rule: day N counts as signed when the continuity count is above N
        // minus 1, that is at least N. With a count of 3, days 1 to 3 get main_color and the
        // signed-in icon, and days 4 to 7 get colorGray1 and the unsigned icon; a count of 0
        // leaves every day unsigned.
        switch (item.getSign_day()) {
            case first_day:
                // Day labels come from string resources through the activity, so they follow the
                // app's current locale.
                helper.setText(R.id.tv_sign_day, activity.getString(R.string.first_day));
                // A count above 0 means the streak has reached day 1.
                if (signInDialog.getContinuity_day() > 0) {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.main_color));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.signed_in);
                    // Only sex 2 recolours the money fee; its layout colour was restored above, so
                    // unsigned days and other sexes keep that colour.
                    if (ChuYuOlGlobal.memberBean.getData().getSex() == 2) {
                        // This colour overrides the restored ColorStateList only until the next
                        // bind restores it.
                        helper.setTextColor(R.id.tv_money_fee, activity.getResources().getColor(R.color.main_color));
                    }
                } else {
                    // Colour and icon are set in both branches, so a recycled row does not keep
                    // the previous day's signed look.
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.colorGray1));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.no_sign_in);
                }

                break;
            case second_day:
                helper.setText(R.id.tv_sign_day, activity.getString(R.string.second_day));
                // Day 2 needs a count of at least two consecutive days.
                if (signInDialog.getContinuity_day() > 1) {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.main_color));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.signed_in);
                    if (ChuYuOlGlobal.memberBean.getData().getSex() == 2) {
                        helper.setTextColor(R.id.tv_money_fee, activity.getResources().getColor(R.color.main_color));
                    }
                } else {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.colorGray1));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.no_sign_in);
                }
                break;
            case third_day:
                helper.setText(R.id.tv_sign_day, activity.getString(R.string.third_day));
                if (signInDialog.getContinuity_day() > 2) {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.main_color));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.signed_in);
                    if (ChuYuOlGlobal.memberBean.getData().getSex() == 2) {
                        helper.setTextColor(R.id.tv_money_fee, activity.getResources().getColor(R.color.main_color));
                    }
                } else {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.colorGray1));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.no_sign_in);
                }
                break;
            case fourth_day:
                helper.setText(R.id.tv_sign_day, activity.getString(R.string.fourth_day));
                // Day 4 needs a count of 4 or more.
                if (signInDialog.getContinuity_day() > 3) {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.main_color));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.signed_in);
                    if (ChuYuOlGlobal.memberBean.getData().getSex() == 2) {
                        helper.setTextColor(R.id.tv_money_fee, activity.getResources().getColor(R.color.main_color));
                    }
                } else {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.colorGray1));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.no_sign_in);
                }
                break;
            case fifth_day:
                helper.setText(R.id.tv_sign_day, activity.getString(R.string.fifth_day));
                if (signInDialog.getContinuity_day() > 4) {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.main_color));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.signed_in);
                    if (ChuYuOlGlobal.memberBean.getData().getSex() == 2) {
                        helper.setTextColor(R.id.tv_money_fee, activity.getResources().getColor(R.color.main_color));
                    }
                } else {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.colorGray1));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.no_sign_in);
                }
                break;
            case sixth_day:
                helper.setText(R.id.tv_sign_day, activity.getString(R.string.sixth_day));
                if (signInDialog.getContinuity_day() > 5) {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.main_color));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.signed_in);
                    if (ChuYuOlGlobal.memberBean.getData().getSex() == 2) {
                        helper.setTextColor(R.id.tv_money_fee, activity.getResources().getColor(R.color.main_color));
                    }
                } else {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.colorGray1));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.no_sign_in);
                }
                break;
            case seventh_day:
                helper.setText(R.id.tv_sign_day, activity.getString(R.string.seventh_day));
                // Day 7 is marked only once the count reaches 7 or more.
                if (signInDialog.getContinuity_day() > 6) {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.main_color));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.signed_in);
                    if (ChuYuOlGlobal.memberBean.getData().getSex() == 2) {
                        helper.setTextColor(R.id.tv_money_fee, activity.getResources().getColor(R.color.main_color));
                    }
                } else {
                    helper.setTextColor(R.id.tv_sign_day, activity.getResources().getColor(R.color.colorGray1));
                    helper.setImageResource(R.id.iv_sign_in, R.mipmap.no_sign_in);
                }
                break;
        }

        // Sex 1 sees item rewards instead of money: each block shows only when its amount is above
        // 0 and hides otherwise, so a day with a chat fee of 3 and nothing else shows one block
        // reading × 3.
        if (ChuYuOlGlobal.memberBean.getData().getSex() == 1) {
            LinearLayout llChatFee = helper.getView(R.id.ll_chat_fee);
            if (item.getChat_fee() > 0) {
                llChatFee.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_chat_fee, "× " + item.getChat_fee());
            } else {
                llChatFee.setVisibility(View.GONE);
            }

            LinearLayout llDiamondFee = helper.getView(R.id.ll_diamond_fee);
            if (item.getDiamond_fee() > 0) {
                llDiamondFee.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_diamond_fee, "× " + item.getDiamond_fee());
            } else {
                llDiamondFee.setVisibility(View.GONE);
            }

            LinearLayout llVipTime = helper.getView(R.id.ll_vip_time);
            if (item.getVip_time() > 0) {
                llVipTime.setVisibility(View.VISIBLE);
                // VIP time takes the day string as its unit and video time takes min, so a video
                // time of 10 reads 10min.
                helper.setText(R.id.tv_vip_time, item.getVip_time() + activity.getString(R.string.day));
            } else {
                llVipTime.setVisibility(View.GONE);
            }

            LinearLayout llVideoTime = helper.getView(R.id.ll_video_time);
            if (item.getVideo_time() > 0) {
                llVideoTime.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_video_time, item.getVideo_time() + "min");
            } else {
                llVideoTime.setVisibility(View.GONE);
            }

            LinearLayout llChatPackage = helper.getView(R.id.ll_chat_package);
            if (item.getChat_package() > 0) {
                llChatPackage.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_chat_package, "× " + item.getChat_package());
            } else {
                llChatPackage.setVisibility(View.GONE);
            }
        } else {
            // Any sex other than 1 takes this branch and sees the money fee followed by the rmb
            // string; the reward block visibilities are not set on this path.
            helper.setText(R.id.tv_money_fee, item.getMoney_fee() + activity.getString(R.string.rmb));
        }

        // The today badge comes from the row's own signIn flag and not from the continuity count,
        // so it is decided apart from the signed look set above.
        ImageView ivSignedInToday = helper.getView(R.id.iv_signed_in_today);
        if (item.isSignIn()) {
            ivSignedInToday.setVisibility(View.VISIBLE);
        } else {
            ivSignedInToday.setVisibility(View.GONE);
        }

    }
}
