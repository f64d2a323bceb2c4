/*
 * Plain stand-in for org.devio.takephoto.model.TResult of the TakePhoto library (see
 * app.TakePhoto): the image a request produced.
 */
package org.devio.takephoto.model;

public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
