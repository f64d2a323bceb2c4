/*
 * Tests the woman's sit-and-wait button on the 闪聊 tab. A goddess who taps it must end up with
 * sit_chat set to 1 on the server. A woman who is not a goddess gets a hint asking her to upgrade,
 * is sent to the certification page when she confirms, and nothing is stored. openTab visits the
 * me tab first, and two helpers read the hint dialog's text and the fragment on top.
 */
package com.melvitra.www.ui.fragment.main.chat;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.fragment.approve.MineApproveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import stubserver.Accounts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class SitChatTest extends AppTest {

    @Test
    public void aGoddessStartsWaitingAndTheServerKeepsIt() {
        Accounts.User me = loggedInUser("13830000306", "小鹿", 2);
        me.profile.addProperty("is_goddess", 1);
        openTab(me);
        // the button's waves repeat forever once she waits: frames are drawn as the clock goes
        ShadowChoreographer.setPaused(true);
        click(R.id.rl_sit);
        // Success is read from the server's profile, which must be updated by the tap.
        waitFor("her waiting", () -> me.profile.has("sit_chat") && me.profile.get("sit_chat").getAsInt() == 1);
    }

    @Test
    public void aWomanWhoIsNoGoddessIsSentToCertification() {
        Accounts.User me = loggedInUser("13830000307", "小鹿", 2);
        openTab(me);
        click(R.id.rl_sit);
        // The hint is checked right after the tap, with no wait.
        assertTrue(hint("请先升级为女神"));
        click(R.id.tv_positive);
        waitFor("the certification page", () -> onTop() instanceof MineApproveFragment);
        // The refused tap must leave no sit_chat key at all on her profile.
        assertFalse(me.profile.has("sit_chat"));
    }

    /** Opens the 闪聊 tab after the "me" tab, where the app learns her goddess state. */
    private void openTab(Accounts.User me) {
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> findText("ID:" + me.id) != null);
        click(R.id.tv_main_tab_chat);
    }

    private static boolean hint(String text) {
        TextView hint = view(R.id.tv_hint);
        // Returns false when no hint is showing, so it can be called at any time.
        return hint != null && text.contentEquals(hint.getText());
    }

    private static Fragment onTop() {
        // The top activity must be a SupportActivity, or the cast fails. The last fragment in the
        // manager's list is taken as the one on top, and an empty list gives null.
        List<Fragment> fragments = ((SupportActivity) top()).getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }
}
