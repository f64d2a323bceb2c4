package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.dialog.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        openFromMyTab(R.id.ll_liao_bi);
        waitFor("the top-up page", () -> findText("充值聊币") != null);

        // the config's page is served, with a button a product and way to pay
        String url = ChuYuOlGlobal.getConfigData().getRecharge_pro_chat_url();
        String html = ShareCenterTest.fetch(url);
        assertTrue(html, html.contains("consumer.pay(201, 1, 'com.eg.android.AlipayGphone', '" + server.url()));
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

    @Test
    public void weChatOnTheWebPageIsOfferedForInstallThenHandedTheOrderWhichStaysUnpaid() throws Exception {
        Accounts.User him = loggedInUser("13870000032", "阿杰", 1);
        launch();
        openFromMyTab(R.id.ll_liao_bi);
        waitFor("the top-up page", () -> findText("充值聊币") != null);

        // the page's button for 60聊币 with WeChat, which is not on the phone: the app offers it
        // with its installer, which she downloads and opens in the phone's installer
        Matcher button = Pattern.compile("consumer.pay\\(201, 2, 'com.tencent.mm', '([^']+)'\\)")
                .matcher(ShareCenterTest.fetch(ChuYuOlGlobal.getConfigData().getRecharge_pro_chat_url()));
        assertTrue(button.find());
        ShareCenterTest.fragment(WebConsumerFragment.class).pay(201, 2, "com.tencent.mm", button.group(1));
        waitFor("the offer to install WeChat", () -> inDialog(R.id.btn_installed) != null);
        assertFalse(((TextView) inDialog(R.id.tv_hint)).getText().toString().isEmpty());
        tapInDialog(R.id.btn_installed);
        waitFor("the installer", () -> OTHER_APPS.size() == 1);
        assertEquals("application/vnd.android.package-archive", OTHER_APPS.get(0).getType());

        // back from the installer, with WeChat still missing: the app hands on the order in vain
        Activity main = top();
        ReflectionHelpers.callInstanceMethod(main, "performPause");
        ReflectionHelpers.callInstanceMethod(main, "performResume", ClassParameter.from(boolean.class, false),
                ClassParameter.from(String.class, "back from the installer"));
        waitFor("the app's word", () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // with WeChat installed, the app hands it the order's prepayment
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ShareCenterTest.fragment(WebConsumerFragment.class).pay(201, 2, "com.tencent.mm", "");
        waitFor("WeChat", () -> OTHER_APPS.size() == 2);
        JsonArray orders = him.profile.getAsJsonArray("orders");
        assertEquals("com.tencent.mm", OTHER_APPS.get(1).getComponent().getPackageName());
        assertTrue(OTHER_APPS.get(1).getStringExtra("prepayId")
                .contains(orders.get(1).getAsJsonObject().get("order_no").getAsString()));

        assertEquals(2, orders.size());
        for (JsonElement order : orders) {
            assertEquals("unpaid", order.getAsJsonObject().get("status").getAsString());
        }
        assertFalse(him.profile.has("chat_fee"));
    }
}
