/*
 * Tests the report dialog for a moment in the feed under Robolectric. One test files a full report
 * with a reason, a description and a gallery screenshot, then checks the report and blacklist
 * entry stored on the server and that her moments leave his feed. The other taps submit with each
 * field missing in turn and checks the refusals. Helpers create a goddess account, publish a text
 * moment through the server endpoint, open the moments tab until a text shows, and tap views in a
 * kept dialog after one simulated second.
 */
package com.melvitra.www.ui.dialog.dynamic;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.main.dynamic.DynamicTest.image;
import static com.melvitra.www.ui.fragment.main.dynamic.DynamicTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class ReportDynamicDialogTest extends AppTest {

    @Test
    public void heReportsHerMomentWithAScreenshotAndNoLongerSeesHer() throws Exception {
        // She is created and logged in on the server only, so her moment exists before he logs in
        // on the device.
        Accounts.User her = goddess("13830000001");
        int momentId = publish(her, "加我私聊有惊喜");
        Accounts.User him = loggedInUser("13830000002", "阿杰", 1);
        openFeed("加我私聊有惊喜");

        clickInRow("加我私聊有惊喜", R.id.iv_report);
        waitFor("the report dialog", () -> view(R.id.rv_report_reasons) != null);
        // Kept so later steps reach the report dialog itself after the gallery screen has come
        // between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((View) view(R.id.tv_tag).getParent()).performClick();
        type(R.id.et_report_that, "发广告");
        click(R.id.iv_add_photo);
        waitFor("the gallery", () -> top() instanceof PictureSelectorActivity);
        pick(image("shot.jpg"));
        // One item in the dialog's image list shows the screenshot came back from the gallery.
        waitFor("the screenshot", () -> ((RecyclerView) dialog.findViewById(R.id.rv_report_images)).getAdapter().getItemCount() == 1);
        // the upload's loading dialog came and went: the report dialog is tapped where it is
        clickIn(dialog, R.id.iv_black);
        clickIn(dialog, R.id.tv_determine);
        waitFor("the answer", () -> ShadowToast.showedToast("举报成功"));

        // The report is stored on her profile: his id, the moment id, the reason as the first
        // type, the typed text and one picture.
        JsonObject report = her.profile.getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals(him.id, report.get("from").getAsInt());
        assertEquals(momentId, report.get("moment_id").getAsInt());
        assertEquals("色情低俗", report.getAsJsonArray("type").get(0).getAsString());
        assertEquals("发广告", report.get("content").getAsString());
        assertEquals(1, report.getAsJsonArray("pictures").size());
        // Reporting also puts her id on his blacklist.
        assertTrue(him.profile.getAsJsonArray("blacklist").contains(new JsonPrimitive(her.id)));

        // later: her moments are no longer in his feed
        Accounts.User another = goddess("13830000003");
        publish(another, "早安");
        openFeed("早安");
        assertNull(findText("加我私聊有惊喜"));
    }

    @Test
    public void aReportNeedsAReasonADescriptionAndAScreenshot() throws Exception {
        Accounts.User her = goddess("13830000004");
        publish(her, "看我新拍的照片");
        loggedInUser("13830000005", "阿杰", 1);
        openFeed("看我新拍的照片");
        clickInRow("看我新拍的照片", R.id.iv_report);
        waitFor("the report dialog", () -> view(R.id.rv_report_reasons) != null);

        // Each tap with a field missing names the first missing one, in order: reason,
        // description, screenshot.
        click(R.id.tv_determine);
        assertTrue(ShadowToast.showedToast("请选择举报原因"));
        ((View) view(R.id.tv_tag).getParent()).performClick();
        click(R.id.tv_determine);
        assertTrue(ShadowToast.showedToast("请输入举报说明"));
        type(R.id.et_report_that, "骚扰");
        click(R.id.tv_determine);
        assertTrue(ShadowToast.showedToast("请上传举报图片"));

        // The dialog is still there and no report reached the server.
        assertNotNull(view(R.id.rv_report_reasons));
        assertFalse(her.profile.has("reports") && her.profile.getAsJsonArray("reports").size() > 0);
    }

    /**
     * Creates a female goddess account on the server, with her own id as invite code, and logs her
     * in there.
     */
    private Accounts.User goddess(String phone) {
        Accounts.User user = server.accounts.create(phone);
        user.profile.addProperty("nickname", "小红");
        user.profile.addProperty("avatar", "");
        user.profile.addProperty("sex", 2);
        user.profile.addProperty("is_goddess", 1);
        user.profile.addProperty("invite_code", String.valueOf(user.id));
        server.accounts.logIn(user);
        return user;
    }

    /** What the user's phone sends to publish a text moment; the moment's id. */
    private int publish(Accounts.User user, String text) throws Exception {
        data(server, user, "contact/invite_space/publish", object("attachment_type", "1", "text", text));
        // Reads the id from the first entry of the profile's moments array, which for a fresh
        // account is the moment just published.
        return user.profile.getAsJsonArray("moments").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The moments tab, until the feed shows this text. */
    private void openFeed(String text) {
        // launch runs on each call, also the second time in the first test, so the feed is loaded
        // again.
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_dynamic) != null);
        click(R.id.tv_main_tab_dynamic);
        waitFor("the feed", () -> findText(text) != null);
    }

    /** A screenshot in the gallery, as PictureSelector hands it back (compressed). */
    /** Taps the view with this id in the dialog, as the user would a moment later. */
    private static void clickIn(Dialog dialog, int id) {
        // Advances the main looper clock by one second, running delayed tasks due by then, and
        // then taps the view found in this dialog rather than in whatever window is on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(id).performClick();
        runMainLooper();
    }
}
