/*
 * Tests of the push setup and of pushed messages. In the first test, a WeChat login broadcast
 * moves the login screen to the phone-binding screen, which is filled with the phone, the SMS code
 * from the server and a password. After landing on MainActivity, the server user's channelId must
 * equal the JPush registration ID and the alias must be stored in shared preferences. In the
 * second test, server data is changed first, and each push content type is then checked for which
 * screen refreshes and which stays as it was.
 */
package com.peldetro.rent.customer.jpush;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.user.BindWechatActivity;
import com.peldetro.rent.customer.module.user.LoginActivity;
import com.peldetro.rent.customer.module.user.MyHelmetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

/** A WeChat login bound to a phone sends the registration id as channelId and sets the alias; pushed messages reach their screens. */
@RunWith(RobolectricTestRunner.class)
public class JPushJobTest extends AppTestBase {

    @Test
    public void wechatBindingSendsChannelIdAndSetsTheAlias() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every message is marked read at the server before the login starts.
        server.state.list("rentalMessages").forEach(m -> m.getAsJsonObject().addProperty("isRead", "1"));
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The action name is spelled exactly as the app's receiver listens for it, and it carries
        // the WeChat code as the "code" extra.
        app.sendBroadcast(new Intent("com.peldetro.rent.customer.wetchat.login").putExtra("code", "c0de"));
        BindWechatActivity bind = next(BindWechatActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000000");
        click(bind.findViewById(R.id.btn_login_get_captcha));
        // Waits for the captcha request to be answered, so the server has a pending SMS code for
        // this phone when it is read on the next line.
        answered();
        ((EditText) bind.findViewById(R.id.et_message_code)).setText(server.state.pendingSmsCode("13900000000", 12));
        ((EditText) bind.findViewById(R.id.et_password)).setText("12345678");
        click(bind.findViewById(R.id.btn_next));
        next(MainActivity.class);
        assertEquals(JPushInterface.getRegistrationID(app), server.state.userByPhone("13900000000").get("channelId").getAsString());
        assertEquals("13900000000", app.getSharedPreferences("jpush_stand_in", 0).getString("alias", null));
    }

    /** JPush hands a custom message to the app's receiver as the stand-in's broadcast. */
    private static void push(String contentType) throws Exception {
        // setPackage keeps the broadcast inside the app's package; answered() then waits for
        // whatever requests the push started.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, contentType));
        answered();
    }

    @Test
    public void pushedMessagesReachTheirScreens() throws Exception {
        server.state.list("rentalMessages").forEach(m -> m.getAsJsonObject().addProperty("isRead", "1"));
        MainActivity main = mineTabOf("13800000000");
        MyHelmetActivity helmets = Robolectric.buildActivity(MyHelmetActivity.class).setup().get();
        answered();
        // The binding status and the owner of helmet HM00000002 change at the server, but neither
        // screen shows it until the matching push type reloads it.
        server.state.find("userCompanies", "userId", "1").addProperty("bindingStatus", 1);
        server.state.find("helmets", "helmetId", "HM00000002").addProperty("userId", "1");
        // An unknown content type reloads nothing: the badge stays hidden, the station still shows
        // and the second helmet is absent.
        push("unknown");
        assertEquals(View.GONE, main.findViewById(R.id.tv_message).getVisibility());
        shows(main, Arrays.asList("张江站"), Arrays.asList("入职审核中"));
        shows(helmets, Arrays.asList("HM00000001"), Arrays.asList("HM00000002"));
        // A "receive" push brings the unread badge back.
        push("receive");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_message).getVisibility());
        // A "car" push reloads the helmet list, which now includes HM00000002.
        push("car");
        shows(helmets, Arrays.asList("HM00000001", "HM00000002"), Arrays.asList());
        // An "apply" push reloads the mine tab, which now shows 入职审核中 in place of the station.
        push("apply");
        shows(main, Arrays.asList("入职审核中"), Arrays.asList("张江站"));
    }
}
