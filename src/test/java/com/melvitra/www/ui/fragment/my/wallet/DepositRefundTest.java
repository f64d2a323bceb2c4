/*
 * Tests the deposit refund page, opened by the test itself on top of her wallet with the sum and
 * account the wallet would pass it. One test sets an Alipay account through the SMS-code dialog,
 * including the 60-second resend countdown, and then asks for a refund, which the server lists
 * with the deposit amount. The other binds an account but has no paid deposit order, and the
 * server refuses. The refund depends on a paid order in the profile, which only paidDeposit
 * creates.
 */
package com.melvitra.www.ui.fragment.my.wallet;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Accounts;
import stubserver.CertEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nothing in the app opens the deposit refund (see the README): the test opens it from her wallet
 * with what the wallet would bind, her deposit as the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class DepositRefundTest extends AppTest {

    @Test
    public void sheSetsHerAlipayAccountAndAsksForHerDepositBack() {
        Accounts.User her = goddess("13870000001");
        paidDeposit(her);
        // Passing null for the name and the account number means no account is bound yet, so she
        // has to set one.
        openRefund(null, null);

        click(R.id.tv_setting);
        setText(R.id.et_draw_a_li_pay_name, "李小红");
        setText(R.id.et_draw_a_li_pay_sn, "hong@example.com");
        tapInDialog(R.id.tv_get_verification_code);
        waitFor("the code", () -> server.accounts.lastSmsCode("13870000001") != null);
        // once the count is over, a second code counts down again
        TextView getCode = inDialog(R.id.tv_get_verification_code);
        waitFor("the count", () -> "60".contentEquals(getCode.getText()));
        // Idling 61 seconds runs the whole 60-second countdown and one more second, after which
        // the label returns to the get-code text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        tapInDialog(R.id.tv_get_verification_code);
        waitFor("the count again", () -> "60".contentEquals(getCode.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second into the second countdown, 60 has become 59, so the timer restarted from the
        // top.
        assertEquals("59", getCode.getText().toString());
        setText(R.id.et_captcha, server.accounts.lastSmsCode("13870000001"));
        tapInDialog(R.id.tv_confirm);
        tapInDialog(R.id.tv_positive);  // the account can't be changed afterwards: 确定
        waitFor("her account", () -> "hong@example.com".contentEquals(((TextView) view(R.id.tv_draw_a_li_pay_sn)).getText()));
        // The server stores the account under deposit_alipay_sn, which is separate from the
        // withdrawal account fields.
        assertEquals("hong@example.com", her.profile.get("deposit_alipay_sn").getAsString());

        click(R.id.btn_request_refund);
        waitFor("the refund asked", () -> her.profile.has("deposit_refunds")
                && her.profile.getAsJsonArray("deposit_refunds").size() == 1);
        waitFor("her wallet again", () -> view(R.id.btn_request_refund) == null && view(R.id.ll_girl) != null);
        JsonObject refund = her.profile.getAsJsonArray("deposit_refunds").get(0).getAsJsonObject();
        // The refund is for 200.00, the deposit order's amount and the sum bound on the page.
        assertEquals("200.00", refund.get("money").getAsString());
        assertEquals("李小红", refund.get("draw_alipay_name").getAsString());
        // The server records a new refund with status 1.
        assertEquals(1, refund.get("status").getAsInt());
    }

    @Test
    public void noRefundIsAskedForADepositTheServerDoesNotHoldAsPaid() {
        Accounts.User her = goddess("13870000002");
        // The account is preset, but no paid order is added, so the server holds no deposit.
        her.profile.addProperty("deposit_alipay_name", "李小红");
        her.profile.addProperty("deposit_alipay_sn", "hong@example.com");
        openRefund("李小红", "hong@example.com");

        click(R.id.btn_request_refund);
        waitFor("the refusal", () -> "没有可退还的保证金".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal left no refund list on her profile.
        assertNull(her.profile.get("deposit_refunds"));
    }

    private Accounts.User goddess(String phone) {
        // A logged-in user of sex 2, with is_cert set on her profile.
        Accounts.User her = loggedInUser(phone, "小红", 2);
        her.profile.addProperty("is_cert", 1);
        return her;
    }

    /** The deposit order as paid: billing never completes here, so only a test marks it. */
    private static void paidDeposit(Accounts.User her) {
        // The refund depends on an order marked "paid" under CertEndpoints.DEPOSIT_PRODUCT, with
        // an amount of 200.
        JsonObject order = new JsonObject();
        order.addProperty("order_no", "deposit-" + her.id);
        order.addProperty("product_id", CertEndpoints.DEPOSIT_PRODUCT);
        order.addProperty("amount", "200");
        order.addProperty("status", "paid");
        JsonArray orders = new JsonArray();
        orders.add(order);
        her.profile.add("orders", orders);
    }

    /** From the app's start to her wallet, and the refund page over it. */
    private void openRefund(String name, String sn) {
        launch();
        openFromMyTab(R.id.ll_girl_my_wallet);
        waitFor("her wallet", () -> view(R.id.ll_girl) != null);
        DepositRefundFragment refund = DepositRefundFragment.newInstance();
        refund.bindMoney("200.00");
        refund.bindDrawALiPayName(name);
        refund.bindDrawALiPaySn(sn);
        // The refund page is started from the wallet fragment so that it opens over the wallet,
        // and closing it leads back there.
        find(((FragmentActivity) top()).getSupportFragmentManager()).start(refund);
        waitFor("the refund page", () -> view(R.id.btn_request_refund) != null);
    }

    /**
     * Searches depth-first through each fragment and its child fragments, and returns the first
     * MyWalletFragment found, or null if there is none. A null here would make the start call in
     * openRefund throw.
     */
    private static MyWalletFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            MyWalletFragment found = fragment instanceof MyWalletFragment ? (MyWalletFragment) fragment
                    : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
