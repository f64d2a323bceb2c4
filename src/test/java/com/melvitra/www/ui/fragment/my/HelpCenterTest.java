/*
 * Opens the help centre from the Me tab, loads the next page of its question list by scrolling to
 * the end, then taps a question and checks that its answer shows while the question stays on
 * screen.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Accounts;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class HelpCenterTest extends AppTest {

    @Test
    public void aQuestionOfTheHelpCentreOpensItsAnswer() {
        Accounts.User user = loggedInUser("13300000071", "小葡萄", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> findText("ID:" + user.id) != null);
        click(R.id.ll_boy_help_and_feedback);
        waitFor("the questions", () -> findText("如何修改登录密码？") != null);
        // a page holds five: scrolling to the end loads the rest
        RecyclerView list = view(R.id.rv_help);
        // Each poll scrolls to the last item again, since the list may grow by a page between
        // polls, until a question from the next page appears.
        waitFor("the next page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return findText("如何清除缓存？") != null;
        });
        // Scrolling back to the top and running the looper lays out the first question again, so
        // findText can reach it.
        list.scrollToPosition(0);
        runMainLooper();

        View item = findText("如何修改登录密码？");
        // The loop climbs from the text to the row the RecyclerView holds, which takes the click.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        waitFor("the answer", () -> findText("进入“我的”-“设置”-“修改密码”，获取绑定手机号的验证码后设置新密码。") != null);
        assertNotNull(findText("如何修改登录密码？"));
    }
}
