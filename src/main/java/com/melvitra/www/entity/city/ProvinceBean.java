package com.melvitra.www.entity.city;

import java.util.ArrayList;

/**
 * A province and its cities.
 */
public class ProvinceBean {

    /**
     * Starts as "" so the blank padding rows of the address picker have a name too.
     */
    private String name = "";
    private ArrayList<CityBean> cityList;

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }
}
