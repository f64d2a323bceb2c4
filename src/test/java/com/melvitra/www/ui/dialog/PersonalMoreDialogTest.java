/*
 * Drives the more dialog on another user's page, from her follows list on the Me tab. One test
 * blocks him, checks that the dialog's label flips, then removes him from the blacklist in
 * settings. The other files a report with a reason, text and a picture and asks for a block at the
 * same time. Each test checks the result on the server's own profile objects, not on the screen.
 * openPageFromFollows seeds the follow on the server before the app launches, so his row is in the
 * list.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.ui.activity.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class PersonalMoreDialogTest extends AppTest {

    @Test
    public void aBlockedUserIsInTheBlacklistUntilRemoved() {
        // She is logged in on this device; he only holds a session on the server, under a token of
        // his own.
        Accounts.User her = loggedInUser("13820000001", "小红", 2);
        Accounts.User him = registeredUser("13820000002", "阿杰", 1);
        openPageFromFollows(her, him);

        click(R.id.ll_more);
        // Before any block the dialog offers 拉黑 (block).
        assertEquals("拉黑", ((TextView) view(R.id.tv_blacklist)).getText().toString());
        click(R.id.tv_blacklist);
        // The confirmation names him by nickname.
        assertEquals("确定将阿杰加入黑名单吗？", ((TextView) view(R.id.tv_hint)).getText().toString());
        click(R.id.tv_determine);
        // Both must hold: his id in her server-side blacklist, and the success toast shown.
        waitFor("the block", () -> blocked(her, him) && ShadowToast.showedToast("拉黑成功"));
        click(R.id.ll_more);
        // Reopened, the same row now offers 取消拉黑 (unblock); tv_cancel closes the dialog without
        // changing the block.
        assertEquals("取消拉黑", ((TextView) view(R.id.tv_blacklist)).getText().toString());
        click(R.id.tv_cancel);

        click(R.id.rl_goback);  // his page
        click(R.id.rl_goback);  // her follows
        click(R.id.iv_setting);
        waitFor("the settings", () -> view(R.id.ll_blacklist) != null);
        click(R.id.ll_blacklist);
        waitFor("the blacklist", () -> findText("阿杰") != null);

        // Only he is on her blacklist, so the first remove button found is his; the list must drop
        // his name before the server state is checked.
        click(R.id.bt_remove);
        waitFor("the removal", () -> findText("阿杰") == null);
        assertFalse(blocked(her, him));
    }

    @Test
    public void aReportWithReasonTextAndScreenshotIsHeldByTheServer() throws Exception {
        Accounts.User her = loggedInUser("13820000003", "小红", 2);
        Accounts.User him = registeredUser("13820000004", "阿杰", 1);
        openPageFromFollows(her, him);

        click(R.id.ll_more);
        click(R.id.tv_report);
        // Waits until the reason list has loaded, with the 诈骗 (fraud) row shown.
        waitFor("the report screen", () -> top() instanceof ReportActivity && findText("诈骗") != null);
        clickRow("诈骗");
        type(R.id.et_report_that, "骗我充值");
        click(R.id.iv_add_photo);
        waitFor("the photo chooser", () -> top() instanceof ChangePhotoActivity);
        click(R.id.tv_select);
        Activity chooser = top();
        // The chooser's recorded request for a picture is taken and answered here with a file uri,
        // as a gallery app would.
        ShadowActivity.IntentForResult pick = shadowOf(chooser).getNextStartedActivityForResult();
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        }
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // The 1/10 counter appears once the picture has been uploaded and attached.
        waitFor("the upload", () -> top() instanceof ReportActivity && findText("1/10") != null);
        click(R.id.iv_blacklist);   // 同时拉黑
        click(R.id.tv_determine);

        // The server keeps reports on the reported user's profile; exactly one must arrive.
        waitFor("the report", () -> him.profile.has("reports") && him.profile.getAsJsonArray("reports").size() == 1);
        JsonObject report = him.profile.getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals(her.id, report.get("from").getAsInt());
        // The chosen reasons arrive as a JSON array, compared by its JSON text.
        assertEquals("[\"诈骗\"]", report.get("type").toString());
        assertEquals("骗我充值", report.get("content").getAsString());
        // The stored picture name keeps the .png extension of the picked file.
        assertTrue(report.getAsJsonArray("pictures").get(0).getAsString().endsWith(".png"));
        assertTrue(blocked(her, him));
        // After submitting, the report screen closes.
        waitFor("the report screen to close", () -> !(top() instanceof ReportActivity));
    }

    private static boolean blocked(Accounts.User by, Accounts.User whom) {
        // The blacklist holds ids as JSON numbers, matched by value; a profile with no blacklist
        // key counts as not blocked.
        return by.profile.has("blacklist") && by.profile.getAsJsonArray("blacklist").contains(new JsonPrimitive(whom.id));
    }

    /** She follows him; she opens his page from her follows (Me tab). */
    private void openPageFromFollows(Accounts.User her, Accounts.User him) {
        // Set on the server before launch, so the follows list the app loads already includes him.
        JsonArray follows = new JsonArray();
        follows.add(him.id);
        her.profile.add("follows", follows);
        String nickname = him.profile.get("nickname").getAsString();
        launch();
        openFromMyTab(R.id.ll_follow);
        waitFor("her follows", () -> findText(nickname) != null);
        clickRow(nickname);
        // His page is recognised by its id line, written with a full-width colon.
        waitFor("his page", () -> findText("ID：" + him.id) != null);
    }

}
