/*
 * Tests the bike, e-bike and helmet screens for stub users, driving each flow from the main screen
 * or from the helmet list. scanInto and takeEvidencePhoto stand in for the camera. The first puts
 * a QR image in a system property before the capture screen reads it, then returns that screen's
 * result to the caller; the second writes a small JPEG to the path the app reads and reports a
 * successful camera result. row and texts read list rows and visible strings, and other test
 * classes reuse them. The camera property is cleared after each test, and most tests end by
 * checking the record stored by the stub server.
 */
package com.peldetro.rent.customer.module.electrocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.FaceDetectExpActivity;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.home.ActiveActivity;
import com.peldetro.rent.customer.module.home.ActiveResultActivity;
import com.peldetro.rent.customer.module.home.UploadEvidenceActivity;
import com.peldetro.rent.customer.module.shanghai.RenewOrderConfirmActivity;
import com.peldetro.rent.customer.module.user.BindHelmetActivity;
import com.peldetro.rent.customer.module.user.MyHelmetActivity;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Activate my bike, my e-bikes, my helmets, bind a helmet (user 1, verified, bound to a company). */
@RunWith(RobolectricTestRunner.class)
public class BikeJobsTest extends AppTestBase {
    /**
     * Serial of the bike activated in the first test; its stub server record must show activated 1
     * afterwards.
     */
    static final String BIKE = "017e29b30d183c00b85a0a00";

    /**
     * Must be called right after a scan button is clicked, because it expects the next started
     * activity to be CaptureActivity; if capture did not finish, the latest toast text becomes the
     * failure message.
     */
    public static void scanInto(Activity from, String text) throws Exception {
        System.setProperty("rent.camera.frame", qrFrame(text));
        CaptureActivity capture = next(CaptureActivity.class);
        assertTrue(ShadowToast.getTextOfLatestToast(), capture.isFinishing());
        deliver(from, CaptureActivity.class, capture);
        answered();
    }

    /**
     * The photo slot must already be laid out with a height above zero; the dialog's photograph
     * option then starts the camera for a result.
     */
    public static void takeEvidencePhoto(Activity screen) throws Exception {
        assertTrue(screen.findViewById(R.id.iv_material1).getHeight() > 0);
        click(screen.findViewById(R.id.iv_material1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // The image is written to PicUtils.PATH before the result is delivered, because the result
        // carries no data and the screen takes the photo from that file.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(PicUtils.PATH));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The first slot's delete icon shows only once the photo has been taken up by the screen.
        waitFor(() -> screen.findViewById(R.id.iv_delete1).isShown());
    }

    @After
    public void clearCamera() { System.clearProperty("rent.camera.frame"); }

    @Test
    public void activateMyBikeByScanningItsQr() throws Exception {
        logIn("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_scanner));
        // Swapping the suffix yields a different serial, which must be rejected with the
        // wrong-number toast before the real serial is scanned.
        scanInto(main, "https://qr.example/bike?id=" + BIKE.replace("0a00", "0b00"));
        assertEquals("车辆编号不正确", toast());
        click(main.findViewById(R.id.ll_scanner));
        scanInto(main, "https://qr.example/bike?id=" + BIKE);
        FaceDetectExpActivity face = next(FaceDetectExpActivity.class);
        click(face.findViewById(R.id.tv_take_face));
        // Delivers the face check's OK result to the main screen that started it, after which
        // ActiveActivity must follow.
        shadowOf(main).receiveResult(new Intent(main, FaceDetectExpActivity.class), Activity.RESULT_OK, null);
        next(ActiveActivity.class);
        // Lets one second of delayed main-looper work run before the result screen is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActiveResultActivity result = next(ActiveResultActivity.class);
        assertTrue(texts(result).contains(result.getString(R.string.str_active_success)));
        assertEquals(1, server.state.find("rentalBikes", "bikeNo", BIKE).get("activated").getAsInt());
    }

    /**
     * Offsets by the header count so position 0 is the first data row; passing null asks the
     * adapter for a new row view instead of reusing one.
     */
    public static View row(ListView list, int position) { return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list); }

    /**
     * Collects non-empty TextView strings depth-first in child order; a view that is not VISIBLE
     * stops the walk for its whole subtree, so its children add nothing.
     */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    @Test
    public void activatingABikeNotYetMineAsksForEvidence() throws Exception {
        // This serial is scanned as raw text, not as a URL; certStatus 2 is set on user 2 before
        // login.
        String bike = "037e29b30d183c00b85a0a00";
        server.state.userByPhone("13900000000").addProperty("certStatus", 2);
        logIn("13900000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_scanner));
        scanInto(main, bike);
        click(next(FaceDetectExpActivity.class).findViewById(R.id.tv_take_face));
        shadowOf(main).receiveResult(new Intent(main, FaceDetectExpActivity.class), Activity.RESULT_OK, null);
        UploadEvidenceActivity evidence = next(UploadEvidenceActivity.class);
        // Uploading with no photo must be refused before takeEvidencePhoto adds one.
        click(evidence.findViewById(R.id.tv_upload));
        assertEquals("请上传证明材料", toast());
        takeEvidencePhoto(evidence);
        click(evidence.findViewById(R.id.tv_upload));
        next(ActiveActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(ActiveResultActivity.class);
        JsonObject registered = server.state.find("rentalBikes", "bikeNo", bike);
        // After the evidence upload the bike record must hold userId 2 and activated 1, joined
        // here as "2 1".
        assertEquals("2 1", registered.get("userId").getAsString() + " " + registered.get("activated"));
    }

    @Test
    public void myEbikesShowRunningStateAndBatteriesAndRenew() throws Exception {
        logIn("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_car_status));
        MyElectrocarActivity cars = next(MyElectrocarActivity.class);
        ListView list = cars.findViewById(R.id.lv_electrocar);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("我的车辆", title(cars));
        assertEquals(View.GONE, cars.findViewById(R.id.ll_no_data).getVisibility());
        View bike = row(list, 0);
        List<String> shown = texts(bike);
        // Each expected value must equal a whole text of the row; a substring of a longer text
        // does not match.
        for (String t : new String[]{"飞速外卖配送有限公司", "SH0010001", "已锁车", "1024km", "12km", "80%", "72%", "BT0002"}) assertTrue(t + " in " + shown, shown.contains(t));
        click(bike.findViewById(R.id.tv_renew));
        RenewOrderConfirmActivity renew = next(RenewOrderConfirmActivity.class);
        waitFor(() -> texts(renew).contains("张江车行"));
    }

    @Test
    public void myHelmetsActivateAndUnbind() throws Exception {
        // Gives user 1 a second helmet tied to bike SH0010001, so the list has one row to activate
        // and one to unbind.
        JsonObject second = server.state.find("helmets", "helmetId", "HM00000002");
        second.addProperty("userId", "1");
        second.addProperty("bicycleId", "SH0010001");
        logIn("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_my_helmet));
        MyHelmetActivity helmets = next(MyHelmetActivity.class);
        ListView list = helmets.findViewById(R.id.lv_helmet);
        // Counts only data rows, leaving out the list's header and footer views.
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= 2);
        View unbound = row(list, 1);
        assertTrue(texts(unbound).contains("未激活"));
        click(unbound.findViewById(R.id.tv_active));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("激活申请已提交", toast());
        // row is called again inside each wait, so the check sees the row rebuilt from data
        // refreshed after the request.
        waitFor(() -> texts(row(list, 1)).contains("激活申请中"));
        click(row(list, 0).findViewById(R.id.tv_release));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> texts(row(list, 0)).contains("解绑申请中"));
        // The unbind request must leave helmet HM00000001 with activeStatus 3 in the server state.
        assertEquals(3, server.state.find("helmets", "helmetId", "HM00000001").get("activeStatus").getAsInt());
    }

    @Test
    public void bindAHelmetByScanningIt() throws Exception {
        logIn("13800000000");
        MyHelmetActivity helmets = Robolectric.buildActivity(MyHelmetActivity.class).setup().get();
        answered();
        click(helmets.findViewById(R.id.tv_title_right));
        BindHelmetActivity bind = next(BindHelmetActivity.class);
        // The card field must already show SH0010001 before anything is entered.
        assertEquals("SH0010001", ((TextView) bind.findViewById(R.id.et_card_no)).getText().toString());
        click(bind.findViewById(R.id.iv_scan_chip));
        // An unknown helmet QR is refused with a toast; scanning a known code afterwards must fill
        // the chip id with HM00000002.
        scanInto(bind, "HELMET-QR-9999");
        assertEquals("无效的头盔二维码", toast());
        click(bind.findViewById(R.id.iv_scan_chip));
        scanInto(bind, "HELMET-QR-0002");
        TextView chip = bind.findViewById(R.id.tv_chip_id);
        waitFor(() -> "HM00000002".equals(chip.getText().toString()));
        click(bind.findViewById(R.id.tv_bind));
        // Waits until the bind screen finishes, after which the helmet record must have userId 1.
        waitFor(bind::isFinishing);
        assertEquals("1", server.state.find("helmets", "helmetId", "HM00000002").get("userId").getAsString());
    }
}
