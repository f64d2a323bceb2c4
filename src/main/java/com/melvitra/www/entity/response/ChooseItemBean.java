/*
 * Pairs a text label with a selection flag. The no-argument constructor leaves str null and
 * is_select false, while the two-argument one sets both at once.
 */
package com.melvitra.www.entity.response;

public class ChooseItemBean {
    private String str;

    private boolean is_select;

    public ChooseItemBean(){

    }

    public ChooseItemBean(String str,boolean is_select){
        this.str = str;
        this.is_select = is_select;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
