/*
 * Tests of the home tab as the user with phone 13800000000, each started through openMain. Several
 * tests change records in server.state and then refresh the screen by a pull gesture or the home
 * refresh broadcast, waiting until the new values show. The update tests publish a newer release
 * and follow its dialog either to the installer intent or to the error notification. The reminder
 * tests show that the renew button leads to a different activity depending on the area field. The
 * announcement test holds the lock on server.state so that the screen can be checked before any
 * answer arrives.
 */
package com.peldetro.rent.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.MyService;
import com.peldetro.rent.customer.module.home.NoticeActivity;
import com.peldetro.rent.customer.module.home.NoticeDetailActivity;
import com.peldetro.rent.customer.module.message.MessageActivity;
import com.peldetro.rent.customer.module.message.MessageDetailActivity;
import com.peldetro.rent.customer.module.shanghai.RenewOrderConfirmActivity;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.enums.ProjectArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

/** The home tab and what it opens, as a logged-in rider. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest extends MainTabsTestBase {

    /**
     * Builds a synthetic drag on one x of 50: down at y 100, moves to 300 and 700, up at 700, so
     * the view sees 600 px of downward travel. Every event reuses t as both down time and event
     * time; dispatchTouchEvent lets the refresh layout treat it like a finger pull.
     */
    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
    }

    @Test
    public void homeShowsBikeCompanyAndUnreadAndRefreshes() throws Exception {
        MainActivity a = openMain("13800000000");
        assertEquals("SH0010001", text(a, R.id.tv_bicycle_id));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_message).getVisibility());
        // isBindCompany is a static field on MineFragment, so it is read here without going
        // through the fragment.
        assertTrue(MineFragment.isBindCompany);
        assertEquals("已佩戴", text(a, R.id.tv_ware_status));
        assertEquals("2", text(a, R.id.tv_violation_num));
        assertEquals("安全骑行请佩戴头盔", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_service).getVisibility());
        // Marks every message read and sets the status of the type-2 violation to 2, so the next
        // fetch should hide the unread badge and drop the violation count from 2 to 1.
        for (JsonElement m : server.state.list("rentalMessages")) m.getAsJsonObject().addProperty("isRead", "1");
        server.state.find("violations", "illegalType", "2").addProperty("illegalStatus", 2);
        pullDown(a.findViewById(R.id.refresh_layout));
        // Polls until both the badge and the count have changed, since either refreshed value may
        // land first.
        waitFor(() -> a.findViewById(R.id.tv_message).getVisibility() == View.GONE && "1".equals(text(a, R.id.tv_violation_num)));
        // Sets this user's company binding to 0, then sends the home refresh broadcast instead of
        // a gesture, so that second refresh path is tested too.
        server.state.find("userCompanies", "userId", "1").addProperty("bindingStatus", 0);
        app.sendBroadcast(new Intent("com.peldetro.rent.customer.refresh.home"));
        waitFor(() -> !MineFragment.isBindCompany && "您还未绑定企业,请先绑定！".equals(text(a, R.id.tv_msg)));
    }

    @Test
    public void oldVersionDownloadsTheApkAndOpensTheInstaller() throws Exception {
        publishNewerRelease();
        Constant.SD_APK_PATH = Environment.getExternalStorageDirectory() + "/rent/apk/";
        openMain("13800000000");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        // Strips everything but digits and dots, so a label around the number does not matter; for
        // example "V2.1.0" becomes "2.1.0".
        assertEquals("2.1.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString().replaceAll("[^0-9.]", ""));
        click(update.findViewById(R.id.tv_update));
        Intent install = nextIntent(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(Constant.SD_APK_PATH, "customer.apk").length() > 0);
        // get(0) is the first notification posted; after a finished download its title reads 下载完成.
        android.app.Notification done = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("下载完成", shadowOf(done).getContentTitle());
    }

    @Test
    public void missingUpdateFileEndsInTheErrorNotification() throws Exception {
        publishNewerRelease();
        // Deletes the file behind every release's fileUrl, so the download requested from the
        // update dialog cannot succeed.
        for (JsonElement release : server.state.list("rentalVersions")) server.file(release.getAsJsonObject().get("fileUrl").getAsString()).delete();
        Constant.SD_APK_PATH = Environment.getExternalStorageDirectory() + "/rent/apk/";
        MainActivity main = openMain("13800000000");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_update));
        assertEquals("文件下载失败", toast());
        android.app.Notification failed = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("更新错误", shadowOf(failed).getContentTitle());
        // The failed download leaves the main screen open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void expiredRentalRemindsAndOpensTheShanghaiRenewal() throws Exception {
        openMain("13800000000");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog remind = ShadowDialog.getLatestDialog();
        // The reminder text carries the rental's end date, 2026-06-01.
        assertTrue(((TextView) remind.findViewById(R.id.tv_remind_content)).getText().toString().contains("2026-06-01"));
        click(remind.findViewById(R.id.tv_renew));
        RenewOrderConfirmActivity renew = next(RenewOrderConfirmActivity.class);
        waitFor(() -> texts(renew).contains("SH0010001"));
    }

    @Test
    public void renewalReminderInShenzhenOpensTheOrderModuleRenewal() throws Exception {
        // startMain copies area into LoadingActivity.projectArea, so it must be set before
        // openMain; in Shenzhen the renew button opens the order module's
        // RenewOrderConfirmActivity, not the Shanghai one.
        area = ProjectArea.SHEN_ZHEN;
        openMain("13800000000");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_renew));
        next(com.peldetro.rent.customer.module.order.RenewOrderConfirmActivity.class);
    }

    @Test
    public void customerServiceDialsTheServicePhone() throws Exception {
        MainActivity a = openMain("13800000000");
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_service).getVisibility());
        click(a.findViewById(R.id.iv_service));
        MyService service = next(MyService.class);
        assertTrue(texts(service).contains("400-820-1234"));
        click(service.findViewById(R.id.tv_service_call));
        // Dialing waits on a confirm dialog, whose sure button is pressed here.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("tel:400-820-1234", nextIntent(Intent.ACTION_CALL).getDataString());
    }

    @Test
    public void announcementsListAndOpenTheirPage() throws Exception {
        MainActivity a;
        synchronized (server.state) { // the backend stand-in answers nothing meanwhile
            a = startMain("13800000000");
            // Only the 更多公告 label shows at this point; the latest notice and its 来源 source label
            // are still missing.
            shows(a, Arrays.asList("更多公告"), Arrays.asList("最新公告", "来源"));
        }
        // The lock is released by now, so answered() lets the held requests be served before the
        // notice and its source are checked.
        answered();
        shows(a, Arrays.asList("最新公告", "安全骑行请佩戴头盔", "来源"), Arrays.asList());
        click(a.findViewById(R.id.ll_notice));
        // The home tab's notice opens the latest notice, number 3, while row 2 of the full list
        // opens notice 2.
        assertEquals("https://rental.example/notice/3", next(NoticeDetailActivity.class).getIntent().getStringExtra("url"));
        click(a.findViewById(R.id.ll_more_notice));
        NoticeActivity notices = next(NoticeActivity.class);
        waitFor(() -> texts(notices).contains("新款换电车型上线"));
        tapRow(notices.findViewById(R.id.lv_notice), 2);
        assertEquals("https://rental.example/notice/2", next(NoticeDetailActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void messagesByTypeAreReadOnOpening() throws Exception {
        MainActivity a = openMain("13800000000");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_message).getVisibility());
        click(a.findViewById(R.id.rl_message));
        MessageActivity types = next(MessageActivity.class);
        waitFor(() -> texts(types).containsAll(java.util.Arrays.asList("系统通知", "订单提醒", "违章提醒")));
        tapRow(types.findViewById(R.id.lv_message), 1);
        MessageDetailActivity detail = next(MessageDetailActivity.class);
        waitFor(() -> texts(detail).contains("平台将于周日凌晨维护"));
        // Opening row 1 marks message 2 read at the server, while message 3 keeps isRead "0".
        waitFor(() -> "1".equals(server.state.find("rentalMessages", "msgId", "2").get("isRead").getAsString()));
        assertEquals("0", server.state.find("rentalMessages", "msgId", "3").get("isRead").getAsString());
    }
}
