/*
 * Drives the feedback page end to end through the stub server. A logged-in user goes from the Me
 * tab into the help centre, and the test starts the feedback fragment on top of that help centre.
 * It attaches a picture through the photo chooser, fills in the text and the phone number, and
 * submits. The assertions then read the record the stub server stored for that user. The private
 * find helper walks the fragment tree to reach the help centre, so it only works once the help
 * centre is showing.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Accounts;
import stubserver.SettingsEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nothing in the app opens the feedback page (see the README): the test opens it over the help
 * centre, where the Me tab's 帮助与反馈 leads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class HelpSubmitFeedbackTest extends AppTest {

    @Test
    public void feedbackWithAPictureIsHeldByTheServer() throws Exception {
        // The user's id is what later picks this test's record out of the server's feedback list.
        Accounts.User user = loggedInUser("13880000001", "小葡萄", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> findText("ID:" + user.id) != null);
        click(R.id.ll_boy_help_and_feedback);
        waitFor("the help centre", () -> view(R.id.rv_help) != null);
        // find searches the top activity's fragments and all their children; if no help centre is
        // there it returns null and this call throws, which is why the wait on rv_help comes
        // first.
        find(((FragmentActivity) top()).getSupportFragmentManager()).start(HelpSubmitFeedbackFragment.newInstance(false));
        waitFor("the feedback page", () -> view(R.id.bt_submit) != null);

        click(R.id.iv_add_photo);
        waitFor("the photo chooser", () -> top() instanceof ChangePhotoActivity);
        click(R.id.tv_select);
        // The chooser is held before the result arrives, because it is the activity that must
        // receive the picked file.
        Activity chooser = top();
        // The click on tv_select made the chooser start another activity for a result; taking that
        // request lets the answer below match its request code.
        ShadowActivity.IntentForResult pick = shadowOf(chooser).getNextStartedActivityForResult();
        // The picked file is a few bytes written to the app's cache; only the .png ending of the
        // stored name is checked later.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // Answering the chooser's request with RESULT_OK and the file's Uri is what sets off the
        // upload.
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // The chooser has closed and the upload is done once the feedback page's image list holds
        // exactly one child.
        waitFor("the upload", () -> top() instanceof MainActivity && view(R.id.rv_img) != null
                && ((RecyclerView) view(R.id.rv_img)).getChildCount() == 1);
        type(R.id.et_content, "视频通话时经常卡顿");
        type(R.id.et_phone_number, "13880000001");
        click(R.id.bt_submit);

        waitFor("the thanks", () -> ShadowToast.showedToast("感谢您的反馈"));
        // FEEDBACK may hold records of other users, so it is filtered by member_id; get() throws
        // if this user's feedback never reached the server.
        JsonObject feedback = SettingsEndpoints.FEEDBACK.stream()
                .filter(f -> f.get("member_id").getAsInt() == user.id).findFirst().get();
        assertEquals("视频通话时经常卡顿", feedback.get("content").getAsString());
        assertEquals("13880000001", feedback.get("tel").getAsString());
        // The server keeps the uploaded picture's path, and that path keeps the .png suffix of the
        // picked file.
        assertTrue(feedback.getAsJsonArray("pictures").get(0).getAsString().endsWith(".png"));
    }

    /**
     * Depth-first search: each fragment is either the help centre or is searched through its own
     * child manager, the first match wins, and null means none anywhere below.
     */
    private static HelpCenterFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            HelpCenterFragment found = fragment instanceof HelpCenterFragment ? (HelpCenterFragment) fragment
                    : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
