/*
 * Covers account deletion against the stub server's profile field destroy_at: applying for
 * deletion from the settings and cancelling it with the same button. It also checks that leaving
 * the deletion page before its status reply arrives does not break the app. Finally, it checks
 * that an account whose deletion time has passed is refused, both at password login and when its
 * saved session is used at launch, with no user id left stored.
 */
package com.melvitra.www.ui.fragment.my.setting;

import android.widget.Button;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.LoginActivity;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.user.ChuYuOlUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class DeStoryAccountTest extends AppTest {

    @Test
    public void anAppliedDeletionIsCancelledFromTheSettings() {
        Accounts.User user = loggedInUser("13860000001", "小葡萄", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> findText("ID:" + user.id) != null);
        click(R.id.iv_setting);
        waitFor("the settings", () -> view(R.id.ll_de_story_account) != null);
        click(R.id.ll_de_story_account);
        waitFor("the deletion page", () -> view(R.id.tv_tip) != null
                && ((TextView) view(R.id.tv_tip)).getText().toString().startsWith("注销后"));

        click(R.id.btn_de_story_account);
        // The first tap only opens a confirmation dialog; the application is sent when it is
        // confirmed.
        assertEquals("确定要注销账号吗？注销后账号信息将无法恢复", ((TextView) view(R.id.tv_hint)).getText().toString());
        click(R.id.tv_positive);
        // Once the server records destroy_at, the same button switches to the cancel label.
        waitFor("the application", () -> "取消注销".contentEquals(((Button) view(R.id.btn_de_story_account)).getText()));
        assertTrue(user.profile.has("destroy_at"));

        // The button now cancels, and the server drops destroy_at.
        click(R.id.btn_de_story_account);
        waitFor("the cancellation", () -> "注销账号".contentEquals(((Button) view(R.id.btn_de_story_account)).getText()));
        assertFalse(user.profile.has("destroy_at"));
    }

    @Test
    public void leavingThePageBeforeItsStatusArrivesKeepsTheAppRunning() {
        Accounts.User user = loggedInUser("13860000004", "小葡萄", 1);
        launch();
        openFromMyTab(R.id.iv_setting);
        waitFor("the settings", () -> view(R.id.ll_de_story_account) != null);
        // the server answers the status only after she has gone back
        synchronized (server.accounts) {
            click(R.id.ll_de_story_account);
            // While the lock is held, the dialog shown on opening is dismissed with back and the
            // page is left, so all of this happens before the reply.
            ShadowDialog.getLatestDialog().onBackPressed();
            click(R.id.ll_back);
        }
        // Once the lock is released, this waits until OkHttp has no running calls, which means the
        // status reply has arrived.
        waitFor("the status reply", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Running the main looper delivers the late reply's callback to a page that is already
        // gone.
        runMainLooper();
        // The settings are still on screen, so the late reply did not crash or close anything.
        assertNotNull(view(R.id.ll_de_story_account));
    }

    @Test
    public void aDeletedAccountCannotLogIn() {
        // The account is created on the server without logging in, so the app starts at the login
        // screen.
        Accounts.User user = server.accounts.create("13860000002");
        user.profile.addProperty("nickname", "小葡萄");
        user.profile.addProperty("sex", 1);
        user.password = "secret88";
        // applied for deletion, and the waiting period is over
        user.profile.addProperty("destroy_at", System.currentTimeMillis() - 1000);
        launch();
        waitFor("the ways to log in", () -> view(R.id.tv_password_login) != null);
        click(R.id.tv_positive);    // the first start's user agreement: 同意
        click(R.id.tv_password_login);
        waitFor("the password login", () -> view(R.id.et_password) != null);
        type(R.id.et_phone_number, "13860000002");
        type(R.id.et_password, "secret88");
        click(R.id.bt_login);

        waitFor("the refusal", () -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        // A user id of 0 means no session was stored for the refused account.
        assertEquals(0, ChuYuOlUserData.newInstance().getUserId());
    }

    @Test
    public void aDeletedAccountSavedOnThePhoneIsSentToTheLoginPage() {
        Accounts.User user = loggedInUser("13860000003", "小葡萄", 1);
        // applied for deletion, and the waiting period is over
        user.profile.addProperty("destroy_at", System.currentTimeMillis() - 1000);
        launch();

        // The session saved on the phone belongs to a deleted account, so launch sends the app to
        // login instead of the main screen.
        waitFor("the login page", () -> top() instanceof LoginActivity);
        assertTrue(ShadowToast.showedToast("该账号已注销"));
        assertEquals(0, ChuYuOlUserData.newInstance().getUserId());
    }
}
