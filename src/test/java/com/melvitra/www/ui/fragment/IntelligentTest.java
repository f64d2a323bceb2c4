/*
 * Checks the automatic greetings, video invitations and calls from women to men under Robolectric,
 * moving the main looper's clock on a second at a time so the timers run. Before each test every
 * server account goes offline, and the women a test needs are created online with automatic
 * calling on. Men who should be VIP get the flag both at the server and in saved user data. Tests
 * that need other timing or the other scheme change the shared IntelligentEndpoints settings
 * through setting, which records each original value, and restoreSettings puts them back after the
 * test.
 */
package com.melvitra.www.ui.fragment;

import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.user.ChuYuOlUserData;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Accounts;
import stubserver.IntelligentEndpoints;

import static com.melvitra.www.ui.fragment.rtc.CallTest.last;
import static com.melvitra.www.ui.fragment.rtc.CallTest.log;
import static com.melvitra.www.ui.fragment.rtc.CallTest.otherUser;
import static com.melvitra.www.ui.fragment.rtc.CallTest.waitUntilReadyForCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The scheme of greetings and calls that women send men automatically (MainFragment.initIntelligent). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class IntelligentTest extends AppTest {

    @Before
    public void othersOffline() {
        // the women of earlier tests have gone offline
        for (Accounts.User user : server.accounts.all()) {
            user.profile.addProperty("online", 0);
        }
    }

    @Test
    public void aManWithoutVipGetsTheStagedGreetingsOfWomenInHisConversationList() {
        Accounts.User her = woman("13830000001", "小雨", false);
        // Her call_content is the text her greeting must show in the conversation list.
        her.profile.addProperty("call_content", "晚上好呀，在忙吗");
        Accounts.User other = woman("13830000002", "晓晓", false);
        Accounts.User me = loggedInUser("13830000003", "阿杰", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        click(R.id.tv_main_tab_information);

        passTimeUntil("her greeting", () -> findText("小雨") != null && findText("晚上好呀，在忙吗") != null);
        // Two messages in each history: each woman's greeting and her follow-up.
        passTimeUntil("both women's follow-ups", () -> V2TIMManager.getHistoryAs(me.id + "", her.id + "").size() == 2
                && V2TIMManager.getHistoryAs(me.id + "", other.id + "").size() == 2);
        assertNotNull(findText("晓晓"));
        assertEquals("有空的话可以和我视频聊聊哦", GsonUtils.fromJson(last(me, other).getMessageContent(),
                MessageTextBean.class).getTextContent());
        // two women greeted him: his stage moved on
        assertEquals(2, me.profile.get("intelligent_stage").getAsInt());
    }

    @Test
    public void aVipManAnswersAGoddessVideoInvitationAndCallsHer() {
        Accounts.User her = woman("13830000011", "小红", true);
        her.profile.addProperty("video_fee", 10);
        Accounts.User me = vipMan("13830000012");
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity);

        passTimeUntil("the invitation", () -> view(R.id.ll_immediately_answer) != null);
        // The invitation shows the goddess's nickname.
        assertEquals("小红", this.<TextView>view(R.id.tv_nickname).getText().toString());
        click(R.id.ll_immediately_answer);
        waitFor("his ringing screen", () -> view(R.id.ll_hang_up) != null);
        // Her call log's newest entry has status 1, and the last IM message between them is the
        // video launch event.
        assertEquals(1, log(her).get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals("RTC_EVENT_LAUNCH_VIDEO", last(her, me).getMessageType());
    }

    @Test
    public void aVipManRefusesGoddessVideoInvitationsTheServerKeepsThemAndAfterTwoNoMoreCome() throws Exception {
        Accounts.User her = woman("13830000021", "小红", true);
        Accounts.User me = vipMan("13830000022");
        // this time no goddess calls him in between
        setting("goddess_call_start", 600);
        setting("goddess_call_end", 600);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity);

        for (int refused = 1; refused <= 2; refused++) {
            passTimeUntil("an invitation", () -> view(R.id.ll_immediately_answer) != null);
            click(R.id.tv_cruel_refusal);
            // Copies the loop counter into an effectively final local so the lambda can use it.
            int count = refused;
            waitFor("his refusal at the server", () -> me.profile.has("goddess_refusals")
                    && me.profile.getAsJsonArray("goddess_refusals").size() == count);
        }
        JsonElement refusal = me.profile.getAsJsonArray("goddess_refusals").get(0);
        assertEquals(her.id, refusal.getAsJsonObject().get("id").getAsInt());
        // the refusals of a day are used up (goddess_video_call_total_refuse): no more invitations
        for (int second = 0; second < 40; second++) {
            // Forty simulated seconds, each followed by a short real pause so work on other
            // threads can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            runMainLooper();
            Thread.sleep(50);
        }
        // Still no invitation, and still exactly two refusals at the server.
        assertNull(view(R.id.ll_immediately_answer));
        assertEquals(2, me.profile.getAsJsonArray("goddess_refusals").size());
    }

    @Test
    public void aGoddessRingsAVipManAndHisAnswerStartsTheCallHePaysFor() throws Exception {
        Accounts.User her = woman("13830000031", "小红", true);
        her.profile.addProperty("audio_fee", 8);
        Accounts.User me = vipMan("13830000032");
        // this time no video invitation comes first
        setting("goddess_video_call_start", 600);
        setting("goddess_video_call_end", 600);
        launch();
        waitUntilReadyForCalls();

        passTimeUntil("her call", () -> view(R.id.ll_rtc_answer) != null);
        assertNotNull(findText("小红"));
        click(R.id.ll_rtc_answer);
        waitFor("the call", () -> view(R.id.cb_hands_free) != null);
        // Answering charges her audio_fee: 100 − 8 = 92 diamonds.
        assertEquals(92, me.profile.get("diamond_fee").getAsInt());
        // His call log's newest entry has status 2, and the answer event was the last message
        // between them.
        assertEquals(2, log(me).get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals("RTC_EVENT_ANSWER", last(her, me).getMessageType());
    }

    @Test
    public void withSchemeTwoGoddessesGreetAManAndInviteHimAndHisRefusalIsKept() {
        // With intelligent_call_project_one_switch at 0 the test expects the second scheme.
        setting("intelligent_call_project_one_switch", 0);
        Accounts.User her = woman("13830000041", "小红", true);
        her.profile.addProperty("call_content", "今天过得好吗");
        Accounts.User other = woman("13830000042", "晓晓", true);
        Accounts.User me = loggedInUser("13830000043", "阿杰", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        click(R.id.tv_main_tab_information);

        passTimeUntil("her greeting", () -> findText("小红") != null && findText("今天过得好吗") != null);
        // after two greetings (intelligent_call_project_two_video_interval) a video invitation
        passTimeUntil("the invitation", () -> view(R.id.ll_immediately_answer) != null);
        // The invitation comes from the other goddess, after her greeting.
        assertNotNull(findText("晓晓"));
        click(R.id.tv_cruel_refusal);
        waitFor("his refusal at the server", () -> me.profile.has("goddess_refusals")
                && me.profile.getAsJsonArray("goddess_refusals").size() == 1);
        // The refusal is recorded at the server with type video.
        assertEquals("video", me.profile.getAsJsonArray("goddess_refusals").get(0).getAsJsonObject().get("type").getAsString());
    }

    /**
     * Original value of each setting this test changed, one per key; each test gets a new
     * instance, so a new map.
     */
    private final Map<String, JsonElement> changed = new HashMap<>();

    /** Changes one of the scheme's settings at the stand-in for this test. */
    private void setting(String key, int value) {
        // putIfAbsent keeps the first original, so setting a key twice in one test still restores
        // the value from before the test.
        changed.putIfAbsent(key, IntelligentEndpoints.SETTINGS.get(key));
        IntelligentEndpoints.SETTINGS.addProperty(key, value);
    }

    @After
    public void restoreSettings() {
        // SETTINGS is static and so seen by later tests; each changed key gets its recorded value
        // back.
        changed.forEach(IntelligentEndpoints.SETTINGS::add);
    }

    /** A woman online who lets the app call for her (a certified goddess or not). */
    private Accounts.User woman(String phone, String nickname, boolean goddess) {
        Accounts.User her = otherUser(server, phone, nickname, 2);
        her.profile.addProperty("online", 1);
        her.profile.addProperty("auto_call", 1);
        her.profile.addProperty("is_goddess", goddess ? 1 : 0);
        return her;
    }

    private Accounts.User vipMan(String phone) {
        Accounts.User me = loggedInUser(phone, "阿杰", 1);
        // VIP level and 100 diamonds at the server, and the VIP level also in the app's saved user
        // data.
        me.profile.addProperty("vip_level", 1);
        me.profile.addProperty("diamond_fee", 100);
        ChuYuOlUserData saved = ChuYuOlUserData.newInstance();
        saved.setVipLevel(1);
        saved.saveData();
        return me;
    }

    /** Moves the clock on a second at a time (the scheme's timers) until condition holds. */
    private static void passTimeUntil(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each poll first advances the main looper clock by one second, so delayed timers run
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }
}
