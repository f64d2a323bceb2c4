/*
 * Exercises settings on the Me tab itself against the stub server: her video price and call
 * switch, binding an inviter's code, the refusals of such codes, and the entry to real-name
 * verification. Each test logs a user in and calls openMeTab, which launches the app and waits for
 * the tab to show that user's ID. submitCode types into the invitation dialog, so that dialog must
 * already be open from the click on ll_boy_invitation_code.
 */
package com.melvitra.www.ui.fragment.my;

import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's own settings: her call price and switches, the inviter's code, his real name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class TabMyFragmentTest extends AppTest {

    @Test
    public void sheSetsHerVideoPriceAndSwitchesVideoCallsOn() {
        Accounts.User her = loggedInUser("13922000001", "小芳", 2);
        openMeTab(her);
        click(R.id.ll_video_fee);
        // The latest popup window is the price list that the click on ll_video_fee just opened.
        PopupWindow prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        prices.getContentView().findViewById(R.id.tv_confirm).performClick();   // the first price
        // The tab shows the price 30 and the server stores the same value.
        waitFor("her price", () -> "30".contentEquals(this.<TextView>view(R.id.tv_video_fee).getText()));
        assertEquals(30, her.profile.get("video_fee").getAsInt());

        click(R.id.iv_video_switch);
        // video_status is checked with has first, because the profile may not hold the field until
        // the switch is used.
        waitFor("video calls on", () -> her.profile.has("video_status") && her.profile.get("video_status").getAsInt() == 1);
    }

    @Test
    public void anInvitersCodeBindsHimToTheInviter() {
        Accounts.User inviter = loggedInUser("13922000011", "邀请人", 2);
        Accounts.User me = loggedInUser("13922000012", "阿文", 1);
        // The Me tab must show the second user's ID, so the code is bound from his account.
        openMeTab(me);
        click(R.id.ll_boy_invitation_code);
        submitCode(inviter.profile.get("invite_code").getAsString());
        // Once bound, the dialog shows the inviter's code in tv_invite_code.
        waitFor("the binding", () -> inDialog(R.id.tv_invite_code).isShown());
        assertEquals(inviter.profile.get("invite_code").getAsString(), this.<TextView>inDialog(R.id.tv_invite_code).getText().toString());
        // The binding is stored as his recommend_key at the server.
        assertEquals(inviter.profile.get("invite_code").getAsString(), me.profile.get("recommend_key").getAsString());
    }

    @Test
    public void anEmptyAnUnknownAndHisOwnCodeAreRefused() {
        Accounts.User me = loggedInUser("13922000021", "阿武", 1);
        openMeTab(me);
        click(R.id.ll_boy_invitation_code);
        // An empty field is refused by a toast right away, with nothing to wait for.
        click(R.id.bt_submit);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());

        // A code the server does not know is refused.
        submitCode("999999999");
        waitFor("the refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));

        submitCode(me.profile.get("invite_code").getAsString());
        waitFor("the refusal", () -> "不能绑定自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        // After all three refusals nothing is bound, and the dialog stays open for another try.
        assertFalse(me.profile.has("recommend_key"));
        assertTrue(inDialog(R.id.et_invite_code).isShown());
    }

    @Test
    public void hisRealNameEntryOpensTheVerificationForm() {
        Accounts.User me = loggedInUser("13922000031", "阿实", 1);
        openMeTab(me);
        click(R.id.ll_boy_real_name_authentication);
        // The verification form is open once its ID-card picture view exists.
        waitFor("the form", () -> view(R.id.iv_id_card_fg) != null);
    }

    /** Types the code into the invitation dialog and submits it. */
    private static void submitCode(String code) {
        ((EditText) inDialog(R.id.et_invite_code)).setText(code);
        // Moves the main looper's clock on by one second and runs what was posted up to then,
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        inDialog(R.id.bt_submit).performClick();
        runMainLooper();
    }

    private void openMeTab(Accounts.User user) {
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        // The tab has loaded this user when their ID line appears.
        waitFor("my info", () -> findText("ID:" + user.id) != null);
    }
}
