/*
 * Tests her album and her videos on the Me tab against the stub server. The first test uploads a
 * photo through the chooser, makes it visible to VIPs only, then logs in a second user who follows
 * her; on her page the photo leads him to the VIP offer. The second test puts a short video into a
 * fake gallery provider, uploads it, checks that the server holds its bytes, and then deletes it.
 * shownDialogHolds looks through the dialogs still showing, and photoOf reads her first stored
 * photo.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.PhoneGallery;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.AccessVideoActivity;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.ui.activity.LocalVideoActivity;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.user.ChuYuOlUserData;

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
import stubserver.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class MyAlbumTest extends AppTest {

    @Test
    public void herPhotoKeptForVipsAsksHimToUpgradeOnHerPage() throws Exception {
        Accounts.User her = loggedInUser("13870000001", "小红", 2);
        // Registered but not logged in; logIn switches to him halfway through the test.
        Accounts.User him = registeredUser("13870000002", "阿杰", 1);
        launch();
        openFromMyTab(R.id.ll_girl_my_album);
        waitFor("her album", () -> findText("我的相册") != null);

        // a photo from the gallery, uploaded, then handed to the album
        click(R.id.iv_add);
        waitFor("the upload page", () -> findText("上传照片") != null);
        ((RecyclerView) view(R.id.rv_upload_images)).getChildAt(0).performClick();
        waitFor("the photo chooser", () -> top() instanceof ChangePhotoActivity);
        click(R.id.tv_select);
        Activity chooser = top();
        // Takes the chooser's pending request so the file can be returned against it.
        ShadowActivity.IntentForResult pick = shadowOf(chooser).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 7, 8, 9});
        }
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The grid grows from the one cell clicked above to two once the uploaded photo joins it.
        waitFor("the upload", () -> top() instanceof MainActivity && view(R.id.rv_upload_images) != null
                && ((RecyclerView) view(R.id.rv_upload_images)).getChildCount() == 2);
        click(R.id.bt_submit);
        waitFor("her album again", () -> ShadowToast.showedToast("已提交") && view(R.id.rv_album) != null
                && ((RecyclerView) view(R.id.rv_album)).getChildCount() == 1);
        // After the submit, the server's profile holds exactly one photo.
        assertEquals(1, her.profile.getAsJsonArray("photos").size());

        // kept for VIPs only
        ((RecyclerView) view(R.id.rv_album)).getChildAt(0).performClick();
        runMainLooper();
        // The photo's menu offers 仅VIP可见 (VIP only), so the photo is not yet limited to VIPs.
        assertEquals("仅VIP可见", ((TextView) view(R.id.tv_modify_view)).getText().toString());
        click(R.id.tv_modify_view);
        assertEquals("确定修改为仅VIP可见吗？", ((TextView) view(R.id.tv_hint)).getText().toString());
        click(R.id.tv_determine);
        waitFor("the change", () -> ShadowToast.showedToast("设置成功"));
        // The cell's VIP-only badge becomes visible after the change.
        assertEquals(View.VISIBLE, ((RecyclerView) view(R.id.rv_album)).getChildAt(0).findViewById(R.id.tv_vip_only).getVisibility());
        // The server stores the VIP-only setting as the flag vip_only = 1.
        assertEquals(1, photoOf(her).get("vip_only").getAsInt());

        // on his phone: her page shows the photo, and without VIP it asks him to upgrade
        logIn(him);
        JsonArray follows = new JsonArray();
        follows.add(her.id);
        him.profile.add("follows", follows);
        // Launching again starts the app under his session.
        launch();
        openFromMyTab(R.id.ll_follow);
        waitFor("his follows", () -> findText("小红") != null);
        clickRow("小红");
        waitFor("her photos", () -> view(R.id.ll_photo_preview) != null);
        // Her page counts the one photo she uploaded.
        assertEquals("1", ((TextView) view(R.id.tv_photo_num)).getText().toString());
        ((RecyclerView) view(R.id.rv_photo)).getChildAt(0).performClick();
        // The VIP product sheet opening, rather than the photo, shows that the photo is withheld
        // from him.
        waitFor("the VIP offer", () -> shownDialogHolds(R.id.rv_product));
    }

    @Test
    public void aVideoSheUploadsIsInHerVideosUntilSheDeletesIt() throws Exception {
        Accounts.User her = loggedInUser("13870000003", "小红", 2);
        // her phone holds one short video
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // PhoneGallery reads these static fields when it answers queries, so they are set before
        // the provider is built.
        PhoneGallery.video = clip;
        PhoneGallery.durationMillis = 8000;
        // The provider is registered under MediaStore.AUTHORITY, so the app's media queries reach
        // it.
        Robolectric.buildContentProvider(PhoneGallery.class).create(MediaStore.AUTHORITY);
        launch();
        openFromMyTab(R.id.ll_girl_my_video);
        waitFor("her videos", () -> findText("我的视频") != null);

        click(R.id.iv_add);
        waitFor("the upload page", () -> findText("上传视频") != null);
        click(R.id.iv_video_cover);
        waitFor("the video chooser", () -> top() instanceof AccessVideoActivity);
        click(R.id.tv_select);
        waitFor("her videos on the phone", () -> top() instanceof LocalVideoActivity && view(R.id.rv_local_video) != null
                && ((RecyclerView) view(R.id.rv_local_video)).getChildCount() == 1);
        ((RecyclerView) view(R.id.rv_local_video)).getChildAt(0).performClick();
        waitFor("the upload page again", () -> top() instanceof MainActivity && view(R.id.bt_submit) != null);
        // uploaded: the placeholder gives way to her video's cover
        waitFor("the upload", () -> ((ImageView) view(R.id.iv_video_cover)).getDrawable() == null);
        // The server's file store is looked up by the MD5 of the file's bytes; a non-null path
        // means exactly these bytes arrived.
        assertNotNull(server.files.pathOfMd5(Files.md5(java.nio.file.Files.readAllBytes(clip.toPath()))));
        click(R.id.bt_submit);
        waitFor("her videos again", () -> ShadowToast.showedToast("已提交") && view(R.id.rv_album) != null
                && ((RecyclerView) view(R.id.rv_album)).getChildCount() == 1);
        JsonObject video = her.profile.getAsJsonArray("videos").get(0).getAsJsonObject();
        // Checks the height value the server recorded for the uploaded video.
        assertEquals(1280, video.get("video_path_height").getAsInt());

        ((RecyclerView) view(R.id.rv_album)).getChildAt(0).performClick();
        runMainLooper();
        // Deleting asks for a confirmation first, whose text is checked before it is accepted.
        click(R.id.tv_delete);
        assertEquals("确定删除这个视频吗？", ((TextView) view(R.id.tv_hint)).getText().toString());
        click(R.id.tv_determine);
        // Both the toast and the emptied album list are needed, so the check does not pass before
        // the list has refreshed.
        waitFor("the deletion", () -> ShadowToast.showedToast("删除成功")
                && ((RecyclerView) view(R.id.rv_album)).getChildCount() == 0);
        assertEquals(0, her.profile.getAsJsonArray("videos").size());
    }

    /**
     * ShadowDialog lists every dialog ever shown, including dismissed ones, so isShowing keeps
     * only those still on screen.
     */
    private static boolean shownDialogHolds(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject photoOf(Accounts.User user) {
        // Throws if her profile has no photos, so a failed upload fails here.
        JsonObject photo = user.profile.getAsJsonArray("photos").get(0).getAsJsonObject();
        assertNotNull(photo);
        return photo;
    }
}
