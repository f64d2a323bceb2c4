/*
 * Pairs a report reason text with a selected flag, so a list of reasons can mark the ones chosen;
 * the flag starts false.
 */
package com.melvitra.www.entity.dynamic;

public class ReportReasonBean {
    private String reportReason;
    private boolean isSelector;

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public String getReportReason() {
        return reportReason;
    }

    public boolean isSelector() {
        return isSelector;
    }
}
