/*
 * Checks the hint the app gives when a message arrives while it is open: the unread badge counts
 * the message and the vibrator runs for 500 ms. Messages are sent through the server with helpers
 * shared with ConversationListTest, and Robolectric's vibrator shadow records the length of the
 * last vibration.
 */
package com.melvitra.www.ui.view.im;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;

import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.information.ConversationListTest.otherUser;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.send;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class ShowNewMessageTest extends AppTest {

    @Test
    public void aMessageWhileOnTheMainScreenGivesAHintAndCountsAsUnread() throws Exception {
        Accounts.User me = loggedInUser("13800000401", "阿杰", 1);
        Accounts.User her = otherUser(server, "13800000402", "小雨", 2);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_dating) != null);

        send(server, her, me, "你好呀");
        waitFor("the unread count", () -> view(R.id.tv_main_unread_count) != null);
        assertEquals("1", this.<TextView>view(R.id.tv_main_unread_count).getText().toString());
        assertEquals(500, vibrator().getMilliseconds());
        // the app shows no banner for any message type (ViewImShowNewMessage.verifyIsShowNotification)
        assertNull(view(R.id.ll_show_new_message));
    }

    @Test
    public void hintsComeAtMostOnceInFiveSecondsAndNotFromThePeerOfTheOpenChat() throws Exception {
        Accounts.User me = loggedInUser("13800000411", "阿杰", 1);
        Accounts.User her = otherUser(server, "13800000412", "小雨", 2);
        Accounts.User other = otherUser(server, "13800000413", "晓晓", 2);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);

        send(server, her, me, "你好呀");
        waitFor("the first hint", () -> vibrator().getMilliseconds() == 500);
        // Clearing the recorded vibration makes a later reading of 0 mean that no hint came.
        ShadowVibrator.reset();
        send(server, other, me, "在吗");
        waitFor("the unread count", () -> "2".contentEquals(this.<TextView>view(R.id.tv_main_unread_count).getText()));
        // The second message is counted but gives no hint, because it comes less than five seconds
        // after the first.
        assertEquals(0, vibrator().getMilliseconds());

        // Advancing the main looper clock by five seconds ends that quiet time, so later checks no
        // longer depend on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(R.id.tv_main_tab_information);
        waitFor("the conversation", () -> findText("小雨") != null);
        tapRow("小雨");
        waitFor("the chat", () -> view(R.id.et_input_message) != null);
        // Another five seconds pass after the chat opens, so the missing hint below can only come
        // from the sender being the peer of the open chat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        send(server, her, me, "在忙什么呢");
        waitFor("her message in the chat", () -> findText("在忙什么呢") != null);
        assertEquals(0, vibrator().getMilliseconds());

        send(server, other, me, "人呢");
        // A message from anyone else still vibrates while the chat is open.
        waitFor("the other user's hint", () -> vibrator().getMilliseconds() == 500);
    }

    /**
     * Returns Robolectric's shadow of the application's vibrator service, which keeps the last
     * vibration length across calls until it is reset.
     */
    private static ShadowVibrator vibrator() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
    }
}
