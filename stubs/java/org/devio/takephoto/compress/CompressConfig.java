/*
 * Plain stand-in for org.devio.takephoto.compress.CompressConfig of the TakePhoto library (see
 * app.TakePhoto): how a taken image is compressed.
 */
package org.devio.takephoto.compress;

public class CompressConfig {

    /** Largest file size, in bytes. */
    private int maxSize;
    /** Longest side, in pixels. */
    private int maxPixel;
    private boolean enableQualityCompress;

    private CompressConfig() {
    }

    public static class Builder {

        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableQualityCompress(boolean enable) {
            config.enableQualityCompress = enable;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
