package com.melvitra.www.entity.report;

/**
 * An image picked for a report: its local path (for the preview) and the md5 its upload returned
 * (sent with the report).
 */
public class ReportImageBean {

    private String localityPath;
    private String md5;

    public String getLocalityPath() {
        return localityPath;
    }

    public void setLocalityPath(String localityPath) {
        this.localityPath = localityPath;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
