/*
 * Checks that the My tab shows the logged-in user's id, nickname and fan count as the server
 * returns them, and only after the tab is opened.
 */
package com.melvitra.www.ui.view.main;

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
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class BottomBarTest extends AppTest {

    @Test
    public void theMeTabShowsTheUsersOwnInfoFromTheServer() {
        Accounts.User user = loggedInUser("13800000005", "小白", 1);
        // The fan count is set on the server's profile before launch so the app has to fetch it; 7
        // is then looked for as plain text.
        user.profile.addProperty("fan", 7);
        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        assertNull(findText("ID:" + user.id));

        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> findText("ID:" + user.id) != null);
        assertNotNull(findText("小白"));
        assertNotNull(findText("7"));
    }
}
