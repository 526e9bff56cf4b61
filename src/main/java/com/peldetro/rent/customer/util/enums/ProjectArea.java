/*
 * Two constants with no fields or methods; only their names and ordinals distinguish them.
 */
package com.peldetro.rent.customer.util.enums;

public enum ProjectArea {
    SHEN_ZHEN,
    SHANG_HAI
}
