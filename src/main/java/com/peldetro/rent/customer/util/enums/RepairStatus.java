/*
 * Maps repair order codes 1 to 4 to their display labels.
 */
package com.peldetro.rent.customer.util.enums;

public enum RepairStatus {
    UNTAKE_ORDER(1, "待接单"),
    TAKED_ORDER(2, "已接单"),
    REPAIRED(3, "已维修"),
    COMPLETED_ORDER(4, "已结单");

    int index;
    String value;
    RepairStatus(int index, String value) {
        this.index = index;
        this.value = value;
    }

    /**
     * Matches on index rather than ordinal, so 1 returns UNTAKE_ORDER's label, while 0 or anything
     * above 4 returns null.
     */
    public static String getRepairStatus(int value) {
        for (RepairStatus repairStatus : values()) {
            if (repairStatus.index == value) return repairStatus.value;
        }
        return null;
    }
}
