/*
 * Supplies chat image price choices to a wheel picker. The configured fees are copied into strings
 * once, at construction, so later config changes only appear in a newly created adapter.
 */
package com.melvitra.www.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;

import java.util.ArrayList;
import java.util.List;

public class WvImagePriceAdapter implements WheelAdapter {
    private List<String> imagePriceList = new ArrayList<>();

    public WvImagePriceAdapter() {
        for (Integer integer : ChuYuOlGlobal.getConfigData().getChat_image_fee()) {
            imagePriceList.add(String.valueOf(integer.intValue()));
        }
    }

    @Override
    public int getItemsCount() {
        return imagePriceList.size();
    }

    @Override
    public Object getItem(int index) {
        return imagePriceList.get(index);
    }

    /**
     * The items are Strings, so a lookup must pass "5" rather than the Integer 5. Any other object
     * yields -1.
     */
    @Override
    public int indexOf(Object o) {
        return imagePriceList.indexOf(o);
    }

    public List<String> getImagePriceList() {
        return imagePriceList;
    }
}
