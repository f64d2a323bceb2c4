/*
 * Robolectric tests of SMS login and registration. `registerBySms` drives the UI from the login
 * choices, through code entry, nickname, sex, avatar pick and confirmation, to `MainActivity`,
 * reading each SMS code from `server.accounts`. The tests then check the account the server
 * created and the session saved in `ChuYuOlUserData`. They also check the new user's welcome
 * message and gift pack, binding to an inviter when the app is opened from a link carrying a
 * channel code, and refusal of a wrong code.
 */
package com.melvitra.www.ui.fragment.register;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.activity.SplashActivity;
import com.melvitra.www.user.ChuYuOlUserData;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class RegisterTest extends AppTest {

    /**
     * Each test uses its own phone number, so the accounts it looks up on the server belong to it
     * alone.
     */
    private static final String PHONE = "13900000002";

    @Test
    public void aNewNumberLogsInBySmsAndRegistersWithNicknameAndAvatar() throws Exception {
        launch();
        // This test starts the app with `launch()`. The inviter test instead builds
        // `SplashActivity` itself with a link intent, and only then calls `registerBySms`.
        String nickname = registerBySms(PHONE);

        Accounts.User user = server.accounts.byMobile(PHONE);
        assertNotNull(user);
        assertEquals(nickname, user.profile.get("nickname").getAsString());
        // The sex is 2 because `registerBySms` taps the girl option. The avatar ends in ".png"
        // because the picked file is `me.png`.
        assertEquals(2, user.sex());
        assertTrue(user.profile.get("avatar").getAsString().endsWith(".png"));
        // The session stored on the device must match the id and token the server issued.
        assertEquals(user.id, ChuYuOlUserData.newInstance().getUserId());
        assertEquals(user.token, ChuYuOlUserData.newInstance().getToken());

        // a new user's first start brings the welcome message and the gift pack, once
        waitFor("the welcome message", () -> V2TIMManager.getHistoryAs(String.valueOf(user.id), "10000").size() == 1);
        waitFor("the gift pack", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.tv_diamond_fee) != null
                && "×20".contentEquals(((TextView) d.findViewById(R.id.tv_diamond_fee)).getText())));
        assertEquals(20, user.profile.get("diamond_fee").getAsInt());
        assertEquals(1, user.profile.get("package_received").getAsInt());
    }

    @Test
    public void aNewUserOpeningTheAppFromAnInvitersLinkIsBoundToTheInviter() throws Exception {
        Accounts.User inviter = server.accounts.create("13900000005");
        inviter.profile.addProperty("invite_code", "700007");
        // `setup()` takes the splash screen through its start-up with an `ACTION_VIEW` intent
        // whose `channel` parameter carries the inviter's code, 700007.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/open?channel=700007"))).setup();
        registerBySms("13900000006");

        // The new account's `recommend_key` holds the inviter's code taken from that link.
        assertEquals("700007", server.accounts.byMobile("13900000006").profile.get("recommend_key").getAsString());
    }

    /** From the ways to log in, through the SMS login and the registration, to the main screen. */
    private String registerBySms(String phone) throws Exception {
        waitFor("the ways to log in", () -> view(R.id.tv_phone_login) != null);
        // On a first start the user agreement dialog is shown, and it must be accepted before the
        // phone login can be reached.
        click(R.id.tv_positive);    // the first start's user agreement: 同意
        click(R.id.tv_phone_login);
        waitFor("the phone login", () -> view(R.id.et_phone_number) != null);
        type(R.id.et_phone_number, phone);
        click(R.id.tv_get_verification_code);
        // The code is read from the server once it has been issued for this number. It is then
        // typed exactly as the server recorded it.
        waitFor("the SMS code", () -> server.accounts.lastSmsCode(phone) != null);
        type(R.id.et_verification_code, server.accounts.lastSmsCode(phone));
        click(R.id.bt_login);

        // an unknown number goes on to registration, with a nickname the server proposes
        waitFor("the registration", () -> view(R.id.et_input_nickname) != null
                && ((EditText) view(R.id.et_input_nickname)).length() > 0);
        String nickname = ((EditText) view(R.id.et_input_nickname)).getText().toString();
        // Picking the girl option is what makes the account's sex 2.
        click(R.id.ll_change_girl_sex);

        // the avatar: picked in the gallery app, then uploaded
        click(R.id.ll_change_photo);
        waitFor("the photo chooser", () -> top() instanceof ChangePhotoActivity);
        click(R.id.tv_select);
        Activity chooser = top();
        // No gallery app runs, so the test takes the pick request the chooser started, checks that
        // it is `ACTION_PICK`, and answers it itself.
        ShadowActivity.IntentForResult pick = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The cache directory is used for a small file that begins with the PNG signature bytes,
        // which the app then uploads as the avatar.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // Delivering `RESULT_OK` with the file's URI as data is how a gallery app would report a
        // picked image.
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("the chooser to close", () -> !(top() instanceof ChangePhotoActivity));

        click(R.id.btn_login);
        // Confirming this dialog is required because sex cannot be changed after registration.
        // Only after it does the main screen appear.
        click(R.id.tv_determine);   // 性别注册后不可修改: confirm
        waitFor("the main screen", () -> top() instanceof MainActivity);
        return nickname;
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndNoAccountIsMade() {
        String phone = "13900000004";
        launch();
        waitFor("the ways to log in", () -> view(R.id.tv_phone_login) != null);
        click(R.id.tv_phone_login);
        waitFor("the phone login", () -> view(R.id.et_phone_number) != null);
        type(R.id.et_phone_number, phone);
        click(R.id.tv_get_verification_code);
        waitFor("the SMS code", () -> server.accounts.lastSmsCode(phone) != null);
        // The wrong code is chosen so it can never equal the real one: if the server issued "0000"
        // the test types "1111", otherwise "0000".
        String wrong = server.accounts.lastSmsCode(phone).equals("0000") ? "1111" : "0000";
        type(R.id.et_verification_code, wrong);
        click(R.id.bt_login);

        // After the refusal toast, the code field is still on screen and the server holds no
        // account for the number.
        waitFor("the refusal", () -> ShadowToast.showedToast("验证码错误"));
        assertNotNull(view(R.id.et_verification_code));
        assertNull(server.accounts.byMobile(phone));
    }
}
