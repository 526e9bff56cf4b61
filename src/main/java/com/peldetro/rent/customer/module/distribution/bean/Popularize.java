/*
 * Holds one invited user's name, phone and join time as text in a read-only record. It has no
 * setters, so a deserializer fills it, and MyPopularizeAdapter displays it.
 */
package com.peldetro.rent.customer.module.distribution.bean;

public class Popularize {
    private String userName;
    private String userPhone;
    private String addTime;

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getAddTime() {
        return addTime;
    }
}
