/*
 * Robolectric tests of the user-to-user chat. They check that a reply reaches the other user's IM
 * history carrying the sign and time the server gave it, and that a message arriving while the
 * chat is open leaves nothing unread. They also check that filtered words and contact details are
 * refused before the server is asked, and that custom messages with empty data do not break the
 * chat. history reads a user's IM messages with one peer, and body decodes a message's custom data
 * into a MessageCommonBean.
 */
package com.melvitra.www.ui.fragment.information;

import android.widget.EditText;

import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Accounts;
import stubserver.ChatEndpoints;

import static com.melvitra.www.ui.fragment.information.ConversationListTest.otherUser;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.send;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.openChatWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class UserToUserChatTest extends AppTest {

    @Test
    public void theUserReadsAMessageAndTheReplyReachesTheOtherUserSignedByTheServer() throws Exception {
        Accounts.User me = loggedInUser("13800000301", "阿杰", 1);
        Accounts.User her = otherUser(server, "13800000302", "小雨", 2);
        send(server, her, me, "你好呀");
        openChatWith("小雨");
        assertNotNull(findText("你好呀"));

        type(R.id.et_input_message, "你好，很高兴认识你");
        click(R.id.tv_send_message);
        // Her history then holds her first message and his reply.
        waitFor("the reply at her end", () -> history(her, me).size() == 2);
        assertNotNull(findText("你好，很高兴认识你"));
        // The input box is cleared only after a successful send; a refused text stays in the box,
        // as the next test checks.
        assertEquals("", this.<EditText>view(R.id.et_input_message).getText().toString());

        MessageCommonBean reply = body(history(her, me).get(0));
        assertEquals("TEXT_MESSAGE", reply.getMessageType());
        assertEquals("你好，很高兴认识你", GsonUtils.fromJson(reply.getMessageContent(), MessageTextBean.class).getTextContent());
        // ChatEndpoints.sent finds what the server signed for this sender, receiver and text.
        // Equal sign and time show that the app put the server's values into the IM message.
        ChatEndpoints.Sent signed = ChatEndpoints.sent(me.id, her.id, "你好，很高兴认识你");
        assertEquals(signed.sign, reply.getMessageSign());
        assertEquals(signed.time, reply.getMessageTime());
    }

    @Test
    public void aMessageArrivingInTheOpenChatShowsAtOnceAndLeavesNothingUnread() throws Exception {
        Accounts.User me = loggedInUser("13800000311", "阿杰", 1);
        Accounts.User her = otherUser(server, "13800000312", "小雨", 2);
        send(server, her, me, "你好呀");
        openChatWith("小雨");

        send(server, her, me, "在忙什么呢");
        waitFor("the new message in the chat", () -> findText("在忙什么呢") != null);
        click(R.id.ll_go_back);
        waitFor("the list", () -> findText("在忙什么呢") != null);
        // The message was shown in the open chat, so no unread badge is left on the main tab.
        assertNull(view(R.id.tv_main_unread_count));
    }

    @Test
    public void textWithAFilteredWordOrContactDetailsIsNotSent() throws Exception {
        Accounts.User me = loggedInUser("13800000321", "阿杰", 1);
        Accounts.User her = otherUser(server, "13800000322", "小雨", 2);
        send(server, her, me, "你好呀");
        openChatWith("小雨");

        type(R.id.et_input_message, "加我微信吧");
        click(R.id.tv_send_message);
        assertEquals("不允许发送敏感词", ShadowToast.getTextOfLatestToast());
        // The refused text stays in the box so it can be edited.
        assertEquals("加我微信吧", this.<EditText>view(R.id.et_input_message).getText().toString());

        type(R.id.et_input_message, "我的号码是1380");
        click(R.id.tv_send_message);
        // A text containing a number gets the privacy toast instead of the sensitive-word toast.
        assertEquals("为双方隐私安全，请勿直接发送联系方式，请通过合理方式购买联系方式。", ShadowToast.getTextOfLatestToast());

        type(R.id.et_input_message, "好的");
        click(R.id.tv_send_message);
        waitFor("the allowed reply at her end", () -> history(her, me).size() == 2);
        assertEquals("好的", GsonUtils.fromJson(body(history(her, me).get(0)).getMessageContent(), MessageTextBean.class).getTextContent());
        // A null from ChatEndpoints.sent means the server never signed these texts, so they were
        // stopped before any request.
        assertNull(ChatEndpoints.sent(me.id, her.id, "加我微信吧"));
        assertNull(ChatEndpoints.sent(me.id, her.id, "我的号码是1380"));
    }

    @Test
    public void aCustomMessageWithoutDataLeavesTheChatWorking() throws Exception {
        Accounts.User me = loggedInUser("13800000331", "阿杰", 1);
        Accounts.User her = otherUser(server, "13800000332", "小雨", 2);
        send(server, her, me, "你好呀");
        // custom messages with empty data, one in the history and one while the chat is open
        V2TIMManager.sendAs(String.valueOf(her.id), V2TIMManager.getMessageManager().createCustomMessage(new byte[0]), String.valueOf(me.id));
        send(server, her, me, "在吗");
        openChatWith("小雨");
        assertNotNull(findText("你好呀"));

        // A second empty custom message arrives while the chat is open; the text after it must
        // still appear.
        V2TIMManager.sendAs(String.valueOf(her.id), V2TIMManager.getMessageManager().createCustomMessage(new byte[0]), String.valueOf(me.id));
        send(server, her, me, "在忙什么呢");
        waitFor("the message after it", () -> findText("在忙什么呢") != null);
    }

    /** user's messages with peer, newest first. */
    private static List<V2TIMMessage> history(Accounts.User user, Accounts.User peer) {
        return V2TIMManager.getHistoryAs(String.valueOf(user.id), String.valueOf(peer.id));
    }

    private static MessageCommonBean body(V2TIMMessage message) {
        // The custom element's bytes are read as a JSON string; new String uses the platform's
        // default charset.
        return GsonUtils.fromJson(new String(message.getCustomElem().getData()), MessageCommonBean.class);
    }
}
