/*
 * Robolectric tests of the conversation list, together with helpers that other chat tests import.
 * otherUser creates a second logged-in account on the stub server with a matching IM nickname.
 * send has the server sign a text and then delivers it through the stubbed Tencent IM, in the same
 * order as the sender's app. row, position, tapRow and longPressRow find a list row by the text it
 * shows and act on it. openChatWith goes from launch to an open chat. The tests cover unread
 * counts, pinning, deleting, and a conversation whose peer has no server account.
 */
package com.melvitra.www.ui.fragment.information;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Accounts;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class ConversationListTest extends AppTest {

    @Test
    public void aMessageFromAnotherUserShowsInTheListWithItsUnreadCountUntilTheChatIsOpened() throws Exception {
        Accounts.User me = loggedInUser("13800000101", "阿杰", 1);
        Accounts.User her = otherUser(server, "13800000102", "小雨", 2);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        click(R.id.tv_main_tab_information);

        send(server, her, me, "你好呀");
        waitFor("the conversation", () -> findText("小雨") != null && findText("你好呀") != null);
        // The unread count shows both on her row and on the main tab's badge.
        assertEquals("1", row("小雨").<TextView>findViewById(R.id.tv_un_read_num).getText().toString());
        assertEquals("1", this.<TextView>view(R.id.tv_main_unread_count).getText().toString());

        tapRow("小雨");
        waitFor("the chat", () -> view(R.id.et_input_message) != null && findText("你好呀") != null);
        click(R.id.ll_go_back);
        waitFor("the list", () -> findText("小雨") != null);
        // Once the chat has been opened, the badge view is gone from the hierarchy rather than
        // showing zero.
        assertNull(view(R.id.tv_main_unread_count));
        assertEquals(View.GONE, row("小雨").findViewById(R.id.tv_un_read_num).getVisibility());
    }

    @Test
    public void aLongPressPinsOrDeletesAConversation() throws Exception {
        Accounts.User me = loggedInUser("13800000111", "阿杰", 1);
        Accounts.User her = otherUser(server, "13800000112", "小雨", 2);
        Accounts.User other = otherUser(server, "13800000113", "晓晓", 2);
        send(server, her, me, "早上好");
        send(server, other, me, "在吗");
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        click(R.id.tv_main_tab_information);
        waitFor("both conversations", () -> findText("小雨") != null && findText("晓晓") != null);
        // 晓晓 sent last, so her conversation starts at the top.
        assertEquals(0, position("晓晓"));

        longPressRow("小雨");
        click(R.id.tv_top_conversation);
        // Pinning moves 小雨 above the newer conversation, to position 0.
        assertEquals(0, position("小雨"));

        longPressRow("晓晓");
        click(R.id.tv_delete_conversation);
        waitFor("the deleted conversation to go", () -> findText("晓晓") == null);
        assertNotNull(findText("小雨"));
        // Deleting a conversation also empties the IM history with that peer.
        assertTrue(V2TIMManager.getHistoryAs(String.valueOf(me.id), String.valueOf(other.id)).isEmpty());
        // Only 小雨's one unread message remains, so the badge drops to 1.
        assertEquals("1", this.<TextView>view(R.id.tv_main_unread_count).getText().toString());
    }

    @Test
    public void aConversationWithAnAccountTheServerDoesNotKnowCannotBeOpened() throws Exception {
        Accounts.User me = loggedInUser("13800000121", "阿杰", 1);
        // an IM user with no account on the server, as after the account was removed
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname("已注销用户");
        V2TIMManager.setSelfInfoAs("99999", info);
        MessageTextBean textBean = new MessageTextBean();
        textBean.setTextContent("还记得我吗");
        // The literal sign and the time "0" were not issued by the server; the list still shows
        // the message.
        V2TIMManager.sendAs("99999", V2TIMManager.getMessageManager().createCustomMessage(
                TimMessage.MessageCreate.createTextMessage("sign", "0", textBean)), String.valueOf(me.id));
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        click(R.id.tv_main_tab_information);
        waitFor("the conversation", () -> findText("已注销用户") != null);

        tapRow("已注销用户");
        waitFor("the refusal", () -> ShadowToast.showedToast("该用户不存在"));
        // After the refusal no chat input exists and the list row is still there, which shows the
        // chat did not stay open.
        waitFor("the list again", () -> view(R.id.et_input_message) == null && findText("已注销用户") != null);
    }

    /** Another registered user, logged in on their own device, with the IM profile their app sets. */
    public static Accounts.User otherUser(StubServer server, String phone, String nickname, int sex) {
        Accounts.User user = server.accounts.create(phone);
        user.profile.addProperty("nickname", nickname);
        user.profile.addProperty("avatar", "");
        user.profile.addProperty("sex", sex);
        server.accounts.logIn(user);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickname);
        V2TIMManager.setSelfInfoAs(String.valueOf(user.id), info);
        return user;
    }

    /** A text message as the sender's app sends it: the server's time and sign, then Tencent IM. */
    public static void send(StubServer server, Accounts.User from, Accounts.User to, String text) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("msg_type", "TEXT_MESSAGE");
        body.addProperty("receiver_id", String.valueOf(to.id));
        body.addProperty("content", text);
        JsonObject data = data(server, from, "renew/chat/sendMsg", body);
        MessageTextBean textBean = new MessageTextBean();
        textBean.setTextContent(text);
        byte[] message = TimMessage.MessageCreate.createTextMessage(data.get("msg_sign").getAsString(), data.get("msg_time").getAsString(), textBean);
        V2TIMManager.sendAs(String.valueOf(from.id), V2TIMManager.getMessageManager().createCustomMessage(message), String.valueOf(to.id));
    }

    /** The shown list row that holds text. */
    public static View row(String text) {
        View row = findText(text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The position of the shown row that holds text in its list. */
    static int position(String text) {
        View row = row(text);
        return ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
    }

    /** Taps the list row that shows text, as the user would a moment later. */
    public static void tapRow(String text) {
        // Moves the main looper's clock on by one second first, so work that is due within that
        // second runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(text).performClick();
        runMainLooper();
    }

    /** From the start to the chat with the user of this name, through the messages tab. */
    public static void openChatWith(String nickname) {
        // This helper launches the app itself, so callers set up data before calling it and must
        // not launch first. It waits until the chat title equals the nickname.
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        click(R.id.tv_main_tab_information);
        waitFor("the conversation", () -> findText(nickname) != null);
        tapRow(nickname);
        waitFor("the chat", () -> view(R.id.et_input_message) != null && nickname.contentEquals(((TextView) view(R.id.tv_title)).getText()));
    }

    /**
     * Works like tapRow but long-presses, which brings up the pin and delete options.
     */
    static void longPressRow(String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(text).performLongClick();
        runMainLooper();
    }
}
