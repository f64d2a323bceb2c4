package com.melvitra.www.ui.view.pagerLayoutMessage;

/**
 * Shared settings of the paged grid.
 */
public class PagerConfig {

    /**
     * Milliseconds the page-snap scroll takes per inch; larger is slower.
     */
    private static float sMillisecondsPreInch = 60f;

    public static float getMillisecondsPreInch() {
        return sMillisecondsPreInch;
    }

    public static void setMillisecondsPreInch(float millisecondsPreInch) {
        sMillisecondsPreInch = millisecondsPreInch;
    }
}
