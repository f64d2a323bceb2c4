/*
 * Covers buying VIP from the member center against the stub wallet, where no payment completes.
 * One test picks a product and the first way to pay, and ends on the failure toast. The other
 * offers two H5 channels and opens each cashier page, one in an outside browser and one in the
 * app's web view, then checks that a link on the page opens the payment app. Both tests then check
 * that every order stays unpaid and that the profile never gains vip_level. payWith repeats the
 * product-then-way steps and needs the member center to be open already.
 */
package com.melvitra.www.ui.fragment.my;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class MemberCenterTest extends AppTest {

    @Test
    public void payingForVipEndsUnpaidAndHeStaysWithoutVip() {
        Accounts.User him = loggedInUser("13850000021", "阿杰", 1);
        launch();
        openFromMyTab(R.id.ll_boy_member_center);
        // 未开通 is the not-opened state of the VIP line; seeing it again at the end shows the failed
        // payment changed nothing.
        waitFor("the member center", () -> findText("未开通") != null);

        click(R.id.bt_immediately_renewal);
        // The product sheet is ready only when its list has bound all three products.
        waitFor("the VIP products", () -> inDialog(R.id.rv_product) != null
                && ((RecyclerView) inDialog(R.id.rv_product)).getChildCount() == 3);
        // Choosing the ordinary VIP option rebinds the product list, so the main looper is run
        // before the rows are read.
        inDialog(R.id.rl_ordinary_vip).performClick();
        runMainLooper();
        RecyclerView products = inDialog(R.id.rv_product);
        // the most popular (first) product is shown in the middle
        assertEquals("1个月", ((TextView) products.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Child 0 is the row clicked, not the middle one, and the order checked below records
        // whichever product that row holds.
        products.getChildAt(0).performClick();
        runMainLooper();
        waitFor("the ways to pay", () -> inDialog(R.id.rv_payment) != null
                && ((RecyclerView) inDialog(R.id.rv_payment)).getChildCount() > 0);
        // the first way is Alipay
        ((RecyclerView) inDialog(R.id.rv_payment)).getChildAt(0).performClick();
        // The toast 支付失败 (payment failed) marks the end of the attempt.
        waitFor("the payment's end", () -> ShadowToast.showedToast("支付失败"));

        // The stub server writes orders into the user's profile, so the test reads them straight
        // from there.
        JsonArray orders = him.profile.getAsJsonArray("orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(302, order.get("product_id").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());
        assertFalse(him.profile.has("vip_level"));
        assertNotNull(findText("未开通"));
    }

    @Test
    public void theH5WaysShowTheOrdersCashierPageAndLeaveItUnpaid() throws Exception {
        // one channel of each kind in service, as the app shows one of a kind, picked at random
        WalletEndpoints.offer("sxy_alipay_h5", "shande_wechat_h5");
        Accounts.User him = loggedInUser("13850000022", "阿杰", 1);
        launch();
        openFromMyTab(R.id.ll_boy_member_center);
        waitFor("the member center", () -> findText("未开通") != null);

        // Alipay's H5 page opens in the browser: the order's cashier page, which takes no money
        payWith(0);
        // OTHER_APPS holds the intents the app sent out of itself; exactly one means only the
        // browser was asked to open the page.
        waitFor("the browser", () -> OTHER_APPS.size() == 1);
        Intent browser = OTHER_APPS.get(0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        JsonArray orders = him.profile.getAsJsonArray("orders");
        String first = orders.get(0).getAsJsonObject().get("order_no").getAsString();
        // fetch downloads the cashier page from the stub server, whose text carries the order
        // number and its unpaid state.
        String page = ShareCenterTest.fetch(browser.getDataString());
        assertTrue(page, page.contains("订单号：" + first) && page.contains("订单未支付"));

        // Sand's H5 page opens in the app
        payWith(1);
        waitFor("the page", () -> findText("小程序支付") != null);
        // orders is the profile's own array, so the second payment's order is already at index 1.
        String second = orders.get(1).getAsJsonObject().get("order_no").getAsString();
        page = ShareCenterTest.fetch(shadowOf((WebView) view(R.id.wv_link)).getLastLoadedUrl());
        assertTrue(page, page.contains("订单号：" + second));
        // a link of the page into the payment app opens that app
        String alipay = "alipays://platformapi/startapp?appId=20000067";
        // Without this entry the shadow package manager finds no activity for the link, and the
        // app could not hand it on.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.eg.android.AlipayGphone";
        app.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(alipay)), app);
        WebView web = view(R.id.wv_link);
        // The WebViewClient is called directly, as a real WebView would when the page navigates to
        // the link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, alipay);
        runMainLooper();
        // The last intent sent out of the app carries the link unchanged.
        assertEquals(alipay, OTHER_APPS.get(OTHER_APPS.size() - 1).getDataString());

        // Every order made in this test, one per payWith call, must still be unpaid.
        for (JsonElement order : orders) {
            assertEquals("unpaid", order.getAsJsonObject().get("status").getAsString());
        }
        assertFalse(him.profile.has("vip_level"));
    }

    /** From the member center: the VIP sheet, its first product, then the way to pay in this row. */
    private static void payWith(int row) {
        click(R.id.bt_immediately_renewal);
        // Waits for all three products to be bound before clicking child 0.
        waitFor("the VIP products", () -> inDialog(R.id.rv_product) != null
                && ((RecyclerView) inDialog(R.id.rv_product)).getChildCount() == 3);
        ((RecyclerView) inDialog(R.id.rv_product)).getChildAt(0).performClick();
        runMainLooper();
        // Exactly two ways to pay are expected, one per channel offered; row indexes into them.
        waitFor("the ways to pay", () -> inDialog(R.id.rv_payment) != null
                && ((RecyclerView) inDialog(R.id.rv_payment)).getChildCount() == 2);
        ((RecyclerView) inDialog(R.id.rv_payment)).getChildAt(row).performClick();
        runMainLooper();
    }
}
