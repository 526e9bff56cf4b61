/*
 * Robolectric tests for renting a bike: confirm, pick a store, submit, pay, and then list, renew
 * and view orders against the server state. Every test logs in user 13800000000 first. Afterwards
 * the static payment flag and the project area are put back to their defaults. confirmScreen opens
 * the car detail for a model in a chosen area and checks which confirm activity the area gets.
 * pickStoreAndSubmit picks a store, adds months and submits, then checks that the pay screen shows
 * the amount the server stored. The tests cover how amounts are built, payment that only succeeds
 * when PaymentProvider.paid is set, cancel and delete per tab, renewals, the unpaid countdown, the
 * pickup QR code, paying a closed order, and the return store sent with the order.
 */
package com.peldetro.rent.customer.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.LoadingActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.electrocar.MyElectrocarActivity;
import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.home.CarDetailActivity;
import com.peldetro.rent.customer.module.home.SelectStoreActivity;
import com.peldetro.rent.customer.module.home.bean.CarInfo;
import com.peldetro.rent.customer.module.home.bean.StoreInfo;
import com.peldetro.rent.customer.module.order.bean.OrderInfo;
import com.peldetro.rent.customer.module.order.fragment.CloseFragment;
import com.peldetro.rent.customer.module.order.fragment.RentingFragment;
import com.peldetro.rent.customer.module.order.fragment.UnCompleteFragment;
import com.peldetro.rent.customer.module.order.fragment.UnPayFragment;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.enums.ProjectArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import stubserver.PaymentProvider;
import stubserver.StubServer;

/** Order a bike, pay, list, renew and view orders, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends AppTestBase {
    /**
     * The Robolectric application. JUnit builds a new test instance for each test, so each test
     * reads it afresh.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The user is put both into the RentApp.mUserInfo field and into shared preferences, next to
     * the session code.
     */
    @Before
    public void logIn() {
        JsonObject u = server.state.userByPhone("13800000000");
        SharedPreferencesUtil.putObject(app, "sessionCode", server.state.newSession(u));
        RentApp.mUserInfo = new Gson().fromJson(u, UserInfo.class);
        SharedPreferencesUtil.putUserInfo(app, RentApp.mUserInfo);
    }

    /**
     * These are static fields, so they outlive a test. paid goes back to false and the area back
     * to Shanghai.
     */
    @After
    public void reset() {
        PaymentProvider.paid = false;
        LoadingActivity.projectArea = ProjectArea.SHANG_HAI;
    }

    private JsonObject order(String orderNo) { return server.state.find("rentalOrders", "orderNo", orderNo); }

    private int status(String orderNo) { return order(orderNo).get("status").getAsInt(); }

    private static void confirmDialog() { click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)); }

    /**
     * Data rows only, with header and footer views taken off the adapter count.
     */
    private static int rows(ListView list) { return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); }

    /**
     * Returns the lv_order list of the first fragment of the given class. The fragment's view must
     * already exist.
     */
    private static ListView page(MyOrderActivity orders, Class<? extends Fragment> tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) return f.getView().findViewById(R.id.lv_order);
        throw new AssertionError(tab);
    }

    /**
     * A new order for user 1, stamped with the current time. Its amount 699 is deposit 500 plus
     * one month's rent 199. The current addTime is what makes the unpaid countdown start near 15
     * minutes.
     */
    private JsonObject addOrder(int status) {
        JsonObject o = StubServer.obj("orderNo", "R" + server.state.newId(), "userId", "1", "modelId", 1, "rentMerId", 101, "returnMerId", 101,
                "rentType", 1, "num", 1, "rent", 199, "deposit", 500, "amount", 699, "status", status, "isOriginal", 2, "isDel", 1,
                "addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.state.list("rentalOrders").add(o);
        return o;
    }

    private Activity confirmScreen(ProjectArea area, int modelId) throws Exception {
        LoadingActivity.projectArea = area;
        // The model is read from the server's rentalModels by its id as a string and passed to the
        // car detail as the "params" extra.
        CarInfo car = new Gson().fromJson(server.state.find("rentalModels", "modelId", String.valueOf(modelId)), CarInfo.class);
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, new Intent(app, CarDetailActivity.class).putExtra("params", car)).setup().get();
        click(detail.findViewById(R.id.tv_rent_now));
        Activity confirm = next(Activity.class);
        // Shanghai gets the confirm screen from the shanghai package; every other area gets the
        // one in this package.
        assertEquals(area == ProjectArea.SHANG_HAI ? com.peldetro.rent.customer.module.shanghai.OrderConfirmActivity.class : OrderConfirmActivity.class, confirm.getClass());
        return confirm;
    }

    private PayActivity pickStoreAndSubmit(Activity confirm) throws Exception {
        return pickStoreAndSubmit(confirm, 1);
    }

    /** Picks the first store, taps + the given times and submits; the pay screen is to show what the server's order holds. */
    private PayActivity pickStoreAndSubmit(Activity confirm, int adds) throws Exception {
        click(confirm.findViewById(R.id.ll_take_store));
        SelectStoreActivity stores = next(SelectStoreActivity.class);
        ListView list = stores.findViewById(R.id.lv_select_store);
        waitFor(() -> rows(list) > 0);
        tapRow(list, 1);
        // Robolectric does not hand a finished activity's result back by itself, so the store
        // screen's result intent is passed to the confirm screen here.
        shadowOf(confirm).receiveResult(stores.getIntent(), Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        for (int i = 0; i < adds; i++) click(confirm.findViewById(R.id.iv_add));
        click(confirm.findViewById(R.id.tv_submit_order));
        PayActivity pay = next(PayActivity.class);
        // The toast is read once the pay screen has opened, so it must have come from the submit.
        assertEquals("下单成功", toast());
        assertChargesWhatItShows(pay);
        return pay;
    }

    private void assertChargesWhatItShows(PayActivity pay) {
        double amount = order(pay.getIntent().getStringExtra("orderNo")).get("amount").getAsDouble();
        // The amount is shown with two decimals after "¥", so 898 is shown as "¥898.00".
        assertEquals(String.format("¥%.2f", amount), ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
    }

    /**
     * The detail gets the order as an OrderInfo parsed from the server JSON. The order number
     * shown only has to end with the real number, because a label may come before it.
     */
    private OrderDetailActivity openDetail(JsonObject o) throws Exception {
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class)
                .putExtra("orderInfo", new Gson().fromJson(o, OrderInfo.class))).setup().get();
        answered();
        assertTrue(((TextView) d.findViewById(R.id.tv_order_no)).getText().toString().endsWith(o.get("orderNo").getAsString()));
        return d;
    }

    /**
     * Copies the bitmap's ARGB pixels into an array and decodes them with ZXing's QR reader; it
     * throws if no code is found. The view must hold a BitmapDrawable.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void placeOrderInShanghaiNeedsAStore() throws Exception {
        Activity confirm = confirmScreen(ProjectArea.SHANG_HAI, 1);
        // Submitting before a store is chosen must be refused with the "choose a rental store"
        // toast.
        click(confirm.findViewById(R.id.tv_submit_order));
        assertEquals("请选择租车门店", toast());
        PayActivity pay = pickStoreAndSubmit(confirm);
        JsonObject o = order(pay.getIntent().getStringExtra("orderNo"));
        assertEquals(0, o.get("status").getAsInt());
        // One tap on + gives two months: deposit 500 plus 199 × 2 comes to 898.
        assertEquals(500 + 199 * 2, o.get("amount").getAsDouble(), 0.001);
        assertEquals("¥898.00", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
    }

    @Test
    public void shenzhenBatteryOrderIsPaidOnlyWhenTheProviderSaysSo() throws Exception {
        PayActivity pay = pickStoreAndSubmit(confirmScreen(ProjectArea.SHEN_ZHEN, 4));
        String no = pay.getIntent().getStringExtra("orderNo");
        // Model 4 in Shenzhen with one tap on + sums to 1000 + 718 + 100 + 200, which is 2018.
        assertEquals(1000 + 359 * 2 + 50 * 2 + 200, order(no).get("amount").getAsDouble(), 0.001);
        click(pay.findViewById(R.id.tv_pay_commit));
        // While the provider reports unpaid, the order stays at status 0 and the pay screen stays
        // open.
        assertEquals("支付未完成", toast());
        assertEquals(0, status(no));
        assertFalse(pay.isFinishing());
        PaymentProvider.paid = true;
        click(pay.findViewById(R.id.tv_pay_commit));
        waitFor(pay::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(1, status(no));
        // A successful payment must also send a broadcast with the pay-success action.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.peldetro.rent.customer.pay.success".equals(i.getAction())));
    }

    @Test
    public void quarterlyOrdersChargeWhatTheyShow() throws Exception {
        // Each area runs twice, with 0 and then 1 extra taps after the store. The first + is
        // tapped before switching to the quarterly option, and the period label must still read
        // three months.
        for (ProjectArea area : ProjectArea.values()) {
            for (int adds = 0; adds < 2; adds++) {
                Activity confirm = confirmScreen(area, area == ProjectArea.SHANG_HAI ? 3 : 2);
                RadioButton quarterly = confirm.findViewById(R.id.rb_three_month);
                click(confirm.findViewById(R.id.iv_add));
                quarterly.performClick();
                assertTrue(quarterly.isChecked());
                assertEquals("3个月", ((TextView) confirm.findViewById(R.id.tv_rent_period)).getText().toString());
                pickStoreAndSubmit(confirm, adds);
            }
        }
    }

    @Test
    public void myOrdersByStatusCancelThenDelete() throws Exception {
        // The rented tab also expects one order already on the server; adapter item 1 is that
        // tab's first data row after the header.
        String no = addOrder(0).get("orderNo").getAsString();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView toPay = page(orders, UnPayFragment.class), rented = page(orders, RentingFragment.class), shut = page(orders, CloseFragment.class);
        waitFor(() -> rows(toPay) == 1 && rows(rented) == 1);
        assertEquals("R202605010001", ((OrderInfo) rented.getAdapter().getItem(1)).getOrderNo());
        // getView builds a row view apart from the list; tapping its button still runs the row's
        // listener.
        TextView op = toPay.getAdapter().getView(1, null, toPay).findViewById(R.id.tv_operate);
        assertEquals("取消", op.getText().toString());
        click(op);
        confirmDialog();
        assertEquals("取消成功", toast());
        assertEquals(0, rows(toPay));
        assertEquals(1, rows(shut));
        // Cancelling moves the order from the unpaid tab to the closed tab, with status 99 on the
        // server.
        assertEquals(99, status(no));
        click(orders.findViewById(R.id.tv_close));
        op = shut.getAdapter().getView(1, null, shut).findViewById(R.id.tv_operate);
        assertEquals("删除", op.getText().toString());
        click(op);
        confirmDialog();
        assertEquals("删除成功", toast());
        assertEquals(0, rows(shut));
        // Deleting only marks the order: isDel changes from 1 to 2.
        assertEquals(2, order(no).get("isDel").getAsInt());
    }

    @Test
    public void renewRentedBikeInBothAreas() throws Exception {
        MyElectrocarActivity bikes = Robolectric.buildActivity(MyElectrocarActivity.class).setup().get();
        ListView list = bikes.findViewById(R.id.lv_electrocar);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The seeded rented order gets the first listed bike's number, so renewing that bike finds
        // the order.
        order("R202605010001").addProperty("bikeNo", ((BikeInfo) list.getAdapter().getItem(0)).getBikeNo());
        PayActivity pay = null;
        for (ProjectArea area : ProjectArea.values()) {
            LoadingActivity.projectArea = area;
            click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_renew));
            Activity renew = next(Activity.class);
            assertEquals(area == ProjectArea.SHANG_HAI ? com.peldetro.rent.customer.module.shanghai.RenewOrderConfirmActivity.class
                    : RenewOrderConfirmActivity.class, renew.getClass());
            TextView money = renew.findViewById(R.id.tv_order_money);
            // The renew screen starts at one month, 199.00. One tap on + makes 398, and the new
            // order points back to the seeded order through originalOrder.
            waitFor(() -> "199.00".equals(money.getText().toString()));
            click(renew.findViewById(R.id.iv_add));
            click(renew.findViewById(R.id.tv_submit_order));
            pay = next(PayActivity.class);
            JsonObject o = order(pay.getIntent().getStringExtra("orderNo"));
            assertEquals(398, o.get("amount").getAsDouble(), 0.001);
            assertChargesWhatItShows(pay);
            assertEquals("R202605010001", o.get("originalOrder").getAsString());
        }
        // Only the pay screen from the last area is paid. The renew order then reaches status 3,
        // and the seeded order gets the new due date.
        PaymentProvider.paid = true;
        click(pay.findViewById(R.id.tv_pay_commit));
        waitFor(pay::isFinishing);
        assertEquals(3, status(pay.getIntent().getStringExtra("orderNo")));
        assertEquals("2026-08-01 15:00:00", order("R202605010001").get("dueDate").getAsString());
    }

    @Test
    public void unpaidOrderDetailCountsDownCallsNavigatesAndCancels() throws Exception {
        JsonObject o = addOrder(0);
        String no = o.get("orderNo").getAsString();
        OrderDetailActivity d = openDetail(o);
        // The order was just created, so 14 or 15 whole minutes remain.
        assertTrue(((TextView) d.findViewById(R.id.tv_remain_time)).getText().toString().matches("1[45]:\\d\\d"));
        shows(d, Arrays.asList("去支付", "取消", "导航"), Arrays.asList("已关闭", "删除", "电池押金"));
        assertEquals(View.GONE, d.findViewById(R.id.iv_qr_code).getVisibility());
        assertTrue(d.findViewById(R.id.view_rent_nav).getHeight() > 0 && d.findViewById(R.id.view_return_nav).getHeight() > 0);
        // CALL_PHONE is granted so the call confirm can start the dial intent.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(d.findViewById(R.id.tv_rent_mobile));
        confirmDialog();
        assertEquals("tel:13600000101", shadowOf(app).getNextStartedActivity().getDataString());
        click(d.findViewById(R.id.view_rent_nav));
        // The map choice dialog's ll_gaode_map option must report that map app as not installed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_gaode_map));
        assertEquals("高德地图未安装", toast());
        // Moving the main looper 15 minutes ahead runs the countdown out, and the detail closes
        // with a timeout toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("订单已超时", toast());
        assertTrue(d.isFinishing());
        d = openDetail(o);
        click(d.findViewById(R.id.btn_cancel));
        confirmDialog();
        waitFor(d::isFinishing);
        assertEquals("取消成功", toast());
        assertEquals(99, status(no));
        d = openDetail(o);
        shows(d, Arrays.asList("已关闭", "删除"), Arrays.asList("去支付", "取消"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_close_time).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.ll_remain_time).getVisibility());
        // On a closed order the same btn_cancel deletes, so isDel becomes 2.
        click(d.findViewById(R.id.btn_cancel));
        confirmDialog();
        waitFor(d::isFinishing);
        assertEquals(2, order(no).get("isDel").getAsInt());
    }

    @Test
    public void pickupOrderCarriesItsNumberAsQrCode() throws Exception {
        JsonObject o = addOrder(1);
        // Index 1 opens the awaiting-pickup tab, where the status 1 order just added is the only
        // row.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)
                .putExtra(MyOrderActivity.CURRENT_INDEX, 1)).setup().get();
        ListView toPick = page(orders, UnCompleteFragment.class);
        waitFor(() -> rows(toPick) == 1);
        tapRow(toPick, 1);
        OrderDetailActivity d = next(OrderDetailActivity.class);
        TextView status = d.findViewById(R.id.tv_order_status);
        waitFor(() -> "待提车".equals(status.getText().toString()));
        shows(d, Arrays.asList("导航"), Arrays.asList("去支付", "取消", "删除"));
        assertEquals(View.GONE, d.findViewById(R.id.ll_remain_time).getVisibility());
        // Both the detail image and the enlarged dialog image must decode to the order number.
        assertEquals(o.get("orderNo").getAsString(), decode(d.findViewById(R.id.iv_qr_code)));
        click(d.findViewById(R.id.iv_qr_code));
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals(o.get("orderNo").getAsString(), decode(qr.findViewById(R.id.iv_order_qr_code)));
    }

    @Test
    public void cancelledOrderCannotBePaid() throws Exception {
        JsonObject o = addOrder(0);
        OrderDetailActivity d = openDetail(o);
        click(d.findViewById(R.id.tv_pay));
        PayActivity pay = next(PayActivity.class);
        // The order is cancelled on the detail screen while the pay screen for it is still open.
        click(d.findViewById(R.id.btn_cancel));
        confirmDialog();
        waitFor(d::isFinishing);
        PaymentProvider.paid = true;
        // Even with the provider reporting paid, paying the closed order must be refused and leave
        // status 99.
        click(pay.findViewById(R.id.tv_pay_commit));
        assertEquals("订单已关闭", toast());
        assertEquals(99, status(o.get("orderNo").getAsString()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void monthsAddedBeforeTheStoreAreCharged() throws Exception {
        for (ProjectArea area : ProjectArea.values()) {
            Activity monthly = confirmScreen(area, area == ProjectArea.SHANG_HAI ? 1 : 4);
            // This + tap comes before any store is chosen; pickStoreAndSubmit then adds nothing
            // more and checks the amount shown.
            click(monthly.findViewById(R.id.iv_add));
            pickStoreAndSubmit(monthly, 0);
            Activity quarterly = confirmScreen(area, area == ProjectArea.SHANG_HAI ? 3 : 2);
            ((RadioButton) quarterly.findViewById(R.id.rb_three_month)).performClick();
            click(quarterly.findViewById(R.id.iv_add));
            PayActivity pay = pickStoreAndSubmit(quarterly, 0);
            // The quarterly option plus one tap made before the store is picked must reach the
            // server as num 4.
            assertEquals(area.toString(), 4, order(pay.getIntent().getStringExtra("orderNo")).get("num").getAsInt());
        }
    }

    @Test
    public void theChosenReturnStoreIsSent() throws Exception {
        for (ProjectArea area : ProjectArea.values()) {
            Activity confirm = confirmScreen(area, area == ProjectArea.SHANG_HAI ? 1 : 4);
            click(confirm.findViewById(R.id.tv_return_store));
            SelectStoreActivity stores = next(SelectStoreActivity.class);
            ListView list = stores.findViewById(R.id.lv_select_store);
            waitFor(() -> rows(list) > 1);
            // Position 2 picks a return store; its merchantId is read from the result intent
            // before the rent store is chosen.
            tapRow(list, 2);
            shadowOf(confirm).receiveResult(stores.getIntent(), Activity.RESULT_OK, shadowOf(stores).getResultIntent());
            long chosen = ((StoreInfo) shadowOf(stores).getResultIntent().getSerializableExtra("storeInfo")).getMerchantId();
            PayActivity pay = pickStoreAndSubmit(confirm, 0);
            // Picking the rent store afterwards must leave the chosen return store in the order's
            // returnMerId.
            assertEquals(area.toString(), chosen, order(pay.getIntent().getStringExtra("orderNo")).get("returnMerId").getAsLong());
        }
    }
}
