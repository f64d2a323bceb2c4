/*
 * Checks the weekly ranking screen reached from the main screen. Women are ordered by diamonds
 * received this week on the charm board, and men by diamonds given on the heroism board. The top
 * three appear in dedicated views and everyone from fourth place on appears in a paged
 * RecyclerView. ranked() adds the test data straight to the stub server, and text() and rows()
 * read what is shown. rows() returns an empty list until the list exists, so it can be used inside
 * waitFor predicates.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.www.R;
import com.melvitra.www.adapter.RankingAdapter;
import com.melvitra.www.entity.response.RankingBean;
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
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class RankingFragmentTest extends AppTest {

    @Test
    public void theWeeksMostAdmiredWomenAndMostGenerousMenAreRanked() {
        // The women are created out of order, so the board's order can only come from their
        // week_charm values: 9100, 8200 and 7600 fill the podium, then 5300 is the first list row.
        ranked("人气第二", 2, "week_charm", 8200);
        ranked("人气第一", 2, "week_charm", 9100);
        ranked("人气第四", 2, "week_charm", 5300);
        ranked("人气第三", 2, "week_charm", 7600);
        // Zero diamonds this week, so the board must leave her out entirely.
        ranked("本周无礼", 2, "week_charm", 0);
        ranked("豪气第一", 1, "week_rich", 6600);
        // The viewer is a woman; the second test opens the same ranking as a man.
        loggedInUser("13800000401", "阿珍", 2);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.rl_ranking) != null);

        click(R.id.rl_ranking);
        waitFor("the charm board", () -> "人气第一".equals(text(R.id.tv_no1_nickname)));
        assertEquals("9100", text(R.id.tv_no1_charm_value));
        assertEquals("人气第二", text(R.id.tv_no2_nickname));
        assertEquals("人气第三", text(R.id.tv_no3_nickname));
        assertEquals("人气第四", rows().get(0));
        assertFalse(rows().contains("本周无礼"));

        // Switching boards replaces the data: the men's board ranks by week_rich and must not keep
        // the women's rows.
        click(R.id.tv_list_of_heroism);
        waitFor("the heroism board", () -> "豪气第一".equals(text(R.id.tv_no1_nickname)));
        assertEquals("6600", text(R.id.tv_no1_charm_value));
        assertFalse(rows().contains("人气第四"));
    }

    @Test
    public void aManOpensTheRankingFromHisDatingTab() {
        ranked("人气之星", 2, "week_charm", 99999);
        loggedInUser("13800000403", "阿辉", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.rl_ranking) != null);
        click(R.id.rl_ranking);
        waitFor("the charm board", () -> view(R.id.tv_no1_nickname) != null && "人气之星".equals(text(R.id.tv_no1_nickname)));
    }

    @Test
    public void theRankingGoesOnPageByPage() {
        // 22 women with values falling from 2999 (榜上1) to 2978 (榜上22), so the names' numbers
        // follow their ranks.
        for (int i = 1; i <= 22; i++) {
            ranked("榜上" + i, 2, "week_charm", 3000 - i);
        }
        loggedInUser("13800000402", "阿玲", 2);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.rl_ranking) != null);
        click(R.id.rl_ranking);
        waitFor("the charm board", () -> rows().contains("榜上5"));
        // The first page stops before the 22nd entry.
        assertFalse(rows().contains("榜上22"));

        // scrolling to the end of the list loads the next page
        RecyclerView list = view(R.id.rv_ranking_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the next page", () -> rows().contains("榜上22"));
        // The next page is appended right after the last row of the first page, which keeps the
        // rank order.
        assertEquals(rows().indexOf("榜上21") + 1, rows().indexOf("榜上22"));
    }

    private static String text(int id) {
        TextView view = view(id);
        // Fails the test at once when the view is missing, rather than returning a null text.
        assertNotNull(view);
        return view.getText().toString();
    }

    /** The users in the ranking's list (from fourth place on). */
    private static List<String> rows() {
        List<String> names = new ArrayList<>();
        RecyclerView list = view(R.id.rv_ranking_list);
        // The list is null before the ranking screen is shown; returning an empty list lets
        // waitFor keep polling instead of throwing.
        if (list != null) {
            for (RankingBean.DataBean.ListBean item : ((RankingAdapter) list.getAdapter()).getData()) {
                names.add(item.getNickname());
            }
        }
        return names;
    }

    /** Another registered user, with this week's diamonds received (women) or given (men). */
    private void ranked(String nickname, int sex, String key, int diamonds) {
        // Created with no phone number, only to appear in rankings.
        Accounts.User user = server.accounts.create(null);
        user.profile.addProperty("nickname", nickname);
        user.profile.addProperty("avatar", "");
        user.profile.addProperty("sex", sex);
        user.profile.addProperty(key, diamonds);
    }
}
