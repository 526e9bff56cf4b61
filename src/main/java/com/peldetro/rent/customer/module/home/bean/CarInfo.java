/*
 * Serializable, read-only vehicle model record, which lets CarDetailActivity receive it as the
 * "params" extra and pass it on as "carInfo". There, changeBattery 1 and hasDiscount 1 act as
 * flags, and rent and oRent are the current and original prices formatted by PubUtil.getMoney.
 */
package com.peldetro.rent.customer.module.home.bean;

import java.io.Serializable;

public class CarInfo implements Serializable {

    private int modelId;
    private String modelName;
    private String modelNo;
    private String brand;
    private String endurance;
    private int changeBattery;
    private String modelImg;
    private int hasDiscount;
    private double rent;
    private double oRent;

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNo() {
        return modelNo;
    }

    public String getBrand() {
        return brand;
    }

    public String getEndurance() {
        return endurance;
    }

    public int getChangeBattery() {
        return changeBattery;
    }

    public String getModelImg() {
        return modelImg;
    }

    public int getHasDiscount() {
        return hasDiscount;
    }

    public double getRent() {
        return rent;
    }

    public double getoRent() {
        return oRent;
    }
}
