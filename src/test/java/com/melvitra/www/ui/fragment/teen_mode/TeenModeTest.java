/*
 * Drives the teen mode screens end to end. A four-digit guard password entered twice turns the
 * mode on, it survives a restart, and the same password turns it off. A short entry, a mismatched
 * confirmation or a wrong password is refused with a toast. openTeenMode walks from the main
 * screen through the My tab, settings and the turn-on button to the first password entry, and
 * records the logged-in user in the field the waits read.
 */
package com.melvitra.www.ui.fragment.teen_mode;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.activity.TeenMainActivity;
import com.melvitra.www.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class TeenModeTest extends AppTest {

    private Accounts.User user;

    private void openTeenMode(String phone) {
        user = loggedInUser(phone, "小白兔", 2);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        // The My tab shows the id after an ASCII colon, while the teen home checked later uses a
        // full-width colon.
        waitFor("my info", () -> findText("ID:" + user.id) != null);
        click(R.id.iv_setting);
        waitFor("the settings", () -> view(R.id.ll_teen_mode) != null);
        click(R.id.ll_teen_mode);
        waitFor("the teen mode", () -> view(R.id.bt_turn_on_teen_mode) != null);
        click(R.id.bt_turn_on_teen_mode);
        waitFor("the password", () -> view(R.id.civ_password) != null);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The app's process ends and the user starts it again. */
    private void restart() {
        // Finishing every activity and running the main looper lets the finishes complete before
        // launch, so the new start sees only what was stored, such as the teen mode flag.
        ActivityUtils.finishAllActivities();
        runMainLooper();
        launch();
    }

    @Test
    public void aGuardPasswordTurnsTeenModeOnForTheNextStartAndTurnsItOff() {
        openTeenMode("13400000051");
        type(R.id.civ_password, "2468");
        click(R.id.bt_next);
        waitFor("the confirmation", () -> view(R.id.civ_password) != null
                && findText(string(R.string.reconfirm_your_password)) != null);
        type(R.id.civ_password, "2468");
        click(R.id.bt_next);
        waitFor("the teen home", () -> top() instanceof TeenMainActivity && findText("ID：" + user.id) != null);

        restart();
        // This test keeps the real time zone, so both outcomes of the 22:00 to 06:00 window are
        // handled; at night the check ends once the app has closed.
        if (TimeUtils.isCurrentInTimeScope(22, 0, 6, 0)) {
            // at night teen mode keeps the app closed
            waitFor("the app to close", () -> top() == null || top().isFinishing());
            return;
        }
        waitFor("the teen home again", () -> top() instanceof TeenMainActivity && !top().isFinishing()
                && findText("ID：" + user.id) != null);

        click(R.id.bt_turn_off_teen_mode);
        waitFor("the guard password", () -> view(R.id.civ_password) != null);
        type(R.id.civ_password, "1357");
        click(R.id.bt_next);
        assertEquals(string(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof TeenMainActivity);
        type(R.id.civ_password, "2468");
        click(R.id.bt_next);
        waitFor("the main screen", () -> top() instanceof MainActivity);
        assertTrue(ShadowToast.showedToast(string(R.string.out_of_teen_mode)));

        // With the flag cleared, a fresh start must now stay on the ordinary main screen.
        restart();
        waitFor("the main screen after a start", () -> top() instanceof MainActivity && !top().isFinishing());
    }

    @Test
    public void aConfirmationThatDiffersOrIsShortLeavesTeenModeOff() {
        openTeenMode("13400000052");
        // Two digits are rejected before any confirmation step; the set-password instructions show
        // that the first entry screen is still up.
        type(R.id.civ_password, "12");
        click(R.id.bt_next);
        assertEquals(string(R.string.enter_4_digit_password), ShadowToast.getTextOfLatestToast());
        assertNotNull(findText(string(R.string.set_password_instructions)));

        type(R.id.civ_password, "1234");
        click(R.id.bt_next);
        waitFor("the confirmation", () -> findText(string(R.string.reconfirm_your_password)) != null);
        type(R.id.civ_password, "4321");
        click(R.id.bt_next);
        assertEquals(string(R.string.two_passwords_are_inconsistent), ShadowToast.getTextOfLatestToast());
        // A failed confirmation stores nothing and never leaves the main activity.
        assertFalse(SPStaticUtils.getBoolean("is_teen_mode", false));
        assertTrue(top() instanceof MainActivity);
    }
}
