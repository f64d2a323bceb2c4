/*
 * Robolectric tests of the customer-service chat opened from the Me tab. They check the greeting,
 * answers matched by keyword, and the refusal of a text with a filtered word. Each test counts the
 * IM history between the user and peer "10000" to prove how many messages exist.
 */
package com.melvitra.www.ui.fragment.information;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class CustomerServiceTest extends AppTest {

    @Test
    public void customerServiceGreetsAndAnswersAQuestionByItsKeyword() {
        Accounts.User me = loggedInUser("13800001891", "阿杰", 1);
        launch();
        openFromMyTab(R.id.ll_boy_service_client);
        waitFor("the greeting", () -> findText("您好，我是官方客服，请问有什么可以帮您？输入问题的关键词即可获得解答。") != null);

        type(R.id.et_input_message, "我忘记密码了");
        click(R.id.tv_send_message);
        waitFor("the answer", () -> findText("忘记密码怎么办？\n在登录页选择密码登录，点击“忘记密码”，通过手机验证码重新设置密码。") != null);
        // Three messages: the greeting, his question, and one answer.
        assertEquals(3, V2TIMManager.getHistoryAs(String.valueOf(me.id), "10000").size());
    }

    @Test
    public void aQuestionIsAnsweredOnceAndARefusedOneNotAtAll() throws InterruptedException {
        Accounts.User me = loggedInUser("13800001892", "阿杰", 1);
        launch();
        openFromMyTab(R.id.ll_boy_service_client);
        waitFor("the greeting", () -> findText("您好，我是官方客服，请问有什么可以帮您？输入问题的关键词即可获得解答。") != null);

        // 头像 and 昵称 are both keywords of one answer
        type(R.id.et_input_message, "怎么改头像和昵称");
        // Because both keywords belong to one answer, the expected count stays at three, not four.
        click(R.id.tv_send_message);
        waitFor("the answer", () -> findText("如何修改我的资料？\n在“我的”页点击头像或“编辑资料”，修改昵称、头像、年龄等后点击“提交”即可。") != null);
        type(R.id.et_input_message, "加我，忘记密码了");
        click(R.id.tv_send_message);
        // This text also contains a keyword of an answer, but the sensitive-word refusal stops it
        // from being sent at all.
        assertTrue(ShadowToast.showedToast("不允许发送敏感词"));
        // About half a second of looper turns lets any late reply arrive, so the count below would
        // catch an answer to the refused text.
        for (int i = 0; i < 10; i++) {
            runMainLooper();
            Thread.sleep(50);
        }
        // the greeting, the question and its one answer; the refused message has none
        assertEquals(3, V2TIMManager.getHistoryAs(String.valueOf(me.id), "10000").size());
    }
}
