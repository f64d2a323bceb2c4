/*
 * Plain stand-in for org.devio.takephoto.model.TakePhotoOptions of the TakePhoto library (see
 * app.TakePhoto): how photos are picked.
 */
package org.devio.takephoto.model;

public class TakePhotoOptions {

    /** Whether the library's own gallery is used instead of the system one. */
    private boolean withOwnGallery;

    private TakePhotoOptions() {
    }

    public static class Builder {

        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
