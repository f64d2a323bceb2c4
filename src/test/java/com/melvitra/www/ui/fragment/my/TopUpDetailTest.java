/*
 * Checks her balance details. The test writes four balance_log entries into her profile and opens
 * the wallet's detail page. It expects only this month's money entries there, newest first, and
 * then one entry each under the spending and income filters. entry builds one log record with a
 * formatted time; rows and changeAt read the detail list.
 */
package com.melvitra.www.ui.fragment.my;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class TopUpDetailTest extends AppTest {

    @Test
    public void herBalanceDetailsShowThisMonthsChangesSplitIntoSpendingAndIncome() {
        Accounts.User her = loggedInUser("13850000051", "小红", 2);
        Calendar lastMonth = Calendar.getInstance();
        // An entry from one month back must not appear among this month's changes.
        lastMonth.add(Calendar.MONTH, -1);
        JsonArray log = new JsonArray();
        log.add(entry("money", "+20.00", "通话收益", lastMonth));
        log.add(entry("money", "+0.50", "签到奖励（第1天）", Calendar.getInstance()));
        // This entry's kind is diamond, so the money details leave it out.
        log.add(entry("diamond", "+5", "签到奖励（第1天）", Calendar.getInstance()));
        log.add(entry("money", "-60.00", "提现", Calendar.getInstance()));
        her.profile.add("balance_log", log);
        launch();
        openFromMyTab(R.id.ll_girl_my_wallet);
        waitFor("her wallet", () -> view(R.id.tv_promote_balance_details) != null);

        click(R.id.tv_promote_balance_details);
        // Of the four entries, the one from last month and the diamond one drop out, which leaves
        // -60.00 and +0.50, so two rows.
        waitFor("this month's changes", () -> rows() == 2);
        // latest first
        assertEquals("-60.00", changeAt(0));
        assertEquals("+0.50", changeAt(1));
        assertNotNull(findText("提现"));
        assertNull(findText("通话收益"));

        click(R.id.ll_spending);
        // The spending filter keeps only the -60.00 withdrawal, and the income filter keeps only
        // the +0.50 reward.
        waitFor("the spending", () -> rows() == 1 && "-60.00".equals(changeAt(0)));
        click(R.id.ll_income);
        waitFor("the income", () -> rows() == 1 && "+0.50".equals(changeAt(0)));
    }

    private static JsonObject entry(String kind, String change, String remark, Calendar when) {
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        entry.addProperty("change", change);
        entry.addProperty("remark", remark);
        // The time is written as text such as yyyy-MM-dd HH:mm:ss, taken from the Calendar in the
        // default time zone.
        entry.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(when.getTime()));
        return entry;
    }

    private static int rows() {
        RecyclerView list = view(R.id.rv_detail);
        // Returns -1 while the list is not shown, so waits on a count of 1 or 2 keep waiting.
        return list == null ? -1 : list.getChildCount();
    }

    private static String changeAt(int position) {
        RecyclerView list = view(R.id.rv_detail);
        // Callers first wait on rows(), so the row at position exists when this reads its amount.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_change_fee)).getText().toString();
    }
}
