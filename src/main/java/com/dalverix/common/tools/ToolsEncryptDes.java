package com.dalverix.common.tools;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 加解密工具
 */
public class ToolsEncryptDes {

    /**
     * RSA 验签
     */
    public static class RSA {

        public static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

        /**
         * @param data      签名的原文
         * @param publicKey Base64 编码的 X.509 公钥（可含换行）
         * @param sign      Base64 编码的签名
         * @return 签名是否由该公钥对应的私钥对 data 作出
         */
        public static boolean verify(byte[] data, String publicKey, String sign) throws Exception {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(key);
            signature.update(data);
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        }
    }
}
