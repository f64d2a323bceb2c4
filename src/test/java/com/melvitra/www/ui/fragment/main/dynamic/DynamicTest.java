/*
 * Robolectric tests that drive the moments tab of the app against a stub server: each acts as a
 * logged-in user by tapping views, then reads the server-side profile JSON to see what was stored.
 * Before openMoments, each test seeds profile fields such as vip_level, is_goddess and
 * moments_failed, so the screens find them when they ask the server. publish and like post the
 * same requests a phone would, so one user's moment or like is already on the server when another
 * user opens the app. Gallery picks skip the PictureSelector screens: image writes a real JPEG,
 * and pick hands it to the selector's result listener.
 */
package com.melvitra.www.ui.fragment.main.dynamic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.user.ChuYuOlUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Accounts;
import stubserver.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class DynamicTest extends AppTest {

    @Test
    public void aVipManOpensThePublishScreenFromTheMomentsTab() {
        Accounts.User him = loggedInUser("13820000001", "阿杰", 1);
        // Both sides must know of VIP; the second test shows that a VIP known only to the saved
        // session gets the upgrade offer instead of the publish screen.
        vip(him);
        openMoments();

        click(R.id.iv_publish);
        waitFor("the publish screen", () -> view(R.id.edit_publish_text) != null);
        // Going back must land on the moments tab again, which its publish button confirms.
        click(R.id.ll_back);
        waitFor("the moments tab", () -> view(R.id.iv_publish) != null);
    }

    @Test
    public void whoMayNotPublishIsToldSo() {
        // a woman who is no certified goddess: the server refuses
        Accounts.User her = loggedInUser("13820000002", "小红", 2);
        openMoments();
        click(R.id.iv_publish);
        // ShadowToast.showedToast is true once a toast with exactly this text has been shown, so
        // the wait ends when the refusal reaches the screen.
        waitFor("the refusal", () -> ShadowToast.showedToast("完成女神认证后才能发布动态"));
        // A missing text field proves the publish screen never opened.
        assertNull(view(R.id.edit_publish_text));

        // a man whose VIP the server no longer knows of: offered to open VIP
        Accounts.User him = loggedInUser("13820000003", "阿杰", 1);
        vip(him);
        // Only the server-side profile loses VIP here; the saved session set by vip still says
        // level 1.
        him.profile.addProperty("vip_level", 0);
        openMoments();
        click(R.id.iv_publish);
        // Every dialog Robolectric has recorded stays in that list, so the check looks for an
        // UpgradeDialog that is still showing.
        waitFor("the VIP offer", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog instanceof UpgradeDialog && dialog.isShowing()));
        assertNull(view(R.id.edit_publish_text));
        // The has check comes first because a user who never published has no moments array;
        // either way nothing may have been stored.
        assertFalse(her.profile.has("moments") && her.profile.getAsJsonArray("moments").size() > 0);
        assertFalse(him.profile.has("moments") && him.profile.getAsJsonArray("moments").size() > 0);
    }

    @Test
    public void aGoddessPublishesTwoPhotosFromTheGallery() throws Exception {
        Accounts.User her = loggedInUser("13820000004", "小红", 2);
        // is_goddess on the server profile is what lets a woman publish, unlike the refusal in the
        // test above.
        her.profile.addProperty("is_goddess", 1);
        openMoments();

        click(R.id.iv_publish);
        waitFor("the publish screen", () -> view(R.id.rv_attachment) != null);
        RecyclerView attachments = view(R.id.rv_attachment);
        // The first tile of the attachment list opens the gallery.
        attachments.getChildAt(0).performClick();
        waitFor("the gallery", () -> top() instanceof PictureSelectorActivity);
        // Two compressed JPEGs come back through the selector's listener as if picked by hand.
        pick(image("a.jpg"), image("b.jpg"));
        // the two photos and the tile to add more
        waitFor("the uploads", () -> ((RecyclerView) view(R.id.rv_attachment)).getAdapter().getItemCount() == 3);
        type(R.id.edit_publish_text, "周末出游");
        click(R.id.ll_publish);
        waitFor("the moment", () -> ShadowToast.showedToast("发布成功"));
        // A successful publish closes the publish screen.
        assertNull(view(R.id.edit_publish_text));

        // Index 0 holds the newest moment; the publish helper relies on the same order.
        JsonObject moment = her.profile.getAsJsonArray("moments").get(0).getAsJsonObject();
        // A moment with pictures is stored with attachment_type 2; the text-only moment in the
        // next test is stored with 1.
        assertEquals(2, moment.get("attachment_type").getAsInt());
        assertEquals("周末出游", moment.get("text").getAsString());
        JsonArray attachment = moment.getAsJsonArray("attachment");
        assertEquals(2, attachment.size());
        // Attachments are stored as URLs under the stub server's files/ path, which shows the
        // photos were uploaded before the moment was sent.
        assertTrue(attachment.get(0).getAsString().startsWith(server.url() + "files/"));
    }

    @Test
    public void aPhotoTakenOffAgainLeavesATextMoment() throws Exception {
        Accounts.User her = loggedInUser("13820000019", "小红", 2);
        her.profile.addProperty("is_goddess", 1);
        openMoments();

        click(R.id.iv_publish);
        waitFor("the publish screen", () -> view(R.id.rv_attachment) != null);
        ((RecyclerView) view(R.id.rv_attachment)).getChildAt(0).performClick();
        waitFor("the gallery", () -> top() instanceof PictureSelectorActivity);
        pick(image("a.jpg"));
        // Two items: the one photo and the add tile.
        waitFor("the upload", () -> ((RecyclerView) view(R.id.rv_attachment)).getAdapter().getItemCount() == 2);
        // Removing the only photo turns the moment into text only, as attachment_type 1 below
        // confirms.
        click(R.id.iv_delete_photo);
        type(R.id.edit_publish_text, "只发几句话");
        click(R.id.ll_publish);
        waitFor("the moment", () -> ShadowToast.showedToast("发布成功"));
        JsonObject moment = her.profile.getAsJsonArray("moments").get(0).getAsJsonObject();
        assertEquals(1, moment.get("attachment_type").getAsInt());
        assertEquals("只发几句话", moment.get("text").getAsString());
    }

    @Test
    public void aMomentWithoutTextOrPicturesIsRefused() {
        Accounts.User him = loggedInUser("13820000005", "阿杰", 1);
        vip(him);
        openMoments();

        click(R.id.iv_publish);
        waitFor("the publish screen", () -> view(R.id.edit_publish_text) != null);
        // Spaces alone count as no content, and with no pictures either the moment is refused.
        type(R.id.edit_publish_text, "   ");
        click(R.id.ll_publish);
        waitFor("the refusal", () -> ShadowToast.showedToast("请输入动态内容"));
        // The publish screen stays open so the user can correct it.
        assertNotNull(view(R.id.edit_publish_text));
        assertFalse(him.profile.has("moments") && him.profile.getAsJsonArray("moments").size() > 0);
    }

    @Test
    public void herMomentIsInHisFeedAndHeLikesItThenTakesItBack() throws Exception {
        Accounts.User her = registeredUser("13820000006", "小红", 2);
        her.profile.addProperty("is_goddess", 1);
        byte[] bytes = {5, 6, 7, 8};
        // The moment refers to the stored file by the MD5 of its bytes.
        server.files.put("sea.jpg", bytes);
        publish(her, "{\"attachment_type\":\"2\",\"text\":\"一起看海吗\",\"attachment\":[\""
                + Files.md5(bytes) + "\"]}");
        // He logs in only now, so her moment is already on the server when his feed loads.
        loggedInUser("13820000007", "阿杰", 1);
        openMoments();

        waitFor("her moment", () -> findText("一起看海吗") != null);
        assertNotNull(findText("小红"));
        // her photo opens in the viewer
        clickInRow("一起看海吗", R.id.cv_attachment_image);
        waitFor("the photo viewer", () -> top() instanceof PictureExternalPreviewActivity);
        // Finishing the viewer directly returns to the feed.
        top().finish();
        waitFor("the feed again", () -> findText("一起看海吗") != null);
        // The likes array is read once and kept; the waits below see the server change this same
        // array in place.
        JsonArray likes = her.profile.getAsJsonArray("moments").get(0).getAsJsonObject().getAsJsonArray("likes");
        clickInRow("一起看海吗", R.id.iv_like);
        waitFor("the like", () -> likes.size() == 1);
        // Each like also files one message for her, and taking the like back removes it again.
        assertEquals(1, her.profile.getAsJsonArray("moment_messages").size());
        clickInRow("一起看海吗", R.id.iv_like);
        waitFor("the like taken back", () -> likes.size() == 0);
        assertEquals(0, her.profile.getAsJsonArray("moment_messages").size());
    }

    @Test
    public void myMomentsListsMineDeletesOneAndOffersTheOneTurnedDownToEditAgain() throws Exception {
        Accounts.User her = loggedInUser("13820000008", "小红", 2);
        her.profile.addProperty("is_goddess", 1);
        byte[] bytes = {1, 2, 3, 4};
        server.files.put("beach.jpg", bytes);
        // Plain text becomes a text moment; a body that starts with a brace is sent as given.
        publish(her, "第一条");
        publish(her, "{\"attachment_type\":\"2\",\"text\":\"第二条\",\"attachment\":[\"" + Files.md5(bytes) + "\"]}");
        JsonObject turnedDown = publish(her, "{\"attachment_type\":\"2\",\"text\":\"海边\",\"attachment\":[\""
                + Files.md5(bytes) + "\"]}");
        // a moderator turns the photo down
        JsonArray failed = new JsonArray();
        failed.add(turnedDown);
        // Moving it from moments to moments_failed is how the server profile holds a turned-down
        // moment.
        her.profile.getAsJsonArray("moments").remove(turnedDown);
        her.profile.add("moments_failed", failed);

        // moments now holds the second and the first moment only.
        openMoments();
        click(R.id.ll_mine_dynamic);
        waitFor("my moments", () -> findText("第二条") != null && findText("第一条") != null);
        assertNotNull(view(R.id.ll_dynamic_failure));
        assertNotNull(view(R.id.cv_attachment_image));

        clickInRow("第一条", R.id.tv_delete);
        // The confirmation is the latest dialog shown, and its hint names the deletion.
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint);
        assertEquals("确定删除这条动态吗？", hint.getText().toString());
        click(R.id.tv_positive);
        // Two moments remain before the deletion, so a size of 1 means exactly one went.
        waitFor("the deletion", () -> her.profile.getAsJsonArray("moments").size() == 1);
        assertNull(findText("第一条"));

        // Editing again reopens the publish screen with the turned-down photo already attached.
        click(R.id.tv_again_edit);
        waitFor("the publish screen", () -> view(R.id.rv_attachment) != null);
        // the photo that was turned down and the tile to add more
        assertEquals(2, ((RecyclerView) view(R.id.rv_attachment)).getAdapter().getItemCount());
        type(R.id.edit_publish_text, "海边的日落");
        click(R.id.ll_publish);
        waitFor("the moment", () -> ShadowToast.showedToast("发布成功"));
        JsonObject moment = her.profile.getAsJsonArray("moments").get(0).getAsJsonObject();
        assertEquals("海边的日落", moment.get("text").getAsString());
        // The new moment reuses the turned-down moment's attachment URLs unchanged.
        assertEquals(turnedDown.get("attachment"), moment.get("attachment"));
        // the notice was seen: not offered again
        assertEquals(2, turnedDown.get("is_back").getAsInt());
    }

    @Test
    public void hisLikeOfHerMomentIsInHerNotificationsUntilSheClearsThem() throws Exception {
        Accounts.User her = loggedInUser("13820000009", "小红", 2);
        her.profile.addProperty("is_goddess", 1);
        Accounts.User him = registeredUser("13820000010", "阿杰", 1);
        JsonObject moment = publish(her, "今天的晚霞");
        // Both the moment and the like are sent straight to the server; only she opens the app.
        like(him, moment);

        openMoments();
        click(R.id.ll_dynamic_message);
        waitFor("her notifications", () -> findText("阿杰") != null);
        assertNotNull(findText("今天的晚霞"));

        click(R.id.tv_clear);
        // Clearing asks for confirmation first, and tv_positive confirms it.
        click(R.id.tv_positive);
        waitFor("the notifications cleared", () -> findText("暂无消息") != null);
        assertNull(findText("阿杰"));
        assertEquals(0, her.profile.getAsJsonArray("moment_messages").size());
    }

    /** A photo in the gallery, as PictureSelector hands it back (compressed). */
    /** A small JPEG in the cache, as PictureSelector hands a picked photo on. */
    public static LocalMedia image(String name) throws Exception {
        // The file goes into the app's cache directory, where the app can read it back like a real
        // photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 bitmap compressed to JPEG at quality 90 gives a small but valid image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // One path serves as the path, the real path and the compressed path, and the compressed
        // flag is set, so whichever of them the app reads, it gets this file.
        LocalMedia media = new LocalMedia(file.getPath(), 0, false, 0, 0, PictureMimeType.ofImage());
        media.setMimeType("image/jpeg");
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        return media;
    }

    /** The user picks these in PictureSelector's gallery: it hands them to the app's listener and closes. */
    public static void pick(LocalMedia... media) {
        // The gallery is taken before the listener runs, so it is the activity that is finished,
        // whatever the listener brings to the top.
        Activity gallery = top();
        // listener is a static field holding the callback the app set when it opened the selector;
        // it is called directly with a mutable list of the picks.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(media)));
        gallery.finish();
        // Running the main looper lets the app handle the result and the gallery close before the
        // test goes on.
        runMainLooper();
    }

    /** The saved session and the server both know the user as a VIP. */
    private void vip(Accounts.User user) {
        user.profile.addProperty("vip_level", 1);
        // The local copy is saved before launch, so the app starts with VIP already known.
        ChuYuOlUserData saved = ChuYuOlUserData.newInstance();
        saved.setVipLevel(1);
        saved.saveData();
    }

    /** What the user's phone sends to publish a text moment (or the given body); the stored moment. */
    private JsonObject publish(Accounts.User user, String textOrBody) throws Exception {
        // A body starting with { is parsed and sent as is; any other text is wrapped as a text
        // moment, so "第一条" becomes attachment_type 1 with that text.
        data(server, user, "contact/invite_space/publish", textOrBody.startsWith("{")
                ? JsonParser.parseString(textOrBody).getAsJsonObject() : object("attachment_type", "1", "text", textOrBody));
        // The newest moment sits at index 0, so the caller gets the one just sent.
        return user.profile.getAsJsonArray("moments").get(0).getAsJsonObject();
    }

    /** What the user's phone sends to like a moment. */
    private void like(Accounts.User user, JsonObject moment) throws Exception {
        // The request carries type 1 and the moment's id; the assert checks that the server added
        // the liker's id to that moment's likes.
        data(server, user, "contact/invite_space/like", object("type", "1", "id", moment.get("id").getAsInt()));
        assertTrue(moment.getAsJsonArray("likes").contains(new JsonPrimitive(user.id)));
    }

    private void openMoments() {
        launch();
        // Both the main activity on top and the moments tab button must be present before the tab
        // can be tapped.
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_dynamic) != null);
        click(R.id.tv_main_tab_dynamic);
        // The publish button marks the moments tab as loaded.
        waitFor("the moments tab", () -> view(R.id.iv_publish) != null);
    }
}
