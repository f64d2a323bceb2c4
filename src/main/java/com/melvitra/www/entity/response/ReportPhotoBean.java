package com.melvitra.www.entity.response;

/**
 * A picture picked for a report or feedback: path is the picked file, resultPhotoPath the
 * compressed one shown, md5 the key the upload returned.
 */
public class ReportPhotoBean {

    private String md5;
    private String path;
    private String resultPhotoPath;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getResultPhotoPath() {
        return resultPhotoPath;
    }

    public void setResultPhotoPath(String resultPhotoPath) {
        this.resultPhotoPath = resultPhotoPath;
    }
}
