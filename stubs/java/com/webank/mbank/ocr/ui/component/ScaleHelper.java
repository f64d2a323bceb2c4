/*
 * Stand-in for com.webank.mbank.ocr.ui.component.ScaleHelper of WeBank's ID-card OCR SDK (not
 * available here), written for the SDK's WeCameraView that is among the project's own files:
 * scales a preview size into a view size, keeping the preview's aspect ratio.
 */
package com.webank.mbank.ocr.ui.component;

public class ScaleHelper {

    /**
     * The largest size with the source's aspect ratio that fits inside the container.
     */
    public static Size fit(Size source, Size container) {
        if (source.width <= 0 || source.height <= 0) {
            return container;
        }
        float scale = Math.min((float) container.width / source.width, (float) container.height / source.height);
        return new Size(Math.round(source.width * scale), Math.round(source.height * scale));
    }

    /**
     * The smallest size with the source's aspect ratio that covers the container.
     */
    public static Size crop(Size source, Size container) {
        if (source.width <= 0 || source.height <= 0) {
            return container;
        }
        float scale = Math.max((float) container.width / source.width, (float) container.height / source.height);
        return new Size(Math.round(source.width * scale), Math.round(source.height * scale));
    }
}
