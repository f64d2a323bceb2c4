package com.melvitra.www.entity.city;

/**
 * A district of a city.
 */
public class DistrictBean {

    /**
     * Starts as "" so the blank padding rows of the address picker have a name too.
     */
    private String name = "";

    public String getName() {
        return name;
    }
}
