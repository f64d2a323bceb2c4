/*
 * Robolectric tests of the follow, fan, friend and visitor lists opened from the Me tab. Relations
 * are seeded as arrays of user ids in the stub server's profiles with ids, and visits are posted
 * with visit, all before launch. Each test then acts in a list and checks both what shows on
 * screen and what the server stored.
 */
package com.melvitra.www.ui.fragment.my;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.melvitra.www.R;
import com.melvitra.www.adapter.FriendsAdapter;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class FriendsTest extends AppTest {

    @Test
    public void anUnfollowedUserLeavesTheFollowsList() {
        Accounts.User her = loggedInUser("13830000001", "小红", 2);
        Accounts.User him = registeredUser("13830000002", "阿杰", 1);
        her.profile.add("follows", ids(him));
        launch();
        openFromMyTab(R.id.ll_follow);
        waitFor("her follows", () -> findText("阿杰") != null);

        click(R.id.tv_button);
        // Unfollowing asks for confirmation, with the name in the hint; tv_determine confirms it.
        assertEquals("确定取消关注阿杰吗？", ((TextView) view(R.id.tv_hint)).getText().toString());
        click(R.id.tv_determine);
        // The empty-list text shows once the only follow is gone.
        waitFor("the unfollow", () -> findText("暂无关注") != null);
        assertNull(findText("阿杰"));
        assertFalse(her.profile.getAsJsonArray("follows").contains(new JsonPrimitive(him.id)));
    }

    @Test
    public void aDeletedFriendIsNoLongerAFriendOfEither() {
        Accounts.User her = loggedInUser("13830000003", "小红", 2);
        Accounts.User him = registeredUser("13830000004", "阿杰", 1);
        // Friendship is stored on both profiles, and deleting it must clear both.
        her.profile.add("friends", ids(him));
        him.profile.add("friends", ids(her));
        launch();
        openFromMyTab(R.id.ll_friends);
        waitFor("her friends", () -> findText("阿杰") != null);

        click(R.id.iv_delete_friend);
        assertEquals("确定删除好友阿杰吗？", ((TextView) view(R.id.tv_hint)).getText().toString());
        click(R.id.tv_determine);
        waitFor("the deletion", () -> findText("阿杰") == null);
        assertEquals(0, her.profile.getAsJsonArray("friends").size());
        assertEquals(0, him.profile.getAsJsonArray("friends").size());
    }

    @Test
    public void visitsAreCountedPerVisitorAndOwnVisitsNot() throws Exception {
        Accounts.User her = loggedInUser("13830000005", "小红", 2);
        Accounts.User him = registeredUser("13830000006", "阿杰", 1);
        Accounts.User another = registeredUser("13830000007", "大伟", 1);
        // Two visits by him, one by another and one by herself: she should see two visitors, with
        // 2 and 1 visits, and not herself.
        visit(him, her);
        visit(him, her);
        visit(another, her);
        visit(her, her);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        // tv_friends_num marks the counts as loaded; the visitor count is of distinct visitors, 2
        // here, not of visits, 3.
        waitFor("her visitor count", () -> view(R.id.tv_friends_num) != null
                && "2".equals(((TextView) view(R.id.tv_visitors)).getText().toString()));

        click(R.id.ll_visitors);
        waitFor("her visitors", () -> findText("阿杰") != null && findText("大伟") != null);
        assertNotNull(findText("2次"));
        assertNotNull(findText("1次"));
        RecyclerView list = view(R.id.rv_friends);
        // Exactly two rows, one for each visitor.
        assertEquals(2, ((FriendsAdapter) list.getAdapter()).getData().size());
        // Her own visit left no row.
        assertNull(findText("小红"));
    }

    @Test
    public void aVipManFollowsBackAFanAndAManWithoutVipSeesHisFansHidden() {
        Accounts.User him = loggedInUser("13830000008", "阿杰", 1);
        Accounts.User her = registeredUser("13830000009", "小红", 2);
        // She follows him, which makes her his fan.
        her.profile.add("follows", ids(him));
        him.profile.addProperty("vip_level", 1);
        launch();
        openFromMyTab(R.id.ll_fans);
        waitFor("his fans", () -> findText("小红") != null);
        // The button text shows the follow state: 关注 before he follows back, 互相关注 after.
        assertEquals("关注", ((TextView) view(R.id.tv_button)).getText().toString());

        click(R.id.tv_button);
        waitFor("the follow back", () -> "互相关注".equals(((TextView) view(R.id.tv_button)).getText().toString()));
        assertTrue(him.profile.getAsJsonArray("follows").contains(new JsonPrimitive(her.id)));

        // without VIP: the fan's name is hidden and her page asks for VIP first
        him.profile.addProperty("vip_level", 0);
        click(R.id.rl_goback);
        click(R.id.tv_main_tab_my);
        waitFor("his info again", () -> view(R.id.ll_fans) != null);
        click(R.id.ll_fans);
        // Without VIP the name is masked after its first character.
        waitFor("his hidden fan", () -> findText("小***") != null);
        clickRow("小***");
        assertEquals("开通VIP，查看想见你的女神", ((TextView) view(R.id.tv_privilege_content)).getText().toString());
        // Her id line is missing, so her page did not open past the VIP prompt.
        assertNull(findText("ID：" + her.id));
    }

    /**
     * Returns the users' ids as a JSON array, in the order given, the form the profiles use for
     * relations.
     */
    private static JsonArray ids(Accounts.User... users) {
        JsonArray ids = new JsonArray();
        for (Accounts.User user : users) {
            ids.add(user.id);
        }
        return ids;
    }

    /** What the visitor's phone sends when the visitor opens the page of whom. */
    private void visit(Accounts.User visitor, Accounts.User whom) throws Exception {
        // The request names whom by id and is sent as the visitor.
        data(server, visitor, "contact/invite/memberVisitorCount", object("id", whom.id));
    }

}
