/*
 * Drives the change-password page, reached through the Me tab and settings, against the stub
 * server's accounts. openChangePassword logs in a user with a known old password and opens the
 * page, and stores the user in the field. The tests then read user.password straight from the
 * server to see whether a change took effect. One test completes a change with the SMS code sent
 * to the bound phone; the other shows that mismatched passwords and a wrong code leave the old
 * password in place.
 */
package com.melvitra.www.ui.fragment.my.setting;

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

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class ChangePasswordTest extends AppTest {

    /**
     * Set by openChangePassword. The tests read the password the server now holds from it.
     */
    private Accounts.User user;

    private void openChangePassword(String phone) {
        user = loggedInUser(phone, "小黄", 2);
        // A known old password lets the failing test prove it is unchanged.
        user.password = "old-secret";
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> findText("ID:" + user.id) != null);
        click(R.id.iv_setting);
        waitFor("the settings", () -> view(R.id.ll_change_password) != null);
        click(R.id.ll_change_password);
        waitFor("the change of password", () -> view(R.id.et_new_password) != null);
    }

    @Test
    public void aNewPasswordIsSetWithTheCodeSentToTheBoundPhone() {
        openChangePassword("13500000031");
        // The page shows the bound phone number, and the code goes to that number.
        assertEquals("13500000031", ((TextView) view(R.id.tv_phone_number)).getText().toString());
        click(R.id.bt_get_verification_code);
        waitFor("the SMS code", () -> server.accounts.lastSmsCode("13500000031") != null);
        waitFor("the word that it was sent", () -> ShadowToast.showedToast("发送成功"));
        type(R.id.et_verification_code, server.accounts.lastSmsCode("13500000031"));
        type(R.id.et_new_password, "new-secret");
        type(R.id.et_confirm_password, "new-secret");
        click(R.id.bt_login);
        waitFor("the new password", () -> "new-secret".equals(user.password));
        // Success closes the page and returns to the settings list.
        waitFor("the settings again", () -> view(R.id.et_new_password) == null && view(R.id.ll_change_password) != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.change_password_success),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMismatchOrAWrongCodeLeavesThePasswordAsItWas() {
        openChangePassword("13500000032");
        click(R.id.bt_get_verification_code);
        waitFor("the SMS code", () -> server.accounts.lastSmsCode("13500000032") != null);
        String code = server.accounts.lastSmsCode("13500000032");
        type(R.id.et_verification_code, code);
        type(R.id.et_new_password, "new-secret");
        // The two passwords differ only in the case of the last letter, so the match is
        // case-sensitive.
        type(R.id.et_confirm_password, "new-secreT");
        click(R.id.bt_login);
        // The error is asserted with no wait, so the mismatch is caught on the page before any
        // request is sent.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.inconsistent_with_the_password_set),
                ((TextView) view(R.id.tv_error_password)).getText().toString());

        // A code different from the one sent is chosen, and the confirmation is retyped to match,
        // so the wrong code is the only fault left.
        type(R.id.et_verification_code, code.equals("0000") ? "1111" : "0000");
        type(R.id.et_confirm_password, "new-secret");
        click(R.id.bt_login);
        waitFor("the refusal", () -> ShadowToast.showedToast("验证码错误"));
        assertEquals("old-secret", user.password);
        assertNotNull(view(R.id.et_new_password));
        // The success message never appeared at any point.
        assertFalse(ShadowToast.showedToast(RuntimeEnvironment.getApplication()
                .getString(R.string.change_password_success)));
    }
}
