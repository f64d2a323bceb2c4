/*
 * Robolectric tests of one-to-one voice and video calls between the app's signed-in user and a
 * second user created with `otherUser`. That user's phone is played by static helpers (`call`,
 * `answer`, `hangUp`, `giveGift`, `sendAs`). They post to the same server endpoints the app uses
 * and send custom IM messages signed with the `msg_time` and `msg_sign` each reply returns.
 * Assertions read diamonds, earnings and `call_log` statuses from the server profiles, and the
 * newest IM message with `last`. A call to the app user is only placed after `launchReadyForCalls`
 * returns; a call from the app user starts on the page opened by `openPageFromFollows`.
 * `CallStatus`, `log` and the helpers are public, so other tests can reuse them.
 */
package com.melvitra.www.ui.fragment.rtc;

import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.message.MessageRtcAnswerBean;
import com.melvitra.www.entity.message.MessageRtcDeclineBean;
import com.melvitra.www.entity.message.MessageRtcLaunchBean;
import com.melvitra.www.entity.message.MessageSendContactBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.SendGiftTest;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import stubserver.Accounts;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class CallTest extends AppTest {

    @Test
    public void heCallsHerFromHerPageSheAnswersAndHisHangUpShowsWhatHePaid() {
        // He has 100 diamonds and she charges 10 per minute. Her answer takes the first minute
        // (100 to 90), the app pays a second (90 to 80), and the bill shows "-20个钻石" while she
        // earns 20.
        Accounts.User him = loggedInUser("13820000001", "阿杰", 1);
        him.profile.addProperty("diamond_fee", 100);
        Accounts.User her = otherUser(server, "13820000002", "小红", 2);
        // With `video_status` 1 the invitation is a video call. In the decline test, a value of 0
        // leads to an audio invitation at her `audio_fee`.
        her.profile.addProperty("video_status", 1);
        her.profile.addProperty("video_fee", 10);
        openPageFromFollows(him, her);

        click(R.id.ll_with);
        waitFor("his ringing screen", () -> view(R.id.ll_hang_up) != null);
        assertEquals("小红", this.<TextView>view(R.id.tv_nick_name).getText().toString());
        assertEquals("10钻石/分钟", this.<TextView>view(R.id.tv_price).getText().toString());
        // the server holds the call, and she got the invitation
        assertEquals(CallStatus.RINGING, status(him, 0));
        MessageCommonBean invitation = last(her, him);
        assertEquals("RTC_EVENT_LAUNCH_VIDEO", invitation.getMessageType());

        // on her phone: she answers
        answer(server, her, him, invitation);
        waitFor("his call screen", () -> view(R.id.iv_hangup) != null);
        // The first minute is charged when she connects, not when he dials.
        assertEquals(90, him.profile.get("diamond_fee").getAsInt());
        assertEquals(CallStatus.TALKING, status(her, 0));

        // a minute on, his app pays the next one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(56));
        waitFor("the second minute", () -> him.profile.get("diamond_fee").getAsInt() == 80);

        click(R.id.iv_hangup);
        // The hang-up asks for confirmation, and the test answers it with the dialog's negative
        // button.
        click(R.id.tv_negative);
        waitFor("his bill", () -> view(R.id.rb_evaluate) != null
                && "-20个钻石".equals(this.<TextView>view(R.id.tv_call_fee).getText().toString()));
        // The bill's duration is checked against the `call_time` the server logged. For example,
        // 65 seconds must read "聊天时长:01:05".
        int seconds = log(him).get(0).getAsJsonObject().get("call_time").getAsInt();
        assertTrue(seconds > 0);
        assertEquals(String.format("聊天时长:%02d:%02d", seconds / 60, seconds % 60),
                this.<TextView>view(R.id.tv_time).getText().toString());
        assertEquals(CallStatus.ENDED, status(her, 0));
        // Her earnings of 20 equal the two minutes he paid at 10 each.
        assertEquals(20, her.profile.get("chat_money_fee").getAsInt());
        waitFor("his hang-up on her phone", () -> "RTC_EVENT_HANGUP_VIDEO".equals(last(her, him).getMessageType()));

        // leaving the bill sends his rating of the call, which she keeps
        click(R.id.ll_back);
        waitFor("his rating", () -> her.profile.has("call_comments")
                && her.profile.getAsJsonArray("call_comments").size() > 0);
        // The test never touches the rating bar, so the recorded score of 3.0 is what leaving the
        // bill sends on its own.
        assertEquals(3.0, her.profile.getAsJsonArray("call_comments").get(0).getAsJsonObject().get("score").getAsDouble(), 0);
    }

    @Test
    public void sheAnswersHisIncomingCallAndWhenHeHangsUpSeesWhatSheEarned() throws Exception {
        Accounts.User her = loggedInUser("13820000003", "小红", 2);
        her.profile.addProperty("video_fee", 10);
        Accounts.User him = otherUser(server, "13820000004", "阿杰", 1);
        him.profile.addProperty("diamond_fee", 100);
        launchReadyForCalls();

        // on his phone: he calls her
        JsonObject call = call(server, him, her, "video");
        // His call comes in through the IM message sent by `call`. Her ringing screen names him
        // and says it is a video invitation.
        waitFor("her ringing screen", () -> view(R.id.ll_rtc_answer) != null);
        assertNotNull(findText("阿杰"));
        assertNotNull(findText("邀请您视频通话"));

        click(R.id.ll_rtc_answer);
        waitFor("her call screen", () -> view(R.id.iv_hangup) != null);
        assertEquals("RTC_EVENT_ANSWER", last(him, her).getMessageType());
        // As on his side, her answer costs him the first minute: 100 becomes 90.
        assertEquals(90, him.profile.get("diamond_fee").getAsInt());

        // on his phone: he hangs up
        hangUp(server, him, her, call);
        // Her income screen is matched by its text, and the duration is formatted from her logged
        // `call_time` in the same mm:ss way.
        waitFor("her income", () -> findText("通话收入：10") != null);
        int seconds = log(her).get(0).getAsJsonObject().get("call_time").getAsInt();
        assertNotNull(findText(String.format("通话时长：%02d:%02d", seconds / 60, seconds % 60)));
        assertEquals(CallStatus.ENDED, status(him, 0));
        assertEquals(10, her.profile.get("chat_money_fee").getAsInt());
    }

    @Test
    public void sheAnswersAVoiceCallAndHerHangUpEndsItForBoth() throws Exception {
        Accounts.User her = loggedInUser("13820000015", "小红", 2);
        her.profile.addProperty("audio_fee", 8);
        Accounts.User him = otherUser(server, "13820000016", "阿杰", 1);
        him.profile.addProperty("diamond_fee", 100);
        launchReadyForCalls();

        call(server, him, her, "audio");
        waitFor("her ringing screen", () -> view(R.id.ll_rtc_answer) != null);
        click(R.id.ll_rtc_answer);
        waitFor("her voice call screen", () -> view(R.id.cb_hands_free) != null);
        // This is a voice call at her `audio_fee` of 8, so answering takes 100 down to 92.
        assertEquals(92, him.profile.get("diamond_fee").getAsInt());

        click(R.id.iv_hangup);
        waitFor("her income", () -> findText("通话收入：8") != null);
        assertEquals(CallStatus.ENDED, status(him, 0));
        // Her own hang-up ends the call on the server and reaches his history as the audio hang-up
        // event.
        waitFor("her hang-up on his phone", () -> "RTC_EVENT_HANGUP_AUDIO".equals(last(him, her).getMessageType()));
    }

    @Test
    public void aCarHeGivesInHerVoiceCallPlaysItsAnimationOnce() throws Exception {
        // `cb_hands_free` is a view only the voice call screen is expected to show. The video
        // variant below waits for `iv_hangup` instead.
        aCarHeGivesInHerCallPlaysItsAnimationOnce("13820000021", "13820000022", "audio", R.id.cb_hands_free);
    }

    @Test
    public void aCarHeGivesInHerVideoCallPlaysItsAnimationOnce() throws Exception {
        aCarHeGivesInHerCallPlaysItsAnimationOnce("13820000023", "13820000024", "video", R.id.iv_hangup);
    }

    /** She answers his call of this kind, its screen shows this view, and he gives her a car. */
    private void aCarHeGivesInHerCallPlaysItsAnimationOnce(String herPhone, String hisPhone, String kind, int screen) {
        Accounts.User her = loggedInUser(herPhone, "小红", 2);
        Accounts.User him = otherUser(server, hisPhone, "阿杰", 1);
        him.profile.addProperty("diamond_fee", 1000);
        launchReadyForCalls();

        // The returned call carries the `call_id` that `giveGift` sends to the server with the
        // gift.
        JsonObject call = call(server, him, her, kind);
        waitFor("her ringing screen", () -> view(R.id.ll_rtc_answer) != null);
        click(R.id.ll_rtc_answer);
        waitFor("her call screen", () -> view(screen) != null);

        giveGift(server, him, her, call, "跑车");
        // Both variants end on the same check that `SendGiftTest` defines for the gift animation.
        waitFor("the car's animation played and hidden", SendGiftTest::giftAnimationPlayedAndHidden);
    }

    @Test
    public void withTooFewDiamondsForAMinuteHisCallIsRefusedAndHeIsSentToTopUp() {
        Accounts.User him = loggedInUser("13820000005", "阿杰", 1);
        him.profile.addProperty("diamond_fee", 5);
        Accounts.User her = otherUser(server, "13820000006", "小红", 2);
        her.profile.addProperty("video_status", 1);
        her.profile.addProperty("video_fee", 10);
        openPageFromFollows(him, her);

        click(R.id.ll_with);
        waitFor("the diamonds page", () -> view(R.id.bt_immediately_with) != null);
        assertEquals(5, him.profile.get("diamond_fee").getAsInt());
        assertEquals(0, log(him).size());
        assertTrue(V2TIMManager.getHistoryAs(String.valueOf(her.id), String.valueOf(him.id)).isEmpty());
    }

    @Test
    public void herDeclineEndsHisRingingWithNothingPaidAndBothLogsKeepIt() {
        Accounts.User him = loggedInUser("13820000007", "阿杰", 1);
        him.profile.addProperty("diamond_fee", 100);
        Accounts.User her = otherUser(server, "13820000008", "小红", 2);
        her.profile.addProperty("video_status", 0);
        her.profile.addProperty("audio_fee", 8);
        openPageFromFollows(him, her);

        click(R.id.ll_with);
        waitFor("his ringing screen", () -> view(R.id.ll_hang_up) != null);
        MessageCommonBean invitation = last(her, him);
        assertEquals("RTC_EVENT_LAUNCH_AUDIO", invitation.getMessageType());

        // on her phone: she declines
        MessageRtcLaunchBean launch = GsonUtils.fromJson(invitation.getMessageContent(), MessageRtcLaunchBean.class);
        JsonObject close = data(server, her, "contact/chat/closeCall", object(
                "call_id", launch.getCallId(), "is_timeout", "0", "hanger_id", String.valueOf(her.id)));
        MessageRtcDeclineBean decline = new MessageRtcDeclineBean();
        decline.setSelectRtcType(launch.getSelectRtcType());
        sendAs(her, him, TimMessage.MessageCreate.createRtcDeclineEvent(decline,
                close.get("msg_time").getAsString(), close.get("msg_sign").getAsString()));

        // His cancelled-call screen shows her audio price, since the invitation was audio, and his
        // 100 diamonds are untouched.
        waitFor("his cancelled call", () -> view(R.id.ll_presented_gift) != null);
        assertEquals("8钻石/分钟", this.<TextView>view(R.id.tv_call_fee).getText().toString());
        assertEquals(100, him.profile.get("diamond_fee").getAsInt());
        assertEquals(CallStatus.DECLINED, status(him, 0));
        assertEquals(CallStatus.DECLINED, status(her, 0));
        // a declined call cannot be answered any more
        assertEquals(StubServer.REFUSED, post(server, her, "contact/chat/connectCall",
                object("call_id", launch.getCallId())).get("status").getAsInt());
    }

    @Test
    public void whenHeCancelsWhileSheIsRingingHerScreenCloses() throws Exception {
        Accounts.User her = loggedInUser("13820000009", "小红", 2);
        Accounts.User him = otherUser(server, "13820000010", "阿杰", 1);
        launchReadyForCalls();

        JsonObject call = call(server, him, her, "audio");
        waitFor("her ringing screen", () -> view(R.id.ll_rtc_answer) != null);
        assertNotNull(findText("邀请您语音通话"));

        // on his phone: he hangs up before she answers
        JsonObject close = data(server, him, "contact/chat/closeCall", object(
                "call_id", call.get("call_id").getAsString(), "is_timeout", "0", "hanger_id", String.valueOf(him.id)));
        JsonObject content = new JsonObject();
        content.addProperty("selectRtcType", "audio");
        content.addProperty("callId", call.get("call_id").getAsString());
        data(server, him, "renew/chat/sendCustomMsg", object("to_id", String.valueOf(her.id),
                "message_type", "RTC_EVENT_CANCEL_AUDIO", "message_content", content,
                "message_sign", call.get("msg_sign").getAsString(), "message_time", call.get("msg_time").getAsString()));
        assertTrue(close.has("msg_sign"));

        // Her ringing screen must be gone and the main screen's information tab back. The toast
        // tells her he cancelled, and her log marks the call as missed.
        waitFor("her screen to close", () -> view(R.id.ll_rtc_answer) == null && view(R.id.tv_main_tab_information) != null);
        assertTrue(ShadowToast.showedToast("对方已取消"));
        assertEquals(CallStatus.MISSED, status(her, 0));
    }

    @Test
    public void aCallSheLetsRingOutIsClosedAsMissed() throws Exception {
        Accounts.User her = loggedInUser("13820000011", "小红", 2);
        Accounts.User him = otherUser(server, "13820000012", "阿杰", 1);
        launchReadyForCalls();

        call(server, him, her, "video");
        waitFor("her ringing screen", () -> view(R.id.ll_rtc_answer) != null);

        // Sixty-one seconds on the main looper's clock outlast the ring. Her app closes the call
        // as missed and sends him a video decline event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor("her screen to close", () -> view(R.id.ll_rtc_answer) == null);
        assertEquals(CallStatus.MISSED, status(him, 0));
        waitFor("her decline on his phone", () -> "RTC_EVENT_DECLINE_VIDEO".equals(last(him, her).getMessageType()));
    }

    @Test
    public void hisCallSheDoesNotAnswerRingsOutAndTellsHerItWasCancelled() {
        Accounts.User him = loggedInUser("13820000017", "阿杰", 1);
        him.profile.addProperty("diamond_fee", 100);
        Accounts.User her = otherUser(server, "13820000018", "小红", 2);
        her.profile.addProperty("video_status", 1);
        her.profile.addProperty("video_fee", 10);
        openPageFromFollows(him, her);

        click(R.id.ll_with);
        waitFor("his ringing screen", () -> view(R.id.ll_hang_up) != null);

        // On his side the ring times out the same way. The app sends her a video cancel event,
        // both logs mark the call as missed, and no diamonds are taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor("his timed-out call", () -> view(R.id.tv_time_out_detail) != null);
        assertEquals(CallStatus.MISSED, status(her, 0));
        assertEquals("RTC_EVENT_CANCEL_VIDEO", last(her, him).getMessageType());
        assertEquals(100, him.profile.get("diamond_fee").getAsInt());
    }

    @Test
    public void whenHisDiamondsRunOutHisAppEndsTheCall() {
        Accounts.User him = loggedInUser("13820000013", "阿杰", 1);
        // 15 diamonds at 10 per minute leave 5 after her answer, which is less than a minute. The
        // app shows him the top-up hint and sends her `RTC_EVENT_LOCK_HINT`.
        him.profile.addProperty("diamond_fee", 15);
        Accounts.User her = otherUser(server, "13820000014", "小红", 2);
        her.profile.addProperty("video_status", 1);
        her.profile.addProperty("video_fee", 10);
        openPageFromFollows(him, her);

        click(R.id.ll_with);
        waitFor("his ringing screen", () -> view(R.id.ll_hang_up) != null);
        answer(server, her, him, last(her, him));
        waitFor("his call screen", () -> view(R.id.iv_hangup) != null);
        // his diamonds last less than the server's warning: he is asked to top up, and she is told
        waitFor("the top-up hint", () -> view(R.id.tv_hint) != null
                && "您的钻石已不足1分钟\n请尽快充值".equals(this.<TextView>view(R.id.tv_hint).getText().toString()));
        assertEquals("RTC_EVENT_LOCK_HINT", last(her, him).getMessageType());
        // Dismissing the hint with the negative button keeps the call going until the diamonds run
        // out.
        click(R.id.tv_negative);

        // 56 more seconds end the paid minute. With no diamonds for another, his app ends the
        // call: the bill is "-10个钻石", he keeps 5, and her log shows the call ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(56));
        waitFor("his bill", () -> view(R.id.rb_evaluate) != null
                && "-10个钻石".equals(this.<TextView>view(R.id.tv_call_fee).getText().toString()));
        assertEquals(5, him.profile.get("diamond_fee").getAsInt());
        assertEquals(CallStatus.ENDED, status(her, 0));
    }

    @Test
    public void theQqSheSharesInAVideoCallCarriesHerQqPrice() {
        Accounts.User her = loggedInUser("13820000019", "小红", 2);
        // Her WeChat is priced at 30 and her QQ at 5. The message he receives must carry 5, which
        // shows the QQ price was used and not the WeChat one.
        her.profile.addProperty("contact_wechat", "hong_88");
        her.profile.addProperty("show_wechat_diamond", 30);
        her.profile.addProperty("contact_qq", "552001");
        her.profile.addProperty("show_qq_diamond", 5);
        Accounts.User him = otherUser(server, "13820000020", "阿杰", 1);
        him.profile.addProperty("diamond_fee", 100);
        launchReadyForCalls();

        call(server, him, her, "video");
        waitFor("her ringing screen", () -> view(R.id.ll_rtc_answer) != null);
        click(R.id.ll_rtc_answer);
        waitFor("her call screen", () -> view(R.id.iv_send_contact) != null);
        // her answer blocks the screen's taps for two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(R.id.iv_send_contact);
        tapInDialog(R.id.iv_send_contact_qq);
        // on his phone: her QQ, at her QQ price, not yet seen
        waitFor("her QQ on his phone", () -> "SEND_QQ_MESSAGE".equals(last(him, her).getMessageType()));
        // The contact message arrives unopened (`isCheck` false), priced at her QQ fee.
        MessageSendContactBean qq = GsonUtils.fromJson(last(him, her).getMessageContent(), MessageSendContactBean.class);
        assertEquals("5", qq.getCheckFee());
        assertFalse(qq.isCheck());
    }

    /** BeanCallLog statuses. */
    public static final class CallStatus {
        /**
         * These integers are compared with the `status` field of `call_log` entries read from the
         * server profiles.
         */
        static final int RINGING = 1;
        static final int TALKING = 2;
        static final int DECLINED = 3;
        static final int ENDED = 4;
        static final int MISSED = 5;
    }

    /** The user's call log as the server keeps it, newest first. */
    public static JsonArray log(Accounts.User user) {
        // A user with no calls has no `call_log` yet, so an empty array is returned. This lets
        // `log(him).size()` be 0 instead of failing on null.
        JsonElement log = user.profile.get("call_log");
        return log == null ? new JsonArray() : log.getAsJsonArray();
    }

    public static int status(Accounts.User user, int index) {
        // Index 0 is the newest entry. An index beyond the log's size makes `JsonArray.get` throw,
        // failing the test.
        return log(user).get(index).getAsJsonObject().get("status").getAsInt();
    }

    /** The newest message between owner and peer in owner's IM history. */
    public static MessageCommonBean last(Accounts.User owner, Accounts.User peer) {
        // The history is fetched as the owner sees it with this peer, and index 0 is taken as the
        // newest message.
        List<V2TIMMessage> history = V2TIMManager.getHistoryAs(String.valueOf(owner.id), String.valueOf(peer.id));
        if (history.isEmpty()) {
            // `fail` throws, so `get(0)` is never reached on an empty history.
            fail("no message between " + owner.id + " and " + peer.id);
        }
        // The custom element's bytes are UTF-8 JSON. Its `getMessageType` and `getMessageContent`
        // are what the tests compare and decode further.
        return GsonUtils.fromJson(new String(history.get(0).getCustomElem().getData(), StandardCharsets.UTF_8),
                MessageCommonBean.class);
    }

    /** What her phone does when she answers the invitation: the server connects, then her answer. */
    public static void answer(StubServer server, Accounts.User her, Accounts.User him, MessageCommonBean invitation) {
        // The invitation's content JSON holds the call id, type, follow flag and fee, which are
        // echoed back in her answer.
        MessageRtcLaunchBean launch = GsonUtils.fromJson(invitation.getMessageContent(), MessageRtcLaunchBean.class);
        // Her `connectCall` reply supplies the duration, the minutes he has left, an optional
        // `video_examine`, and the signature and time for the answer message.
        JsonObject connected = data(server, her, "contact/chat/connectCall", object("call_id", launch.getCallId()));
        MessageRtcAnswerBean answer = new MessageRtcAnswerBean();
        answer.setSelectRtcType(launch.getSelectRtcType());
        answer.setIsFollow(launch.getIsFollow());
        answer.setCallFee(launch.getCallFee());
        answer.setCallId(launch.getCallId());
        answer.setPeerUserId(String.valueOf(her.id));
        answer.setCallDuration(connected.get("call_duration").getAsString());
        answer.setSurplusMinutes(connected.get("surplus_minutes").getAsString());
        // `video_examine` is copied only when the reply has it; otherwise the answer carries null.
        answer.setVideoExamine(connected.has("video_examine") ? connected.get("video_examine").getAsString() : null);
        sendAs(her, him, TimMessage.MessageCreate.createRtcAnswerEvent(answer,
                connected.get("msg_time").getAsString(), connected.get("msg_sign").getAsString()));
    }

    /** What his phone does when he calls her: the server opens the call, then sends his invitation. */
    public static JsonObject call(StubServer server, Accounts.User him, Accounts.User her, String type) {
        // His `videoCall` opens the call on the server. The reply gives `call_id`, `call_fee`,
        // `sender_follow`, `call_type` and the signature and time used to send the invitation.
        JsonObject call = data(server, him, "renew/chat/videoCall", object("id", String.valueOf(her.id), "type", type));
        JsonObject content = new JsonObject();
        content.addProperty("isFollow", call.get("sender_follow").getAsString());
        content.addProperty("selectRtcType", type);
        content.addProperty("callId", call.get("call_id").getAsString());
        content.addProperty("callFee", call.get("call_fee").getAsString());
        content.addProperty("isIntelligent", "0");
        content.addProperty("peerUserId", "");
        // Only the type "audio" gives an audio launch event; any other type is sent as a video
        // invitation.
        data(server, him, "renew/chat/sendCustomMsg", object("to_id", String.valueOf(her.id),
                "message_type", "audio".equals(type) ? "RTC_EVENT_LAUNCH_AUDIO" : "RTC_EVENT_LAUNCH_VIDEO",
                "message_content", content, "message_sign", call.get("msg_sign").getAsString(),
                "message_time", call.get("msg_time").getAsString()));
        // The reply is returned so that `hangUp`, `giveGift` and the cancel in the tests can reuse
        // its call id, type and signature.
        return call;
    }

    /** What his phone does when he hangs up a call that is on. */
    public static void hangUp(StubServer server, Accounts.User him, Accounts.User her, JsonObject call) {
        String callId = call.get("call_id").getAsString();
        // The call is closed on the server before the hang-up message is sent, because that
        // message must be signed with the close reply's `msg_sign` and `msg_time`.
        JsonObject close = data(server, him, "contact/chat/closeCall", object(
                "call_id", callId, "is_timeout", "0", "hanger_id", String.valueOf(him.id)));
        JsonObject content = new JsonObject();
        content.addProperty("selectRtcType", call.get("call_type").getAsString());
        content.addProperty("callId", callId);
        // The hang-up event's kind follows the `call_type` the server returned when the call was
        // opened.
        data(server, him, "renew/chat/sendCustomMsg", object("to_id", String.valueOf(her.id),
                "message_type", "audio".equals(call.get("call_type").getAsString()) ? "RTC_EVENT_HANGUP_AUDIO" : "RTC_EVENT_HANGUP_VIDEO",
                "message_content", content, "message_sign", close.get("msg_sign").getAsString(),
                "message_time", close.get("msg_time").getAsString()));
    }

    /** What his phone does when he gives her one such gift in a call: the server moves the diamonds, then his gift message. */
    public static void giveGift(StubServer server, Accounts.User him, Accounts.User her, JsonObject call, String name) {
        // The gift list is fetched from the server, and one gift is sent for each entry whose name
        // matches. An unknown name sends nothing; two entries with the same name would send two.
        for (JsonElement e : data(server, him, "contact/invite/gift", object()).getAsJsonArray("list")) {
            JsonObject gift = e.getAsJsonObject();
            if (name.equals(gift.get("gift_name").getAsString())) {
                // The gift is tied to the call by `call_id`, with a count of "1". The reply's
                // signature and time then sign the gift message.
                JsonObject sent = data(server, him, "renew/invite/sendGift", object("call_id", call.get("call_id").getAsString(),
                        "id", String.valueOf(her.id), "send_num", "1", "gift_id", gift.get("gift_id").getAsString()));
                MessageGiftBean content = new MessageGiftBean();
                content.setGiftId(gift.get("gift_id").getAsString());
                content.setGiftName(name);
                content.setGiftNum("1");
                content.setGiftPrice(gift.get("gift_price").getAsString());
                content.setGiftUnit(gift.get("gift_unit").getAsString());
                content.setGiftImg(gift.get("gift_img").getAsString());
                content.setGiftSpecialImg(gift.get("special_img").getAsString());
                sendAs(him, her, TimMessage.MessageCreate.createGiftMessage(content,
                        sent.get("msg_time").getAsString(), sent.get("msg_sign").getAsString()));
            }
        }
    }

    /** Sends a custom IM message as from, as from's phone does. */
    public static void sendAs(Accounts.User from, Accounts.User to, byte[] data) {
        // The bytes are wrapped as a custom IM message and delivered from one user id to the
        // other, so the receiving side sees them as coming from `from`.
        V2TIMManager.sendAs(String.valueOf(from.id), V2TIMManager.getMessageManager().createCustomMessage(data),
                String.valueOf(to.id));
    }

    /** A registered user of the stand-in, signed in on another phone (and in IM under the nickname). */
    public static Accounts.User otherUser(StubServer server, String phone, String nickname, int sex) {
        // The new account gets a nickname, an empty avatar, the given sex and its own id as invite
        // code. It is logged in on the server, and the same nickname is set as its IM profile name
        // so call screens can show it.
        Accounts.User user = server.accounts.create(phone);
        user.profile.addProperty("nickname", nickname);
        user.profile.addProperty("avatar", "");
        user.profile.addProperty("sex", sex);
        user.profile.addProperty("invite_code", String.valueOf(user.id));
        server.accounts.logIn(user);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickname);
        V2TIMManager.setSelfInfoAs(String.valueOf(user.id), info);
        return user;
    }

    /**
     * Waits for the main screen and until it takes calls: it ignores calls in its first five
     * seconds there, and listens for them once its start-up prompts are through.
     */
    public static void waitUntilReadyForCalls() {
        // All four conditions must hold: `MainActivity` on top, its information tab present, its
        // main fragment's `rightNowIntoHome` false, and the IM listener's callback set.
        waitFor("the main screen to take calls", () -> top() instanceof MainActivity
                && view(R.id.tv_main_tab_information) != null
                && Boolean.FALSE.equals(field(((MainActivity) top()).mainFragment, "rightNowIntoHome"))
                && field(field(((MainActivity) top()).mainFragment, "viewImShowNewMessage"),
                        "viewImShowNewMessageCallback") != null);
    }

    /** A field the screen keeps to itself (here: whether it takes calls yet); null on no object. */
    private static Object field(Object owner, String name) {
        // Returning null for a null owner lets the nested lookup above yield null while
        // `viewImShowNewMessage` is unset. The wait then keeps polling instead of throwing.
        if (owner == null) {
            return null;
        }
        try {
            // `getDeclaredField` looks only at the object's own runtime class, not its
            // superclasses. A missing field becomes an `IllegalStateException` that fails the
            // test.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app and waits until it takes calls. */
    private void launchReadyForCalls() {
        launch();
        waitUntilReadyForCalls();
    }

    /** The viewer follows owner and opens owner's page from the follows (Me tab). */
    private void openPageFromFollows(Accounts.User viewer, Accounts.User owner) {
        // The follows are written to the viewer's profile before `launch()`, so the follows list
        // the app loads contains the owner. Any earlier follows are replaced.
        JsonArray follows = new JsonArray();
        follows.add(owner.id);
        viewer.profile.add("follows", follows);
        String nickname = owner.profile.get("nickname").getAsString();
        launch();
        openFromMyTab(R.id.ll_follow);
        waitFor("the follows", () -> findText(nickname) != null);
        clickRow(nickname);
        // The page counts as open once the owner's id appears as "ID：" plus the id and the call
        // button exists. The test then taps that button.
        waitFor("the page", () -> findText("ID：" + owner.id) != null && view(R.id.ll_with) != null);
    }

}
