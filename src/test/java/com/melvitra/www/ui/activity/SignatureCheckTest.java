/*
 * Launches the app with RSA verify left real, so the test server's unsigned replies fail the
 * check. The test then expects the refusal toast and the splash screen still on top.
 */
package com.melvitra.www.ui.activity;

import com.melvitra.www.testing.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** The signature check in force (no ShadowRsaVerify): the stand-in's replies are refused. */
@RunWith(RobolectricTestRunner.class)
public class SignatureCheckTest extends AppTest {

    @Test
    public void withoutTheMakersSignatureTheAppRefusesTheReplyAndStaysOnTheSplash() {
        launch();
        waitFor("the refusal", () -> ShadowToast.showedToast("验签失败,sign不合法"));

        // One more looper pass lets any screen the refusal would start be created before top is
        // checked.
        runMainLooper();
        assertTrue(top() instanceof SplashActivity);
    }
}
