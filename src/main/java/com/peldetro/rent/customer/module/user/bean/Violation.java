/*
 * Holds one violation record as plain properties with getters and setters. It is Serializable so a
 * whole record can travel as an Intent extra, which ViolationDetailActivity reads under
 * EXTRA_VIOLATION. The detail screen shows bicycleId, illegalType, illegalTime, posDetail and the
 * pictures in illegalPicUrl.
 */
package com.peldetro.rent.customer.module.user.bean;

import java.io.Serializable;

public class Violation implements Serializable{
    private int illegalStatus;
    /**
     * Numeric code that the detail screen turns into display text through
     * IllegalType.getIllegalType.
     */
    private int illegalType;
    private String bicycleId;
    private String posDetail;
    /**
     * Sent back with bicycleId to load the full record, and also shown as-is.
     */
    private String illegalTime;
    /**
     * Comma-separated list of picture addresses, split on "," for the image pager.
     */
    private String illegalPicUrl;
    private String trailPicUrl;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIllegalStatus() {
        return illegalStatus;
    }

    public void setIllegalStatus(int illegalStatus) {
        this.illegalStatus = illegalStatus;
    }

    public int getIllegalType() {
        return illegalType;
    }

    public void setIllegalType(int illegalType) {
        this.illegalType = illegalType;
    }

    public String getBicycleId() {
        return bicycleId;
    }

    public void setBicycleId(String bicycleId) {
        this.bicycleId = bicycleId;
    }

    public String getPosDetail() {
        return posDetail;
    }

    public void setPosDetail(String posDetail) {
        this.posDetail = posDetail;
    }

    public String getIllegalTime() {
        return illegalTime;
    }

    public void setIllegalTime(String illegalTime) {
        this.illegalTime = illegalTime;
    }

    public String getIllegalPicUrl() {
        return illegalPicUrl;
    }

    public void setIllegalPicUrl(String illegalPicUrl) {
        this.illegalPicUrl = illegalPicUrl;
    }

    public String getTrailPicUrl() {
        return trailPicUrl;
    }

    public void setTrailPicUrl(String trailPicUrl) {
        this.trailPicUrl = trailPicUrl;
    }
}
