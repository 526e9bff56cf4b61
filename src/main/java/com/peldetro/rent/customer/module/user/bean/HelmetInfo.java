/*
 * Read-only record of one helmet, holding its id, the id of the bicycle it is tied to, an
 * activation time kept as text and an integer activation status.
 */
package com.peldetro.rent.customer.module.user.bean;

public class HelmetInfo {

    private String helmetId;
    private String bicycleId;
    private String activeTime;
    private int activeStatus;

    public String getHelmetId() {
        return helmetId;
    }

    public String getBicycleId() {
        return bicycleId;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public int getActiveStatus() {
        return activeStatus;
    }
}
