/*
 * Holds an industry's id and name, read-only. The id is a boxed Integer, so it can be null.
 */
package com.peldetro.rent.customer.module.electrocar.bean;

public class Industry {

    private Integer industryId;
    private String industryName;

    public Integer getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        return industryName;
    }
}
