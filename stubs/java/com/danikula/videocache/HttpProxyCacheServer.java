package com.danikula.videocache;

import android.content.Context;

/**
 * Stand-in for danikula's AndroidVideoCache (com.danikula:videocache, not served here): its
 * HttpProxyCacheServer as the app calls it. A video player is given the URL to play; this stand-in
 * keeps no local cache and hands back the original URL, which plays the same video.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
