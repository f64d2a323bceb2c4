package com.melvitra.www.ui.fragment.main.chat;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.fragment.approve.MineApproveFragment;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import stubserver.Accounts;

import static com.melvitra.www.ui.fragment.rtc.CallTest.last;
import static com.melvitra.www.ui.fragment.rtc.CallTest.otherUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class FlashChatTest extends AppTest {

    @Test
    public void aMansVideoFlashChatCallsTheWomanWaiting() {
        Accounts.User her = waitingWoman("13830000301", "小鹿");
        otherUser(server, "13830000302", "不在等的她", 2).profile.addProperty("online", 1);
        Accounts.User him = man("13830000303", 100);
        openTab(him);
        waitFor("the women waiting", () -> view(R.id.tv_member_online) != null
                && "1".contentEquals(this.<TextView>view(R.id.tv_member_online).getText()));

        click(R.id.rl_fast_chat);
        click(R.id.iv_video);
        waitFor("her invitation", () -> !V2TIMManager.getHistoryAs(her.id + "", him.id + "").isEmpty());
        assertEquals("RTC_EVENT_LAUNCH_VIDEO", last(her, him).getMessageType());
    }

    @Test
    public void withTooFewDiamondsForHerMinuteHisFlashChatSendsHimToTopUp() {
        Accounts.User her = waitingWoman("13830000304", "小鹿");
        Accounts.User him = man("13830000305", 5);
        openTab(him);
        click(R.id.rl_fast_chat);
        click(R.id.iv_video);
        waitFor("the offer to top up", () -> findDialogText("钻石余额不足，请先充值"));
        click(R.id.tv_determine);
        waitFor("the diamonds page", () -> view(R.id.bt_immediately_with) != null);
        assertTrue(V2TIMManager.getHistoryAs(her.id + "", him.id + "").isEmpty());
    }

    @Test
    public void aGoddessStartsWaitingAndTheServerKeepsIt() {
        Accounts.User me = loggedInUser("13830000306", "小鹿", 2);
        me.profile.addProperty("is_goddess", 1);
        openTab(me);
        click(R.id.rl_sit);
        waitFor("waiting on", () -> "开启成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, me.profile.get("sit_chat").getAsInt());
    }

    @Test
    public void aWomanWhoIsNoGoddessIsSentToCertification() {
        Accounts.User me = loggedInUser("13830000307", "小鹿", 2);
        openTab(me);
        click(R.id.rl_sit);
        assertTrue(findDialogText("请先升级为女神"));
        click(R.id.tv_positive);
        waitFor("the certification page", () -> onTop() instanceof MineApproveFragment);
        assertTrue(!me.profile.has("sit_chat"));
    }

    /** A goddess online with sit-and-wait on, at 10 diamonds a minute of video. */
    private Accounts.User waitingWoman(String phone, String nickname) {
        Accounts.User her = otherUser(server, phone, nickname, 2);
        her.profile.addProperty("online", 1);
        her.profile.addProperty("is_goddess", 1);
        her.profile.addProperty("sit_chat", 1);
        her.profile.addProperty("video_fee", 10);
        return her;
    }

    private Accounts.User man(String phone, int diamonds) {
        Accounts.User him = loggedInUser(phone, "阿杰", 1);
        him.profile.addProperty("vip_level", 1);
        him.profile.addProperty("diamond_fee", diamonds);
        return him;
    }

    /** Opens the 闪聊 tab after the "me" tab, where the app learns the user's VIP and goddess state. */
    private void openTab(Accounts.User me) {
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> findText("ID:" + me.id) != null);
        click(R.id.tv_main_tab_chat);
    }

    private static boolean findDialogText(String text) {
        TextView hint = view(R.id.tv_hint);
        return hint != null && text.contentEquals(hint.getText());
    }

    private static Fragment onTop() {
        List<Fragment> fragments = ((SupportActivity) top()).getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }
}
