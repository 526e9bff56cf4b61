/*
 * Read-only holder pairing a merchant id and name with a company id and name, plus an address and
 * coordinates.
 */
package com.peldetro.rent.customer.module.user.bean;

public class CompanyMerchant {

    /**
     * Ids are boxed Long, so they can be null when absent, unlike lng and lat, which default to
     * 0.0.
     */
    private Long merchantId;
    private String merchantName;
    private Long comId;
    private String comName;
    private String address;
    private double lng;
    private double lat;

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Long getComId() {
        return comId;
    }

    public String getComName() {
        return comName;
    }

    public String getAddress() {
        return address;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
