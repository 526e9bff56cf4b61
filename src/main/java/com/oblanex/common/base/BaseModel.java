package com.oblanex.common.base;

/**
 * 文 件 名：BaseModel
 * 描    述:数据回调接口 父类
 */

public interface BaseModel {
}
