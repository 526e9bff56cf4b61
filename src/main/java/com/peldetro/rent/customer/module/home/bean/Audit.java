/*
 * Holds a single integer audit flag with its getter and setter.
 */
package com.peldetro.rent.customer.module.home.bean;

public class Audit {
	
	private int isAudit;

	public int getIsAudit() {
		return isAudit;
	}

	public void setIsAudit(int isAudit) {
		this.isAudit = isAudit;
	}
}
