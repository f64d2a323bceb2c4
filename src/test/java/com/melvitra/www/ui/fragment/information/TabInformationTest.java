/*
 * Robolectric tests of the messages tab's two pages, the conversations and the call records, and
 * of its read-all and delete-all actions. The tests switch pages with rl_call_records and
 * rl_message and check which header icons and underline views are present. They then confirm or
 * cancel the dialogs and check the unread counts, the list rows and the IM histories.
 */
package com.melvitra.www.ui.fragment.information;

import android.view.View;
import android.widget.TextView;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.information.ConversationListTest.otherUser;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.row;
import static com.melvitra.www.ui.fragment.information.ConversationListTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class TabInformationTest extends AppTest {

    @Test
    public void theMessagesTabShowsTheConversationsAndTheCallRecords() throws Exception {
        Accounts.User me = loggedInUser("13800000201", "阿杰", 1);
        Accounts.User her = otherUser(server, "13800000202", "小雨", 2);
        send(server, her, me, "你好呀");
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);

        click(R.id.tv_main_tab_information);
        waitFor("the conversation", () -> findText("小雨") != null);
        // The read-all and delete-all icons exist only on the conversations page.
        assertNotNull(view(R.id.iv_read));
        assertNotNull(view(R.id.iv_delete));

        click(R.id.rl_call_records);
        // Switching pages removes the icons and moves the underline from the messages tab to the
        // call-records tab.
        waitFor("the call records", () -> view(R.id.iv_read) == null && view(R.id.view_line_call_records) != null);
        assertNull(view(R.id.iv_delete));
        assertNull(view(R.id.view_line_message));
        // No calls were made, so the records page shows its empty text.
        assertNotNull(findText("暂无通话记录"));

        click(R.id.rl_message);
        waitFor("the conversations again", () -> view(R.id.iv_read) != null && view(R.id.view_line_message) != null);
        assertNotNull(findText("小雨"));
    }

    @Test
    public void readAllAndDeleteAllActOnEveryConversationOnceConfirmed() throws Exception {
        Accounts.User me = loggedInUser("13800000211", "阿杰", 1);
        Accounts.User her = otherUser(server, "13800000212", "小雨", 2);
        Accounts.User other = otherUser(server, "13800000213", "晓晓", 2);
        send(server, her, me, "早上好");
        send(server, her, me, "今天天气不错");
        send(server, other, me, "在吗");
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_information) != null);
        click(R.id.tv_main_tab_information);
        waitFor("both conversations", () -> findText("小雨") != null && findText("晓晓") != null);
        // Two messages from 小雨 and one from 晓晓 make 3.
        assertEquals("3", this.<TextView>view(R.id.tv_main_unread_count).getText().toString());

        click(R.id.iv_read);
        click(R.id.tv_cancel);
        // Cancelling leaves every count as it was, so 小雨 still has 2 unread.
        assertEquals("2", row("小雨").<TextView>findViewById(R.id.tv_un_read_num).getText().toString());

        click(R.id.iv_read);
        click(R.id.tv_determine);
        // Confirming clears all unread counts, so the badge view disappears.
        waitFor("no unread count", () -> view(R.id.tv_main_unread_count) == null);
        assertEquals(View.GONE, row("小雨").findViewById(R.id.tv_un_read_num).getVisibility());
        assertEquals(View.GONE, row("晓晓").findViewById(R.id.tv_un_read_num).getVisibility());

        click(R.id.iv_delete);
        // Delete-all takes the same confirm button and empties both the list and the IM histories
        // with both peers.
        click(R.id.tv_determine);
        waitFor("an empty list", () -> findText("小雨") == null && findText("晓晓") == null);
        assertTrue(V2TIMManager.getHistoryAs(String.valueOf(me.id), String.valueOf(her.id)).isEmpty());
        assertTrue(V2TIMManager.getHistoryAs(String.valueOf(me.id), String.valueOf(other.id)).isEmpty());
    }
}
