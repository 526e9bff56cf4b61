/*
 * Instantiates, through its no-argument constructor, the i-th type argument of the generic
 * superclass of o's class; any other case, such as an unparameterized superclass, a non-class
 * argument, a bad index or a failing constructor, yields null.
 */
package com.oblanex.common.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 文 件 名：TUtil
 * 描    述:按类的第 i 个泛型参数创建实例, 取不到时返回 null
 */
public class TUtil {
    public static <T> T getT(Object o, int i) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                return null;
            }
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
            if (!(arg instanceof Class)) {
                return null;
            }
            return ((Class<T>) arg).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
