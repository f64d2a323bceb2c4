/*
 * Concatenates the arguments in order into one string; a null element is appended as the text
 * null.
 */
package com.melvitra.www.utils;

/**
 * 拼接字符串
 */
public class ToolsStringBuffer {
    /**
     * param 拼接字符串
     */
    public static final String getString(String... param) {
        StringBuffer sb = new StringBuffer();
        for (String s : param) {
            sb.append(s);
        }
        return sb.toString();
    }
}
