/*
 * Tests password login together with a password reset by SMS code. A @Before step makes sure the
 * phone number has an account and clears its password, so every test starts from the same state.
 * openPasswordLogin launches the app, accepts the agreement and opens the password screen. One
 * test resets the password with the server's SMS code and then logs in with it. The other checks
 * that a wrong password and a mismatched confirmation are both refused, without logging in and
 * without changing the stored password.
 */
package com.melvitra.www.ui.fragment.login;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.user.ChuYuOlUserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class PasswordLoginTest extends AppTest {

    private static final String PHONE = "13700000003";
    private Accounts.User user;

    @Before
    public void aRegisteredUser() {
        // The account may already exist from an earlier test, so it is reused rather than created
        // again. Its profile is filled in only when it is created.
        user = server.accounts.byMobile(PHONE);
        if (user == null) {
            user = server.accounts.create(PHONE);
            user.profile.addProperty("nickname", "小红");
            user.profile.addProperty("avatar", "");
            user.profile.addProperty("sex", 2);
            user.profile.addProperty("invite_code", "3");
        }
        // The password is cleared on every run, so a password set by one test never carries into
        // another.
        user.password = null;
    }

    private void openPasswordLogin() {
        launch();
        waitFor("the ways to log in", () -> view(R.id.tv_password_login) != null);
        click(R.id.tv_positive);    // the first start's user agreement: 同意
        click(R.id.tv_password_login);
        waitFor("the password login", () -> view(R.id.tv_forget_password) != null);
    }

    @Test
    public void aForgottenPasswordIsResetBySmsThenLogsIn() {
        openPasswordLogin();
        click(R.id.tv_forget_password);
        waitFor("the reset screen", () -> view(R.id.et_new_password) != null);
        type(R.id.et_phone_number, PHONE);
        click(R.id.tv_get_verification_code);
        // The code is read back from the server, which records the last code it sent to this
        // number.
        waitFor("the SMS code", () -> server.accounts.lastSmsCode(PHONE) != null);
        type(R.id.et_verification_code, server.accounts.lastSmsCode(PHONE));
        type(R.id.et_new_password, "secret88");
        type(R.id.et_confirm_password, "secret88");
        click(R.id.bt_login);
        // Waiting on the server's copy shows the reset was stored before the login that uses it.
        waitFor("the new password", () -> "secret88".equals(user.password));

        // After the reset the app goes back to the password login screen.
        waitFor("the password login again", () -> view(R.id.et_password) != null);
        type(R.id.et_phone_number, PHONE);
        type(R.id.et_password, "secret88");
        click(R.id.bt_login);
        waitFor("the main screen", () -> top() instanceof MainActivity);
        assertEquals(user.id, ChuYuOlUserData.newInstance().getUserId());
    }

    @Test
    public void aWrongPasswordOrMismatchedConfirmationIsRefused() {
        user.password = "secret88";
        openPasswordLogin();
        type(R.id.et_phone_number, PHONE);
        type(R.id.et_password, "wrong");
        click(R.id.bt_login);
        waitFor("the refusal", () -> ShadowToast.showedToast("账号或密码错误"));
        // A saved user id of 0 means nobody is logged in on the phone.
        assertEquals(0, ChuYuOlUserData.newInstance().getUserId());

        click(R.id.tv_forget_password);
        waitFor("the reset screen", () -> view(R.id.et_new_password) != null);
        type(R.id.et_phone_number, PHONE);
        click(R.id.tv_get_verification_code);
        waitFor("the SMS code", () -> server.accounts.lastSmsCode(PHONE) != null);
        type(R.id.et_verification_code, server.accounts.lastSmsCode(PHONE));
        type(R.id.et_new_password, "other999");
        // The two entries differ only in their last digits, so only the confirmation check can
        // refuse them.
        type(R.id.et_confirm_password, "other000");
        click(R.id.bt_login);
        waitFor("the refusal", () -> ShadowToast.showedToast("两次输入的密码不一致"));
        // The stored password is unchanged, and the reset screen stays open, since the login
        // screen's password field is absent.
        assertEquals("secret88", user.password);
        assertNull(view(R.id.et_password));
    }
}
