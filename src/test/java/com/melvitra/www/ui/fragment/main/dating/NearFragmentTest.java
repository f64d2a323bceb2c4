/*
 * Tests the nearby list on the dating tab, with the location client replaced by
 * ShadowLocationClient. That shadow answers with a fix at the coordinates a test writes into its
 * static fields before launch. The tests check three things: a man sees only women, nearest first,
 * under an ad banner that opens its page; the one-tap greeting works only for VIP users and
 * reaches each online woman once; and greeting one woman from her row sends her a system tip and
 * the greeting, then marks her row. names reads the list's data, shown finds a dialog that is
 * showing, and user places another account at given coordinates.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.NearByAdapter;
import com.melvitra.www.entity.response.GoddessBean;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Accounts;
import stubserver.DatingEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRsaVerify.class, NearFragmentTest.ShadowLocationClient.class})
public class NearFragmentTest extends AppTest {

    /**
     * The phone's location service (AMap's client, which under Robolectric sometimes never
     * answers): a fix at the place where the test puts the phone.
     */
    @Implements(AMapLocationClient.class)
    public static class ShadowLocationClient {
        /**
         * These fields are set by each test before launch. They are static because the shadow
         * instance is created by the app, not by the test.
         */
        static double lng;
        static double lat;
        /**
         * Kept by setLocationListener so that startLocation can answer it; the listener has to be
         * set before startLocation is called.
         */
        private AMapLocationListener listener;

        /**
         * Left empty, so creating the client does no real setup.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        /**
         * Answers at once with a fixed province, city and district plus the test's coordinates.
         */
        @Implementation
        protected void startLocation() {
            AMapLocation fix = new AMapLocation("gps");
            fix.setLongitude(lng);
            fix.setLatitude(lat);
            fix.setProvince("西藏自治区");
            fix.setCity("拉萨市");
            fix.setDistrict("城关区");
            // The fix is posted to the main looper rather than delivered directly. It therefore
            // arrives on the main thread after startLocation has returned, as an asynchronous
            // answer would.
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(fix));
        }

        @Implementation
        protected void onDestroy() {
        }
    }

    @Test
    public void aManSeesTheWomenNearHimNearestFirstUnderTheBanner() {
        // Registers an ad for the nearby page; its title is the text the ad's page is expected to
        // show.
        DatingEndpoints.putAd("nearby", "同城交友节", server.url() + "ad/festival", "");
        // Distances from the phone at 91.13, 29.65: the neighbour is 0.01 degrees of latitude
        // away, about 1.1 km, while this one is 0.17 east and 0.05 north, well over ten km, so the
        // neighbour must be listed first. The man at the phone's exact spot is left out because he
        // is a man.
        user("远方的雪", 2, 91.30, 29.70);
        user("隔壁的云", 2, 91.13, 29.66);
        user("路过的风", 1, 91.13, 29.65);
        Accounts.User me = loggedInUser("13800000101", "阿强", 1);
        ShadowLocationClient.lng = 91.13;
        ShadowLocationClient.lat = 29.65;
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.rl_near) != null);

        click(R.id.rl_near);
        waitFor("the nearby list", () -> names().contains("远方的雪"));
        // The city from the fix must be saved to his server profile.
        assertEquals("拉萨市", me.profile.get("city").getAsString());
        assertEquals("隔壁的云", names().get(0));
        assertEquals("远方的雪", names().get(1));
        assertFalse(names().contains("路过的风"));
        assertFalse(names().contains("阿强"));

        // The banner's first child holds its pages, and a page is clicked once one has been added.
        ViewGroup banner = (ViewGroup) ((ViewGroup) view(R.id.bn_banner)).getChildAt(0);
        waitFor("the banner", () -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        waitFor("the ad's page", () -> findText("同城交友节") != null);
    }

    @Test
    public void theOneTapGreetingIsForVipAndGreetsEachOnlineWomanOnce() {
        Accounts.User online = user("在线的桃", 2, 100.01, 20.00);
        online.profile.addProperty("online", 1);
        Accounts.User offline = user("离线的梨", 2, 100.02, 20.00);
        Accounts.User me = loggedInUser("13800000102", "阿伟", 1);
        ShadowLocationClient.lng = 100.00;
        ShadowLocationClient.lat = 20.00;
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.rl_near) != null);
        click(R.id.tv_main_tab_my);     // the app learns the user's VIP level from his own info
        waitFor("my info", () -> findText("ID:" + me.id) != null);
        click(R.id.tv_main_tab_dating);
        click(R.id.rl_near);
        waitFor("the nearby list", () -> names().contains("离线的梨"));

        // without VIP: the offer to become one, and nobody is greeted
        click(R.id.iv_hi);
        // The upgrade offer is checked right after the tap. It is then dismissed so it does not
        // cover the later taps.
        assertNotNull(shown(UpgradeDialog.class));
        shown(UpgradeDialog.class).dismiss();
        assertTrue(V2TIMManager.getHistoryAs(online.id + "", me.id + "").isEmpty());

        // with VIP: the online woman gets the greeting, the offline one nothing
        me.profile.addProperty("vip_level", 1);
        click(R.id.tv_main_tab_my);
        click(R.id.tv_main_tab_dating);
        click(R.id.iv_hi);
        waitFor("the greeting", () -> V2TIMManager.getHistoryAs(online.id + "", me.id + "").size() == 1);
        assertTrue(new String(V2TIMManager.getHistoryAs(online.id + "", me.id + "").get(0).getCustomElem().getData(),
                StandardCharsets.UTF_8).contains("你好，可以认识一下吗？"));
        assertTrue(V2TIMManager.getHistoryAs(offline.id + "", me.id + "").isEmpty());

        // a second tap greets nobody twice
        click(R.id.iv_hi);
        // The refusal is the only answer to a second tap, and the online woman's history still
        // holds one message.
        waitFor("the refusal", () -> "暂时没有可以打招呼的人".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, V2TIMManager.getHistoryAs(online.id + "", me.id + "").size());
    }

    @Test
    public void aWomanGreetedFromTheListReceivesTheGreetingAndTheTipForHer() {
        Accounts.User her = user("对门的月", 2, 120.00, 30.01);
        Accounts.User me = loggedInUser("13800000103", "阿强", 1);
        ShadowLocationClient.lng = 120.00;
        ShadowLocationClient.lat = 30.00;
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.rl_near) != null);
        click(R.id.rl_near);
        waitFor("the nearby list", () -> names().contains("对门的月"));

        click(R.id.iv_chat1_state);
        waitFor("the greeting", () -> !V2TIMManager.getHistoryAs(her.id + "", me.id + "").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));     // the app sends the tip a second later
        waitFor("the tip", () -> V2TIMManager.getHistoryAs(her.id + "", me.id + "").size() == 2);
        List<String> received = new ArrayList<>();
        for (V2TIMMessage message : V2TIMManager.getHistoryAs(her.id + "", me.id + "")) {
            received.add(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
        }
        // Index 0 holds the tip, which was sent a second after the greeting, so this history lists
        // the latest message first.
        assertTrue(received.get(0).contains("SYSTEM_MESSAGE") && received.get(0).contains("回复对方的招呼即可开始聊天"));
        assertTrue(received.get(1).contains("你好，可以认识一下吗？"));
        // The first row, which is hers, must now be marked as greeted, with is_hi set to 1.
        assertEquals(1, ((NearByAdapter) this.<RecyclerView>view(R.id.rv_near_list).getAdapter()).getData().get(0).getIs_hi());
    }

    /** The users in the shown nearby list. */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView list = view(R.id.rv_near_list);
        // An empty list is returned while the list is not shown, so callers can poll it.
        if (list != null) {
            for (GoddessBean item : ((NearByAdapter) list.getAdapter()).getData()) {
                names.add(item.getNickname());
            }
        }
        return names;
    }

    /** The showing dialog of this type, or null. */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a dialog that is still showing counts, because the shadow keeps every dialog
            // that was ever shown, including dismissed ones.
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return (T) dialog;
            }
        }
        return null;
    }

    /** Another registered user, at the place the app last sent. */
    private Accounts.User user(String nickname, int sex, double lng, double lat) {
        Accounts.User user = user(nickname, sex);
        // Coordinates are stored on the profile as strings.
        user.profile.addProperty("lng", String.valueOf(lng));
        user.profile.addProperty("lat", String.valueOf(lat));
        return user;
    }
}
