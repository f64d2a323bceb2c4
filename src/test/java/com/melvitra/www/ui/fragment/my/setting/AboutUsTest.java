/*
 * Walks from the Me tab through settings to the about page and checks that the service number is
 * shown. It then checks that the version check against the stub server reports this build as the
 * latest, without offering an update.
 */
package com.melvitra.www.ui.fragment.my.setting;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class AboutUsTest extends AppTest {

    @Test
    public void theVersionCheckSaysThisBuildIsTheLatest() {
        Accounts.User user = loggedInUser("13300000061", "小蓝莓", 1);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> findText("ID:" + user.id) != null);
        click(R.id.iv_setting);
        waitFor("the settings", () -> view(R.id.ll_about_us) != null);
        click(R.id.ll_about_us);
        waitFor("about us", () -> view(R.id.bt_check_new_version) != null);
        assertNotNull(findText("400-000-0000"));

        click(R.id.bt_check_new_version);
        // showedToast matches any toast shown so far, not only the latest one.
        waitFor("the answer", () -> ShadowToast.showedToast("当前已是最新版本"));
        assertNull(view(R.id.tv_msg));     // no "new version" dialog
    }
}
