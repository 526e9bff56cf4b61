/*
 * Message record whose fields are read-only except isRead, whose setter lets a caller mark the
 * message read in place. isRead, msgId and msgNum are kept as strings, while type is an int.
 */
package com.peldetro.rent.customer.module.message.bean;

public class MessageInfo {

    private int type;
    private String msgNum;
    private String msgId;
    private String isRead;
    private String title;
    private String content;
    private String addTime;

    public int getType() {
        return type;
    }

    public String getMsgNum() {
        return msgNum;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }
}
