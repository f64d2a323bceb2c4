/*
 * Robolectric tests of the page where a woman sets a contact with a price, checked through the
 * stub server's profiles. The first test plays both sides in turn: she saves her WeChat and price,
 * then logIn switches the session to him, and he follows her, pays her price in diamonds and sees
 * the WeChat.
 */
package com.melvitra.www.ui.fragment.my;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.user.ChuYuOlUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class ContactTest extends AppTest {

    @Test
    public void theWeChatSheSavesCostsHimThePriceSheSet() {
        Accounts.User her = loggedInUser("13870000011", "小红", 2);
        Accounts.User him = registeredUser("13870000012", "阿杰", 1);
        him.profile.addProperty("vip_level", 1);
        him.profile.addProperty("diamond_fee", 50);
        // the QQ she saved before shows once the server has answered: the page can be used then
        her.profile.addProperty("contact_qq", "552001");
        launch();
        openFromMyTab(R.id.ll_girl_contact);
        waitFor("her contacts", () -> findText("552001") != null);

        click(R.id.ll_wechat);
        waitFor("the WeChat page", () -> view(R.id.et_contact) != null);
        type(R.id.et_contact, "hong_88");
        // The price she types is what he is charged: his 50 diamonds less 30 leaves the 20 checked
        // at the end.
        type(R.id.et_price, "30");
        click(R.id.bt_save);
        waitFor("her WeChat", () -> ShadowToast.showedToast("设置成功") && view(R.id.tv_wechat_data) != null
                && "hong_88".contentEquals(((TextView) view(R.id.tv_wechat_data)).getText()));
        // The saved price shows back on her page.
        assertEquals("30", ((TextView) view(R.id.tv_wechat_fee)).getText().toString());

        // on his phone: her page asks her price, and he sees her WeChat for it
        logIn(him);
        // The follow is seeded on the server, so she appears in his follow list.
        JsonArray follows = new JsonArray();
        follows.add(her.id);
        him.profile.add("follows", follows);
        launch();
        openFromMyTab(R.id.ll_follow);
        waitFor("his follows", () -> findText("小红") != null);
        clickRow("小红");
        waitFor("her contacts", () -> view(R.id.ll_is_show_wx) != null);
        click(R.id.ll_is_show_wx);
        // The confirmation text carries her price of 30, as read back from the server.
        assertEquals("确定消费30钻石查看女神微信号？", ((TextView) view(R.id.tv_price_hint)).getText().toString());
        click(R.id.tv_positive);
        waitFor("her WeChat", () -> view(R.id.tv_contact) != null);
        assertEquals("hong_88", ((TextView) view(R.id.tv_contact)).getText().toString());
        // 50 minus her price of 30.
        assertEquals(20, him.profile.get("diamond_fee").getAsInt());
    }

    @Test
    public void aPhoneNumberThatIsNoneIsRefused() {
        Accounts.User her = loggedInUser("13870000013", "小红", 2);
        her.profile.addProperty("contact_qq", "552001");
        launch();
        openFromMyTab(R.id.ll_girl_contact);
        waitFor("her contacts", () -> findText("552001") != null);

        click(R.id.ll_phone);
        waitFor("the phone page", () -> view(R.id.et_contact) != null);
        // Five digits is no phone number, so the save is refused.
        type(R.id.et_contact, "12345");
        type(R.id.et_price, "30");
        click(R.id.bt_save);
        // getTextOfLatestToast gives only the last toast, so an earlier toast cannot end this
        // wait.
        waitFor("the refusal", () -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        // The page stays open after the refusal.
        assertNotNull(view(R.id.bt_save));
        // No contact_tel reached the server.
        assertFalse(her.profile.has("contact_tel"));
    }
}
