/*
 * Plain stand-in for com.pili.pldroid.player.AVOptions of Qiniu's PLDroidPlayer, whose player
 * needs its native decoders (see widget.PLVideoView): the player options, kept by name.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    private final Map<String, Object> options = new HashMap<>();

    public void setString(String key, String value) {
        options.put(key, value);
    }
}
