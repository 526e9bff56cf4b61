/*
 * Holds a site as a read-only record: a boxed Long id, its name, and the code of the area it
 * belongs to.
 */
package com.peldetro.rent.customer.module.electrocar.bean;

public class CompanySite {

    private Long comId;
    private String comName;
    private String areaCode;

    public Long getComId() {
        return comId;
    }

    public String getComName() {
        return comName;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
