/*
 * Maps the numeric audit codes 0 to 3 to their display labels.
 */
package com.peldetro.rent.customer.util.enums;

public enum AuditStatus {
    UN_UPLOAD(0, "未上传"),
    STAY_AUDIT(1, "待审核"),
    AUDIT_PASS(2, "审核通过"),
    AUDIT_UNPASS(3, "审核不通过");

    int index;
    String value;
    AuditStatus(int index, String value) {
        this.index = index;
        this.value = value;
    }

    /**
     * Linear search on index; an unknown code such as 4 returns null.
     */
    public static String getAuditStatus(int value) {
        for (AuditStatus auditStatus : values()) {
            if (auditStatus.index == value) return auditStatus.value;
        }
        return null;
    }
}
