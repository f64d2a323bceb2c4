/*
 * Robolectric tests of the diamond top-up page, in which no payment ever completes. Each test puts
 * a user on the server, launches the app, opens the page from the Me tab, and taps a product and
 * then a way to pay. It then reads the orders and the balance back from that user's server
 * profile. The first test expects one unpaid order and an unchanged balance. The second offers
 * three channels and checks what each one visibly does, and that only two of them record an order.
 * Both tests share `payWith` for the taps and `toasted` for reading toasts.
 */
package com.melvitra.www.ui.fragment.my.wallet;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.quyuol.www.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;
import stubserver.WalletEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class DiamondTest extends AppTest {

    @Test
    public void payingForDiamondsEndsUnpaidWithTheBalanceUnchanged() {
        // The server profile's `diamond_fee` is the balance the page shows. Setting it to 42
        // before launch lets the wait below tell that server data has arrived, rather than a
        // default or empty balance.
        Accounts.User him = loggedInUser("13850000011", "阿杰", 1);
        him.profile.addProperty("diamond_fee", 42);
        launch();
        openFromMyTab(R.id.ll_diamond);
        // More than one product row is required because the test taps row 1, the second row. The
        // balance must also read "42" before the page counts as loaded.
        waitFor("the diamonds page", () -> view(R.id.rv_top_up) != null
                && ((RecyclerView) view(R.id.rv_top_up)).getChildCount() > 1
                && "42".equals(((TextView) view(R.id.tv_balance)).getText().toString()));
        RecyclerView products = view(R.id.rv_top_up);
        // Row 1's title is checked first. If the product list were reordered, the test would fail
        // here rather than later at the `product_id` check.
        assertEquals("300钻石", ((TextView) products.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // Tapping the 300-diamond row should open the dialog listing the ways to pay.
        products.getChildAt(1).performClick();
        runMainLooper();
        waitFor("the ways to pay", () -> view(R.id.rv_payment) != null
                && ((RecyclerView) view(R.id.rv_payment)).getChildCount() > 0);
        // the first way is Alipay
        ((RecyclerView) view(R.id.rv_payment)).getChildAt(0).performClick();
        // The failure toast marks the end of the attempt. By then the server should already hold
        // the order it created before payment began.
        waitFor("the payment's end", () -> toasted("支付失败"));

        // Exactly one order is expected. It is for product 102, and its amount is stored as the
        // string "30", so it is read with `getAsString`.
        JsonArray orders = him.profile.getAsJsonArray("orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(102, order.get("product_id").getAsInt());
        assertEquals("30", order.get("amount").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // Both the server balance and the displayed balance stay at 42, since the failed payment
        // credits nothing.
        assertEquals(42, him.profile.get("diamond_fee").getAsInt());
        assertEquals("42", ((TextView) view(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void theSandCashierWeChatAndTheMiniProgramLeaveNothingPaid() {
        // one channel of each kind in service, as the app shows one of a kind, picked at random
        WalletEndpoints.offer("shande_alipay", "wechat", "sxy_wechat_mini_program");
        Accounts.User him = loggedInUser("13850000012", "阿杰", 1);
        launch();
        openFromMyTab(R.id.ll_diamond);
        waitFor("the diamonds page", () -> view(R.id.rv_top_up) != null
                && ((RecyclerView) view(R.id.rv_top_up)).getChildCount() > 1);

        // Sand's cashier can't be had: the app shows why
        payWith(0);
        // The order list checked below shows that the Sand cashier tap still creates a
        // `shande_alipay` order before this toast appears.
        waitFor("the Sand cashier's end", () -> toasted("杉德收银台不可用，未支付"));
        // WeChat is not on the phone: no order is made, its installer is downloaded and opened
        payWith(1);
        // Exactly one outside intent, with the APK MIME type, counts as the installer opening. No
        // order is recorded for this channel, which is why only two orders are expected later.
        waitFor("the installer", () -> OTHER_APPS.size() == 1
                && "application/vnd.android.package-archive".equals(OTHER_APPS.get(0).getType()));
        // the mini program is asked of WeChat, which is not there to open it
        payWith(2);
        // The tap is detected through the static `TYPE` field that `WXEntryActivity` carries,
        // which should equal `TYPE_SYX`.
        waitFor("the mini program's launch", () -> WXEntryActivity.TYPE_SYX.equals(WXEntryActivity.TYPE));

        JsonArray orders = him.profile.getAsJsonArray("orders");
        // The two orders appear in tap order: index 0 is the Sand cashier and index 1 is the mini
        // program. The WeChat tap adds none.
        assertEquals(2, orders.size());
        assertEquals("shande_alipay", orders.get(0).getAsJsonObject().get("payment_type").getAsString());
        assertEquals("sxy_wechat_mini_program", orders.get(1).getAsJsonObject().get("payment_type").getAsString());
        for (JsonElement order : orders) {
            assertEquals("unpaid", order.getAsJsonObject().get("status").getAsString());
        }
        // `diamond_fee` was never set for this user and is still absent, so no payment credited
        // any diamonds.
        assertFalse(him.profile.has("diamond_fee"));
    }

    /** Taps the first product, then the way to pay in this row of the dialog. */
    private static void payWith(int row) {
        ((RecyclerView) view(R.id.rv_top_up)).getChildAt(0).performClick();
        // Exactly three rows must be present, one per channel offered above. The caller's `row`
        // index follows that order: 0 for Sand, 1 for WeChat, 2 for the mini program.
        waitFor("the ways to pay", () -> view(R.id.rv_payment) != null
                && ((RecyclerView) view(R.id.rv_payment)).getChildCount() == 3);
        ((RecyclerView) view(R.id.rv_payment)).getChildAt(row).performClick();
        // This lets the work posted by the tap run before the caller starts waiting.
        runMainLooper();
    }

    /** Whether a toast with this text was shown (blankj's ToastUtils shows it in a view of its own). */
    private static boolean toasted(String text) {
        // Robolectric's own record of shown toasts is checked first, by their text.
        if (ShadowToast.showedToast(text)) {
            return true;
        }
        // As a fallback, each shown toast's view is searched for the standard message `TextView`.
        // A toast with no view is skipped. `contentEquals` compares the characters only, so a
        // styled `CharSequence` still matches.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) {
                return true;
            }
        }
        return false;
    }
}
