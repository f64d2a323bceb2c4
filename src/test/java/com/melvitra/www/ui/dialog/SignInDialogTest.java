/*
 * Checks the daily sign-in dialog under Robolectric: a sign-in pays that day's diamonds once,
 * marks today and hides the button, and a sign-in already made that day through the server
 * endpoint makes the app's attempt fail without paying again. Both tests reach the dialog from the
 * main screen and read its week of reward rows from the dialog's RecyclerView.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class SignInDialogTest extends AppTest {

    @Test
    public void signingInGrantsTheDaysRewardOnce() {
        Accounts.User him = loggedInUser("13850000041", "阿杰", 1);
        him.profile.addProperty("diamond_fee", 3);
        launch();
        openSignIn();
        // Row 0 is the first day, worth 5 diamonds, and row 6 the seventh, worth 30.
        assertEquals("× 5", ((TextView) row(0).findViewById(R.id.tv_diamond_fee)).getText().toString());
        assertEquals("× 30", ((TextView) row(6).findViewById(R.id.tv_diamond_fee)).getText().toString());

        inDialog(R.id.bt_sign_in).performClick();
        // The list leaving the dialog marks the sign-in as done; 3 + 5 = 8 diamonds.
        waitFor("the sign-in", () -> inDialog(R.id.rv_check_details) == null);
        assertEquals(8, him.profile.get("diamond_fee").getAsInt());

        // today is done: the dialog shows the first day signed and offers no second sign-in
        click(R.id.iv_sign_in);
        waitFor("today signed", () -> row(0) != null
                && row(0).findViewById(R.id.iv_signed_in_today).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, inDialog(R.id.bt_sign_in).getVisibility());
        inDialog(R.id.ll_close).performClick();
        runMainLooper();

        // The My tab then shows the new balance of 8.
        click(R.id.tv_main_tab_my);
        waitFor("his diamonds", () -> view(R.id.tv_discount) != null
                && "8".contentEquals(((TextView) view(R.id.tv_discount)).getText()));
    }

    @Test
    public void aSecondSignInOnTheSameDayIsRefused() throws Exception {
        Accounts.User him = loggedInUser("13850000042", "阿杰", 1);
        launch();
        openSignIn();

        // meanwhile he signs in on his other phone
        signInElsewhere(him);
        // The sign-in through the server already paid the first day's 5 diamonds.
        assertEquals(5, him.profile.get("diamond_fee").getAsInt());

        inDialog(R.id.bt_sign_in).performClick();
        waitFor("the refusal", () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // Still 5 diamonds and one sign-in day: the app's attempt changed nothing.
        assertEquals(5, him.profile.get("diamond_fee").getAsInt());
        assertEquals(1, him.profile.get("sign_in_days").getAsInt());
    }

    /** From the main screen, the dating tab's sign-in entry. */
    private static void openSignIn() {
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.iv_sign_in) != null);
        click(R.id.iv_sign_in);
        waitFor("the week of rewards", () -> row(6) != null);
    }

    /** A row of the sign-in dialog's list, or null. */
    private static View row(int position) {
        RecyclerView list = inDialog(R.id.rv_check_details);
        // Null while the list is absent or has fewer children than position + 1, so waitFor can
        // poll with it.
        return list == null || list.getChildCount() <= position ? null : list.getChildAt(position);
    }

    /** What his other phone sends to sign in. */
    private void signInElsewhere(Accounts.User user) throws Exception {
        // Calls the sign-in endpoint directly as this user with an empty body.
        data(server, user, "contact/invite/signIn", new JsonObject());
    }
}
