/*
 * Drives the one-on-one matching buttons of the main screen against the stub server. A video match
 * must invite only an online woman and start a paid call when she answers. A balance below her
 * per-minute fee must lead to the diamonds page without any invitation. A text match must open the
 * chat with the woman found. Each test edits profiles on the server before launch().
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.widget.TextView;

import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.rtc.CallTest.answer;
import static com.melvitra.www.ui.fragment.rtc.CallTest.last;
import static com.melvitra.www.ui.fragment.rtc.CallTest.otherUser;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class OneOnOneMatchingTest extends AppTest {

    @Test
    public void aVideoMatchCallsTheNewestWomanOnlineAndHerAnswerStartsTheCall() {
        Accounts.User him = loggedInUser("13820000201", "阿杰", 1);
        // 100 diamonds against her video fee of 10, so once the call starts he should have 90
        // left, as the last assertion checks.
        him.profile.addProperty("diamond_fee", 100);
        // Registered but never marked online; the assertion after the click shows that no
        // invitation reached her.
        Accounts.User offline = otherUser(server, "13820000202", "小雨", 2);
        Accounts.User her = otherUser(server, "13820000203", "小红", 2);
        her.profile.addProperty("online", 1);
        her.profile.addProperty("video_fee", 10);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.video_layout) != null);

        click(R.id.video_layout);
        // Polls the message history between her and him until the app's invitation appears, since
        // the match request runs asynchronously.
        waitFor("her invitation", () -> !V2TIMManager.getHistoryAs(String.valueOf(her.id), String.valueOf(him.id)).isEmpty());
        MessageCommonBean invitation = last(her, him);
        assertEquals("RTC_EVENT_LAUNCH_VIDEO", invitation.getMessageType());
        assertEquals(0, V2TIMManager.getHistoryAs(String.valueOf(offline.id), String.valueOf(him.id)).size());

        // on her phone: she answers
        answer(server, her, him, invitation);
        waitFor("his call screen", () -> view(R.id.iv_hangup) != null && view(R.id.cb_camera) != null);
        // One charge of her video fee is taken once the call starts: 100 - 10 = 90.
        assertEquals(90, him.profile.get("diamond_fee").getAsInt());
    }

    @Test
    public void withTooFewDiamondsForHerMinuteAVideoMatchSendsHimToTopUp() {
        Accounts.User him = loggedInUser("13820000204", "阿杰", 1);
        // 5 diamonds is below her video fee of 10, which is the case that must stop the match.
        him.profile.addProperty("diamond_fee", 5);
        Accounts.User her = otherUser(server, "13820000205", "小红", 2);
        her.profile.addProperty("online", 1);
        her.profile.addProperty("video_fee", 10);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.video_layout) != null);

        click(R.id.video_layout);
        waitFor("the diamonds page", () -> view(R.id.bt_immediately_with) != null);
        // No invitation was sent and the balance of 5 is untouched, so the app stops before
        // anything is sent or charged.
        assertEquals(0, V2TIMManager.getHistoryAs(String.valueOf(her.id), String.valueOf(him.id)).size());
        assertEquals(5, him.profile.get("diamond_fee").getAsInt());
    }

    @Test
    public void aTextMatchOpensTheChatWithTheWomanFound() {
        loggedInUser("13820000206", "阿杰", 1);
        Accounts.User her = otherUser(server, "13820000207", "小红", 2);
        her.profile.addProperty("online", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.chat_layout) != null);

        click(R.id.chat_layout);
        // The chat is recognised by its input field and by a title that shows her nickname.
        waitFor("the chat with her", () -> view(R.id.et_input_message) != null
                && "小红".contentEquals(this.<TextView>view(R.id.tv_title).getText()));
    }
}
