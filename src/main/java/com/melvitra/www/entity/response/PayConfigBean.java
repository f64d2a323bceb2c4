/*
 * Carries one payment option's settings as plain fields: an id and name, a payment type, a package
 * name and URL, fee bounds kept as strings and a diamond count, with a toString for logging.
 */
package com.melvitra.www.entity.response;

public class PayConfigBean {

    private int pay_id;
    private String pay_name;
    private String payment_type;
    private String package_name;
    private String package_url;
    /**
     * The fees are Strings, so no numeric parsing or range check happens here; callers must
     * convert them before comparing apply_fee with apply_fee_max.
     */
    private String apply_fee;
    private String apply_fee_max;
    private int give_diamond;

    public int getGive_diamond() {
        return give_diamond;
    }

    public void setGive_diamond(int give_diamond) {
        this.give_diamond = give_diamond;
    }

    public String getApply_fee_max() {
        return apply_fee_max;
    }

    public void setApply_fee_max(String apply_fee_max) {
        this.apply_fee_max = apply_fee_max;
    }

    public String getApply_fee() {
        return apply_fee;
    }

    public void setApply_fee(String apply_fee) {
        this.apply_fee = apply_fee;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPackage_url(String package_url) {
        this.package_url = package_url;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_url() {
        return package_url;
    }

    public int getPay_id() {
        return pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    /**
     * Prints six of the fields but leaves out apply_fee_max and give_diamond. Null strings print
     * as 'null' in quotes, so a fresh instance's output starts with PayConfigBean{pay_id=0,
     * pay_name='null'.
     */
    @Override
    public String toString() {
        return "PayConfigBean{" +
                "pay_id=" + pay_id +
                ", pay_name='" + pay_name + '\'' +
                ", payment_type='" + payment_type + '\'' +
                ", package_name='" + package_name + '\'' +
                ", package_url='" + package_url + '\'' +
                ", apply_fee='" + apply_fee + '\'' +
                '}';
    }
}
