/*
 * Plain stand-in for com.umeng.socialize.media.UMWeb of Umeng's share SDK (not available here; see
 * ShareAction): a web page to share. Holds what the code sets.
 */
package com.umeng.socialize.media;

public class UMWeb {

    public String mText;
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
