/*
 * Holds a company's id and name, read-only. The id is a boxed Integer, so it can be null.
 */
package com.peldetro.rent.customer.module.electrocar.bean;

public class Company {

    private Integer companyId;
    private String companyName;

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }
}
