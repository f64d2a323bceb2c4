/*
 * Tests the man's side of flash chat (闪聊). With enough diamonds, starting a video flash chat must
 * call the woman who is waiting and nobody else. With too few diamonds for one minute of her fee,
 * he is offered a top-up instead and nothing is sent to her. waitingWoman and man build the two
 * sides on the server, and startFlashChat works the tabs and buttons in the order the app needs to
 * learn his VIP level first.
 */
package com.melvitra.www.ui.fragment.main.chat;

import android.widget.TextView;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentSender;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.rtc.CallTest.last;
import static com.melvitra.www.ui.fragment.rtc.CallTest.otherUser;
import static com.melvitra.www.ui.dialog.SendGiftTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class FlashChatTest extends AppTest {

    @Test
    public void aMansVideoFlashChatCallsTheWomanWaiting() {
        Accounts.User her = waitingWoman("13830000301", "小鹿");
        // An online woman who has not turned sit-and-wait on, so she must not be called.
        Accounts.User other = otherUser(server, "13830000302", "不在等的她", 2);
        other.profile.addProperty("online", 1);
        Accounts.User him = man("13830000303", 100);
        // Output printed during the flow is collected, so a null pointer that is caught and only
        // logged still fails the test.
        String errors = printedErrors(() -> {
            startFlashChat(him);
            waitFor("the call", () -> shown(RtcFragmentSender.class));
        });

        assertFalse(errors, errors.contains("NullPointerException"));
        // The last message between them must be the video-call launch event.
        assertEquals("RTC_EVENT_LAUNCH_VIDEO", last(her, him).getMessageType());
        // The other online woman's history with him stays empty.
        assertTrue(V2TIMManager.getHistoryAs(other.id + "", him.id + "").isEmpty());
    }

    @Test
    public void withTooFewDiamondsForHerMinuteHisFlashChatSendsHimToTopUp() {
        Accounts.User her = waitingWoman("13830000304", "小鹿");
        // 5 diamonds against her 10 a minute does not cover one minute, so the app must stop
        // before it calls.
        Accounts.User him = man("13830000305", 5);
        startFlashChat(him);

        waitFor("the offer to top up", () -> view(R.id.tv_hint) != null
                && "钻石余额不足，请先充值".contentEquals(this.<TextView>view(R.id.tv_hint).getText()));
        click(R.id.tv_determine);
        waitFor("the diamonds page", () -> view(R.id.bt_immediately_with) != null);
        // An empty history with her shows that no call event was sent.
        assertTrue(V2TIMManager.getHistoryAs(her.id + "", him.id + "").isEmpty());
    }

    /** A goddess online with sit-and-wait on, at 10 diamonds a minute of video. */
    private Accounts.User waitingWoman(String phone, String nickname) {
        Accounts.User her = otherUser(server, phone, nickname, 2);
        her.profile.addProperty("online", 1);
        her.profile.addProperty("is_goddess", 1);
        her.profile.addProperty("sit_chat", 1);
        // video_fee is the per-minute price that his diamond balance is measured against.
        her.profile.addProperty("video_fee", 10);
        return her;
    }

    private Accounts.User man(String phone, int diamonds) {
        Accounts.User him = loggedInUser(phone, "阿杰", 1);
        him.profile.addProperty("vip_level", 1);
        // diamond_fee holds his balance: 100 covers ten minutes at her fee of 10, while 5 covers
        // none.
        him.profile.addProperty("diamond_fee", diamonds);
        return him;
    }

    /**
     * The man's 闪聊 tab (after the "me" tab, where the app learns his VIP): the pulsing button,
     * then video.
     */
    private void startFlashChat(Accounts.User him) {
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> findText("ID:" + him.id) != null);
        // the button's waves repeat forever until it is tapped: till then frames follow the clock
        ShadowChoreographer.setPaused(true);
        click(R.id.tv_main_tab_chat);
        click(R.id.rl_fast_chat);
        // The waves stop once rl_fast_chat has been tapped, so frames may follow the clock again
        // before the video button is tapped.
        ShadowChoreographer.setPaused(false);
        click(R.id.iv_video);
    }
}
