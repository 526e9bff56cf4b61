/*
 * Carries one image file path, read through its only accessor.
 */
package com.peldetro.rent.customer.bean;

public class ImageInfo {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
