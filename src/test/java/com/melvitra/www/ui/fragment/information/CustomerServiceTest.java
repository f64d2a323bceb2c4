package com.melvitra.www.ui.fragment.information;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;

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
        assertEquals(3, V2TIMManager.getHistoryAs(String.valueOf(me.id), "10000").size());
    }
}
