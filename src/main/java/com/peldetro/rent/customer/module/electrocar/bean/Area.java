/*
 * Holds an area code and its display name, with getters only.
 */
package com.peldetro.rent.customer.module.electrocar.bean;

public class Area {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
