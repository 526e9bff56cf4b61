/*
 * Read-only update descriptor holding a version code as a string, the text describing the update
 * and a file URL to download.
 */
package com.peldetro.rent.customer.module.user.bean;

public class VersionInfo {

    private String versionCode;
    private String updateContent;
    private String fileUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
