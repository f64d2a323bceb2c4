/*
 * Holds the parts of one report in memory: two org.json JSONArray values and three strings. Each
 * field has a plain setter and getter with no checks, so any field stays null until it is set.
 */
package com.melvitra.www.entity.report;

import org.json.JSONArray;

public class ReportDetailsBean {
    /**
     * The arrays are stored by reference, so changes made to a JSONArray after it is passed to
     * setTypeJsonArray or setPictureArray show up through the getters.
     */
    private JSONArray typeJsonArray;
    private JSONArray pictureArray;
    private String isPullBlack;
    private String reportThat;
    private String userId;

    public void setTypeJsonArray(JSONArray typeJsonArray) {
        this.typeJsonArray = typeJsonArray;
    }

    public void setPictureArray(JSONArray pictureArray) {
        this.pictureArray = pictureArray;
    }

    public void setIsPullBlack(String isPullBlack) {
        this.isPullBlack = isPullBlack;
    }

    public void setReportThat(String reportThat) {
        this.reportThat = reportThat;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public JSONArray getTypeJsonArray() {
        return typeJsonArray;
    }

    public JSONArray getPictureArray() {
        return pictureArray;
    }

    public String getIsPullBlack() {
        return isPullBlack;
    }

    public String getReportThat() {
        return reportThat;
    }

    public String getUserId() {
        return userId;
    }
}
