/*
 * Holds two independent boolean flags with plain accessors. Both are false until a setter runs,
 * and nothing here links one flag to the other.
 */
package com.peldetro.rent.customer.module.electrocar.bean;

public class CompanyConfig {

    private boolean informalSwitch;

    private boolean formalSwitch;

    public boolean getInformalSwitch() {
        return informalSwitch;
    }

    public void setInformalSwitch(boolean informalSwitch) {
        this.informalSwitch = informalSwitch;
    }

    public boolean getFormalSwitch() {
        return formalSwitch;
    }

    public void setFormalSwitch(boolean formalSwitch) {
        this.formalSwitch = formalSwitch;
    }
}
