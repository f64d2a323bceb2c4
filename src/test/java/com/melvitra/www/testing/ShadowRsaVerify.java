package com.melvitra.www.testing;

import com.dalverix.common.tools.ToolsEncryptDes;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * For tests only: the app refuses every reply not signed with its maker's key, and the backend
 * stand-in can't sign with it. Declared with @Config(shadows = ShadowRsaVerify.class), this lets
 * a test's run begin behind that check: verify answers true, and the rest of the path runs as the
 * program joins it.
 */
@Implements(ToolsEncryptDes.RSA.class)
public class ShadowRsaVerify {

    @Implementation
    public static boolean verify(byte[] data, String publicKey, String sign) {
        return true;
    }
}
