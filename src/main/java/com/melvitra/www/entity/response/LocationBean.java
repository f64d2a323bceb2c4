package com.melvitra.www.entity.response;

/**
 * Reply of the IP location service: errcode 0 means data holds the place.
 */
public class LocationBean {

    private int errcode;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Where the IP address is: longitude, latitude and the region.
     */
    public static class DataBean {

        private String lng;
        private String lat;
        private PcdBean pcd;

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public PcdBean getPcd() {
            return pcd;
        }

        /**
         * Province, city and county of the address.
         */
        public static class PcdBean {

            private String province;
            private String city;
            private String county;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }
        }
    }
}
