/*
 * Plain holder for battery-swap figures: four int counts plus two double electrical values, each
 * read and written through an unchecked getter and setter. Nothing here relates the counts to each
 * other, e.g. rentCount may exceed count.
 */
package com.peldetro.rent.customer.module.battery.bean;

public class ChangeBatteryInfo {


    /**
     * count : 总数
     * rentCount: 租借数量
     * batteryCount：电池数量
     * giveBackCount：归还数量
     */

    private int count;
    /**
     * Fields never set keep Java's defaults, so an empty instance reads 0 for every count.
     */
    private int rentCount;
    private int batteryCount;
    private int giveBackCount;
    /**
     * These two doubles have no entry in the note above and read 0.0 until set.
     */
    private double electric_quantity;
    private double electric_current;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRentCount() {
        return rentCount;
    }

    public void setRentCount(int rentCount) {
        this.rentCount = rentCount;
    }

    public int getBatteryCount() {
        return batteryCount;
    }

    public void setBatteryCount(int batteryCount) {
        this.batteryCount = batteryCount;
    }

    public int getGiveBackCount() {
        return giveBackCount;
    }

    public void setGiveBackCount(int giveBackCount) {
        this.giveBackCount = giveBackCount;
    }

    public double getElectric_quantity() {
        return electric_quantity;
    }

    public void setElectric_quantity(double electric_quantity) {
        this.electric_quantity = electric_quantity;
    }

    public double getElectric_current() {
        return electric_current;
    }

    public void setElectric_current(double electric_current) {
        this.electric_current = electric_current;
    }
}
