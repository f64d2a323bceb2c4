/*
 * Holds a single push constant, a business id parsed from a string into a long.
 */
package com.melvitra.www.push;

public interface Constants {

    /**
     * 华为push指定的businessId
     */
    long HW_PUSH_BUZID = Long.valueOf("8016");
}
