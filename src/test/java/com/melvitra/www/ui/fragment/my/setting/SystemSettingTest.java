/*
 * Exercises the settings screen against the stub server: logout, clearing the cache, the busy
 * switch, the automatic-call switch, and the gift-cabinet switch offered only to goddesses. The
 * openSettings overloads share one path: log a user in, store it in the field, launch, and open
 * the settings from the Me tab. settle gives pending requests and their replies time to finish, so
 * tests can show that nothing further was sent. Each test checks the server-side profile as well
 * as the widgets.
 */
package com.melvitra.www.ui.fragment.my.setting;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.lzy.okgo.OkGo;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.LoginActivity;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.user.ChuYuOlUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class SystemSettingTest extends AppTest {

    /**
     * Set by openSettings so that tests can inspect the server profile of whoever opened the
     * settings.
     */
    private Accounts.User user;

    private void openSettings(String phone) {
        // Sex defaults to 1 when only the phone number is given.
        openSettings(phone, 1);
    }

    private void openSettings(String phone, int sex) {
        openSettings(loggedInUser(phone, "小灰", sex));
    }

    private void openSettings(Accounts.User user) {
        this.user = user;
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> findText("ID:" + user.id) != null);
        click(R.id.iv_setting);
        waitFor("the settings", () -> view(R.id.bt_log_out) != null);
    }

    /** Lets requests the app sent reach the server and their replies come back. */
    private static void settle() throws InterruptedException {
        // The loop runs the main looper ten times with a 50 ms sleep each, about half a second in
        // all. Replies arrive off the main thread and post their callbacks to it, so the looper
        // has to keep running while they come in.
        for (int i = 0; i < 10; i++) {
            runMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void loggingOutEndsTheSessionAndShowsTheLoginScreen() {
        openSettings("13500000021");
        // The token is kept so the test can check that the server no longer knows it after logout.
        String token = user.token;
        // the link data the app keeps for this user outlives the logout
        SPStaticUtils.put(user.id + "_scheme2_data", "{\"id\":7}");
        // a screen's reply still on its way after the logout would find the token gone and clear
        // the stored data again, as the app's session end does
        waitFor("the screen's requests", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The click is made only after the earlier requests are done, as the comment above
        // explains.
        click(R.id.bt_log_out);
        waitFor("the login screen", () -> top() instanceof LoginActivity);
        // The server revoked the session's token.
        assertNull(server.accounts.byToken(token));
        assertNull(ChuYuOlUserData.newInstance().getToken());
        assertEquals(0, ChuYuOlUserData.newInstance().getUserId());
        // The per-user key written earlier survives the logout unchanged.
        assertEquals("{\"id\":7}", SPStaticUtils.getString(user.id + "_scheme2_data"));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // A 2048-byte file under the cache directory makes the cache size shown nonzero before
        // clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/old.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        openSettings("13500000022");
        TextView size = view(R.id.tv_cache_size);
        assertFalse("0B".equals(size.getText().toString()));

        click(R.id.ll_clear_cache);
        // This is asserted straight after the click, so clearing and updating the size label
        // happen synchronously.
        assertEquals("0B", size.getText().toString());
        assertFalse(cached.exists());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.clear_success),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBusySwitchIsKeptByTheServerAndShownOnTheNextVisit() throws InterruptedException {
        openSettings("13500000023");
        // A fresh user starts with the busy switch off.
        waitFor("the busy state", () -> !((CheckBox) view(R.id.cb_busy_status)).isChecked());
        click(R.id.ll_busy_status);
        // Tapping the row toggles the switch, and the server records busy_status as 1.
        waitFor("busy at the server", () -> user.profile.has("busy_status") && user.profile.get("busy_status").getAsInt() == 1);

        click(R.id.ll_back);
        waitFor("the Me tab", () -> view(R.id.iv_setting) != null);
        click(R.id.iv_setting);
        waitFor("the settings showing busy", () -> view(R.id.cb_busy_status) != null
                && ((CheckBox) view(R.id.cb_busy_status)).isChecked());
        // showing it sends nothing back: the server still has the user busy
        settle();
        assertTrue(((CheckBox) view(R.id.cb_busy_status)).isChecked());
        // The server value is still 1, so opening the settings did not reset it.
        assertEquals(1, user.profile.get("busy_status").getAsInt());
    }

    @Test
    public void openingTheSettingsAsAWomanWhoIsNoGoddessSendsAndAsksNothing() throws InterruptedException {
        openSettings("13500000024", 2);
        // settle gives any request from the settings enough time to be sent.
        settle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // No operation-hint dialog is showing.
            assertFalse(dialog.isShowing() && dialog instanceof OperationHintDialog);
        }
        // show_gift was never written, so no gift-visibility request was made for her.
        assertFalse(user.profile.has("show_gift"));
    }

    @Test
    public void herAutoCallSwitchIsKeptByTheServer() {
        openSettings("13500000025", 2);
        click(R.id.ll_message_notification);
        waitFor("the notice settings", () -> view(R.id.cb_message_setting) != null);
        click(R.id.cb_message_setting);
        // Ticking the box sends auto_call as 1 to the server.
        waitFor("auto call at the server", () -> user.profile.has("auto_call") && user.profile.get("auto_call").getAsInt() == 1);
        // the app saves the switch once the server's answer is back
        waitFor("auto call saved", () -> ChuYuOlUserData.newInstance().getAutoCall() == 1);

        // back in the settings and here again, the switch shows it on
        click(R.id.ll_back);
        waitFor("the settings", () -> view(R.id.ll_message_notification) != null);
        click(R.id.ll_message_notification);
        waitFor("the notice settings", () -> view(R.id.cb_message_setting) != null);
        // On reopening, the switch reflects the saved value.
        assertTrue(((CheckBox) view(R.id.cb_message_setting)).isChecked());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so that a cut line shows
    public void aGoddessCheckingTheGiftBoxHidesHerGiftCabinet() {
        Accounts.User her = loggedInUser("13500000026", "小灰", 2);
        her.profile.addProperty("is_goddess", 1);
        openSettings(her);
        // Only a profile with is_goddess set gets the gift-cabinet row with this title.
        assertEquals("隐藏收到的礼物", ((TextView) view(R.id.tv_gift_title)).getText().toString());

        click(R.id.cb_gift_status);
        waitFor("the confirmation", () -> inDialog(R.id.tv_stealth_hint) != null);
        assertEquals("开启后，其他用户将无法查看您的礼物柜", ((TextView) inDialog(R.id.tv_stealth_hint)).getText().toString());
        // it reads whole: each text's lines fit in its view, and each button's word is on one line
        for (int id : new int[]{R.id.tv_stealth_hint, R.id.check_is_ask_no_more, R.id.tv_stealth_cancel, R.id.tv_stealth_confirm}) {
            TextView text = inDialog(id);
            // The laid-out text's height must fit inside the view height minus its compound top
            // and bottom padding, otherwise a line would be clipped.
            assertTrue(text.getText() + " is cut", text.getLayout().getHeight()
                    <= text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom());
        }
        // Each button's label must fit on a single line.
        assertEquals(1, ((TextView) inDialog(R.id.tv_stealth_cancel)).getLineCount());
        assertEquals(1, ((TextView) inDialog(R.id.tv_stealth_confirm)).getLineCount());
        click(R.id.tv_stealth_confirm);
        waitFor("hidden at the server", () -> her.profile.has("show_gift") && her.profile.get("show_gift").getAsInt() == 0);
        // After confirmation the server has show_gift as 0 and the box stays checked.
        assertTrue(((CheckBox) view(R.id.cb_gift_status)).isChecked());
    }

    @Test
    public void aGoddessWhoTicksAskNoMoreIsNotAskedAgain() {
        Accounts.User her = loggedInUser("13500000027", "小灰", 2);
        her.profile.addProperty("is_goddess", 1);
        openSettings(her);

        click(R.id.cb_gift_status);
        waitFor("the confirmation", () -> inDialog(R.id.tv_stealth_hint) != null);
        // Ticking the ask-no-more option before confirming stores her choice.
        click(R.id.check_is_ask_no_more);
        click(R.id.tv_stealth_confirm);
        waitFor("hidden at the server", () -> her.profile.has("show_gift") && her.profile.get("show_gift").getAsInt() == 0);
        // Unchecking the box turns the cabinet back on without a dialog; the server goes to
        // show_gift 1.
        click(R.id.cb_gift_status);
        waitFor("shown at the server", () -> her.profile.get("show_gift").getAsInt() == 1);

        // she said not to ask again: the box hides the cabinet at once
        click(R.id.cb_gift_status);
        // This is checked right after the click: no confirmation appears this time.
        assertNull(inDialog(R.id.tv_stealth_hint));
        waitFor("hidden again at the server", () -> her.profile.get("show_gift").getAsInt() == 0);
        assertTrue(((CheckBox) view(R.id.cb_gift_status)).isChecked());
    }
}
