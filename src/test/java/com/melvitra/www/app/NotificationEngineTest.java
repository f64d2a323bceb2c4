/*
 * Checks that a chat message arriving while the app is in the background posts a notification, and
 * that tapping it opens the sender's chat. It uses AppTest's stub server, the helpers from
 * ConversationListTest to create the other user and send a message, and Robolectric's notification
 * shadow to inspect what was posted.
 */
package com.melvitra.www.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.ActivityUtils;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.information.ConversationListTest.otherUser;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.send;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class NotificationEngineTest extends AppTest {

    @Test
    public void aMessageWhileTheAppIsInTheBackgroundShowsANotificationThatOpensTheChat() throws Exception {
        // Logs in the user that receives messages; the second user only exists on the stub server.
        Accounts.User me = loggedInUser("13800001901", "阿杰", 1);
        Accounts.User her = otherUser(server, "13800001902", "小雨", 2);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));

        send(server, her, me, "你好呀");
        runMainLooper();
        // While the main screen is in the foreground, a message posts no notification.
        assertEquals(0, notifications.size());

        // the user presses Home: every started screen stops
        MainActivity main = (MainActivity) top();
        for (Activity activity : ActivityUtils.getActivityList()) {
            // Reads Activity's private mStopped field, so only activities still running are paused
            // and stopped, and none is stopped twice.
            if (!(boolean) ReflectionHelpers.getField(activity, "mStopped")) {
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
                InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
            }
        }
        send(server, her, me, "在忙什么呢");
        // waitFor keeps polling until the background message has been turned into exactly one
        // notification.
        waitFor("the notification", () -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        // The title is the sender's nickname and the text is the message body.
        assertEquals("小雨", shadowOf(notification).getContentTitle());
        assertEquals("在忙什么呢", shadowOf(notification).getContentText());

        // tapping it hands its intent to the running main screen (singleTask), which opens her chat
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The intent reaches the existing MainActivity through onNewIntent, then start and resume
        // follow, as for a screen brought back to the front.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // The chat is open when the message input exists and the title shows her nickname.
        waitFor("her chat", () -> view(R.id.et_input_message) != null && "小雨".contentEquals(this.<TextView>view(R.id.tv_title).getText()));
    }
}
