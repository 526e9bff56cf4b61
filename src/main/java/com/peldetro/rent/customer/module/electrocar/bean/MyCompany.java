/*
 * Holds the user's current company binding as a read-only snapshot: log id, binding status, job
 * category, bike type, industry, company, site, area and evidence. The log id is a boxed Long that
 * can be null. The company and site ids are primitives, so they read 0 when the data leaves them
 * unset. BindCompanyModel treats a non-null log id as an existing binding to update. Serializable
 * lets the snapshot travel in an Intent.
 */
package com.peldetro.rent.customer.module.electrocar.bean;

import java.io.Serializable;

public class MyCompany implements Serializable {

    private Long logId;
    private int bindingStatus;
    private int jobCategory;
    private int bicycleType;
    private Integer industryId;
    private String industryName;
    private int companyId;
    private String companyName;
    private long comId;
    private String comName;
    private String comAddress;
    private String areaCode;
    private String areaCodeName;
    private String evidence;

    public Long getLogId() {
        return logId;
    }

    public int getBindingStatus() {
        return bindingStatus;
    }

    public int getJobCategory() {
        return jobCategory;
    }

    public int getBicycleType() {
        return bicycleType;
    }

    public Integer getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public long getComId() {
        return comId;
    }

    public String getComName() {
        return comName;
    }

    public String getComAddress() {
        return comAddress;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaCodeName() {
        return areaCodeName;
    }

    public String getEvidence() {
        return evidence;
    }
}
