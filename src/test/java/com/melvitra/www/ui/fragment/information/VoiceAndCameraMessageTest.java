/*
 * Drives the chat screen end to end to send a voice recording, a camera video, a camera photo and
 * a gallery video to another user, then checks on the stub server that each one arrived with the
 * right type and a downloadable file. Each test first builds a VIP man and a woman who already
 * wrote to him, and opens their chat through vipChatWithHer. It then works the UI, confirms the
 * fee dialog where one appears, and reads the result with atHerEnd, which waits for the message to
 * show up in the server's history. fetch downloads the uploaded file so its bytes can be checked.
 */
package com.melvitra.www.ui.fragment.information;

import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageAudioBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageImageBean;
import com.melvitra.www.entity.message.MessageVideoBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.PhoneGallery;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.AccessVideoActivity;
import com.melvitra.www.ui.activity.CameraActivity;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import stubserver.Accounts;

import static com.melvitra.www.ui.dialog.SendGiftTest.body;
import static com.melvitra.www.ui.dialog.SendGiftTest.history;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.otherUser;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.send;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class VoiceAndCameraMessageTest extends AppTest {

    @Test
    public void aVoiceMessageIsRecordedUploadedAndReachesHer() throws Exception {
        Accounts.User her = vipChatWithHer("13800001911", "13800001912");
        // the host's decoder: an MP3 file of the recorder's frames (1152 samples at 44.1 kHz, 104
        // bytes each) lasts as many frames as it holds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) (new File(
                (String) ReflectionHelpers.getField(source, "dataSource")).length() / 104 * 1152 * 1000 / 44100), 0));
        // The record button only appears after this toggle, hence the wait before it is touched.
        click(R.id.ll_is_keyboard);
        waitFor("the record button", () -> view(R.id.tv_input_audio) != null);

        // the user holds the button for three seconds
        View button = view(R.id.tv_input_audio);
        // Both events use the same down time and coordinates, so the view sees one gesture.
        // Between them the main looper's clock moves on three seconds, which is the length of the
        // recording.
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        MessageCommonBean voice = atHerEnd(her, "the voice message");
        assertEquals("AUDIO_MESSAGE", voice.getMessageType());
        MessageAudioBean audio = GsonUtils.fromJson(voice.getMessageContent(), MessageAudioBean.class);
        // The duration is compared in whole seconds, matching the three-second hold.
        assertEquals(3, audio.getAudioDuration());
        // MP3 frames begin with a 0xFF sync byte, so the first downloaded byte shows that audio
        // frames were uploaded.
        assertEquals((byte) 0xFF, fetch(audio.getAudioUrl())[0]);
    }

    @Test
    public void aVideoFromTheCameraIsUploadedAndReachesHer() throws Exception {
        Accounts.User her = vipChatWithHer("13800001913", "13800001914");
        click(R.id.ll_send_video_message);
        // Choosing a video first opens a chooser activity: tv_shoot leads to the camera and
        // tv_select to the gallery.
        waitFor("the video choice", () -> top() instanceof AccessVideoActivity);
        click(R.id.tv_shoot);
        waitFor("the camera", () -> top() instanceof CameraActivity);

        // a long press on the capture button records
        findText("拍摄").performLongClick();
        // After recording, the app returns to the chat and asks the user to confirm the video's
        // fee. Tapping tv_determine is what sends the message.
        waitFor("the video's fee", () -> top() instanceof MainActivity && view(R.id.tv_determine) != null);
        click(R.id.tv_determine);

        MessageCommonBean video = atHerEnd(her, "the video");
        assertEquals("VIDEO_MESSAGE", video.getMessageType());
        MessageVideoBean content = GsonUtils.fromJson(video.getMessageContent(), MessageVideoBean.class);
        assertTrue(fetch(content.getVideoUrl()).length > 0);
    }

    @Test
    public void aPhotoFromTheCameraIsUploadedAndReachesHer() throws Exception {
        Accounts.User her = vipChatWithHer("13800001917", "13800001918");
        click(R.id.ll_send_image_message);
        waitFor("the photo choice", () -> top() instanceof ChangePhotoActivity);
        click(R.id.tv_shoot);
        waitFor("the photo's fee", () -> top() instanceof MainActivity && view(R.id.tv_determine) != null);
        click(R.id.tv_determine);

        MessageCommonBean photo = atHerEnd(her, "the photo");
        assertEquals("IMAGE_MESSAGE", photo.getMessageType());
        // A JPEG file starts with a 0xFF marker byte, so the first byte shows that an image was
        // uploaded.
        assertEquals((byte) 0xFF, fetch(GsonUtils.fromJson(photo.getMessageContent(), MessageImageBean.class).getImageUrl())[0]);
    }

    @Test
    public void aVideoFromTheGalleryIsUploadedAndReachesHer() throws Exception {
        // The gallery video is a test resource copied into the app's files directory.
        // REPLACE_EXISTING lets the copy succeed when the file is already there.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.mp4");
        try (InputStream in = getClass().getResourceAsStream("/com/tencent/qcloud/tim/uikit/component/video/placeholder.mp4")) {
            java.nio.file.Files.copy(in, video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // PhoneGallery answers media queries with this file once it is registered as the provider
        // for the MediaStore authority. Both steps must happen before the app opens the gallery.
        PhoneGallery.video = video;
        Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY);
        Accounts.User her = vipChatWithHer("13800001915", "13800001916");
        click(R.id.ll_send_video_message);
        waitFor("the video choice", () -> top() instanceof AccessVideoActivity);
        click(R.id.tv_select);
        // The gallery row is found by its duration label, so the wait also requires that label to
        // be drawn.
        waitFor("the gallery's video", () -> top() instanceof LocalVideoActivity && findText("00:01") != null);
        clickRow("00:01");
        waitFor("the video's fee", () -> top() instanceof MainActivity && view(R.id.tv_determine) != null);
        click(R.id.tv_determine);

        MessageVideoBean content = GsonUtils.fromJson(atHerEnd(her, "the video").getMessageContent(), MessageVideoBean.class);
        // Comparing the byte count with the local file shows that the whole video was uploaded,
        // not just part of it.
        assertEquals(video.length(), fetch(content.getVideoUrl()).length);
    }

    /** A man with VIP in the chat with a woman who wrote to him; returns her. */
    private Accounts.User vipChatWithHer(String myPhone, String herPhone) throws Exception {
        Accounts.User me = loggedInUser(myPhone, "阿杰", 1);
        // VIP is set both on the server's profile and in the user data saved on the phone, before
        // the app is launched.
        me.profile.addProperty("vip_level", 1);
        ChuYuOlUserData saved = ChuYuOlUserData.newInstance();
        saved.setVipLevel(1);
        saved.saveData();
        Accounts.User her = otherUser(server, herPhone, "小雨", 2);
        // Her message makes the conversation appear in his list, which is how tapRow finds the
        // chat.
        send(server, her, me, "你好呀");
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        click(R.id.tv_main_tab_information);
        waitFor("the conversation", () -> findText("小雨") != null);
        tapRow("小雨");
        // The chat counts as open only when the input box is present and the title shows her
        // nickname, so another chat screen will not match.
        waitFor("the chat", () -> view(R.id.et_input_message) != null && "小雨".contentEquals(this.<TextView>view(R.id.tv_title).getText()));
        return her;
    }

    /** The message this phone's user sent her, once it is at her end. */
    private MessageCommonBean atHerEnd(Accounts.User her, String what) {
        // The sender is looked up by the user id that was saved on the phone at login.
        Accounts.User me = server.accounts.byId(ChuYuOlUserData.newInstance().getUserId());
        // Two entries means her opening greeting plus the one message sent. Index 0 is read as the
        // sent message, which relies on the history listing the newest message first.
        waitFor(what + " at her end", () -> history(her, me).size() == 2);
        return body(history(her, me).get(0));
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response into memory. A failed request throws an exception rather than
        // returning an empty array.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
