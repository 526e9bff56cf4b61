/*
 * Maps violation codes 1 to 5 to display labels, with lookup scanning all constants.
 */
package com.peldetro.rent.customer.util.enums;

public enum IllegalType {
    RUN_RED_LIGHT(1, "闯红灯"),
    RETROGRADE(2, "逆行"),
    ROADSIDE(3, "占道"),
    FORBIDDEN(4, "禁区"),
    OVER_SPEED(5, "超速");

    int index;
    String value;

    IllegalType(int index, String value) {
        this.index = index;
        this.value = value;
    }

    /**
     * Matches on index, not ordinal: code 1 gives RUN_RED_LIGHT's label, and 0 or 6 gives null.
     */
    public static String getIllegalType(int value) {
        for (IllegalType illegalType : values()) {
            if (illegalType.index == value) return illegalType.value;
        }
        return null;
    }
}
