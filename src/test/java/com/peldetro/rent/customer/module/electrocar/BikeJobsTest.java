package com.peldetro.rent.customer.module.electrocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.FaceDetectExpActivity;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.home.ActiveActivity;
import com.peldetro.rent.customer.module.home.ActiveResultActivity;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.time.Duration;

/** Jobs 21, 39-41: activate my bike, my e-bikes, my helmets, bind a helmet (user 1, verified, bound to a company). */
@RunWith(RobolectricTestRunner.class)
public class BikeJobsTest extends AppTestBase {
    static final String BIKE = "017e29b30d183c00b85a0a00";

    static void loginAs(stubserver.StubServer server, String phone) {
        UserInfo user = new Gson().fromJson(server.state.userByPhone(phone), UserInfo.class);
        SharedPreferencesUtil.putObject(RuntimeEnvironment.getApplication(), "sessionCode", server.state.newSession(server.state.userByPhone(phone)));
        SharedPreferencesUtil.putUserInfo(RuntimeEnvironment.getApplication(), user);
        RentApp.mUserInfo = user;
    }

    static void cameraSees(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 480);
        BufferedImage img = new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 480; x++) for (int y = 0; y < 480; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        File f = File.createTempFile("frame", ".png");
        ImageIO.write(img, "png", f);
        System.setProperty("rent.camera.frame", f.getPath());
    }

    /** Scans with the capture screen and hands its result back to the screen that asked. */
    static void scanInto(Activity from, String text, int requestCode) throws Exception {
        cameraSees(text);
        CaptureActivity capture = next(CaptureActivity.class);
        assertTrue(ShadowToast.getTextOfLatestToast(), capture.isFinishing());
        shadowOf(from).receiveResult(new Intent(from, CaptureActivity.class), Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void clearCamera() { System.clearProperty("rent.camera.frame"); }

    @Test
    public void activateMyBikeByScanningItsQr() throws Exception {
        loginAs(server, "13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_scanner));
        scanInto(main, "https://qr.example/bike?id=" + BIKE.replace("0a00", "0b00"), 1107);
        assertEquals("车辆编号不正确", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.ll_scanner));
        scanInto(main, "https://qr.example/bike?id=" + BIKE, 1107);
        FaceDetectExpActivity face = next(FaceDetectExpActivity.class);
        click(face.findViewById(R.id.tv_take_face));
        shadowOf(main).receiveResult(new Intent(main, FaceDetectExpActivity.class), Activity.RESULT_OK, null);
        next(ActiveActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActiveResultActivity result = next(ActiveResultActivity.class);
        assertTrue(texts(result).contains(result.getString(R.string.str_active_success)));
        assertEquals(1, server.state.find("rentalBikes", "bikeNo", BIKE).get("activated").getAsInt());
    }
}
