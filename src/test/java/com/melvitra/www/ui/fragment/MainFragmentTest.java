/*
 * Robolectric tests that launch the app's main screen against the stub server and its in-process
 * IM manager, then wait on the UI or on server-side state before asserting. Each test seeds its
 * users in the server's accounts and, where needed, edits SPStaticUtils preferences,
 * ChuYuOlUserData or the notification shadow before launch(), because the main screen's start
 * reads them. The tests cover the one-tap greeting to women registered now, the red packet for her
 * first reply to such a greeting, the welcome message sent once, offering and downloading a
 * published build, the phone-binding prompt, and the notification prompt coming before the version
 * dialog. Tests that publish build 23 restore build 22 in a finally block, so later tests are not
 * offered an update.
 */
package com.melvitra.www.ui.fragment;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.user.ChuYuOlUserData;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import stubserver.Accounts;
import stubserver.MainEndpoints;

import static com.melvitra.www.ui.fragment.information.ConversationListTest.otherUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's start: its prompts, the daily greeting and the version check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class MainFragmentTest extends AppTest {

    @Test
    public void aManGreetsTheNewWomenOfTheDayInOneTap() {
        // Both women get a register_time of the current second through registeredNow, so they
        // count as new of the day; "old" is created without it and then backdated.
        Accounts.User first = registeredNow(otherUser(server, "13911000001", "早来的她", 2));
        Accounts.User second = registeredNow(otherUser(server, "13911000002", "新来的她", 2));
        Accounts.User old = otherUser(server, "13911000004", "老用户", 2);
        // register_time is in seconds, as registeredNow stores it; 30 * 24 * 3600 = 2,592,000
        // seconds puts her thirty days back.
        old.profile.addProperty("register_time", System.currentTimeMillis() / 1000 - 30 * 24 * 3600);
        Accounts.User me = loggedInUser("13911000003", "阿强", 1);
        launch();
        // The greeting button bt_hang exists only once the daily greeting shows, so its presence
        // is the signal to tap.
        waitFor("the daily greeting", () -> view(R.id.bt_hang) != null);

        click(R.id.bt_hang);
        // Each count must be exactly 1, so a greeting sent twice to the same woman keeps this wait
        // from ever passing.
        waitFor("the greetings", () -> history(first, me).size() == 1 && history(second, me).size() == 1);
        // history lists newest first, so get(0) is the greeting just sent; its custom element
        // carries the text as UTF-8 bytes.
        String greeting = new String(history(second, me).get(0).getCustomElem().getData(), StandardCharsets.UTF_8);
        assertTrue(greeting.contains("你好，刚来觅缘，认识一下吧？"));
        // The server records whom he greeted in his profile's hi_ids array; the check searches the
        // array's JSON text for her id.
        assertTrue(me.profile.getAsJsonArray("hi_ids").toString().contains(String.valueOf(second.id)));
        assertTrue(history(old, me).isEmpty());     // registered a month ago: not new, not offered
    }

    @Test
    public void herFirstReplyToADailyGreetingEarnsItsRedPacket() throws Exception {
        Accounts.User me = loggedInUser("13911000011", "小美", 2);
        Accounts.User him = otherUser(server, "13911000012", "阿明", 1);
        // his app greets her from his daily greeting and sends what the server answered
        JsonObject message = data(server, him, "renew/invite/callReward", object("id", me.id))
                .getAsJsonArray("msg_list").get(0).getAsJsonObject();
        // The app reads a greeting as a custom message with this JSON shape, so the server's
        // content, time and signature are copied across under the app's field names.
        JsonObject im = new JsonObject();
        im.addProperty("messageType", "TEXT_MESSAGE");
        im.addProperty("messageContent", message.get("message_content").getAsString());
        im.addProperty("messageTime", message.get("message_time").getAsString());
        im.addProperty("messageSign", message.get("message_sign").getAsString());
        // Sent as him to her id before launch, so her conversation list already holds his greeting
        // when the app opens.
        V2TIMManager.sendAs(String.valueOf(him.id), V2TIMManager.getMessageManager()
                .createCustomMessage(im.toString().getBytes(StandardCharsets.UTF_8)), String.valueOf(me.id));

        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        click(R.id.tv_main_tab_information);
        waitFor("his greeting", () -> findText("阿明") != null);
        clickRow("阿明");
        waitFor("the chat", () -> view(R.id.et_input_message) != null && findText("你好，刚来觅缘，认识一下吧？") != null);
        type(R.id.et_input_message, "你好呀");
        click(R.id.tv_send_message);
        // "+1.00" shows in the chat once the server has paid her reply, and her server-side
        // money_fee must then read 1.00.
        waitFor("the red packet", () -> findText("+1.00") != null);
        assertEquals("1.00", me.profile.get("money_fee").getAsString());

        // it pays once
        type(R.id.et_input_message, "在吗");
        click(R.id.tv_send_message);
        // Three messages in his history mean his greeting plus both her replies arrived, so the
        // second reply was handled before the balance is checked again.
        waitFor("the second reply at his end", () -> history(him, me).size() == 3);
        assertEquals("1.00", me.profile.get("money_fee").getAsString());
    }

    @Test
    public void aNewUserGetsTheWelcomeMessageOnce() {
        Accounts.User me = loggedInUser("13911000021", "阿新", 2);
        registeredNow(me);
        launch();
        // The welcome message is counted in her history with peer id 10000.
        waitFor("the welcome message", () -> V2TIMManager.getHistoryAs(String.valueOf(me.id), "10000").size() == 1);
        // is_send_register_msg set to 1 in preferences is the app's own record that it asked for
        // the welcome.
        waitFor("the app to note it", () -> SPStaticUtils.getInt("is_send_register_msg", 0) == 1);

        // asked again (the app's note lost), the server sends nothing more
        SPStaticUtils.remove("is_send_register_msg");
        launch();
        // Waiting for the note to come back proves the second launch's request was answered before
        // the history is counted again.
        waitFor("the app to note it again", () -> SPStaticUtils.getInt("is_send_register_msg", 0) == 1);
        assertEquals(1, V2TIMManager.getHistoryAs(String.valueOf(me.id), "10000").size());
    }

    @Test
    public void aPublishedBuildIsOfferedAndDownloaded() {
        loggedInUser("13911000031", "阿更", 1);
        // Build 23, "1.2.3" is newer than the 22, "1.2.2" that the finally block puts back.
        MainEndpoints.publish(23, "1.2.3", "修复了一些问题", false);
        try {
            launch();
            waitFor("the new version", () -> view(R.id.tv_msg) != null);
            assertEquals("修复了一些问题", this.<TextView>view(R.id.tv_msg).getText().toString());
            // A visible cancel button is what shows the update is optional.
            assertTrue(view(R.id.versionchecklib_version_dialog_cancel).isShown());   // not forced

            click(R.id.versionchecklib_version_dialog_commit);
            // The download is checked at APK_PATH under the package name plus ".apk"; any
            // non-empty file there means bytes arrived.
            File apk = new File(ChuYuOlApplication.APK_PATH, RuntimeEnvironment.getApplication().getPackageName() + ".apk");
            waitFor("the download", () -> apk.length() > 0);
            assertFalse(ShadowToast.showedToast("新版本下载失败"));
        } finally {
            MainEndpoints.publish(22, "1.2.2", "", false);
        }
    }

    @Test
    public void anAccountWithoutAPhoneIsAskedToBindOne() {
        // A null phone gives her an account without a mobile, the case the prompt exists for.
        Accounts.User me = loggedInUser(null, "阿无", 2);
        ChuYuOlUserData saved = ChuYuOlUserData.newInstance();
        saved.setForceBindTel(1);    // as the login answer says for an account without a phone
        saved.saveData();
        launch();
        waitFor("the prompt", () -> view(R.id.et_input_phone_number) != null);
        // Later lookups go through the prompt's root view so they find fields inside this dialog
        // and not in the screen behind it.
        View prompt = view(R.id.et_input_phone_number).getRootView();
        ((EditText) prompt.findViewById(R.id.et_input_phone_number)).setText("13911000041");
        tap(prompt, R.id.tv_get_verification_code);
        // The stub server keeps the last SMS code per number, which stands in for reading it from
        // the phone.
        waitFor("the code", () -> server.accounts.lastSmsCode("13911000041") != null);
        ((EditText) prompt.findViewById(R.id.et_input_verification_code)).setText(server.accounts.lastSmsCode("13911000041"));
        tap(prompt, R.id.btn_take);

        // me.mobile is the server's record, so this checks that the binding reached the server,
        // not just the form.
        waitFor("the binding", () -> "13911000041".equals(me.mobile));
        // the app's answer to the binding clears the flag, then closes the prompt
        waitFor("the flag to clear", () -> ChuYuOlUserData.newInstance().getForceBindTel() == 0);
        assertFalse(prompt.isShown());
    }

    @Test
    public void withNotificationsOffTheAppOffersTheirSettingsThenOnceTheNewBuild() {
        // With notifications reported off, the main screen's start shows its prompt to open the
        // notification settings.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(false);
        loggedInUser("13911000051", "阿静", 1);
        MainEndpoints.publish(23, "1.2.3", "修复了一些问题", false);
        try {
            launch();
            waitFor("the prompt", () -> view(R.id.bt_key_to_open) != null);
            // Half a second of real time gives the start's server replies room to arrive, so the
            // zero count below means the version dialog was held back, not just slow.
            long settled = System.nanoTime() + Duration.ofMillis(500).toNanos();
            waitFor("the replies to the main screen's start", () -> System.nanoTime() > settled);
            assertEquals(0, versionDialogs());

            view(R.id.bt_key_to_open).performClick();
            // The prompt's button must start the system screen for this app's notification
            // settings, named by action and package extra.
            Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            waitFor("the new version", () -> versionDialogs() > 0);
            // After a second half-second, the count must still be 1, so a later check's reply does
            // not stack a second version dialog.
            long answered = System.nanoTime() + Duration.ofMillis(500).toNanos();
            waitFor("a second check's reply", () -> System.nanoTime() > answered);
            assertEquals(1, versionDialogs());
            assertTrue(view(R.id.bt_key_to_open) == null);
        } finally {
            MainEndpoints.publish(22, "1.2.2", "", false);
        }
    }

    /**
     * Only dialogs still showing and holding the version library's commit button are counted, so
     * dismissed or unrelated dialogs do not add.
     */
    private static long versionDialogs() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.versionchecklib_version_dialog_commit) != null).count();
    }

    /** A user who registered a moment ago, as registration records it. */
    private static Accounts.User registeredNow(Accounts.User user) {
        // Seconds since the epoch, the unit the profile's register_time uses.
        user.profile.addProperty("register_time", System.currentTimeMillis() / 1000);
        return user;
    }

    /** Taps a view of this dialog, as the user would a moment later (the taps are debounced). */
    private static void tap(View dialog, int id) {
        // Advancing the main looper's clock by a second runs due tasks and moves past the debounce
        // window of any earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(id).performClick();
        runMainLooper();
    }

    /** user's messages with peer, newest first. */
    private static List<V2TIMMessage> history(Accounts.User user, Accounts.User peer) {
        // The first user's id selects the history owner and the second's the peer, so history(a,
        // b) and history(b, a) are different lists.
        return V2TIMManager.getHistoryAs(String.valueOf(user.id), String.valueOf(peer.id));
    }

}
