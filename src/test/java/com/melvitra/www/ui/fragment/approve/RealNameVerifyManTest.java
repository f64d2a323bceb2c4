/*
 * Robolectric tests that drive a male user's real-name verification through the app against the
 * stub server. Each test logs a user in, opens the form from the Me tab, and feeds one photo per
 * card side through the photo chooser with pickPhoto. It then submits and checks both the screen
 * text and the fields the stub server keeps on the profile. The first test has the operator
 * approve the request with CertEndpoints.review and reopens the page to see the passed state. The
 * second test checks that two identical photos are refused and that no cert_status is recorded.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.ChangePhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Accounts;
import stubserver.CertEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class RealNameVerifyManTest extends AppTest {

    @Test
    public void hisIdCardPhotosWaitForTheReviewWhichThenPassesHim() throws IOException {
        Accounts.User him = loggedInUser("13850002001", "小明", 1);
        launch();
        openRealName();
        waitFor("the real-name form", () -> view(R.id.ll_shoot_fg) != null);

        // The content bytes 1 and 2 make the front and back files differ, so the same-photo check
        // does not fire.
        pickPhoto(R.id.ll_shoot_fg, "front.png", 1);
        pickPhoto(R.id.ll_shoot_bg, "back.png", 2);
        click(R.id.btn_take);
        waitFor("the result page", () -> view(R.id.tv_result_hint1) != null);
        assertEquals("您的实名认证已提交\n请耐心等待审核结果", text(R.id.tv_result_hint1));
        // After submission the server holds cert_status 2 while the waiting hint is shown, and
        // is_cert stays unset until the review.
        assertEquals(2, him.profile.get("cert_status").getAsInt());
        assertFalse(him.profile.has("is_cert"));

        // the operator passes him: the Me tab's real name now shows it
        CertEndpoints.review(server, him, CertEndpoints.Kind.MAN_REAL_NAME, true);
        // The review is applied on the server while the result page is still open, so the app only
        // sees it after leaving with btn_ok and opening the page again.
        click(R.id.btn_ok);
        waitFor("the Me tab", () -> view(R.id.ll_boy_real_name_authentication) != null);
        click(R.id.ll_boy_real_name_authentication);
        waitFor("the result page", () -> view(R.id.tv_result_hint1) != null);
        assertEquals("恭喜您，实名认证已通过", text(R.id.tv_result_hint1));
        assertEquals(1, him.profile.get("is_cert").getAsInt());
    }

    @Test
    public void theSamePhotoForBothSidesIsRefused() throws IOException {
        Accounts.User him = loggedInUser("13850002002", "小刚", 1);
        launch();
        openRealName();
        waitFor("the real-name form", () -> view(R.id.ll_shoot_fg) != null);

        pickPhoto(R.id.ll_shoot_fg, "card.png", 1);
        // The same name and the same content byte rewrite one identical file, so both sides carry
        // the same picture.
        pickPhoto(R.id.ll_shoot_bg, "card.png", 1);
        click(R.id.btn_take);
        waitFor("the refusal", () -> "身份证正反面不能是同一张照片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(him.profile.has("cert_status"));
    }

    /** From the main screen: the Me tab, then real-name verification. */
    private static void openRealName() {
        openFromMyTab(R.id.ll_boy_real_name_authentication);
    }

    /** Taps a side of the card, then picks a picture in the gallery app. */
    private static void pickPhoto(int side, String name, int content) throws IOException {
        // Clicking a card side opens ChangePhotoActivity, and tv_select then starts the gallery
        // request for a result.
        click(side);
        waitFor("the photo chooser", () -> top() instanceof ChangePhotoActivity);
        click(R.id.tv_select);
        Activity chooser = top();
        // This is the request the chooser started after tv_select; if it started none, pick is
        // null and reading its intent throws.
        ShadowActivity.IntentForResult pick = shadowOf(chooser).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The bytes 0x89 followed by 'P', 'N', 'G' begin the PNG signature, and the trailing
            // content byte lets a caller make two pictures differ or match.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) content});
        }
        // The file's Uri is handed back as a successful gallery result to the chooser that asked
        // for it.
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waiting for the chooser to close makes the next click land on the form again.
        waitFor("the chooser to close", () -> !(top() instanceof ChangePhotoActivity));
    }

    private static String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
