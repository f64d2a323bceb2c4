/*
 * Tests the card stack of recommended users on a man's main screen, backed by the stub server. It
 * covers which women get cards and in what order, skipping a card, and the daily limit on like
 * swipes without VIP, which ends in the upgrade dialog. topCard(), cardOf() and name() read the
 * child cards of the LikeOrNotView. Before pressing a card button each test clicks the parent of
 * the instruction hint, and after a press it advances the main looper by one second so the stack
 * has changed before it is read.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.linyuzai.likeornot.LikeOrNotView;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.UpgradeDialog;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.main.dating.NearFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class RecommendedFragment1Test extends AppTest {

    @Test
    public void aManIsShownCardsOfWomenOnlineOnesFirstAndSkipsOne() {
        // This online woman, with an age and a self-introduction set, must be on top; the offline
        // one may only come later.
        Accounts.User online = user("心动的糖", 2);
        online.profile.addProperty("online", 1);
        online.profile.addProperty("age", 23);
        online.profile.addProperty("soliloquy", "喜欢看海");
        user("安静的茶", 2);
        // An online man, who must not get a card when the viewer is a man.
        Accounts.User man = user("同城的哥", 1);
        man.profile.addProperty("online", 1);
        loggedInUser("13800000201", "阿东", 1);
        launch();
        waitFor("the cards", () -> top() instanceof MainActivity && topCard() != null);

        View card = topCard();
        assertEquals("心动的糖", name(card));
        assertEquals("23", ((TextView) card.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("喜欢看海", ((TextView) card.findViewById(R.id.tv_sign)).getText().toString());
        // cardOf() looks at every loaded card, not only the top one, so this proves that no card
        // was made for him.
        assertNull(cardOf("同城的哥"));

        ((View) findText("右滑喜欢，左滑跳过，点击开始").getParent()).performClick();
        card.findViewById(R.id.iv_no_like).performClick();
        // Advances the main looper's clock by one second, so delayed work posted by the button
        // runs before the top card is read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals("心动的糖", name(topCard()));
    }

    @Test
    public void aSingleWomanOnlineIsShownHerCard() {
        // A stack with just one card must still show it.
        user("唯一的她", 2).profile.addProperty("online", 1);
        loggedInUser("13800000203", "阿北", 1);
        launch();
        waitFor("her card", () -> top() instanceof MainActivity && "唯一的她".equals(name(topCard())));
    }

    @Test
    public void withoutVipTheDaysSwipesRunOutAndVipIsOffered() {
        user("第一张牌", 2).profile.addProperty("online", 1);
        Accounts.User second = user("第二张牌", 2);
        second.profile.addProperty("online", 1);
        Accounts.User me = loggedInUser("13800000202", "阿南", 1);
        // 19 of the day's 20 greeting swipes used
        me.profile.addProperty("slide_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        me.profile.addProperty("slide_count", 19);
        launch();
        // Waits until 第二张牌 is on top, with 第一张牌 under it.
        waitFor("the cards", () -> top() instanceof MainActivity && "第二张牌".equals(name(topCard())));
        ((View) findText("右滑喜欢，左滑跳过，点击开始").getParent()).performClick();

        topCard().findViewById(R.id.iv_like).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The like removed her card and uncovered the other woman.
        assertEquals("第一张牌", name(topCard()));
        // The 20th swipe is still allowed, so no upgrade dialog appears yet.
        assertNull(shown(UpgradeDialog.class));
        // the like greeted her and used up the day's last swipe on the server
        waitFor("her greeting", () -> !V2TIMManager.getHistoryAs(second.id + "", me.id + "").isEmpty());
        // 19 + 1 = 20: the server counted this like.
        assertEquals(20, me.profile.get("slide_count").getAsInt());

        topCard().findViewById(R.id.iv_like).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A 21st like is refused: the upgrade dialog appears and the card stays on top.
        assertNotNull(shown(UpgradeDialog.class));
        assertEquals("第一张牌", name(topCard()));
    }

    /** The card on top of the shown stack, or null. */
    private static View topCard() {
        LikeOrNotView cards = view(R.id.like_view);
        if (cards != null) {
            for (int i = cards.getChildCount() - 1; i >= 0; i--) {
                if (cards.getChildAt(i).findViewById(R.id.tv_name) != null) {
                    return cards.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The loaded card of this user, or null. */
    private static View cardOf(String nickname) {
        LikeOrNotView cards = view(R.id.like_view);
        // Unlike topCard(), this needs the stack view to exist already.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (nickname.equals(name(cards.getChildAt(i)))) {
                return cards.getChildAt(i);
            }
        }
        return null;
    }

    private static String name(View card) {
        // Null-safe, so waitFor predicates can call it while no card is shown.
        TextView name = card == null ? null : card.findViewById(R.id.tv_name);
        return name == null ? null : name.getText().toString();
    }
}
