/*
 * Read-only battery package record holding ids, a type code and a price kept as a String. It is
 * Serializable because it sits in the batteryPlan list of the Serializable StoreInfo.
 */
package com.peldetro.rent.customer.module.home.bean;

import java.io.Serializable;

public class BatteryPackage implements Serializable {

    private int packageId;
    private int activityId;
    private int packageType;
    private String packagePrice;

    public int getPackageId() {
        return packageId;
    }

    public int getActivityId() {
        return activityId;
    }

    public int getPackageType() {
        return packageType;
    }

    public String getPackagePrice() {
        return packagePrice;
    }
}
