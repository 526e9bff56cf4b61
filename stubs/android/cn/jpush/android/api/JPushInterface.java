// Stand-in for the JPush SDK (push service not reachable here). The registration id is generated once
// per install and kept in SharedPreferences, as is the alias. setAlias checks the alias as JPush does
// (6003 invalid characters, 6004 longer than 40 bytes, else 0) and reports the result on the main
// thread by a broadcast (ACTION_RECEIVE_MESSAGE, to this app only) that JPushMessageReceiver turns
// into onAliasOperatorResult.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    private static final String PREFS = "jpush_stand_in";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized String getRegistrationID(Context context) {
        String id = prefs(context).getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs(context).edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void setAlias(Context context, final int sequence, final String alias) {
        final int errorCode;
        if (alias == null || !alias.matches("[\\w@!#$&*+=.|￥\\-\\u4e00-\\u9fa5]+")) {
            errorCode = 6003;
        } else if (alias.getBytes(StandardCharsets.UTF_8).length > 40) {
            errorCode = 6004;
        } else {
            errorCode = 0;
            prefs(context).edit().putString("alias", alias).apply();
        }
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName());
                intent.putExtra(EXTRA_SEQUENCE, sequence).putExtra(EXTRA_ALIAS, alias).putExtra(EXTRA_ERROR_CODE, errorCode);
                app.sendBroadcast(intent);
            }
        });
    }
}
