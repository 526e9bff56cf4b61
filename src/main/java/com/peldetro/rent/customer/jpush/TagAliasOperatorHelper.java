package com.peldetro.rent.customer.jpush;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sets the JPush alias. Each request is kept under its sequence until onAliasOperatorResult (called by
 * the app's JPushMessageReceiver) reports it; the sequence then moves on for the next request.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";
    private static final int ACTION_SET = 2;
    public static int sequence = 1;
    private static TagAliasOperatorHelper mInstance;
    private final SparseArray<TagAliasBean> setActionCache = new SparseArray<>();

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        TagAliasOperatorHelper.sequence++;
        if (tagAliasBean.action != ACTION_SET || !tagAliasBean.isAliasAction) {
            Log.w(TAG, "unsupported action " + tagAliasBean.action);
            return;
        }
        setActionCache.put(sequence, tagAliasBean);
        JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        setActionCache.remove(jPushMessage.getSequence());
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "alias set: " + jPushMessage.getAlias());
        } else {
            Log.e(TAG, "alias " + jPushMessage.getAlias() + " failed, errorCode " + jPushMessage.getErrorCode());
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
