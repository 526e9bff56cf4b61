/*
 * Holds a menu entry's type number, title text and image name, each filled through its own setter.
 */
package com.peldetro.rent.customer.bean;

public class MenuItem {

    private int type;
    private String title;
    private String imgName;

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}
