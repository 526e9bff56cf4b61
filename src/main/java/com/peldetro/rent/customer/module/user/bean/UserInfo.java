/*
 * Profile and session data for a user: ids, phone, name, avatar URL, birthday, integer status
 * flags, a helmet count, residential address parts, an openid and an access token. Only the
 * avatar, birthday, certification status, binding status and residential address have setters.
 * Every other field is read-only here.
 */
package com.peldetro.rent.customer.module.user.bean;

public class UserInfo {

    private String userId;
    /**
     * Request models in this package do not read the session code from this object. They read the
     * "sessionCode" key through SharedPreferencesUtil.
     */
    private String sessionCode;
    private String userPhone;
    private String userName;
    private String headUrl;
    private String birthday;
    /**
     * The certification, learn and binding status fields are raw ints, and this class defines no
     * meaning for their values.
     */
    private int certStatus;
    private int learnStatus;
    private int bindingStatus;
    private int helmetCount;
    private String residentialAddress;
    private String detailedAddress;
    private String residentialCode;
    private String openid;
    private String accessToken;

    public String getUserId() {
        return userId;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public int getLearnStatus() {
        return learnStatus;
    }

    public int getBindingStatus() {
        return bindingStatus;
    }

    public void setBindingStatus(int bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public int getHelmetCount() {
        return helmetCount;
    }

    public String getResidentialAddress() {
        return residentialAddress;
    }

    /**
     * Only the text part of the address has a setter. detailedAddress and residentialCode keep
     * their loaded values, so updating this field does not touch those two.
     */
    public void setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getResidentialCode() {
        return residentialCode;
    }

    public String getOpenid() {
        return openid;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
