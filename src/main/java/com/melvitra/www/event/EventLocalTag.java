/*
 * Holds one string tag constant whose value equals its own name.
 */
package com.melvitra.www.event;

public interface EventLocalTag {

    String refreshMessageEvent = "refreshMessageEvent";

}
