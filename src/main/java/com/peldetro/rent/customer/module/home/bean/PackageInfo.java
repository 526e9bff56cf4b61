/*
 * Holds a rental package and its deposit package as two parallel groups of four values: id,
 * activity id, amount and type. It has plain getters and setters with no logic, and it is
 * Serializable so it can be placed in an Intent extra or a Bundle.
 */
package com.peldetro.rent.customer.module.home.bean;

import java.io.Serializable;

/**
 * 套餐信息
 */
public class PackageInfo implements Serializable {

    private int packageId;
    private int packageActivityId;
    /**
     * The amount is kept as text and never parsed here; any numeric use must convert it.
     */
    private String packageMoney;
    private int packageType;

    /**
     * The deposit group mirrors the package group above, and both default to 0 and null until set.
     */
    private int depositPackageId;
    private int depositPackageActivityId;
    private String depositMoney;
    private int depositType;

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getPackageActivityId() {
        return packageActivityId;
    }

    public void setPackageActivityId(int packageActivityId) {
        this.packageActivityId = packageActivityId;
    }

    public String getPackageMoney() {
        return packageMoney;
    }

    public void setPackageMoney(String packageMoney) {
        this.packageMoney = packageMoney;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getDepositPackageId() {
        return depositPackageId;
    }

    public void setDepositPackageId(int depositPackageId) {
        this.depositPackageId = depositPackageId;
    }

    public int getDepositPackageActivityId() {
        return depositPackageActivityId;
    }

    public void setDepositPackageActivityId(int depositPackageActivityId) {
        this.depositPackageActivityId = depositPackageActivityId;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }
}
