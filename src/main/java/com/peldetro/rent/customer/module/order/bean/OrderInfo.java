/*
 * Serializable, read-only order summary: order number, model details, quantity, and rent, deposit
 * and total amount as doubles. It also has the int flags changeBattery and isOriginal. No setter
 * or constructor is declared, so values arrive only through deserialization.
 */
package com.peldetro.rent.customer.module.order.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    private String orderNo;
    private String modelName;
    private String modelImg;
    private String brand;
    private String modelNo;
    private String endurance;
    private int changeBattery;
    private int num;
    private double rent;
    private double deposit;
    /**
     * amount is stored as received; this class does not compute it from num, rent and deposit.
     */
    private double amount;
    private int isOriginal;

    public String getOrderNo() {
        return orderNo;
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

    public int getNum() {
        return num;
    }

    public double getRent() {
        return rent;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getAmount() {
        return amount;
    }

    public int getIsOriginal() {
        return isOriginal;
    }
}
