/*
 * Robolectric tests of the profile edit screen. Each test opens the screen from the Me tab as a
 * new user, changes fields through pickers, text pages and the label list, submits, and then reads
 * the stub server's profile. openEditData stores the user in the field the assertions read, so it
 * must run first in every test. Pickers are confirmed at their first entry, and list items are
 * tapped by the text they show.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.ChangeAvatarPhotoActivity;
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
import stubserver.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class EditDataTest extends AppTest {

    /**
     * Set by openEditData; JUnit makes a new instance for each test, so no user carries over
     * between tests.
     */
    private Accounts.User user;

    /**
     * The final wait needs both the submit button and the nickname, which shows that the profile
     * has loaded from the server.
     */
    private void openEditData(String phone, String nickname, int sex) {
        user = loggedInUser(phone, nickname, sex);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        // The Me tab shows the user's id after "ID:", which marks it as loaded.
        waitFor("my info", () -> findText("ID:" + user.id) != null);
        click(R.id.tv_edit);
        waitFor("my profile", () -> view(R.id.bt_submit) != null && findText(nickname) != null);
    }

    /** Taps 确定 in the picker that shows: its wheel starts at the first choice. */
    private static void confirmPicker() {
        // Robolectric keeps the application's latest popup window, and the picker is taken from
        // there; it must still be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Confirming without turning the wheel keeps the first choice, which is why the test below
        // expects 150, 单身 and 学生.
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        runMainLooper();
    }

    /** Taps the list item that shows text. */
    private static void clickItem(String text) {
        View item = findText(text);
        assertNotNull("no item " + text, item);
        // findText returns the text view; climbing parents until the parent is the RecyclerView
        // reaches the row, which is the view that takes the click.
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        runMainLooper();
    }

    @Test
    public void aNewNicknameIsSavedAndShownOnTheMeTab() {
        openEditData("13600000011", "小蓝", 1);
        click(R.id.rl_nickname);
        waitFor("the nickname field", () -> view(R.id.et_nickname) != null);
        type(R.id.et_nickname, "新的名字");
        // Saving the nickname only returns to the profile; the server holds it after the submit
        // below.
        click(R.id.bt_save);
        waitFor("the profile again", () -> view(R.id.bt_submit) != null);
        click(R.id.bt_submit);
        waitFor("the save", () -> "新的名字".equals(user.profile.get("nickname").getAsString()));

        // The Me tab must show the new nickname after going back.
        click(R.id.rl_goback);
        waitFor("the Me tab with the new nickname", () -> findText("新的名字") != null && findText("ID:" + user.id) != null);
    }

    @Test
    public void theProfileDetailsAndLabelsAreKeptAndShownAgain() {
        openEditData("13600000012", "小绿", 2);
        click(R.id.rl_height);
        confirmPicker();
        click(R.id.rl_emotion);
        confirmPicker();
        click(R.id.rl_occupation);
        confirmPicker();
        click(R.id.rl_soliloquy);
        waitFor("the soliloquy field", () -> view(R.id.et_soliloquy) != null);
        type(R.id.et_soliloquy, "喜欢安静的午后");
        click(R.id.bt_save);
        waitFor("the profile again", () -> view(R.id.bt_submit) != null);
        click(R.id.rl_tag);
        waitFor("the labels", () -> findText("温柔") != null);
        // Labels are picked in this order, and the server keeps them as a JSON array in the same
        // order.
        clickItem("温柔");
        clickItem("文艺");
        click(R.id.bt_confirm);
        waitFor("the profile again", () -> view(R.id.bt_submit) != null);
        click(R.id.bt_submit);
        waitFor("the save", () -> user.profile.has("soliloquy"));
        assertEquals(150, user.profile.get("height").getAsInt());
        assertEquals("单身", user.profile.get("emotion").getAsString());
        assertEquals("学生", user.profile.get("occupation").getAsString());
        assertEquals("喜欢安静的午后", user.profile.get("soliloquy").getAsString());
        // Comparing the JSON text checks both the labels and their order.
        assertEquals("[\"温柔\",\"文艺\"]", user.profile.get("tag").toString());

        // the next visit shows what the server holds
        click(R.id.rl_goback);
        waitFor("the Me tab", () -> view(R.id.tv_edit) != null);
        click(R.id.tv_edit);
        waitFor("my profile again", () -> findText("喜欢安静的午后") != null);
        // The next visit reads these values from the server, not from the screen that set them.
        assertNotNull(findText("150"));
        assertNotNull(findText("单身"));
        assertNotNull(findText("学生"));
        assertNotNull(findText("温柔"));
        assertNotNull(findText("文艺"));
    }

    @Test
    public void aPickedPhotoBecomesTheAvatar() throws Exception {
        openEditData("13600000013", "小紫", 2);
        click(R.id.rl_change_avatar);
        waitFor("the photo chooser", () -> top() instanceof ChangeAvatarPhotoActivity);
        click(R.id.tv_select);
        Activity chooser = top();
        // Robolectric records the chooser's request for a picture instead of opening another app,
        // and its intent is answered below.
        ShadowActivity.IntentForResult pick = shadowOf(chooser).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        // The content only has to stay fixed: the MD5 of these bytes finds the upload on the
        // server.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 4, 5, 6};
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        // receiveResult delivers RESULT_OK with the file's URI, as if a gallery had returned it.
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("the chooser to close", () -> !(top() instanceof ChangeAvatarPhotoActivity));
        // The photo is uploaded as soon as it is picked, before the profile is submitted.
        waitFor("the upload", () -> server.files.pathOfMd5(Files.md5(bytes)) != null);
        click(R.id.bt_submit);
        waitFor("the saved avatar", () -> user.profile.get("avatar").getAsString().endsWith(".png"));
        // The avatar is the server URL joined with the stored file's path.
        assertEquals(server.url() + server.files.pathOfMd5(Files.md5(bytes)), user.profile.get("avatar").getAsString());
    }

    @Test
    public void aTooShortNicknameAndAFifthLabelAreRefused() {
        openEditData("13600000014", "小橙", 1);
        click(R.id.rl_nickname);
        waitFor("the nickname field", () -> view(R.id.et_nickname) != null);
        // Two characters are refused with the nickname warning, and the field stays open.
        type(R.id.et_nickname, "ab");
        click(R.id.bt_save);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nickname_warning),
                ShadowToast.getTextOfLatestToast());
        assertNotNull(view(R.id.et_nickname));
        click(R.id.rl_goback);

        waitFor("the profile again", () -> view(R.id.rl_tag) != null);
        click(R.id.rl_tag);
        waitFor("the labels", () -> findText("阳光") != null);
        // Five labels are tapped, and the fifth is refused with the four-label limit, so 运动达人
        // stays and 顾家 does not.
        for (String label : new String[]{"阳光", "幽默", "成熟稳重", "运动达人", "顾家"}) {
            clickItem(label);
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_max_4_label),
                ShadowToast.getTextOfLatestToast());
        click(R.id.bt_confirm);
        waitFor("the profile again", () -> view(R.id.bt_submit) != null);
        assertNotNull(findText("运动达人"));
        assertNull(findText("顾家"));
        click(R.id.bt_submit);
        waitFor("the save", () -> user.profile.has("tag"));
        // The refused nickname never reached the server, so the old one remains.
        assertEquals("小橙", user.profile.get("nickname").getAsString());
        // Only the four accepted labels were submitted.
        assertEquals(4, user.profile.getAsJsonArray("tag").size());
    }
}
