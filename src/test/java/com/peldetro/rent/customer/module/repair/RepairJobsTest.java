/*
 * Drives the online repair flow through Robolectric and checks what the test server stored. The
 * flow opens a repair form from the home tab, recovers from a failed location by picking an
 * address, scans a bike number from a supplied camera frame, chooses hardware faults and parts,
 * attaches a photo and submits. The system properties "rent.location" and "rent.camera.frame"
 * supply the device position and the scanner frame, and clearDevices removes both after each test.
 * readyForm and submit hold the setup and submit steps shared by the fault-selection tests, which
 * compare only the stored hardwareRemark. The helpers logIn, click, next, deliver, waitFor, toast,
 * texts, tapRow and server are inherited from AppTestBase.
 */
package com.peldetro.rent.customer.module.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.SelectAddressActivity;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.widget.flowlayout.AutoFlowLayout;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

/** An online repair request from the home tab; the records, one detail and closing a repaired one. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest extends AppTestBase {
    /**
     * Bike number that qrFrame puts into the scanner frame. The tests expect it back in the bike
     * number field and as the bicycleId of the saved repair.
     */
    static final String BIKE = "02de1829000d0a00b3b80a00";

    /**
     * Runs after every test, even a failing one, so a position or frame set by one test never
     * reaches the next.
     */
    @After
    public void clearDevices() {
        System.clearProperty("rent.location");
        System.clearProperty("rent.camera.frame");
    }

    @Test
    public void requestARepairFromHome() throws Exception {
        logIn("13800000000");
        // Grants both location permissions and sets a fixed position before MainActivity is built.
        // The test then waits until the saved latitude equals that position, which shows the home
        // screen has read it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("rent.location", "22.5405,113.9530");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> SharedPreferencesUtil.getLatitude(main).equals("22.5405"));
        // Removing the position once the home screen has it makes the repair form's own location
        // fail. The next two toasts check that failure, first on opening the form and then on
        // trying to submit.
        System.clearProperty("rent.location");
        click(main.findViewById(R.id.ll_online_repair));
        CarRepairActivity form = next(CarRepairActivity.class);
        assertEquals("定位失败，请检查位置信息是否开启", toast());
        click(form.findViewById(R.id.tv_submit));
        assertEquals("定位失败，请更改定位", toast());
        // Confirming an address in SelectAddressActivity and handing its result back with deliver
        // replaces the failed location. The address field fills later, so the test waits for it to
        // be non-empty.
        click(form.findViewById(R.id.ll_change_location));
        SelectAddressActivity picker = next(SelectAddressActivity.class);
        click(picker.findViewById(R.id.tv_confirm_address));
        deliver(form, SelectAddressActivity.class, picker);
        TextView address = form.findViewById(R.id.tv_address);
        waitFor(() -> address.length() > 0);
        assertEquals("广东省深圳市南山区科技南十二路", address.getText().toString());
        // The frame must be set before tapping scan so that CaptureActivity reads BIKE from it.
        // deliver then returns the scan result to the form.
        System.setProperty("rent.camera.frame", qrFrame(BIKE));
        click(form.findViewById(R.id.ll_scan));
        deliver(form, CaptureActivity.class, next(CaptureActivity.class));
        assertEquals(BIKE, ((EditText) form.findViewById(R.id.et_bike_no)).getText().toString());

        // Picks the first fault chip and the second part chip. shows takes the texts that must be
        // visible and the texts that must not be: the open section lists the fault, the part and
        // "收起", but not "故障状态".
        click(((AutoFlowLayout) form.findViewById(R.id.fl_hardware)).getChildAt(0));
        click(((AutoFlowLayout) form.findViewById(R.id.fl_hardware_part)).getChildAt(1));
        shows(form, Arrays.asList("硬件故障", "收起", "车身", "故障部位", "车座损坏"), Arrays.asList("故障状态"));
        // Tapping the operate row collapses the section. The toggle label then reads "展开" and the
        // part texts are no longer shown.
        click(form.findViewById(R.id.ll_hardware_operate));
        shows(form, Arrays.asList("硬件故障", "展开"), Arrays.asList("车身", "故障部位", "车座损坏"));
        GridView photos = form.findViewById(R.id.gv_damage_part);
        // The first grid cell is the add-photo slot. Choosing photograph in the dialog that opens
        // starts an ACTION_IMAGE_CAPTURE intent, which the next line checks.
        click(photos.getChildAt(0).findViewById(R.id.iv_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph));
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs, so the test moves a file into PicUtils.PATH before returning RESULT_OK
        // for the capture intent. The grid then grows to two entries.
        assertTrue(new File(qrFrame("photo")).renameTo(new File(PicUtils.PATH)));
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> photos.getAdapter().getCount() == 2);
        ((EditText) form.findViewById(R.id.et_remark)).setText("车座裂了");
        click(form.findViewById(R.id.tv_submit));
        // A successful submit finishes the form. The saved hardwareRemark joins the fault and its
        // part with a full-width colon, and faultPic points at an uploaded file under /files/.
        waitFor(form::isFinishing);
        assertEquals("报修成功，请等待维修人员接单", toast());
        JsonObject saved = server.state.find("repairs", "bicycleId", BIKE);
        assertEquals("车身：车座损坏", saved.get("hardwareRemark").getAsString());
        assertTrue(saved.get("faultPic").getAsString().contains("/files/"));
    }

    /**
     * Opens the records list from the form's title-right button; the server side holds three
     * repairs, one in each status shown. Tapping row 2 and confirming close in the detail screen
     * must set the status of the repair with logId "2" to 4.
     */
    @Test
    public void closeARepairedRequestFromTheRecords() throws Exception {
        logIn("13800000000");
        CarRepairActivity form = Robolectric.buildActivity(CarRepairActivity.class).setup().get();
        click(form.findViewById(R.id.tv_title_right));
        RepairRecordActivity records = next(RepairRecordActivity.class);
        PullListView list = records.findViewById(R.id.lv_repair_record);
        // The pull list wraps its data in a HeaderViewListAdapter, so the count comes from the
        // wrapped adapter and covers only the three records.
        waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 3);
        assertTrue(texts(records).containsAll(Arrays.asList("已接单", "已维修", "已结单")));
        tapRow(list, 2);
        RepairDetailActivity detail = next(RepairDetailActivity.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("前轮漏气", "2026-11-28 15:40:12", "确认结单")));
        click(detail.findViewById(R.id.tv_operate));
        waitFor(detail::isFinishing);
        assertEquals("结单成功", toast());
        assertEquals(4, server.state.find("repairs", "logId", "2").get("status").getAsInt());
    }

    /**
     * Repeats the home-tab path, but keeps the position set so the form fills its own address. It
     * returns a form with address, bike number and a remark filled and no fault chosen yet.
     */
    private CarRepairActivity readyForm() throws Exception {
        logIn("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("rent.location", "22.5405,113.9530");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> SharedPreferencesUtil.getLatitude(main).equals("22.5405"));
        click(main.findViewById(R.id.ll_online_repair));
        CarRepairActivity form = next(CarRepairActivity.class);
        TextView address = form.findViewById(R.id.tv_address);
        waitFor(() -> address.length() > 0);
        System.setProperty("rent.camera.frame", qrFrame(BIKE));
        click(form.findViewById(R.id.ll_scan));
        deliver(form, CaptureActivity.class, next(CaptureActivity.class));
        ((EditText) form.findViewById(R.id.et_remark)).setText("x");
        return form;
    }

    /**
     * Taps submit, waits for the form to finish and returns the hardwareRemark stored for BIKE.
     */
    private String submit(CarRepairActivity form) throws Exception {
        click(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);
        return server.state.find("repairs", "bicycleId", BIKE).get("hardwareRemark").getAsString();
    }

    /**
     * Fault 0 is chosen with a part, then deselected, and fault 1 is chosen. Only "轮胎" is saved,
     * so the part picked under the dropped fault is not sent.
     */
    @Test
    public void partsOfADroppedFaultAreNotKept() throws Exception {
        CarRepairActivity form = readyForm();
        AutoFlowLayout hw = form.findViewById(R.id.fl_hardware), parts = form.findViewById(R.id.fl_hardware_part);
        click(hw.getChildAt(0));
        click(parts.getChildAt(2));
        click(hw.getChildAt(0));
        click(hw.getChildAt(1));
        assertEquals("轮胎", submit(form));
    }

    /**
     * Both faults stay chosen, each with one part. The remark lists each fault with its part, e.g.
     * "车身：车座损坏，轮胎：前胎漏气", with a full-width colon inside an entry and a full-width comma between
     * entries.
     */
    @Test
    public void partsStayPickedWhenASecondFaultIsAdded() throws Exception {
        CarRepairActivity form = readyForm();
        AutoFlowLayout hw = form.findViewById(R.id.fl_hardware), parts = form.findViewById(R.id.fl_hardware_part);
        click(hw.getChildAt(0));
        click(parts.getChildAt(1));
        click(hw.getChildAt(1));
        click(parts.getChildAt(3));
        assertEquals("车身：车座损坏，轮胎：前胎漏气", submit(form));
    }

    /**
     * Returns a gallery result whose content URI has no file path behind it. The form must show
     * the refusal toast instead of failing.
     */
    @Test
    public void aGalleryPictureWithNoPathIsRefusedNotCrashed() throws Exception {
        CarRepairActivity form = readyForm();
        click(((GridView) form.findViewById(R.id.gv_damage_part)).getChildAt(0).findViewById(R.id.iv_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_gallery));
        shadowOf(form).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.app/images/9")));
        assertEquals("无法识别此路径下的图片,请从图库中选取", toast());
    }
}
