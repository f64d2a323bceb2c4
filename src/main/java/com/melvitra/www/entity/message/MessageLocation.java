/*
 * Holds one location image URL string, stored and returned unchanged; it is null until
 * setLocationImageUrl runs.
 */
package com.melvitra.www.entity.message;

public class MessageLocation {

    private String locationImageUrl;

    public void setLocationImageUrl(String locationImageUrl) {
        this.locationImageUrl = locationImageUrl;
    }

    public String getLocationImageUrl() {
        return locationImageUrl;
    }
}
