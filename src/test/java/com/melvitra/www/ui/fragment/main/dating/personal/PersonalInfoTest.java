/*
 * Tests another user's personal page. It covers following a visitor and then seeing the follower
 * in his fans list, the photo viewer and its like, the gift cabinet totals, a pending friend
 * request, and paid access to her WeChat contact. Most tests go through openPageFromFollows(),
 * which writes the follow into the viewer's profile, launches the app and opens the page from the
 * follows list, so every profile edit has to come before that call. visit() posts a visit as
 * another user, and gift() builds gift records for her profile.
 */
package com.melvitra.www.ui.fragment.main.dating.personal;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class PersonalInfoTest extends AppTest {

    @Test
    public void aVisitorIsFollowedFromTheVisitorsListAndSeesTheFollowerAmongHisFans() throws Exception {
        Accounts.User her = loggedInUser("13810000001", "小红", 2);
        Accounts.User him = registeredUser("13810000002", "阿杰", 1);
        him.profile.addProperty("vip_level", 1);
        // Records him as a visitor of her page on the server before she launches the app.
        visit(him, her);

        launch();
        openFromMyTab(R.id.ll_visitors);
        waitFor("her visitor", () -> findText("阿杰") != null);
        clickRow("阿杰");
        waitFor("his page", () -> findText("ID：" + him.id) != null);
        // He is not yet followed, so the button offers to follow.
        assertEquals("关注", ((TextView) view(R.id.tv_follow)).getText().toString());

        click(R.id.ll_follow);
        waitFor("the follow", () -> "取消关注".equals(((TextView) view(R.id.tv_follow)).getText().toString()));
        assertTrue(her.profile.getAsJsonArray("follows").contains(new JsonPrimitive(him.id)));

        // on his phone, later: she is among his fans
        logIn(him);
        launch();
        openFromMyTab(R.id.ll_fans);
        waitFor("his fan", () -> findText("小红") != null);
    }

    @Test
    public void aPhotoOnHerPageOpensInTheViewerAndHisLikeIsKept() {
        Accounts.User him = loggedInUser("13810000003", "阿杰", 1);
        Accounts.User her = registeredUser("13810000004", "小红", 2);
        JsonObject photo = new JsonObject();
        // Derived from her id, for example 101 for id 10.
        photo.addProperty("photo_id", her.id * 10 + 1);
        photo.addProperty("photo_path", server.url() + "files/none.png");
        JsonArray photos = new JsonArray();
        photos.add(photo);
        // The profile holds this same photo object, and the test reads the server's likes back
        // through photo at the end.
        her.profile.add("photos", photos);
        openPageFromFollows(him, her);

        waitFor("her photos", () -> view(R.id.ll_photo_preview) != null);
        assertEquals("1", ((TextView) view(R.id.tv_photo_num)).getText().toString());
        RecyclerView preview = view(R.id.rv_photo);
        // The first preview cell opens the photo viewer.
        preview.getChildAt(0).performClick();
        waitFor("the viewer", () -> view(R.id.rv_album) != null && view(R.id.iv_like) != null);
        // he follows her: the viewer offers no follow
        assertNull(view(R.id.iv_follow));
        assertEquals("0", ((TextView) view(R.id.tv_like)).getText().toString());

        click(R.id.iv_like);
        waitFor("the like", () -> "1".equals(((TextView) view(R.id.tv_like)).getText().toString()));
        // The like was stored on the photo record itself.
        assertTrue(photo.getAsJsonArray("likes").contains(new JsonPrimitive(him.id)));
    }

    @Test
    public void herGiftCabinetSumsTheGiftsSheReceived() {
        Accounts.User him = loggedInUser("13810000005", "阿杰", 1);
        Accounts.User her = registeredUser("13810000006", "小红", 2);
        Accounts.User another = registeredUser("13810000007", "大伟", 1);
        JsonArray gifts = new JsonArray();
        // Roses come from two senders, 3 + 2 = 5, and with one 跑车 the total is 6; the cabinet
        // groups by gift name, not by sender.
        gifts.add(gift(him, "玫瑰", 3));
        gifts.add(gift(another, "跑车", 1));
        gifts.add(gift(another, "玫瑰", 2));
        her.profile.add("gifts", gifts);
        openPageFromFollows(him, her);

        waitFor("her gifts", () -> view(R.id.iv_see_gift_ark_more) != null);
        assertEquals("礼物柜", ((TextView) view(R.id.tv_gift_title)).getText().toString());
        click(R.id.iv_see_gift_ark_more);
        waitFor("her cabinet", () -> findText("总数：6") != null);
        assertNotNull(findText("×5"));
        assertNotNull(findText("跑车"));
        assertNotNull(findText("×1"));
    }

    @Test
    public void hisFriendRequestIsHeldForHer() {
        Accounts.User him = loggedInUser("13810000008", "阿杰", 1);
        him.profile.addProperty("vip_level", 1);
        Accounts.User her = registeredUser("13810000009", "小红", 2);
        openPageFromFollows(him, her);

        click(R.id.iv_friend_status);
        waitFor("the request", () -> her.profile.has("friend_applies")
                && her.profile.getAsJsonArray("friend_applies").contains(new JsonPrimitive(him.id)));
        // The toast confirms that the request was sent and is now waiting for her answer.
        waitFor("the answer", () -> ShadowToast.showedToast("申请成功，请耐心等待回复"));
        // He still has no friend link with her; only the request is stored.
        assertFalse(him.profile.getAsJsonArray("friends").contains(new JsonPrimitive(her.id)));
    }

    @Test
    public void herWeChatCostsDiamondsAndWithTooFewHeIsSentToTopUp() {
        Accounts.User him = loggedInUser("13810000010", "阿杰", 1);
        him.profile.addProperty("vip_level", 1);
        Accounts.User her = registeredUser("13810000011", "小红", 2);
        her.profile.addProperty("contact_wechat", "hong_88");
        openPageFromFollows(him, her);

        waitFor("her contacts", () -> view(R.id.ll_is_show_wx) != null);
        click(R.id.ll_is_show_wx);
        // The price hint names the 20-diamond cost.
        assertEquals("确定消费20钻石查看女神微信号？", ((TextView) view(R.id.tv_price_hint)).getText().toString());
        click(R.id.tv_positive);
        // Reaching the diamonds page shows that the balance loggedInUser gave him is below the
        // 20-diamond price.
        waitFor("the diamonds page", () -> view(R.id.bt_immediately_with) != null);
        // Nothing was unlocked: there are no contacts_seen entries.
        assertFalse(him.profile.has("contacts_seen") && him.profile.getAsJsonArray("contacts_seen").size() > 0);

        // with diamonds enough, she is charged for once and shows her contact
        him.profile.addProperty("diamond_fee", 25);
        click(R.id.iv_back);
        waitFor("her page again", () -> view(R.id.ll_is_show_wx) != null);
        click(R.id.ll_is_show_wx);
        click(R.id.tv_positive);
        waitFor("her WeChat", () -> view(R.id.tv_contact) != null);
        assertEquals("hong_88", ((TextView) view(R.id.tv_contact)).getText().toString());
        // 25 - 20 = 5.
        assertEquals(5, him.profile.get("diamond_fee").getAsInt());
    }

    /**
     * One gift record as her profile stores it: the sender's id, the gift name, an empty image and
     * a count.
     */
    private static JsonObject gift(Accounts.User from, String name, int num) {
        JsonObject gift = new JsonObject();
        gift.addProperty("from", from.id);
        gift.addProperty("gift_name", name);
        gift.addProperty("gift_img", "");
        gift.addProperty("gift_num", num);
        return gift;
    }

    /** The viewer follows owner; the viewer opens the owner's page from the follows (Me tab). */
    private void openPageFromFollows(Accounts.User viewer, Accounts.User owner) {
        // Replaces any follows the viewer had with just the owner.
        JsonArray follows = new JsonArray();
        follows.add(owner.id);
        viewer.profile.add("follows", follows);
        // The nickname finds the owner's row in the follows list.
        String nickname = owner.profile.get("nickname").getAsString();
        launch();
        openFromMyTab(R.id.ll_follow);
        waitFor("the follows", () -> findText(nickname) != null);
        clickRow(nickname);
        // The ID line marks the owner's page as open.
        waitFor("the page", () -> findText("ID：" + owner.id) != null);
    }

    /** What the visitor's phone sends when the visitor opens the page of whom. */
    private void visit(Accounts.User visitor, Accounts.User whom) throws Exception {
        data(server, visitor, "contact/invite/memberVisitorCount", object("id", whom.id));
    }


}
