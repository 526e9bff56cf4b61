/*
 * Holds one battery swap as a read-only record: order number, time, cabinet, bike, old and new
 * battery ids, and a status code. ChangeBatteryHistoryAdapter turns the code into text. With no
 * setters, the fields are filled by a deserializer, and Serializable lets the record travel in an
 * Intent.
 */
package com.peldetro.rent.customer.module.battery.bean;

import java.io.Serializable;

public class ChangeBatteryHistory implements Serializable {

    private String orderNo;
    private String createTime;
    private String cabinetId;
    private String bikeNo;
    private String oldBatteryId;
    private String newBatteryId;
    private int status;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public String getBikeNo() {
        return bikeNo;
    }

    public String getOldBatteryId() {
        return oldBatteryId;
    }

    public String getNewBatteryId() {
        return newBatteryId;
    }

    public int getStatus() {
        return status;
    }
}
