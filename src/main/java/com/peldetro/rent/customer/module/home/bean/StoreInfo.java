/*
 * Serializable store record. It holds the merchant id, name, head image, address, manager phone
 * and coordinates kept as strings. It also has a discount flag, paired current and o-prefixed
 * prices for deposit, rent and qRent, and a list of battery packages.
 */
package com.peldetro.rent.customer.module.home.bean;

import java.io.Serializable;
import java.util.List;

public class StoreInfo implements Serializable {

    /**
     * A boxed Long, so the id can be null when the data lacks it.
     */
    private Long merchantId;
    private String merchantName;
    private String headUrl;
    private String address;
    private String managerPhone;
    private String lng;
    private String lat;
    private int hasDiscount;
    private double deposit;
    private double oDeposit;
    private double rent;
    private double oRent;
    private double qRent;
    private double oqRent;
    /**
     * Serializing a StoreInfo also serializes this list, which is why BatteryPackage implements
     * Serializable; the list object itself must be serializable too.
     */
    private List<BatteryPackage> batteryPlan;

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public int getHasDiscount() {
        return hasDiscount;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getoDeposit() {
        return oDeposit;
    }

    public double getRent() {
        return rent;
    }

    public double getoRent() {
        return oRent;
    }

    public double getqRent() {
        return qRent;
    }

    public double getOqRent() {
        return oqRent;
    }

    public List<BatteryPackage> getBatteryPlan() {
        return batteryPlan;
    }
}
