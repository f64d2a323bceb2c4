/*
 * Stand-in for com.webank.mbank.ocr.ui.component.Size of WeBank's ID-card OCR SDK (not available
 * here), written for the SDK's WeCameraView that is among the project's own files: a width and a
 * height in pixels.
 */
package com.webank.mbank.ocr.ui.component;

public class Size {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
