package com.peldetro.rent.customer.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.user.BindWechatActivity;
import com.peldetro.rent.customer.module.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;

/** Job 58: a WeChat login bound to a phone sends the registration id as channelId, sets the alias and the app hears back. */
@RunWith(RobolectricTestRunner.class)
public class JPushJobTest extends AppTestBase {

    @Test
    public void wechatBindingSendsChannelIdAndSetsTheAlias() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.state.list("rentalMessages").forEach(m -> m.getAsJsonObject().addProperty("isRead", "1"));
        Robolectric.buildActivity(LoginActivity.class).setup();
        app.sendBroadcast(new Intent("com.peldetro.rent.customer.wetchat.login").putExtra("code", "c0de"));
        BindWechatActivity bind = next(BindWechatActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000000");
        click(bind.findViewById(R.id.btn_login_get_captcha));
        answered();
        ((EditText) bind.findViewById(R.id.et_message_code)).setText(server.state.pendingSmsCode("13900000000", 12));
        ((EditText) bind.findViewById(R.id.et_password)).setText("12345678");
        click(bind.findViewById(R.id.btn_next));
        MainActivity main = next(MainActivity.class);
        assertEquals(JPushInterface.getRegistrationID(app), server.state.userByPhone("13900000000").get("channelId").getAsString());
        waitFor(() -> ShadowLog.getLogsForTag("TagAliasOperatorHelper").stream().anyMatch(l -> l.msg.equals("alias set: 13900000000")));
        assertEquals(View.GONE, main.findViewById(R.id.tv_message).getVisibility());
        app.sendBroadcast(new Intent("com.peldetro.rent.customer.message.receive"));
        answered();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_message).getVisibility());
    }
}
