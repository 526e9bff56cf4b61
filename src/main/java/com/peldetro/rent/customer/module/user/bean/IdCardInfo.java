/*
 * Pairs a path string with an identity-card record. The outer class exposes both through getters
 * only, while the nested IdCard type has a getter and a setter for every field. Code can therefore
 * build or edit an IdCard on its own and pass it around as a Serializable value.
 */
package com.peldetro.rent.customer.module.user.bean;

import java.io.Serializable;

public class IdCardInfo {

    /**
     * Nothing in this class assigns the path, since there is no setter or constructor.
     */
    private String path;
    /**
     * Holds null until something fills it in, because the field has no initializer.
     */
    private IdCard idCardJson;

    public String getPath() {
        return path;
    }

    public IdCard getIdCardJson() {
        return idCardJson;
    }

    /**
     * Static nested, so an IdCard can be created without an IdCardInfo. Serializable lets it be
     * stored as a Serializable extra in an Android Bundle or Intent. It has twelve string fields,
     * and each has a getter and a setter.
     */
    public static class IdCard implements Serializable {

        private String name;
        private String sex;
        /**
         * Birth and both date fields are plain strings, and nothing here checks or parses their
         * format.
         */
        private String birth;
        private String address;
        private String number;
        private String issueDate;
        private String expirationDate;
        /**
         * The front and back picture fields hold strings, not image data.
         */
        private String certPicFront;
        private String certPicBack;
        private String residentAddress;
        private String detailedAddress;
        private String residentialCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getCertPicFront() {
            return certPicFront;
        }

        public void setCertPicFront(String certPicFront) {
            this.certPicFront = certPicFront;
        }

        public String getCertPicBack() {
            return certPicBack;
        }

        public void setCertPicBack(String certPicBack) {
            this.certPicBack = certPicBack;
        }

        public String getResidentAddress() {
            return residentAddress;
        }

        public void setResidentAddress(String residentAddress) {
            this.residentAddress = residentAddress;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public String getResidentialCode() {
            return residentialCode;
        }

        public void setResidentialCode(String residentialCode) {
            this.residentialCode = residentialCode;
        }
    }
}
