package com.oblanex.common.base;

/**
 * 文 件 名：BaseApi
 * 描    述:接口
 */

public interface BaseApi {
    /**
     * Only DOWN_URL ends in a slash, so joined paths differ.
     */
    String ShangHai_URL="http://api-one.example";
    String ShenZhen_URL="http://api-two.example:8003";
    String DOWN_URL="http://img.example/";
}
