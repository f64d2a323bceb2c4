package com.melvitra.www.entity.city;

import java.util.ArrayList;

/**
 * A city and its districts.
 */
public class CityBean {

    /**
     * Starts as "" so the blank padding rows of the address picker have a name too.
     */
    private String name = "";
    private ArrayList<DistrictBean> cityList;

    public String getName() {
        return name;
    }

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }
}
