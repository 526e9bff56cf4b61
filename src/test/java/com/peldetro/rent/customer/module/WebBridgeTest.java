/*
 * Calls the JavaScript interface that WebViewActivity registers under the name "native" directly,
 * the way a loaded page would. The first test reaches a web page from the register screen's
 * protocol link and checks a toast, navigation to a native screen, opening a further web page and
 * closing. The second test opens the helmet course from the bind-helmet screen for two users and
 * checks the title, the close button and the user-info callback. webViewIn finds each page's
 * WebView so that its shadow can report the loaded URL, the registered interface and the last
 * evaluated script.
 */
package com.peldetro.rent.customer.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.bean.AndroidToJs;
import com.peldetro.rent.customer.module.user.BindHelmetActivity;
import com.peldetro.rent.customer.module.user.RegisterActivity;
import com.peldetro.rent.customer.module.user.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The protocol and helmet course pages call the "native" bridge as a page would. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest extends AppTestBase {

    /**
     * Depth-first search of the view tree that returns the first WebView met in child order, or
     * null when there is none under v.
     */
    private static WebView webViewIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void pageOpensScreensAndWebPagesThroughTheBridge() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register.findViewById(R.id.tv_protocol));
        WebViewActivity web = next(WebViewActivity.class);
        WebView page = webViewIn(web.getWindow().getDecorView());
        assertEquals("http://h5.rental-app.example/h5/protocol", shadowOf(page).getLastLoadedUrl());
        AndroidToJs bridge = (AndroidToJs) shadowOf(page).getJavascriptInterface("native");
        bridge.showToast("已阅读");
        assertEquals("已阅读", ShadowToast.getTextOfLatestToast());
        // push takes JSON naming an activity class plus a params string; here it must start
        // SettingActivity.
        bridge.push("{\"class\":\"com.peldetro.rent.customer.module.user.SettingActivity\",\"params\":\"{}\"}");
        next(SettingActivity.class);
        bridge.pushWeb("{\"webUrl\":\"http://h5.rental-app.example/h5/help\",\"hideCloseBtn\":true}");
        WebViewActivity help = next(WebViewActivity.class);
        assertEquals("http://h5.rental-app.example/h5/help", shadowOf(webViewIn(help.getWindow().getDecorView())).getLastLoadedUrl());
        // pop is called on the first page's bridge, so that activity, not the help page, must be
        // finishing.
        bridge.pop("");
        assertTrue(web.isFinishing());
    }

    /**
     * Logs the phone in before the bind-helmet screen is built, lets its requests be answered,
     * then follows the course link to a new WebViewActivity.
     */
    private WebViewActivity helmetCourseOf(String phone) throws Exception {
        logIn(phone);
        BindHelmetActivity bind = Robolectric.buildActivity(BindHelmetActivity.class).setup().get();
        answered();
        click(bind.findViewById(R.id.tv_check_course));
        return next(WebViewActivity.class);
    }

    @Test
    public void pageBarShowsThePageTitlesAndThePageGetsTheLoggedInUser() throws Exception {
        WebViewActivity course = helmetCourseOf("13800000000");
        WebView page = webViewIn(course.getWindow().getDecorView());
        AndroidToJs bridge = (AndroidToJs) shadowOf(page).getJavascriptInterface("native");
        bridge.setTitle("头盔佩戴");
        assertEquals("头盔佩戴", title(course));
        bridge.setTitle("第二课");
        // After a second setTitle the bar shows only the newest title; neither the earlier title
        // nor the default page label may remain visible.
        shows(course, Arrays.asList("第二课"), Arrays.asList("头盔佩戴", "网页"));
        // The flag is passed as the string "true", and the close icon's visibility is checked only
        // after pending work is answered.
        bridge.hideCloseBtn("true");
        answered();
        assertEquals(View.GONE, course.findViewById(R.id.iv_close).getVisibility());
        // postUserInfo must answer by evaluating a getUserInfo(...) call that carries the
        // logged-in user's real name, phone and id.
        bridge.postUserInfo();
        answered();
        assertEquals("javascript:getUserInfo({\"realName\":\"张三\",\"phone\":\"13800000000\",\"userId\":1})", shadowOf(page).getLastEvaluatedJavascript());
        click(course.findViewById(R.id.iv_back));
        assertTrue(course.isFinishing());

        // Repeating with another phone checks that the page receives the user now logged in, with
        // userId 3, and not the previous user.
        WebViewActivity again = helmetCourseOf("13700000000");
        WebView page2 = webViewIn(again.getWindow().getDecorView());
        ((AndroidToJs) shadowOf(page2).getJavascriptInterface("native")).postUserInfo();
        answered();
        assertEquals("javascript:getUserInfo({\"realName\":\"王五\",\"phone\":\"13700000000\",\"userId\":3})", shadowOf(page2).getLastEvaluatedJavascript());
        click(again.findViewById(R.id.iv_close));
        assertTrue(again.isFinishing());
    }
}
