package com.oblanex.common.utils;

import java.util.Collection;

/**
 * 文 件 名：CollectionUtil
 * 描    述：集合操作类
 */

public class CollectionUtil {
    /**
     * 判断集合是否为空
     */
    public static boolean isNullOrEmpty(Collection collection) {
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }
}
