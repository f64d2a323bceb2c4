/*
 * Tests the search screen opened from the main screen's search icon. It covers the recommendations
 * shown on opening, a nickname search, an ID search and a search with no match. search() types a
 * query and submits it the way the keyboard's Enter key does, and names() reads the nicknames in
 * the result list. The tests take the disappearance of tv_decree_by_destiny as the sign that
 * results have replaced the recommendations.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.www.R;
import com.melvitra.www.adapter.SearchAdapter;
import com.melvitra.www.entity.response.SearchShowBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class SearchFragmentTest extends AppTest {

    @Test
    public void aManIsRecommendedWomenAndFindsThemByNickname() {
        // Only she is online, so she must head the recommendations; the man must not be
        // recommended to a man.
        Accounts.User online = user("寻梦的鹿", 2);
        online.profile.addProperty("online", 1);
        user("寻梦的鱼", 2);
        user("寻梦的马", 1);
        loggedInUser("13800000501", "阿杰", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.iv_search) != null);

        click(R.id.iv_search);
        waitFor("the recommendations", () -> names().contains("寻梦的鹿"));
        assertEquals("寻梦的鹿", names().get(0));
        assertFalse(names().contains("寻梦的马"));

        // Matches both women's nicknames; the man shares the prefix but must not appear, which
        // leaves exactly two results.
        search("寻梦");
        waitFor("the results", () -> view(R.id.tv_decree_by_destiny) == null);
        assertTrue(names().contains("寻梦的鱼"));
        assertEquals(2, names().size());
        assertTrue(names().contains("寻梦的鹿"));
    }

    @Test
    public void anIdFindsItsUserAndAnUnknownNameNobody() {
        Accounts.User woman = user("编号查找", 2);
        loggedInUser("13800000502", "阿斌", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.iv_search) != null);
        click(R.id.iv_search);
        // the recommendations first, or their late reply would replace the results
        waitFor("the recommendations", () -> names().contains("编号查找"));

        // A user's numeric ID as the query returns just that user.
        search(String.valueOf(woman.id));
        waitFor("the result", () -> view(R.id.tv_decree_by_destiny) == null);
        assertEquals("编号查找", names().get(0));
        assertEquals(1, names().size());

        search("无人叫这个名字");
        // An unknown nickname shows the empty-result text and clears the list.
        waitFor("nothing found", () -> findText("没有找到相关结果") != null);
        assertTrue(names().isEmpty());
    }

    /** Types text into the search field and presses Enter. */
    private static void search(String text) {
        type(R.id.et_nickname_id, text);
        EditText field = view(R.id.et_nickname_id);
        // Sends a key-down and then a key-up, like a real key press, so a handler that reacts to
        // either action fires.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Runs posted main-thread work, so the search has started by the time search() returns.
        runMainLooper();
    }

    /** The users in the shown list. */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView list = view(R.id.rv_search_list);
        // Empty until the list exists, so waitFor predicates can call it safely.
        if (list != null) {
            for (SearchShowBean item : ((SearchAdapter) list.getAdapter()).getData()) {
                names.add(item.getNickname());
            }
        }
        return names;
    }
}
