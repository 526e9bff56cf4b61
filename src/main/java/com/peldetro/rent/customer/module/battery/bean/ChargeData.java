/*
 * Holds one charging record as strings; ElectricBoxAdapter reads warehouseid and sop from it to
 * fill each list row.
 */
package com.peldetro.rent.customer.module.battery.bean;

public class ChargeData {

    /**
     * Every field is a String, so numeric-looking values such as sop reach the adapter's
     * String.format unparsed, and an unset field stays null.
     */
    private String batteryId;
    private String warehouseid;
    private String sop;
    private String batteryVoltage;
    private String fullcapacityhigh;
    private String binstatus;


    /**
     * Getters and setters pass references through with no trimming or validation.
     */
    public String getBatteryId() {
        return batteryId;
    }

    public void setBatteryId(String batteryId) {
        this.batteryId = batteryId;
    }

    public String getWarehouseid() {
        return warehouseid;
    }

    public void setWarehouseid(String warehouseid) {
        this.warehouseid = warehouseid;
    }

    public String getSop() {
        return sop;
    }

    public void setSop(String sop) {
        this.sop = sop;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getFullcapacityhigh() {
        return fullcapacityhigh;
    }

    public void setFullcapacityhigh(String fullcapacityhigh) {
        this.fullcapacityhigh = fullcapacityhigh;
    }

    public String getBinstatus() {
        return binstatus;
    }

    public void setBinstatus(String binstatus) {
        this.binstatus = binstatus;
    }
}
