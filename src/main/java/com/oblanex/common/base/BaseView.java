package com.oblanex.common.base;

/**
 * 文 件 名：BaseView
 * 描    述:页面操作状态接口,请求框
 */

public interface BaseView {
    /**
     * title is the text of the floating request dialog; stopLoading closes it.
     */
    void showLoading(String title);//浮动请求框

    void stopLoading();//浮动请求框

    void showErrorTip(String msgStr);//提示信息的处理

}
