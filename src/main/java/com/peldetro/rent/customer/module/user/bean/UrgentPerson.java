/*
 * Read-only contact record with a link name, a phone number and an address, all strings with
 * getters and no setters.
 */
package com.peldetro.rent.customer.module.user.bean;

public class UrgentPerson {

    private String linkName;
    private String linkPhone;
    private String linkAddress;

    public String getLinkName() {
        return linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getLinkAddress() {
        return linkAddress;
    }
}
