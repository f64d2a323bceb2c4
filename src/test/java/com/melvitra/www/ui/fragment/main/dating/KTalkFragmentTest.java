/*
 * Tests the K talk list as a woman sees it, and her one-tap greeting. The list must show only men,
 * with online ones ahead of offline ones, and never herself. The greeting button first asks her
 * for a greeting while she has none, saves it to the server, and then sends it to the online men
 * only. names reads the list's data, and woman logs her in with an empty greeting saved on the
 * phone.
 */
package com.melvitra.www.ui.fragment.main.dating;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.www.R;
import com.melvitra.www.adapter.KTalkAdapter;
import com.melvitra.www.entity.response.KTalkBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.user.ChuYuOlUserData;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class KTalkFragmentTest extends AppTest {

    @Test
    public void aWomanSeesTheMenOnlineOnesFirst() {
        // Three users cover the cases: an online man, an offline man, and an online woman of the
        // viewer's own sex.
        Accounts.User online = user("在线的山", 1);
        online.profile.addProperty("online", 1);
        online.profile.addProperty("vip_level", 1);
        user("离线的海", 1);
        user("同性的花", 2).profile.addProperty("online", 1);
        woman("13800000301", "阿美");
        launch();
        // Waiting for a name taken from the adapter means the server's answer has reached the
        // list.
        waitFor("the K talk list", () -> top() instanceof MainActivity && names().contains("离线的海"));

        List<String> names = names();
        assertTrue(names.indexOf("在线的山") < names.indexOf("离线的海"));
        assertFalse(names.contains("同性的花"));
        assertFalse(names.contains("阿美"));
        assertNotNull(findText("在线的山"));
    }

    @Test
    public void aWomanSetsHerGreetingAndGreetsTheOnlineMenWithIt() {
        Accounts.User online = user("等待的船", 1);
        online.profile.addProperty("online", 1);
        Accounts.User offline = user("睡着的岸", 1);
        Accounts.User me = woman("13800000302", "阿丽");
        launch();
        waitFor("the K talk list", () -> top() instanceof MainActivity && names().contains("睡着的岸"));

        // no greeting of her own yet: she is asked for one first
        click(R.id.iv_hi);
        // The greeting editor is checked right after the tap, without a wait.
        assertNotNull(view(R.id.et_hello_set));
        type(R.id.et_hello_set, "晚上好，聊聊天吧");
        click(R.id.tv_submit);
        waitFor("the greeting saved", () -> "打招呼内容设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The greeting must be saved on the server as call_content.
        assertEquals("晚上好，聊聊天吧", me.profile.get("call_content").getAsString());

        click(R.id.iv_hi);
        // The second tap sends her saved greeting. The custom message's payload is decoded as
        // UTF-8 to find the text.
        waitFor("the greeting", () -> V2TIMManager.getHistoryAs(online.id + "", me.id + "").size() == 1);
        assertTrue(new String(V2TIMManager.getHistoryAs(online.id + "", me.id + "").get(0).getCustomElem().getData(),
                StandardCharsets.UTF_8).contains("晚上好，聊聊天吧"));
        // The offline man must receive nothing.
        assertTrue(V2TIMManager.getHistoryAs(offline.id + "", me.id + "").isEmpty());
    }

    /** The users in the shown K talk list. */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView list = view(R.id.rv_near_list);
        // An empty list is returned while the list is not on screen, so callers can poll it.
        if (list != null) {
            for (KTalkBean.DataBean.ListBean item : ((KTalkAdapter) list.getAdapter()).getData()) {
                names.add(item.getNickname());
            }
        }
        return names;
    }

    /** A logged-in woman, with no greeting of her own, as the login answers. */
    private Accounts.User woman(String phone, String nickname) {
        Accounts.User me = loggedInUser(phone, nickname, 2);
        ChuYuOlUserData saved = ChuYuOlUserData.newInstance();
        // An empty greeting saved on the phone is what makes the first tap ask her for one.
        saved.setCallContent("");
        saved.saveData();
        return me;
    }
}
