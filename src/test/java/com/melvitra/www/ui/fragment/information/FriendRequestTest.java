/*
 * Robolectric tests of a friend request answered inside a chat. askToBeFriends records the request
 * on the server and sends the signed IM message before she opens the chat, so the agree and refuse
 * buttons are shown. After she taps one, the tests wait for her answer in his history with her.
 * They then check the answer's message type, the hint that replaces the buttons, and the friends
 * and friend_applies fields on the server profiles.
 */
package com.melvitra.www.ui.fragment.information;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Accounts;

import static com.melvitra.www.ui.dialog.SendGiftTest.body;
import static com.melvitra.www.ui.dialog.SendGiftTest.history;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.otherUser;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.openChatWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class FriendRequestTest extends AppTest {

    @Test
    public void sheAcceptsHisRequestInTheChatAndEachIsTheOthersFriend() throws Exception {
        Accounts.User me = loggedInUser("13800001841", "小雨", 2);
        Accounts.User him = otherUser(server, "13800001842", "阿杰", 1);
        askToBeFriends(him, me);
        openChatWith("阿杰");
        assertNotNull(view(R.id.tv_left_agree_friend));

        click(R.id.tv_left_agree_friend);
        // His history then holds the request and her answer; entry 0 is her answer, so the list
        // runs newest first.
        waitFor("her answer at his end", () -> history(him, me).size() == 2);
        assertEquals("AGREE_FRIEND_APPLY_MESSAGE", body(history(him, me).get(0)).getMessageType());
        waitFor("the request answered", () -> view(R.id.tv_left_agree_friend_hint) != null);
        assertNull(view(R.id.tv_left_agree_friend));
        // Accepting adds each user's id to the other's friends array, so both directions are
        // checked.
        assertTrue(me.profile.getAsJsonArray("friends").contains(new JsonPrimitive(him.id)));
        assertTrue(him.profile.getAsJsonArray("friends").contains(new JsonPrimitive(me.id)));
    }

    @Test
    public void sheRefusesHisRequestAndNeitherIsTheOthersFriend() throws Exception {
        Accounts.User me = loggedInUser("13800001851", "小雨", 2);
        Accounts.User him = otherUser(server, "13800001852", "阿杰", 1);
        askToBeFriends(him, me);
        openChatWith("阿杰");
        assertNotNull(view(R.id.tv_left_agree_friend));

        click(R.id.tv_left_refuse_friend);
        waitFor("her answer at his end", () -> history(him, me).size() == 2);
        assertEquals("REFUSE_FRIEND_APPLY_MESSAGE", body(history(him, me).get(0)).getMessageType());
        waitFor("the request answered", () -> view(R.id.tv_left_refuse_friend_hint) != null);
        // Passes when the friends array is either absent or empty.
        assertFalse(me.profile.has("friends") && me.profile.getAsJsonArray("friends").size() > 0);
        // Refusing removes the pending request, leaving friend_applies empty.
        assertEquals(0, me.profile.getAsJsonArray("friend_applies").size());
    }

    /** As his app asks: the server keeps the request, then the signed IM message goes to her. */
    private void askToBeFriends(Accounts.User him, Accounts.User her) throws Exception {
        // The server returns msg_time and msg_sign for the request. createAddFriendMessage takes
        // the time before the sign, the reverse of createTextMessage's order.
        JsonObject data = data(server, him, "contact/invite/addFriends", object("id", her.id));
        V2TIMManager.sendAs(String.valueOf(him.id), V2TIMManager.getMessageManager().createCustomMessage(
                TimMessage.MessageCreate.createAddFriendMessage(data.get("msg_time").getAsString(), data.get("msg_sign").getAsString())),
                String.valueOf(her.id));
    }
}
