/*
 * Follows the share centre for a user who has one invitee, whose recommend_key is his invite code.
 * The test checks the URL the WebView loads and the page the server returns, reports the page as
 * loaded, calls two of the page's button handlers on the fragment, and checks the share's failure
 * and the income count. fetch and fragment are package-visible and are also used by other tests in
 * this package; fragment searches the top activity's fragment tree.
 */
package com.melvitra.www.ui.fragment.my;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class ShareCenterTest extends AppTest {

    @Test
    public void heSharesHisInviteLinkAndSeesWhomHeInvited() throws Exception {
        Accounts.User him = loggedInUser("13870000021", "阿杰", 1);
        Accounts.User invited = server.accounts.create("13870000022");
        invited.profile.addProperty("nickname", "小红");
        invited.profile.addProperty("sex", 2);
        // Setting recommend_key to his invite code makes her his invitee at the server.
        invited.profile.addProperty("recommend_key", him.profile.get("invite_code").getAsString());
        launch();
        openFromMyTab(R.id.ll_boy_promote);
        waitFor("the share centre", () -> findText("分享中心") != null);

        // the WebView loads the config's page with his token; the page is served, with its buttons
        WebView page = view(R.id.wv_link);
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL is the config's share_center_url followed by ?token= and his token.
        assertEquals(ChuYuOlGlobal.getConfigData().getShare_center_url() + "?token=" + him.token, url);
        String html = fetch(url);
        // The served page calls agent.shareToMale and agent.checkIncome; the test calls these
        // handlers on the fragment itself.
        assertTrue(html, html.contains("agent.shareToMale()") && html.contains("agent.checkIncome()"));
        // no script runs here: the test tells the app the page has loaded, as the WebView would
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        runMainLooper();
        // Once the page has finished loading, the notice shows the config's share_prompt.
        assertEquals(ChuYuOlGlobal.getConfigData().getShare_prompt(), ((TextView) view(R.id.tv_notice)).getText().toString());
        click(R.id.tv_know);

        // the page's 给男家长推广 button: the link goes to the share SDK, which has no WeChat here
        ShareCenterFragment centre = fragment(ShareCenterFragment.class);
        // Called directly, as the page's script would call it through its agent object.
        centre.shareToMale();
        runMainLooper();
        click(R.id.iv_wechat);
        // The toast 分享失败没有安装应用 says the share failed because the target app is missing.
        waitFor("the share's end", () -> ShadowToast.showedToast("分享失败没有安装应用"));
        // The share link kept by the app carries his invite code.
        assertTrue(ChuYuOlGlobal.shareUrlBean.getData().getShare_man_url()
                .contains("invite_code=" + him.profile.get("invite_code").getAsString()));

        // the page's 查看收益明细 button
        centre.checkIncome();
        // The income page counts one invited user, the one created above.
        waitFor("his income", () -> view(R.id.tv_invite_number) != null
                && "1".contentEquals(((TextView) view(R.id.tv_invite_number)).getText()));
        click(R.id.tv_invited_woman);
        waitFor("the women he invited", () -> findText("小红") != null);
    }

    /**
     * Reads the whole response as UTF-8; any I/O error fails the calling test.
     */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The screen of this class that the app has started. */
    static <T extends Fragment> T fragment(Class<T> type) {
        // Throws an AssertionError naming the class instead of returning null, so callers can use
        // the result directly.
        T found = find(((FragmentActivity) top()).getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    /**
     * Depth-first search of the fragment tree; getChildFragmentManager throws on a fragment that
     * is not attached, so only added fragments are searched below.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T found = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
