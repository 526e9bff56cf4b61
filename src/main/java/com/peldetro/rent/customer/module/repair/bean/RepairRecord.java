/*
 * Holds one repair report with its contact, location, fault descriptions and photo, plus the time
 * of each stage. It is Serializable, so it can be passed whole through an Intent extra. It exposes
 * only getters, so no setter changes values after deserialisation.
 */
package com.peldetro.rent.customer.module.repair.bean;

import java.io.Serializable;

public class RepairRecord implements Serializable {

    private long logId;
    /**
     * status is a bare int; no constants for its values are defined here.
     */
    private int status;
    private String bicycleId;
    private String contacts;
    private String phone;
    private String address;
    /**
     * Coordinates are strings, and Double.parseDouble throws on both null and an empty string, so
     * check them before converting.
     */
    private String lng;
    private String lat;
    private String hardwareRemark;
    private String softwareRemark;
    private String reportRemark;
    /**
     * This is one String, while FaultImageAdapter takes a List<String>, so showing it there needs
     * a conversion step.
     */
    private String faultPic;
    /**
     * Times are kept as plain strings; nothing in this class parses or compares them.
     */
    private String addTime;
    private String receiveTime;
    private String expectedArrivalTime;
    private String receiveRemark;
    private String repairTime;
    private String repairRemark;
    private String completeTime;

    public long getLogId() {
        return logId;
    }

    public int getStatus() {
        return status;
    }

    public String getBicycleId() {
        return bicycleId;
    }

    public String getContacts() {
        return contacts;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getHardwareRemark() {
        return hardwareRemark;
    }

    public String getSoftwareRemark() {
        return softwareRemark;
    }

    public String getReportRemark() {
        return reportRemark;
    }

    public String getFaultPic() {
        return faultPic;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getExpectedArrivalTime() {
        return expectedArrivalTime;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public String getRepairTime() {
        return repairTime;
    }

    public String getRepairRemark() {
        return repairRemark;
    }

    public String getCompleteTime() {
        return completeTime;
    }
}
