/*
 * Serializable record for one vehicle, made of status code, identifiers, model, company and time
 * strings, plus a nested BikeRunningState. That state holds controller readings and a list of
 * BatteryRunningState entries. BikeInfo has plain accessors that return stored values untouched.
 * Only the nested classes format values: several of their getters return "-" for a null or empty
 * string, and otherwise append a unit. Both nested classes are inner, not static, so each instance
 * is tied to an enclosing BikeInfo, and serializing one also writes that BikeInfo.
 */
package com.peldetro.rent.customer.module.electrocar.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 用户电车对象
 */
public class BikeInfo implements Serializable {
    /**
     * 状态
     * -1   下架
     * 0    下线
     * 10   异常
     * 20   运营维护中
     * 30   停用   不能上架
     * 40   门店仓库      可以上架
     * 50   已售          可以进入门店仓库   可以上架
     * 60   售卖 未激活     可以进入门店仓库   可以上架
     * 70   售卖 已激活     可以进入门店仓库   可以上架
     * 80   到期
     * 90   备用 未激活     可以进入门店仓库   可以上架
     * 100  备用 已激活    可以进入门店仓库   可以上架
     */
    private int status;
    //电车SN
    private String bikeNo;
    //电车型号
    private String modelNo;
    //续航
    private int endurance;
    //车辆id
    private String bicycleId;

    //单片机运行状态
    private BikeRunningState bikeRunningState;


    /**
     * 车辆地点
     */
    private String areaCode;


    // 1 : 系统车 0 : 非系统车
    private int isCompanyBike;

    // 所属公司id
    private int companyId;
    // 所属公司名称
    private String companyName;

    //电池SN
    private String batchNo;
    //车辆型号id
    private int modelId;

    //入库时间
    private String addTime;

    // 设备序号
    private String comId;
    /**
     * Kept as an unformatted string and returned unchanged.
     */
    private String comName;

    // 品牌
    private String brand;

    /**
     * Stored as a plain string, like the other time fields; no format or date parsing is applied
     * here.
     */
    private String dueDate;

    //1：安全换电
    private int changeBattery;

    //0:双联电池车；1：单联电池车
    private int bicycleType;

    //激活时间
    private String activeTime;

    //服务到期时间
    private String nextActiveTime;

    /**
     * Returned as stored, with no "-" fallback, so callers must handle null.
     */
    private String modelImg;
    private String modelName;


    /**
     * Returns the raw value, which may be null; unlike the battery getters, this class adds no "-"
     * placeholder.
     */
    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getModelImg() {
        return modelImg;
    }

    public void setModelImg(String modelImg) {
        this.modelImg = modelImg;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    /**
     * Returns the raw model string, which may be null; BatteryRunningState.getModelNo, by
     * contrast, turns null or empty into "-".
     */
    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public String getNextActiveTime() {
        return nextActiveTime;
    }

    public void setNextActiveTime(String nextActiveTime) {
        this.nextActiveTime = nextActiveTime;
    }

    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    public int getEndurance() {
        return endurance;
    }

    public void setEndurance(int endurance) {
        this.endurance = endurance;
    }

    /**
     * userId is declared after its accessors; field order has no effect on how the class behaves.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    //车主
    private String userId;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }


    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getBikeNo() {
        return bikeNo;
    }

    public void setBikeNo(String bikeNo) {
        this.bikeNo = bikeNo;
    }

    public int getChangeBattery() {
        return changeBattery;
    }

    public void setChangeBattery(int changeBattery) {
        this.changeBattery = changeBattery;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Raw int with no validation; any value other than the documented 1 or 0 passes through
     * unchanged.
     */
    public int getIsCompanyBike() {
        return isCompanyBike;
    }

    public void setIsCompanyBike(int isCompanyBike) {
        this.isCompanyBike = isCompanyBike;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBicycleId() {
        return bicycleId;
    }

    public void setBicycleId(String bicycleId) {
        this.bicycleId = bicycleId;
    }


    /**
     * Returns the raw code without a range check, so values outside the documented list reach
     * callers unchanged.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getBicycleType() {
        return bicycleType;
    }

    public void setBicycleType(int bicycleType) {
        this.bicycleType = bicycleType;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * May be null when no running state was set; callers must check before reading nested values.
     */
    public BikeRunningState getBikeRunningState() {
        return bikeRunningState;
    }

    public void setBikeRunningState(BikeRunningState bikeRunningState) {
        this.bikeRunningState = bikeRunningState;
    }

    /**
     * Controller readings kept as strings. The first five getters format their values for display,
     * and the rest return raw values that may be null.
     */
    public class BikeRunningState implements Serializable {
        private String motionState;
        private String lockStatus;
        private String totalMileage;
        private String dailyMileage;
        private String velocity;
        private String helmetSignal;
        private String controFailure;
        private String helmetBindStatus;
        private String communicationAlarm;
        private String bikeLockStatus;

        /**
         * TextUtils.isEmpty treats null and "" alike, so both return "-"; any other value is
         * returned as is.
         */
        public String getMotionState() {
            return TextUtils.isEmpty(motionState) ? "-" : motionState;
        }

        public void setMotionState(String motionState) {
            this.motionState = motionState;
        }

        public String getLockStatus() {
            return TextUtils.isEmpty(lockStatus) ? "-" : lockStatus;
        }

        public void setLockStatus(String lockStatus) {
            this.lockStatus = lockStatus;
        }

        /**
         * The unit is appended to the string without parsing: "12.5" gives "12.5km", a non-numeric
         * value still gets the suffix, and null or "" gives "-".
         */
        public String getTotalMileage() {
            return TextUtils.isEmpty(totalMileage) ? "-" : totalMileage + "km";
        }

        public void setTotalMileage(String totalMileage) {
            this.totalMileage = totalMileage;
        }

        public String getDailyMileage() {
            return TextUtils.isEmpty(dailyMileage) ? "-" : dailyMileage + "km";
        }

        public void setDailyMileage(String dailyMileage) {
            this.dailyMileage = dailyMileage;
        }

        /**
         * For example, "30" returns "30km/h", while null or "" returns "-".
         */
        public String getVelocity() {
            return TextUtils.isEmpty(velocity) ? "-" : velocity + "km/h";
        }

        public void setVelocity(String velocity) {
            this.velocity = velocity;
        }

        /**
         * From here on the getters return the stored value directly, so null passes through
         * instead of "-".
         */
        public String getHelmetSignal() {
            return helmetSignal;
        }

        public void setHelmetSignal(String helmetSignal) {
            this.helmetSignal = helmetSignal;
        }

        public String getControFailure() {
            return controFailure;
        }

        public void setControFailure(String controFailure) {
            this.controFailure = controFailure;
        }

        public String getHelmetBindStatus() {
            return helmetBindStatus;
        }

        public void setHelmetBindStatus(String helmetBindStatus) {
            this.helmetBindStatus = helmetBindStatus;
        }

        public String getCommunicationAlarm() {
            return communicationAlarm;
        }

        public void setCommunicationAlarm(String communicationAlarm) {
            this.communicationAlarm = communicationAlarm;
        }

        public String getBikeLockStatus() {
            return bikeLockStatus;
        }

        public void setBikeLockStatus(String bikeLockStatus) {
            this.bikeLockStatus = bikeLockStatus;
        }

        /**
         * Returned without any fallback; may be null, so callers iterating it must check first.
         */
        private List<BatteryRunningState> batteryRunningStates;

        public List<BatteryRunningState> getBatteryRunningStates() {
            return batteryRunningStates;
        }

        public void setBatteryRunningStates(List<BatteryRunningState> batteryRunningStates) {
            this.batteryRunningStates = batteryRunningStates;
        }
    }


    /**
     * Readings for one battery, kept as strings. Every getter returns "-" for null or empty, and
     * three of them append a unit.
     */
    public class BatteryRunningState implements Serializable {
        private String temperature;
        private String voltage;
        private String surplusElectricity;
        private String snCode;
        private String modelNo;

        /**
         * For example, "25" returns "25°C"; the value is not parsed, so the unit is appended to
         * whatever text is stored.
         */
        public String getTemperature() {
            return TextUtils.isEmpty(temperature) ? "-" : temperature + "°C";
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        /**
         * For example, "48" returns "48V", and null or "" returns "-".
         */
        public String getVoltage() {
            return TextUtils.isEmpty(voltage) ? "-" : voltage + "V";
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        /**
         * For example, "80" returns "80%"; no range check is made, so "120" returns "120%".
         */
        public String getSurplusElectricity() {
            return TextUtils.isEmpty(surplusElectricity) ? "-" : surplusElectricity + "%";
        }

        public void setSurplusElectricity(String surplusElectricity) {
            this.surplusElectricity = surplusElectricity;
        }

        public String getSnCode() {
            return TextUtils.isEmpty(snCode) ? "-" : snCode;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        /**
         * Unlike BikeInfo.getModelNo, this returns "-" when the value is empty.
         */
        public String getModelNo() {
            return TextUtils.isEmpty(modelNo) ? "-" : modelNo;
        }

        public void setModelNo(String modelNo) {
            this.modelNo = modelNo;
        }
    }
}
