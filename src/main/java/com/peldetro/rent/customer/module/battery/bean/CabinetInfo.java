/*
 * Holds one battery cabinet's id, serial, station, address, coordinates and battery count as
 * read-only fields. There are no setters or constructors, so values come from a deserializer that
 * writes fields directly. Serializable lets it travel inside an Intent or Bundle.
 */
package com.peldetro.rent.customer.module.battery.bean;

import java.io.Serializable;

public class CabinetInfo implements Serializable {

    private long id;
    private String cabinetSn;
    private String station;
    private String address;
    private double latitude;
    private double longitude;
    private int batteryCount;

    public long getId() {
        return id;
    }

    public String getCabinetSn() {
        return cabinetSn;
    }

    public String getStation() {
        return station;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getBatteryCount() {
        return batteryCount;
    }
}
