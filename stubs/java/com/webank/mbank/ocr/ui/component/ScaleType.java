/*
 * Stand-in for com.webank.mbank.ocr.ui.component.ScaleType of WeBank's ID-card OCR SDK (not
 * available here), written for the SDK's WeCameraView that is among the project's own files: how
 * the camera preview is scaled into the view. FIT_* scale the whole preview into the view, CROP_*
 * fill the view and crop the preview; START / CENTER / END say which part stays in place.
 */
package com.webank.mbank.ocr.ui.component;

public enum ScaleType {
    FIT_START,
    FIT_CENTER,
    FIT_END,
    CROP_START,
    CROP_CENTER,
    CROP_END
}
