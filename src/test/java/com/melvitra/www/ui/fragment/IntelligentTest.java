package com.melvitra.www.ui.fragment;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.user.ChuYuOlUserData;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.rtc.CallTest.last;
import static com.melvitra.www.ui.fragment.rtc.CallTest.log;
import static com.melvitra.www.ui.fragment.rtc.CallTest.otherUser;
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
        her.profile.addProperty("call_content", "晚上好呀，在忙吗");
        Accounts.User other = woman("13830000002", "晓晓", false);
        Accounts.User me = loggedInUser("13830000003", "阿杰", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        click(R.id.tv_main_tab_information);

        passTimeUntil("her greeting", () -> findText("小雨") != null && findText("晚上好呀，在忙吗") != null);
        passTimeUntil("both women's follow-ups", () -> V2TIMManager.getHistoryAs(me.id + "", her.id + "").size() == 2
                && V2TIMManager.getHistoryAs(me.id + "", other.id + "").size() == 2);
        assertNotNull(findText("晓晓"));
        assertEquals("有空的话可以和我视频聊聊哦", last(me, other).getMessageContent().replaceAll(".*\"textContent\":\"([^\"]*)\".*", "$1"));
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
        assertEquals("小红", this.<TextView>view(R.id.tv_nickname).getText().toString());
        click(R.id.ll_immediately_answer);
        waitFor("his ringing screen", () -> view(R.id.ll_hang_up) != null);
        assertEquals(1, log(her).get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals("RTC_EVENT_LAUNCH_VIDEO", last(her, me).getMessageType());
    }

    @Test
    public void aVipManRefusesAGoddessVideoInvitationAndTheServerKeepsIt() {
        Accounts.User her = woman("13830000021", "小红", true);
        Accounts.User me = vipMan("13830000022");
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity);

        passTimeUntil("the invitation", () -> view(R.id.ll_immediately_answer) != null);
        click(R.id.tv_cruel_refusal);
        waitFor("his refusal at the server", () -> me.profile.has("goddess_refusals")
                && me.profile.getAsJsonArray("goddess_refusals").size() == 1);
        JsonElement refusal = me.profile.getAsJsonArray("goddess_refusals").get(0);
        assertEquals(her.id, refusal.getAsJsonObject().get("id").getAsInt());
        assertNull(view(R.id.ll_immediately_answer));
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }
}
