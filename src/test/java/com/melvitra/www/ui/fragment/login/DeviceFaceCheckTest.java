/*
 * Checks that a user who has already logged in on another device can log in on this one with her
 * password. The app must land on the main screen with her id saved, and the server must add this
 * device to her list while keeping the old one.
 */
package com.melvitra.www.ui.fragment.login;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.user.ChuYuOlUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class DeviceFaceCheckTest extends AppTest {

    @Test
    public void aKnownUserOnANewDevicePassesTheFaceCheckAndLogsIn() {
        Accounts.User user = server.accounts.create("13500000081");
        user.profile.addProperty("nickname", "小红");
        user.profile.addProperty("avatar", "");
        user.profile.addProperty("sex", 2);
        user.profile.addProperty("invite_code", String.valueOf(user.id));
        user.password = "secret88";
        user.devices.add("她的另一台手机");   // she has logged in before, elsewhere

        launch();
        waitFor("the ways to log in", () -> view(R.id.tv_password_login) != null);
        click(R.id.tv_positive);    // the first start's user agreement: 同意
        click(R.id.tv_password_login);
        waitFor("the password login", () -> view(R.id.et_password) != null);
        type(R.id.et_phone_number, "13500000081");
        type(R.id.et_password, "secret88");
        click(R.id.bt_login);

        waitFor("the main screen", () -> top() instanceof MainActivity);
        // A saved id equal to hers shows that the login also completed on the phone's side.
        assertEquals(user.id, ChuYuOlUserData.newInstance().getUserId());
        // the server now knows this device too
        assertEquals(2, user.devices.size());
        // The earlier device must still be listed, so the count of two is the old device plus this
        // phone.
        assertTrue(user.devices.contains("她的另一台手机"));
    }
}
