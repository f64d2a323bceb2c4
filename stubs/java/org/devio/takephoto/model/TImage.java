/*
 * Plain stand-in for org.devio.takephoto.model.TImage of the TakePhoto library (see
 * app.TakePhoto): one image's paths. No photo is taken here, so the ones reported hold none.
 */
package org.devio.takephoto.model;

public class TImage {

    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
