package com.oblanex.common.base;

/**
 * 文 件 名：BaseResponse
 * 描    述:接口返回: code 为 0 表示成功, data 为单个对象, datas 为列表
 */
public class BaseResponse {
    private int code;
    private String msg;
    private Object data;
    private Object datas;
    private int totalCount;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public Object getDatas() {
        return datas;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
