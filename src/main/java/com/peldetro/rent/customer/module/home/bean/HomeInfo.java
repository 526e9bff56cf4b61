/*
 * Holds the home screen's state: device activation, helmet purchase, delivery company binding,
 * delivery application status, expiry and due date, bike type, service phone, and nested
 * violation, bike and notice objects. Each member is a plain getter or setter with no checks.
 * Three flags start at -1, so a value of -1 is kept until a setter is called and can be told apart
 * from a real 0.
 */
package com.peldetro.rent.customer.module.home.bean;

import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.user.bean.Violation;

/**
 * 主页
 */

public class HomeInfo {

    /**
     * It has no initializer, so it defaults to 0, which the comment defines as not activated.
     */
    private int hasActivateBike; // 是否激活设备: 0未激活  1已激活
    /**
     * -1 is distinct from 0, so code reading it must treat -1 as "not applicable" and not as "not
     * bought".
     */
    private int hasHelmet = -1;// 是否已买头盔 0未买 1已买 -1绑定时没有头盔押金包不需要此值
	private int hasBindingCompany = -1; //是否已经绑定配送公司，未绑定不可以去派送中心， 1已绑定
	/**
	 * Value 1 covers both "not applied" and "under review", so 1 alone cannot tell the two apart;
	 * -1 means no value was set.
	 */
	private int distributeOrderStatus = -1; //配送申请状态 1未申请，审核中 2审核未通过 3审核通过
	/**
	 * 是否已过生效日期 0未过  1已过
	 */
	private int hasExpired;
	/**
	 *	有效日期
	 */
    private String dueDate;
	/**
	 *  电单车类型 icon
	 */
    private int bicycleType;

    private String servicePhone;

    /**
     * The nested objects start null and stay null until set, so callers must check before use.
     */
    private Violation illegalInfo;

    private BikeInfo bikeInfo;

    private NoticeInfo newNotice;

	public int getHasActivateBike() {
		return hasActivateBike;
	}

	public void setHasActivateBike(int hasActivateBike) {
		this.hasActivateBike = hasActivateBike;
	}

	public int getHasHelmet() {
		return hasHelmet;
	}

	public void setHasHelmet(int hasHelmet) {
		this.hasHelmet = hasHelmet;
	}

	public int getHasBindingCompany() {
		return hasBindingCompany;
	}

	public void setHasBindingCompany(int hasBindingCompany) {
		this.hasBindingCompany = hasBindingCompany;
	}

	public int getDistributeOrderStatus() {
		return distributeOrderStatus;
	}

	public void setDistributeOrderStatus(int distributeOrderStatus) {
		this.distributeOrderStatus = distributeOrderStatus;
	}

	public int getBicycleType() {
        return bicycleType;
    }

    public void setBicycleType(int bicycleType) {
        this.bicycleType = bicycleType;
    }

    public int getHasExpired() {
		return hasExpired;
	}

	public void setHasExpired(int hasExpired) {
		this.hasExpired = hasExpired;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public Violation getIllegalInfo() {
        return illegalInfo;
    }

    public void setIllegalInfo(Violation illegalInfo) {
        this.illegalInfo = illegalInfo;
    }

    public BikeInfo getBikeInfo() {
        return bikeInfo;
    }

    public void setBikeInfo(BikeInfo bikeInfo) {
        this.bikeInfo = bikeInfo;
    }

    public NoticeInfo getNewNotice() {
        return newNotice;
    }

    public void setNewNotice(NoticeInfo newNotice) {
        this.newNotice = newNotice;
    }
}
