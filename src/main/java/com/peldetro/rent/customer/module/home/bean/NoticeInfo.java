/*
 * Read-only notice record of title, image, add time and detail URL, all strings, with no setter or
 * constructor to fill them.
 */
package com.peldetro.rent.customer.module.home.bean;

public class NoticeInfo {

    private String title;
    private String image;
    private String addTime;
    private String noticeDetailUrl;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getNoticeDetailUrl() {
        return noticeDetailUrl;
    }
}
