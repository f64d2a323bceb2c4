/*
 * Hashes a UTF-8 string with MD5 into lowercase hex, and sorts a parameter map's entries by key so
 * a signature string can be built in a fixed order.
 */
package com.melvitra.www.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * MD5 签名工具
 */
public class MD5Utils {

    /**
     * 字符串（UTF-8）的 MD5，32 位小写十六进制
     */
    public static String getMD5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0..255, which avoids "ffffff.."
                // output.
                String hex = Integer.toHexString(b & 0xff);
                // A single digit gets a leading zero: 0x0a gives "a", appended as "0a", keeping 32
                // characters in all.
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 按 key 的字典序（ASCII 升序）排列参数，用于拼接签名串
     */
    public static List<Map.Entry<String, String>> sortMap(Map<String, String> map) {
        // The entries are copied into a new list, so sorting leaves the map's own order untouched.
        List<Map.Entry<String, String>> list = new ArrayList<>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // String.compareTo orders by UTF-16 code unit, so "Z" comes before "a"; a null key
                // throws NullPointerException.
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        return list;
    }
}
