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
import com.peldetro.rent.customer.module.user.RegisterActivity;
import com.peldetro.rent.customer.module.user.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 57: the protocol page opened from registration calls the "native" bridge as a page would. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest extends AppTestBase {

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
        bridge.push("{\"class\":\"com.peldetro.rent.customer.module.user.SettingActivity\",\"params\":\"{}\"}");
        next(SettingActivity.class);
        bridge.pushWeb("{\"webUrl\":\"http://h5.rental-app.example/h5/help\",\"hideCloseBtn\":true}");
        WebViewActivity help = next(WebViewActivity.class);
        assertEquals("http://h5.rental-app.example/h5/help", shadowOf(webViewIn(help.getWindow().getDecorView())).getLastLoadedUrl());
        bridge.pop("");
        assertTrue(web.isFinishing());
    }
}
