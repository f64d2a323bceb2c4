/*
 * Drives the withdrawal screens in a woman's wallet against the stub server, and checks both what
 * the screens show and what the server profile then holds. Each test seeds her profile's balances
 * and certification before launch(), because the screens load these from the server when they
 * open. Each test then binds an Alipay account, or is refused one, through the SMS-code dialog,
 * and submits amounts. openFromWallet is the shared way in, and each test uses its own phone
 * number, so accounts and SMS codes stay separate.
 */
package com.melvitra.www.ui.fragment.my;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class WithdrawalTest extends AppTest {

    @Test
    public void aWithdrawalAboveHerBalanceIsRefusedAndOneWithinIsRecorded() {
        Accounts.User her = loggedInUser("13850000031", "小红", 2);
        // The server keeps the balance as the string "100". The page formats it with two decimals,
        // which is why the hint below reads 100.00.
        her.profile.addProperty("money_fee", "100");
        her.profile.addProperty("is_cert", 1);
        launch();
        openFromWallet(R.id.bt_promote_balance_withdrawal);
        // The hint is checked rather than the text because the amount field opens empty, with the
        // withdrawable sum shown only as its hint.
        waitFor("what she may withdraw", () -> view(R.id.et_withdrawal_amount) != null
                && "可提现金额100.00元".contentEquals(((EditText) view(R.id.et_withdrawal_amount)).getHint()));

        // her Alipay account, confirmed with the code sent to her phone
        click(R.id.tv_setting);
        setText(R.id.et_draw_alipay_name, "李小红");
        setText(R.id.et_draw_alipay_sn, "13850000031");
        // The code button and the confirm button belong to the account dialog, so they are reached
        // through inDialog rather than view.
        inDialog(R.id.tv_get_verification_code).performClick();
        waitFor("the code", () -> server.accounts.lastSmsCode("13850000031") != null);
        // The code is read back from the stub server, the same place the app's request made it.
        setText(R.id.et_captcha, server.accounts.lastSmsCode("13850000031"));
        inDialog(R.id.tv_confirm).performClick();
        waitFor("her account", () -> "13850000031".contentEquals(((TextView) view(R.id.tv_a_li_pay_account)).getText()));

        // 150 is more than the 100 she holds, so the app refuses with a toast, and the server
        // balance is still the untouched string "100".
        type(R.id.et_withdrawal_amount, "150");
        click(R.id.bt_withdrawal);
        waitFor("the refusal", () -> "可提现余额不足，当前可提现100.00元".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100", her.profile.get("money_fee").getAsString());

        type(R.id.et_withdrawal_amount, "60");
        click(R.id.bt_withdrawal);
        waitFor("the withdrawal", () -> "已提交".equals(ShadowToast.getTextOfLatestToast()));
        // 100 − 60 leaves 40, and after a withdrawal the server writes the balance with two
        // decimals, as "40.00".
        assertEquals("40.00", her.profile.get("money_fee").getAsString());

        click(R.id.tv_right);
        waitFor("her withdrawal records", () -> findText("￥60.00") != null);
        assertNotNull(findText("等待打款"));
        // This account has made exactly one withdrawal, so the list has one row: 60.00, still
        // awaiting payment, with a fee of 3.00.
        assertNotNull(findText("手续费：3.00"));
        assertEquals(1, ((RecyclerView) view(R.id.rv_detail)).getAdapter().getItemCount());
    }

    @Test
    public void anAlipayAccountWithAWrongCodeIsNotSaved() {
        Accounts.User her = loggedInUser("13850000032", "小红", 2);
        her.profile.addProperty("money_fee", "100");
        her.profile.addProperty("is_cert", 1);
        launch();
        openFromWallet(R.id.bt_promote_balance_withdrawal);
        waitFor("the withdrawal page", () -> view(R.id.tv_setting) != null);

        click(R.id.tv_setting);
        setText(R.id.et_draw_alipay_name, "李小红");
        setText(R.id.et_draw_alipay_sn, "13850000032");
        inDialog(R.id.tv_get_verification_code).performClick();
        waitFor("the code", () -> server.accounts.lastSmsCode("13850000032") != null);
        // This picks a code that always differs from the one sent: 1111 if the real code is 0000,
        // and 0000 otherwise.
        String wrong = server.accounts.lastSmsCode("13850000032").equals("0000") ? "1111" : "0000";
        setText(R.id.et_captcha, wrong);
        inDialog(R.id.tv_confirm).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // draw_alipay_sn is still missing, which shows the server refused to store the account.
        assertFalse(her.profile.has("draw_alipay_sn"));

        // without an account, the app asks for one before withdrawing
        type(R.id.et_withdrawal_amount, "50");
        click(R.id.bt_withdrawal);
        // The notice is asserted right after the click with no wait, so the prompt for an account
        // comes up before anything reaches the server.
        assertEquals("请先设置支付宝账号", ((TextView) inDialog(R.id.tv_notice)).getText().toString());
        assertEquals("100", her.profile.get("money_fee").getAsString());
        // Neither the balance nor the withdrawal list has changed.
        assertNull(her.profile.get("withdrawals"));
    }

    @Test
    public void aChatMoneyWithdrawalIsTakenFromTheChatBalanceOnly() {
        Accounts.User her = loggedInUser("13850000033", "小红", 2);
        her.profile.addProperty("money_fee", "100");
        // The chat balance of 30 is kept apart from money_fee, so the chat page must offer only
        // 30.
        her.profile.addProperty("chat_money_fee", "30");
        her.profile.addProperty("is_cert", 1);
        her.profile.addProperty("draw_alipay_name", "李小红");
        // The account is already on her profile, so this test skips the code dialog entirely.
        her.profile.addProperty("draw_alipay_sn", "hong@example.com");
        launch();
        openFromWallet(R.id.bt_chatting_balance_withdrawal);
        waitFor("what she may withdraw", () -> view(R.id.et_withdrawal_amount) != null
                && "可提现金额30.00元".contentEquals(((EditText) view(R.id.et_withdrawal_amount)).getHint()));

        // tv_all fills the field with the whole chat balance, 30.
        click(R.id.tv_all);
        click(R.id.bt_withdrawal);
        waitFor("the withdrawal", () -> "已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", her.profile.get("chat_money_fee").getAsString());
        // The other balance, money_fee, is left as it was.
        assertEquals("100", her.profile.get("money_fee").getAsString());

        click(R.id.tv_right);
        waitFor("her chat withdrawal records", () -> findText("￥30.00") != null);
        click(R.id.rl_goback);
        // The first back leaves the records and the second leaves the withdrawal page, which
        // brings her back to the wallet.
        click(R.id.rl_goback);
        waitFor("her wallet", () -> "0.00".contentEquals(((TextView) view(R.id.tv_chatting_balance)).getText()));
        click(R.id.bt_promote_balance_withdrawal);
        click(R.id.tv_right);
        // Records are kept per balance. She has only made a chat withdrawal, so the records for
        // money_fee show the empty-list message.
        waitFor("her money withdrawal records", () -> findText("暂无提现记录") != null);
    }

    /** From the main screen: the Me tab, her wallet, then a button of the wallet. */
    private static void openFromWallet(int id) {
        openFromMyTab(R.id.ll_girl_my_wallet);
        // The wallet loads before its buttons exist, so the click waits for the button to appear.
        waitFor("her wallet", () -> view(id) != null);
        click(id);
    }
}
