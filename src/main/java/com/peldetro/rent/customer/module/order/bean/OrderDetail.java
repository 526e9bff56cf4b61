/*
 * Holds one rental order as plain mutable fields: order numbers, customer, bike model and unit,
 * rent, deposit and count, pick-up and return outlets with their contacts and coordinates, times
 * as strings, code fields, and the chosen rent and deposit packages. Every field has a getter that
 * returns it as stored and a setter that overwrites it. Nothing is validated, converted or derived
 * from another field, so rules on codes, units and time formats are kept by whoever fills the
 * object.
 */
package com.peldetro.rent.customer.module.order.bean;

/**
 * With no constructor of its own, a new instance comes from the implicit no-argument one, so every
 * string starts null and every number 0 until a setter runs; for code fields an unset value and
 * the code 0 therefore read the same.
 */
public class OrderDetail {
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 子订单编号
     */
    private String batchNo;
    /**
     * 用户ID（app.user.userId或service.user.sevId）
     */
    private String userId;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 用户手机号
     */
    private String userPhone;
    /**
     * 单车型号id
     */
    private int modelId;
    /**
     * 单车品牌
     */
    private String bikeBrand;
    /**
     * 单车类型编号
     */
    private String bikeModelNo;
    /**
     * 单车类型名称
     */
    private String bikeModelName;
    /**
     * 是否转单（取车之前转单）
     *1-是，2-否
     */
    private int isOriginal;
    /**
     * 原始订单ID(新增成功id)
     */
    private String originalOrder;
    /**
     * 实体车编号(取车之后才能确定)
     */
    private String bikeNo;
    /**
     * 单车租金（单车租金*数量）
     */
    private double amount;
    /**
     * 租赁类型,0-分时租,1-月租,2-季度租,3-半年租,4-年租
     */
    private int rentType;
    /**
     * 到期时间（年月日时分秒）
     */
    private String dueDate;
    /**
     * 单车租金
     */
    private int rent;
    /**
     * 押金
     */
    private int deposit;
    /**
     * 租赁数量
     */
    private int num;
    /**
     * 续航里程
     */
    private int endurance;
    /**
     * 是否允许换电（1：是，2：否）
     */
    private int changeBattery;
    /**
     * 期望还车网点电话
     */
    private String returnPhone;
    /**
     * 提车时间
     */
    private String pickTime;
    /**
     * 还车时间
     */
    private String returnTime;
    /**
     * 期望提车区域
     */
    private String rentAddress;
    /**
     * 取车网点id
     */
    private long rentMerId;
    /**
     * 提车网点名称
     */
    private String rentName;
    /**
     * 提车网点管理员名称
     */
    private String rentManagerName;
    /**
     * 提车网点管理员电话
     */
    private String rentManagerPhone;
    /**
     * 提车网点联系电话
     */
    private String rentPhone;
    /**
     * 取车纬度
     */
    private double rentLat;
    /**
     * 取车经度
     */
    private double rentLng;
    /**
     * 还车网点ID
     */
    private long returnMerId;
    /**
     * 还车网点名称
     */
    private String returnName;
    /**
     * 还车网点地址
     */
    private String returnAddress;
    /**
     * 还车网点管理员名称
     */
    private String returnManagerName;
    /**
     * 还车网点管理员电话
     */
    private String returnManagerPhone;
    /**
     * 还车网点纬度
     */
    private double returnLat;
    /**
     * 还车网点经度
     */
    private double returnLng;
    /**
     * 订单关闭时间|取消时间
     */
    private String closeTime;
    /**
     * 取消订单时间
     */
    private String updateTime;
    /**
     * 订单状态：0待分配 1待支付2待提车，3待开箱码,4租赁中,5异常处理中,6待还车,7逾期,8待续租,9待续租审核,10已关闭,11转换中
     */
    private int status;
    /**
     * 下单时间
     */
    private String  addTime;
    /**
     * 是否删除（1,可用  2,已删除）
     */
    private int isDel;
    /**
     * 租赁自行车照片
     */
    private String bikeModelImg;
    //套餐ID
    private int packageId;
    //套餐活动ID
    private int packageActivityId;
    //套餐额度，单位：分
    private int packageMoney;
    //套餐类型
    private int packageType;
    //押金套餐ID
    private int depositPackageId;
    //押金套餐活动ID
    private int depositPackageActivityId;
    //押金套餐额度，单位：分
    private int depositMoney;
    //押金套餐类型
    private int depositType;

    /**
     * Long count with no note of its own; it holds only what was passed to setSecondsLeft and is
     * not computed from dueDate, returnTime or any other field.
     */
    private long secondsLeft;

    /**
     * Returns 0 until set; bikeBrand, bikeModelNo and bikeModelName are stored separately and are
     * not looked up from this id.
     */
    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    /**
     * Pick-up outlet id as a long, 0 when never set; rentName, rentPhone and the manager fields
     * are separate values that this class does not tie to the id.
     */
    public long getRentMerId() {
        return rentMerId;
    }

    public void setRentMerId(long rentMerId) {
        this.rentMerId = rentMerId;
    }

    public double getRentLat() {
        return rentLat;
    }

    /**
     * Stored without a range check, so a value outside -90 to 90, or a longitude passed here by
     * mistake, is kept unchanged.
     */
    public void setRentLat(double rentLat) {
        this.rentLat = rentLat;
    }

    public double getRentLng() {
        return rentLng;
    }

    /**
     * Also unchecked; valid longitudes run from -180 to 180, and nothing here rejects a latitude
     * passed in its place.
     */
    public void setRentLng(double rentLng) {
        this.rentLng = rentLng;
    }

    /**
     * Rent per bike as an int, while amount is a separate double; the class keeps no link between
     * them, so changing num from 1 to 2 leaves amount as it was until setAmount is called.
     */
    public int getRent() {
        return rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public int getDeposit() {
        return deposit;
    }

    /**
     * Independent of depositMoney, the deposit package amount; neither setter touches the other,
     * so the two can disagree.
     */
    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getEndurance() {
        return endurance;
    }

    public void setEndurance(int endurance) {
        this.endurance = endurance;
    }

    public int getChangeBattery() {
        return changeBattery;
    }

    public void setChangeBattery(int changeBattery) {
        this.changeBattery = changeBattery;
    }

    public String getReturnPhone() {
        return returnPhone;
    }

    public void setReturnPhone(String returnPhone) {
        this.returnPhone = returnPhone;
    }

    public String getRentName() {
        return rentName;
    }

    public void setRentName(String rentName) {
        this.rentName = rentName;
    }

    public String getRentManagerName() {
        return rentManagerName;
    }

    public void setRentManagerName(String rentManagerName) {
        this.rentManagerName = rentManagerName;
    }

    public String getRentManagerPhone() {
        return rentManagerPhone;
    }

    public void setRentManagerPhone(String rentManagerPhone) {
        this.rentManagerPhone = rentManagerPhone;
    }

    public String getRentPhone() {
        return rentPhone;
    }

    public void setRentPhone(String rentPhone) {
        this.rentPhone = rentPhone;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getBikeModelNo() {
        return bikeModelNo;
    }

    public void setBikeModelNo(String bikeModelNo) {
        this.bikeModelNo = bikeModelNo;
    }

    public String getBikeModelName() {
        return bikeModelName;
    }

    public void setBikeModelName(String bikeModelName) {
        this.bikeModelName = bikeModelName;
    }

    public String getBikeBrand() {
        return bikeBrand;
    }

    public void setBikeBrand(String bikeBrand) {
        this.bikeBrand = bikeBrand;
    }

    public long getReturnMerId() {
        return returnMerId;
    }

    public void setReturnMerId(long returnMerId) {
        this.returnMerId = returnMerId;
    }

    public double getReturnLat() {
        return returnLat;
    }

    /**
     * Return coordinates are stored as given, with no check that returnLat and returnLng form a
     * valid pair.
     */
    public void setReturnLat(double returnLat) {
        this.returnLat = returnLat;
    }

    public double getReturnLng() {
        return returnLng;
    }

    public void setReturnLng(double returnLng) {
        this.returnLng = returnLng;
    }

    public String getReturnName() {
        return returnName;
    }

    public void setReturnName(String returnName) {
        this.returnName = returnName;
    }

    public String getReturnManagerName() {
        return returnManagerName;
    }

    public void setReturnManagerName(String returnManagerName) {
        this.returnManagerName = returnManagerName;
    }

    public String getReturnManagerPhone() {
        return returnManagerPhone;
    }

    public void setReturnManagerPhone(String returnManagerPhone) {
        this.returnManagerPhone = returnManagerPhone;
    }

    public String getRentAddress() {
        return rentAddress;
    }

    public void setRentAddress(String rentAddress) {
        this.rentAddress = rentAddress;
    }

    /**
     * orderNo and batchNo are separate strings; nothing here links a sub-order number to its order
     * number or checks that either is set.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Kept as the double passed in, without rounding and without a check against rent times num.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Times here are plain strings returned as stored; null means never set, and no parsing or
     * format check happens in this class.
     */
    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getBikeModelImg() {
        return bikeModelImg;
    }

    public void setBikeModelImg(String bikeModelImg) {
        this.bikeModelImg = bikeModelImg;
    }

    public String getBikeNo() {
        return bikeNo;
    }

    public void setBikeNo(String bikeNo) {
        this.bikeNo = bikeNo;
    }

    /**
     * Returned raw; comparing two due dates as strings orders them correctly only if every value
     * uses the same zero-padded year-to-second layout, otherwise callers must parse them.
     */
    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * 1 means transferred and 2 not, while the default 0 is neither; originalOrder is set on its
     * own, so a value of 1 does not guarantee it is filled.
     */
    public int getIsOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(int isOriginal) {
        this.isOriginal = isOriginal;
    }

    public String getOriginalOrder() {
        return originalOrder;
    }

    public void setOriginalOrder(String originalOrder) {
        this.originalOrder = originalOrder;
    }

    /**
     * 1 usable, 2 deleted; an unset field reads 0, which matches neither, so a check for == 2
     * treats it as not deleted.
     */
    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    /**
     * An unset status reads 0, the same code as awaiting assignment, so an object whose status was
     * never filled looks like a new order.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted, even outside 0 to 11, and no transition is checked: a closed order (10)
     * can be set straight back to renting (4).
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 0 is time-share rental and also the default, so an unset type reads as time-share.
     */
    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public long getSecondsLeft() {
        return secondsLeft;
    }

    /**
     * Overwrites the stored value only; it does not change on its own after being set.
     */
    public void setSecondsLeft(long secondsLeft) {
        this.secondsLeft = secondsLeft;
    }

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

    /**
     * Amount in fen as an int, so 2500 means 25.00; the int range caps it at 2147483647 fen.
     */
    public int getPackageMoney() {
        return packageMoney;
    }

    public void setPackageMoney(int packageMoney) {
        this.packageMoney = packageMoney;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    /**
     * The deposit package fields (id, activity id, amount, type) parallel the rent package fields
     * and are each set on their own, so a deposit package id can be filled while its amount stays
     * 0.
     */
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

    /**
     * Also in fen, so 9900 means 99.00; in this class it is unrelated to the int deposit field.
     */
    public int getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(int depositMoney) {
        this.depositMoney = depositMoney;
    }

    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }
}
