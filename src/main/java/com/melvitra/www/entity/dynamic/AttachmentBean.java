/*
 * Describes one media attachment by a local path, a path and a media type. The IMAGE and VIDEO
 * constants name the media types that callers compare against.
 */
package com.melvitra.www.entity.dynamic;

public class AttachmentBean {
    public final static String IMAGE = "IMAGE";
    public final static String VIDEO = "VIDEO";
    private String localPath;
    /**
     * A plain string that setMediaType does not check against IMAGE or VIDEO, so any value is
     * accepted.
     */
    private String mediaType;
    private String path;

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getPath() {
        return path;
    }
}
