/*
 * Tests of the certification hub's voice signature and real-person video, each recorded in the
 * app's recorder, handed in, held in review and then passed or refused through CertEndpoints.
 * After each review the test leaves the hub and opens it again, as the hub shows the new state
 * only when it reloads. recordRealPersonVideo and text are shared with the other approve tests.
 */
package com.melvitra.www.ui.fragment.approve;

import android.widget.TextView;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.activity.record.RecordAudioActivity;
import com.melvitra.www.ui.activity.record.RecordVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Accounts;
import stubserver.CertEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class MineApproveTest extends AppTest {

    @Test
    public void herVoiceSignatureWaitsForTheReviewWhichThenPassesIt() {
        Accounts.User her = loggedInUser("13850002101", "小红", 2);
        launch();
        openFromMyTab(R.id.ll_girl_my_approve);
        waitFor("the hub", () -> "立即认证".equals(text(R.id.btn_to_certification_voice)));
        click(R.id.btn_to_certification_voice);

        // she reads the line the server gives, five seconds or more
        waitFor("the line to read", () -> top() instanceof RecordAudioActivity && !text(R.id.tv_content).isEmpty());
        click(R.id.iv_record_click_start);
        // The recorder's counter reaching "5s" means five seconds were recorded, the minimum the
        // line asks for.
        waitFor("five seconds", () -> "5s".equals(text(R.id.tv_record_duration)));
        click(R.id.iv_record_click_finish);
        click(R.id.iv_ok);
        waitFor("the recorder to close", () -> top() instanceof MainActivity);
        // voice_cert 2 is the server's under-review state; voice_seconds holds the recorded
        // length, at least 5.
        assertEquals(2, her.profile.get("voice_cert").getAsInt());
        assertTrue(her.profile.get("voice_seconds").getAsInt() >= 5);
        click(R.id.ll_back);
        click(R.id.ll_girl_my_approve);
        waitFor("the hub", () -> "审核中".equals(text(R.id.btn_to_certification_voice)));
        // While the review is pending the button is disabled, so she cannot hand in a second
        // recording.
        assertFalse(view(R.id.btn_to_certification_voice).isEnabled());

        // the operator passes it: she may record another
        CertEndpoints.review(server, her, CertEndpoints.Kind.VOICE, true);
        click(R.id.ll_back);
        click(R.id.ll_girl_my_approve);
        // After the pass the button reads 更换签名 and the status label shows.
        waitFor("the hub", () -> "更换签名".equals(text(R.id.btn_to_certification_voice)));
        assertTrue(view(R.id.tv_voice_status).isShown());
    }

    @Test
    public void herRealPersonVideoIsUploadedAndWaitsForTheReview() {
        Accounts.User her = loggedInUser("13850002102", "小芳", 2);
        launch();
        openFromMyTab(R.id.ll_girl_my_approve);
        waitFor("the hub", () -> "立即认证".equals(text(R.id.btn_be_the_goddess)));
        recordRealPersonVideo();
        // One upload sets goddess_cert to 2 and is_goddess to 4 and stores the video path ending
        // in ".mp4".
        assertEquals(2, her.profile.get("goddess_cert").getAsInt());
        assertEquals(4, her.profile.get("is_goddess").getAsInt());
        assertTrue(her.profile.get("cert_video").getAsString().endsWith(".mp4"));

        // refused, she may record again
        CertEndpoints.review(server, her, CertEndpoints.Kind.GODDESS, false);
        // the hub she is on shows it when she comes back to it, and lets her start again
        click(R.id.btn_to_certification);
        waitFor("the real-name form", () -> view(R.id.et_input_num) != null);
        click(R.id.rl_goback);
        waitFor("the hub again", () -> "重新认证".equals(text(R.id.btn_be_the_goddess)));
        assertTrue(view(R.id.btn_be_the_goddess).isEnabled());
        click(R.id.ll_back);
        click(R.id.ll_girl_my_approve);
        waitFor("the hub", () -> "重新认证".equals(text(R.id.btn_be_the_goddess)));
        // Reopened, the hub marks the refusal with 未通过 beside the goddess row.
        assertEquals("未通过", text(R.id.tv_goddess_red));
    }

    /** In the hub: her real-person video, five seconds recorded and handed in, then the hub again. */
    static void recordRealPersonVideo() {
        click(R.id.btn_be_the_goddess);
        // The title names the five-second minimum that the counter below must reach.
        waitFor("what to record", () -> "录制一段5秒以上的真人视频".equals(text(R.id.tv_title2)));
        click(R.id.btn_to_certification);
        waitFor("the camera", () -> top() instanceof RecordVideoActivity);
        click(R.id.iv_record_click_start);
        // The finish label counts up; "点击完成(5s)" shows once five seconds are recorded.
        waitFor("five seconds", () -> "点击完成(5s)".equals(text(R.id.tv_record_duration)));
        click(R.id.iv_record_click_finish);
        click(R.id.iv_ok);
        // Back on MainActivity with the row reading 审核中 means the upload was accepted and the hub
        // reloaded.
        waitFor("the hub again", () -> top() instanceof MainActivity && "审核中".equals(text(R.id.btn_be_the_goddess)));
    }

    /** The text of the shown TextView with this id; "" when none shows. */
    static String text(int id) {
        TextView view = view(id);
        // A missing view gives "" rather than null, so waits can compare text before the screen
        // has loaded.
        return view == null ? "" : view.getText().toString();
    }
}
