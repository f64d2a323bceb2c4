/*
 * Plain stand-in for org.devio.takephoto.model.TException of the TakePhoto library (see
 * app.TakePhoto): a request that cannot be carried out.
 */
package org.devio.takephoto.model;

public class TException extends Exception {

    public TException(String detailMessage) {
        super(detailMessage);
    }
}
