/*
 * Plain stand-in for org.devio.takephoto.model.CropOptions of the TakePhoto library (see
 * app.TakePhoto): how an image is cropped.
 */
package org.devio.takephoto.model;

public class CropOptions {

    private int aspectX;
    private int aspectY;
    /** Whether the library's own crop tool is used instead of another app's. */
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public static class Builder {

        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
