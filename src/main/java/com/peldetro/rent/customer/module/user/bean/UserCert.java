/*
 * Read-only view of a user's certificate data: personal details, the certificate number and dates,
 * two picture strings and the residential address parts. Every field is a private String with only
 * a getter, so no code here writes them.
 */
package com.peldetro.rent.customer.module.user.bean;

public class UserCert {

    private String userName;
    private String sex;
    private String birthday;
    private String address;
    private String certNo;
    private String certPicFront;
    private String certPicBack;
    private String issueDate;
    private String expirationDate;
    /**
     * This class uses residentialAddress, while IdCardInfo.IdCard uses residentAddress, so code
     * that copies between the two must map the names by hand.
     */
    private String residentialAddress;
    private String detailedAddress;
    private String residentialCode;

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertPicFront() {
        return certPicFront;
    }

    public String getCertPicBack() {
        return certPicBack;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getResidentialAddress() {
        return residentialAddress;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getResidentialCode() {
        return residentialCode;
    }
}
