/*
 * Stand-in for com.mobile.auth.y.a_2, the crypto helper inside the carrier one-key login SDK (only
 * com.mobile.auth.z.a_2 of that SDK is among the project's files): makes the per-request key and
 * decrypts a reply's data with it (AES over the key's bytes, Base64 text). The stand-in gateway
 * (com.mobile.auth.aa.b) never sends a reply, so nothing reaches the decryption here.
 */
package com.mobile.auth.y;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class a_2 {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A new random key: 16 hex characters (128 bits as text bytes).
     */
    public static String a() {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return key.toString();
    }

    /**
     * Decrypts Base64 data with the key.
     *
     * @throws IllegalArgumentException when the data cannot be decrypted with this key
     */
    public static String b(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
