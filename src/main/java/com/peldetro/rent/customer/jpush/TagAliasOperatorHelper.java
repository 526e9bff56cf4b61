/*
 * Singleton that forwards alias-set requests to JPush. handleAction bumps the shared sequence on
 * every call, including rejected ones. It forwards only requests whose action is 2 and whose alias
 * flag is set.
 */
package com.peldetro.rent.customer.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets the JPush alias; the sequence moves on for the next request.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";
    /**
     * The only action value handleAction forwards.
     */
    private static final int ACTION_SET = 2;
    /**
     * Callers read this to number the next request. Each handleAction call adds one.
     */
    public static int sequence = 1;
    private static TagAliasOperatorHelper mInstance;

    /**
     * Synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Bumped before validation, so a rejected request still uses up a number.
        TagAliasOperatorHelper.sequence++;
        if (tagAliasBean.action != ACTION_SET || !tagAliasBean.isAliasAction) {
            Log.w(TAG, "unsupported action " + tagAliasBean.action);
            return;
        }
        // Uses the sequence argument the caller passed, not the static counter.
        JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
