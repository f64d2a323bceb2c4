/*
 * Plain stand-in for com.pay.paytypelibrary.PayUtil of the Sand (杉德) cashier SDK, which opens the
 * payment provider's cashier and app; none can be had here. Billing answers unpaid: CashierPay()
 * starts no cashier and throws, and every caller catches the exception and shows its message.
 */
package com.pay.paytypelibrary;

import android.content.Context;

public class PayUtil {

    /**
     * @throws IllegalStateException always: the cashier is unavailable and nothing is paid
     */
    public static void CashierPay(Context context, String payInfo) {
        throw new IllegalStateException("杉德收银台不可用，未支付");
    }
}
