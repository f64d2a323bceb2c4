package com.melvitra.www.ui.fragment.my;

import android.app.Dialog;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class WebConsumerTest extends AppTest {

    @Test
    public void aChatCoinTopUpOnTheWebPageEndsUnpaid() throws Exception {
        Accounts.User him = loggedInUser("13870000031", "阿杰", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("his info", () -> view(R.id.ll_liao_bi) != null);
        click(R.id.ll_liao_bi);
        waitFor("the top-up page", () -> findText("充值聊币") != null);

        // the config's page is served, with a button a product and way to pay
        String url = ChuYuOlGlobal.getConfigData().getRecharge_pro_chat_url();
        String html = ShareCenterTest.fetch(url);
        assertTrue(html, html.contains("consumer.pay(201, 1, 'com.eg.android.AlipayGphone', '')"));
        // no script runs here: the test tells the app the page has loaded, as the WebView would;
        // the loading closes and the app hands the page his balance
        WebView page = view(R.id.wv_consumer);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        waitFor("his balance on the page", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:getBalance("));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
        }

        // the page's button for 60聊币 with Alipay: an order, which Alipay (not here) never pays
        ShareCenterTest.fragment(WebConsumerFragment.class).pay(201, 1, "com.eg.android.AlipayGphone", "");
        waitFor("the order", () -> him.profile.getAsJsonArray("orders").size() == 1);
        JsonObject order = him.profile.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(201, order.get("product_id").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());
        assertFalse(him.profile.has("chat_fee"));
    }
}
