/*
 * Covers what the splash screen leads to on launch, one test per saved-session case. With no saved
 * session it opens the login screen. With a session the server knows, it opens the main screen and
 * writes today's online record into the IM profile. With a token the server never issued, it ends
 * the session. Each test seeds state, launches, then polls the looper until the expected screen is
 * on top.
 */
package com.melvitra.www.ui.activity;

import androidx.fragment.app.Fragment;

import com.melvitra.www.R;
import com.melvitra.www.testing.AppTest;
import com.melvitra.www.testing.ShadowRsaVerify;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.login.LoginWaysFragment;
import com.melvitra.www.user.ChuYuOlUserData;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * With ShadowRsaVerify the signature check passes, so the app accepts the test server's replies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaVerify.class)
public class StartTest extends AppTest {

    @Test
    public void firstStartGoesFromSplashToTheWaysToLogIn() {
        launch();
        waitFor("the login screen", () -> top() instanceof LoginActivity);

        // The screen's root fragment sits in fl_container; on a first start it must be the
        // fragment offering the ways to log in.
        Fragment root = ((LoginActivity) top()).getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(root instanceof LoginWaysFragment);
    }

    @Test
    public void startWithSavedUserGoesToTheMainScreenWithItsTabs() {
        // The server holds this account and the device holds a token the server issued for it, so
        // the splash treats it as a valid session.
        Accounts.User user = loggedInUser("13800000001", "小明", 1);

        launch();
        waitFor("the main screen", () -> top() instanceof MainActivity);

        Fragment root = ((MainActivity) top()).getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(root instanceof MainFragment);
        // findText only matches shown views, so each tab label must be visible on the main screen,
        // not merely inflated.
        for (String tab : new String[]{"交友", "闪聊", "动态", "消息", "我的"}) {
            assertNotNull(tab, findText(tab));
        }

        // the IM profile keeps today's online-time record under "Online"
        String[] online = new String[1];
        // Reads the user's IM profile back through the SDK, keyed by the user id as a string.
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(String.valueOf(user.id)),
                new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> infos) {
                        // The record is UTF-8 bytes; a missing key leaves online[0] null, and the
                        // wait below then fails after its minute.
                        byte[] record = infos.get(0).getCustomInfo().get("Online");
                        online[0] = record == null ? null : new String(record, StandardCharsets.UTF_8);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        waitFor("the online record", () -> online[0] != null);
        // The record must contain today's date as eight digits, year, month, day.
        assertTrue(online[0], online[0].contains(new SimpleDateFormat("yyyyMMdd").format(new Date())));
    }

    @Test
    public void aSavedTokenTheServerNoLongerKnowsEndsTheSession() {
        // A session for user 424242 whose token the server never issued, so the server rejects the
        // first authenticated request.
        ChuYuOlUserData saved = ChuYuOlUserData.newInstance();
        saved.setUserId(424242);
        saved.setToken("expired");
        saved.setUserSig("sig");
        saved.saveData();

        launch();
        waitFor("the login screen", () -> top() instanceof LoginActivity);

        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        // Ending the session clears the saved user, so its id reads back as 0.
        assertEquals(0, ChuYuOlUserData.newInstance().getUserId());
    }
}
