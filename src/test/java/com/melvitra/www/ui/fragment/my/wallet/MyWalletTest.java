/*
 * Robolectric test that seeds a female user's two balances as strings on the server, opens her
 * wallet from the Me tab, and checks that both are shown with two decimals, for example "128.5" as
 * "128.50".
 */
package com.melvitra.www.ui.fragment.my.wallet;

import android.widget.TextView;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class MyWalletTest extends AppTest {

    @Test
    public void herWalletShowsTheBalancesTheServerHolds() {
        Accounts.User her = loggedInUser("13850000001", "小红", 2);
        her.profile.addProperty("money_fee", "128.5");
        her.profile.addProperty("chat_money_fee", "36");
        launch();
        // The Me tab is only tapped once `MainActivity` is on top and its tab view exists.
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("her info", () -> view(R.id.ll_girl_my_wallet) != null);

        click(R.id.ll_girl_my_wallet);
        // Waiting on the exact text "128.50" ensures the server's value has been formatted in.
        // Once that holds, the chat balance "36" should already read "36.00".
        waitFor("her wallet", () -> view(R.id.tv_promote_balance) != null
                && "128.50".equals(((TextView) view(R.id.tv_promote_balance)).getText().toString()));
        assertEquals("36.00", ((TextView) view(R.id.tv_chatting_balance)).getText().toString());
    }
}
