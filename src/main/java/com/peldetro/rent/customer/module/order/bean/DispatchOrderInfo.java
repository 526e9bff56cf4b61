/*
 * Serializable dispatch order record holding order, user, bike, model, company and location
 * details. All fields are read-only except bikeNo, whose setter lets a caller attach a bike number
 * to the order object. The add, pick, return and cancel times are strings as received, and status
 * is an int code. lat and lng are doubles, unlike the string coordinates in StoreInfo.
 */
package com.peldetro.rent.customer.module.order.bean;

import java.io.Serializable;

public class DispatchOrderInfo implements Serializable {

    private String orderNo;
    private String addTime;
    private String pickTime;
    private String returnTime;
    private String cancelTime;
    private String userName;
    private String userPhone;
    /**
     * bicycleId and bikeNo are separate fields; the scan and pick requests in DispatchOrderModel
     * send bikeNo.
     */
    private String bicycleId;
    private String bikeNo;
    private int status;
    private String modelName;
    private String modelImg;
    private String brand;
    private String modelNo;
    private String endurance;
    private int changeBattery;
    private String comName;
    private String address;
    private String managerName;
    private String managerPhone;
    /**
     * Primitive doubles, so a coordinate absent from the data reads as 0.0 rather than null.
     */
    private double lat;
    private double lng;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getBicycleId() {
        return bicycleId;
    }

    public String getBikeNo() {
        return bikeNo;
    }

    public void setBikeNo(String bikeNo) {
        this.bikeNo = bikeNo;
    }

    public int getStatus() {
        return status;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelImg() {
        return modelImg;
    }

    public String getBrand() {
        return brand;
    }

    public String getModelNo() {
        return modelNo;
    }

    public String getEndurance() {
        return endurance;
    }

    public int getChangeBattery() {
        return changeBattery;
    }

    public String getComName() {
        return comName;
    }

    public String getAddress() {
        return address;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
