/*
 * Holds only a brand string, readable through its single getter.
 */
package com.peldetro.rent.customer.module.home.bean;

public class CarModel {

    private String brand;

    public String getBrand() {
        return brand;
    }
}
