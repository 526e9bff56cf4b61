package com.peldetro.rent.customer.util.enums;

/**
 * 列表item图片显示规则
 */
public enum ImageRound {

    /**
     * Each constant names the two corners of a list item image that are rounded.
     */
    LEFT,			//左上、左下圆角

    TOP,			//左上、右上

    RIGHT,			//右上、右下

    BOTTOM			//左下、右下
    ;

}
