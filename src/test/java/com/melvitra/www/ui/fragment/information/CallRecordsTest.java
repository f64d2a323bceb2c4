/*
 * A Robolectric test of the call-records page under the messages tab. Before the app launches, it
 * records two calls on the stub server with the CallTest helpers: a video call with 小红 that is
 * connected and then hung up, and an audio call that 小雨 closes herself. It reads the stored
 * duration from the server's log so that the expected row text matches it. It then opens the
 * records, checks both rows, and taps 小红's row. The test checks that the tap starts a new video
 * call to her and adds a third log entry.
 */
package com.melvitra.www.ui.fragment.information;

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

import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.rtc.CallTest.call;
import static com.melvitra.www.ui.fragment.rtc.CallTest.hangUp;
import static com.melvitra.www.ui.fragment.rtc.CallTest.last;
import static com.melvitra.www.ui.fragment.rtc.CallTest.log;
import static com.melvitra.www.ui.fragment.rtc.CallTest.otherUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class CallRecordsTest extends AppTest {

    @Test
    public void theCallRecordsShowTheCallsTheServerKeptAndARowCallsAgain() {
        Accounts.User me = loggedInUser("13820000101", "阿杰", 1);
        // The caller's diamond balance and her video fee are set on the profiles before any call
        // is made.
        me.profile.addProperty("diamond_fee", 100);
        Accounts.User hong = otherUser(server, "13820000102", "小红", 2);
        hong.profile.addProperty("video_fee", 10);
        Accounts.User yu = otherUser(server, "13820000103", "小雨", 2);

        // earlier, on the phones: a video call with 小红 that she answered, an audio call 小雨 declined
        JsonObject talked = call(server, me, hong, "video");
        data(server, hong, "contact/chat/connectCall", object("call_id", talked.get("call_id").getAsString()));
        hangUp(server, me, hong, talked);
        JsonObject declined = call(server, me, yu, "audio");
        // is_timeout "0" with hanger_id set to 小雨 closes the call as her own hang-up rather than a
        // timeout, and the page shows this as "对方拒绝".
        data(server, yu, "contact/chat/closeCall", object("call_id", declined.get("call_id").getAsString(),
                "is_timeout", "0", "hanger_id", String.valueOf(yu.id)));
        // Entry 1 of his call log holds the call_time that the video row shows, so a 37-second
        // call would be expected as "视频通话37秒".
        int seconds = log(me).get(1).getAsJsonObject().get("call_time").getAsInt();

        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        click(R.id.tv_main_tab_information);
        waitFor("the messages tab", () -> view(R.id.rl_call_records) != null);
        click(R.id.rl_call_records);
        waitFor("the call records", () -> findText("小红") != null && findText("小雨") != null);
        assertNotNull(findText("视频通话" + seconds + "秒"));
        assertNotNull(findText("对方拒绝"));

        // the conversation with 小红 (the call's messages) sits on the other page: tap her row here
        tapRecord("小红");
        waitFor("his ringing screen", () -> view(R.id.ll_hang_up) != null);
        assertEquals("小红", this.<TextView>view(R.id.tv_nick_name).getText().toString());
        // The newest message from him to her has the video-launch type, which shows the tap
        // started a video call rather than an audio one.
        assertEquals("RTC_EVENT_LAUNCH_VIDEO", last(hong, me).getMessageType());
        // The two earlier calls plus the one started by the tap give three log entries.
        assertEquals(3, log(me).size());
    }

    /**
     * Only rows currently attached to the RecyclerView are searched, so the record must be on
     * screen. The text is compared with contentEquals because getText returns a CharSequence. The
     * test fails when no row matches.
     */
    private static void tapRecord(String nickname) {
        RecyclerView records = view(R.id.rv_call_log);
        for (int i = 0; i < records.getChildCount(); i++) {
            View row = records.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_nickname);
            if (name != null && nickname.contentEquals(name.getText())) {
                row.performClick();
                runMainLooper();
                return;
            }
        }
        fail("no call record of " + nickname);
    }
}
