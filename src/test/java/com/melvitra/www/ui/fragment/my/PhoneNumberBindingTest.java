/*
 * Checks binding a phone number from the settings for an account created with an empty mobile.
 * openSettingsUnbound logs such a user in, opens the settings and stores the user in the field the
 * tests read, so it must run first. bind fills in the binding form using the SMS code the stub
 * server sent. One test binds a free number and then sees it in the settings and in the change of
 * password. The other is refused, first for a number that belongs to another account and then for
 * a wrong code.
 */
package com.melvitra.www.ui.fragment.my;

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
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class PhoneNumberBindingTest extends AppTest {

    /**
     * Set by openSettingsUnbound and null before it; the server updates its mobile when a binding
     * succeeds.
     */
    private Accounts.User user;

    /** A user who signed up without a phone number (as by QQ or WeChat), in the settings. */
    private void openSettingsUnbound() {
        // An empty mobile gives an account that has no bound number.
        user = loggedInUser("", "小青", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> findText("ID:" + user.id) != null);
        click(R.id.iv_setting);
        waitFor("the settings", () -> view(R.id.ll_bind_phone) != null);
    }

    private static String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Reads the app's own string resources, so the assertions follow whatever text the app uses.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void bind(String phone, boolean rightCode) {
        click(R.id.ll_bind_phone);
        waitFor("the phone binding", () -> view(R.id.et_verification_code) != null);
        type(R.id.et_phone_number, phone);
        click(R.id.tv_get_verification_code);
        // The stub server records each code it sends; waiting for one means the request to send it
        // has gone through.
        waitFor("the SMS code", () -> server.accounts.lastSmsCode(phone) != null);
        String code = server.accounts.lastSmsCode(phone);
        // A wrong code is 0000, or 1111 when the real code happens to be 0000, so the typed code
        // always differs from the sent one.
        type(R.id.et_verification_code, rightCode ? code : "0000".equals(code) ? "1111" : "0000");
        click(R.id.bt_save);
    }

    @Test
    public void aBoundNumberShowsInTheSettingsAndOpensTheChangeOfPassword() {
        openSettingsUnbound();
        assertEquals(string(R.string.not_bound), text(R.id.tv_binding_type));
        click(R.id.ll_change_password);
        // Before a number is bound, the change of password is refused with a hint toast instead of
        // opening.
        assertEquals(string(R.string.change_passage_hint), ShadowToast.getTextOfLatestToast());

        bind("13500000041", true);
        // The server has stored the number on this user's account.
        waitFor("the number at the server", () -> "13500000041".equals(user.mobile));
        // The settings are back once the binding form, and with it et_verification_code, is gone.
        waitFor("the settings again", () -> view(R.id.tv_binding_type) != null && view(R.id.et_verification_code) == null);
        assertEquals("13500000041", text(R.id.tv_binding_type));
        // The number now resolves to this same user at the server.
        assertEquals(user, server.accounts.byMobile("13500000041"));

        click(R.id.ll_bind_phone);
        // Once a number is bound, opening the binding again only shows a toast.
        assertEquals(string(R.string.account_is_bound), ShadowToast.getTextOfLatestToast());
        click(R.id.ll_change_password);
        waitFor("the change of password", () -> view(R.id.et_new_password) != null);
        assertEquals("13500000041", text(R.id.tv_phone_number));
    }

    @Test
    public void anotherAccountsNumberOrAWrongCodeIsRefused() {
        // The other account is only created when no account has that number yet.
        Accounts.User other = server.accounts.byMobile("13500000042");
        if (other == null) {
            other = server.accounts.create("13500000042");
        }
        openSettingsUnbound();
        bind("13500000042", true);
        waitFor("the refusal", () -> ShadowToast.showedToast("该手机号已被其他账号绑定"));
        assertEquals(other, server.accounts.byMobile("13500000042"));
        // The refused binding leaves this user's mobile empty.
        assertEquals("", user.mobile);
        // Leaving the form is what brings the settings back for the second attempt.
        click(R.id.rl_goback);

        waitFor("the settings again", () -> view(R.id.ll_bind_phone) != null && view(R.id.et_verification_code) == null);
        bind("13500000043", false);
        waitFor("the refusal", () -> ShadowToast.showedToast("验证码错误"));
        assertEquals("", user.mobile);
        // After a wrong code the form stays open.
        assertNotNull(view(R.id.et_verification_code));
    }
}
