/*
 * Checks under Robolectric that a banned account gets a ban notice instead of being logged in,
 * both when asking for an SMS code and when logging in with the right password, and that the
 * notice leads to an appeal form. A filled appeal is stored with the user on the server and
 * confirmed by a toast; an empty one is refused and nothing is stored.
 */
package com.melvitra.www.ui.fragment;

import android.widget.TextView;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.user.ChuYuOlUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class AppealTest extends AppTest {

    /** A user the operator has banned. */
    private Accounts.User bannedUser(String phone) {
        Accounts.User user = server.accounts.create(phone);
        user.profile.addProperty("nickname", "小黑");
        user.profile.addProperty("avatar", "");
        user.profile.addProperty("sex", 1);
        user.profile.addProperty("invite_code", String.valueOf(user.id));
        // The password is set so the second test can log in with the right one.
        user.password = "secret88";
        // The ban reason given here appears inside the hint text the first test checks.
        server.accounts.ban(user, "发布违规内容");
        return user;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aBannedUserAsksForAnSmsCodeAndAppeals() {
        Accounts.User user = bannedUser("13600000061");
        launch();
        waitFor("the ways to log in", () -> view(R.id.tv_phone_login) != null);
        click(R.id.tv_positive);    // the first start's user agreement: 同意
        click(R.id.tv_phone_login);
        waitFor("the phone login", () -> view(R.id.et_phone_number) != null);
        type(R.id.et_phone_number, "13600000061");
        // Asking for a code is where the ban shows up.
        click(R.id.tv_get_verification_code);

        waitFor("the ban", () -> view(R.id.tv_hint) != null);
        assertEquals("您的账号已被封禁：发布违规内容，如有异议请申诉", ((TextView) view(R.id.tv_hint)).getText().toString());
        // No SMS code was issued to the banned number.
        assertNull(server.accounts.lastSmsCode("13600000061"));
        click(R.id.tv_determine);   // 申诉
        waitFor("the appeal", () -> view(R.id.et_violations_complaints) != null);
        type(R.id.et_violations_complaints, "我没有发布违规内容，请核实");
        click(R.id.bt_submit);
        // The appeal is kept on the user at the server; exactly one entry with the typed text is
        // asserted below.
        waitFor("the appeal to be held", () -> !user.appeals.isEmpty());
        waitFor("the answer", () -> ShadowToast.showedToast(string(R.string.complaints_has_been_submitted)));
        assertEquals(Collections.singletonList("我没有发布违规内容，请核实"), user.appeals);
    }

    @Test
    public void theRightPasswordDoesNotLogABannedUserInAndAnEmptyAppealIsNotSent() {
        Accounts.User user = bannedUser("13600000062");
        launch();
        waitFor("the ways to log in", () -> view(R.id.tv_password_login) != null);
        click(R.id.tv_positive);
        click(R.id.tv_password_login);
        waitFor("the password login", () -> view(R.id.et_password) != null);
        type(R.id.et_phone_number, "13600000062");
        type(R.id.et_password, "secret88");
        click(R.id.bt_login);

        waitFor("the ban", () -> view(R.id.tv_hint) != null);
        // The saved user id is still 0, so no login was stored on the device.
        assertEquals(0, ChuYuOlUserData.newInstance().getUserId());
        click(R.id.tv_determine);
        waitFor("the appeal", () -> view(R.id.et_violations_complaints) != null);
        click(R.id.bt_submit);
        // Checked right after the tap without waiting: the empty appeal is refused with a toast,
        // and the server holds no appeal.
        assertEquals(string(R.string.enter_violations_complaints), ShadowToast.getTextOfLatestToast());
        assertTrue(user.appeals.isEmpty());
    }
}
