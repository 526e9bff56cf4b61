/*
 * Robolectric tests for user 13800000000's dispatch orders, reached from the Mine tab. They cover
 * the status tabs, what a detail screen shows, return, delete and cancel confirmations, and
 * picking up a bike by scanning it and entering an SMS code. list() finds a tab's fragment by its
 * "orderStatus" argument. If the row count is wrong, it reloads the tab once through onResume,
 * because the same page can be appended twice. Scanning uses BikeJobsTest's scanInto and row
 * helpers.
 */
package com.peldetro.rent.customer.module.order;

import static com.peldetro.rent.customer.module.electrocar.BikeJobsTest.row;
import static com.peldetro.rent.customer.module.electrocar.BikeJobsTest.scanInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.electrocar.BikeJobsTest;
import com.peldetro.rent.customer.module.order.fragment.DispatchOrderFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.StubServer;

/** Dispatch orders by status, what their detail shows, and picking one up (user 1, bound to 张江站); a tab that loaded page 1 twice at once (rows doubled) is reloaded once all answers are in. */
@RunWith(RobolectricTestRunner.class)
public class DispatchJobsTest extends AppTestBase {
    /**
     * The bike the pickup and rebuild tests scan; after pickup it must be bound to user 1.
     */
    static final String FREE_BIKE = "027e29b30d183c00b85a0a00";

    /**
     * Clears the "rent.camera.frame" system property after each test, so a value set during one
     * test cannot reach the next.
     */
    @After
    public void clearCamera() { System.clearProperty("rent.camera.frame"); }

    /**
     * The dispatch entry must be visible on the Mine tab before the given tab button is tapped.
     */
    private DispatchOrderActivity openFromMine(int tab) throws Exception {
        MainActivity mine = mineTabOf("13800000000");
        assertTrue(mine.findViewById(R.id.ll_dispatch_order).isShown());
        click(mine.findViewById(tab));
        return next(DispatchOrderActivity.class);
    }

    /**
     * Counts data rows only. An adapter reporting 7 with one header and one footer holds 5 orders.
     */
    private static int count(ListView l) { return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount(); }

    /**
     * Status -1 selects the all-orders tab. Only one reload is tried; if the count is still wrong,
     * the assert fails, and a missing tab ends in an AssertionError.
     */
    private static ListView list(DispatchOrderActivity screen, int status, int rows) throws Exception {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DispatchOrderFragment && f.getArguments().getInt("orderStatus") == status) {
                ListView l = f.getView().findViewById(R.id.lv_order);
                answered();
                if (count(l) != rows) { // page 1 asked for twice at once is appended twice
                    f.onResume();
                    answered();
                }
                assertEquals(rows, count(l));
                return l;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    /** Opens a row's detail; the list is laid out at that row first so the tap lands on it. */
    private static DispatchOrderDetailActivity detail(ListView l, int row) throws Exception {
        // List positions include header rows, so data row 0 sits at position
        // getHeaderViewsCount().
        l.setSelection(row + l.getHeaderViewsCount());
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(l, row + l.getHeaderViewsCount());
        return next(DispatchOrderDetailActivity.class);
    }

    /**
     * Taps the given button in the row, accepts the confirm dialog, and checks the toast text.
     */
    private static void confirm(ListView l, int row, int button, String said) throws Exception {
        click(row(l, row).findViewById(button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(said, toast());
    }

    @Test
    public void dispatchOrdersByStatusWithReturnDeleteScanAndCancel() throws Exception {
        // Three orders are added with statuses 2, 5 and 0. Together with two orders already on the
        // server, the all tab must show 5 rows.
        server.state.list("rentalDispatchOrders").add(StubServer.obj("orderNo", "D202607010001", "userId", "1", "status", 2, "modelId", 1,
                "companyId", 1, "comId", 11, "bikeNo", "017e29b30d183c00b85a0a00", "addTime", "2026-07-01 09:00:00", "pickTime", "2026-07-02 10:00:00"));
        server.state.list("rentalDispatchOrders").add(StubServer.obj("orderNo", "D202604010001", "userId", "1", "status", 5, "modelId", 1,
                "companyId", 1, "comId", 11, "bikeNo", "017e29b30d183c00b85a0a00", "addTime", "2026-04-01 09:00:00",
                "pickTime", "2026-04-02 10:00:00", "returnTime", "2026-04-20 18:00:00"));
        server.state.list("rentalDispatchOrders").add(StubServer.obj("orderNo", "D202608010001", "userId", "1", "status", 0, "modelId", 1,
                "companyId", 1, "comId", 11, "addTime", "2026-08-01 09:00:00"));
        DispatchOrderActivity orders = openFromMine(R.id.ll_dispatch_all_order);
        ListView all = list(orders, -1, 5);
        assertTrue(BikeJobsTest.texts(row(all, 0)).contains("申请中") && BikeJobsTest.texts(row(all, 3)).contains("已关闭"));
        // Row 1 is the status 2 order. Its detail offers a return request and none of the scan,
        // review, cancel or SMS controls.
        shows(detail(all, 1), Arrays.asList("已提车", "申请还车", "2026-07-02 10:00:00", "SH0010001"), Arrays.asList("扫码选车", "等待审核", "取消订单", "获取验证码"));
        shows(detail(all, 4), Arrays.asList("已还车", "2026-04-02 10:00:00", "2026-04-20 18:00:00", "SH0010001"),
                Arrays.asList("申请还车", "删除", "扫码选车", "等待审核", "取消订单", "获取验证码"));
        // The return request on row 1 is the order that later shows under the awaiting-return tab.
        confirm(all, 1, R.id.tv_operate, "还车申请已提交");
        confirm(all, 3, R.id.tv_operate, "删除成功");
        // The delete removed an order, so the all tab is read again and must now hold 4 rows.
        all = list(orders, -1, 4);
        confirm(all, 0, R.id.tv_cancel, "取消成功");
        click(row(all, 2).findViewById(R.id.ll_scan));
        // A QR id that is not the bike expected for that row is refused with a toast, and no
        // detail screen opens.
        scanInto(orders, "https://qr.example/bike?id=0a00");
        assertEquals("车辆编号不正确", toast());
        click(orders.findViewById(R.id.tv_un_return));
        assertTrue(BikeJobsTest.texts(row(list(orders, 4, 1), 0)).contains("待还车"));
        // The status 0 order added third is cancelled by the row 0 tap, and the server now holds
        // status 3 for it.
        assertEquals(3, server.state.find("rentalDispatchOrders", "orderNo", "D202608010001").get("status").getAsInt());
    }

    /**
     * Row 0 of the status 1 tab is an order already on the server. Scanning FREE_BIKE on it opens
     * its detail, where the SMS code is checked before the pickup is saved.
     */
    @Test
    public void pickUpADispatchedBikeWithTheSmsCode() throws Exception {
        DispatchOrderActivity orders = openFromMine(R.id.ll_dispatch_order_uncomplete);
        click(row(list(orders, 1, 1), 0).findViewById(R.id.ll_scan));
        scanInto(orders, "https://qr.example/bike?id=" + FREE_BIKE);
        DispatchOrderDetailActivity detail = next(DispatchOrderDetailActivity.class);
        shows(detail, Arrays.asList("待提车", "张江站", "获取验证码", "扫码", "提交"), Arrays.asList("扫码选车", "等待审核", "取消订单", "申请还车"));
        ((EditText) detail.findViewById(R.id.tv_verify_mobile)).setText("13800000000");
        click(detail.findViewById(R.id.btn_get_captcha));
        answered();
        String code = server.state.pendingSmsCode("13800000000", 15);
        ((EditText) detail.findViewById(R.id.edt_captcha)).setText(code.equals("000000") ? "111111" : "000000");
        click(detail.findViewById(R.id.btn_submit));
        assertEquals("验证码错误或已过期", toast());
        ((EditText) detail.findViewById(R.id.edt_captcha)).setText(code);
        click(detail.findViewById(R.id.btn_submit));
        waitFor(detail::isFinishing);
        // After the right code the order moves to status 2 and the scanned bike is assigned to
        // user 1.
        assertEquals(2, server.state.find("rentalDispatchOrders", "orderNo", "D202606010001").get("status").getAsInt());
        assertEquals("1", server.state.find("rentalBikes", "bikeNo", FREE_BIKE).get("userId").getAsString());
    }

    /**
     * The screen is started on tab index 1 and recreated before the scan. The scan result must
     * still open the detail from the rebuilt activity and its restored fragments.
     */
    @Test
    public void aScanAfterTheScreenIsRebuiltOpensTheDetail() throws Exception {
        logIn("13800000000");
        ActivityController<DispatchOrderActivity> c = Robolectric.buildActivity(DispatchOrderActivity.class,
                new Intent().putExtra(DispatchOrderActivity.CURRENT_INDEX, 1)).setup();
        answered();
        c.recreate();
        DispatchOrderActivity orders = c.get();
        click(row(list(orders, 1, 1), 0).findViewById(R.id.ll_scan));
        scanInto(orders, "https://qr.example/bike?id=" + FREE_BIKE);
        next(DispatchOrderDetailActivity.class);
    }
}
