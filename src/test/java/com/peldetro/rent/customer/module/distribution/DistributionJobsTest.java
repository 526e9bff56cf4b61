/*
 * Walks the distribution features reached from the main screen's mine tab: the promotion list, the
 * wallet's withdraw dialogs and the coupon pages. Each test opens the tab for a stub user through
 * mineTabOf, follows one entry to its activity and checks visible texts or view state. The
 * promotion test also edits the stub server's referral list and pulls to refresh, showing that the
 * screen reloads its rows from the server.
 */
package com.peldetro.rent.customer.module.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.electrocar.BikeJobsTest;
import com.peldetro.rent.customer.widget.pullview.PullListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** Promotion list, wallet with its withdraw dialogs, coupon tabs, all from the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class DistributionJobsTest extends AppTestBase {

    @Test
    public void promotionListsTheUsersIInvited() throws Exception {
        MainActivity main = mineTabOf("13800000000");
        click(main.findViewById(R.id.ll_popularize));
        MyPopularizeActivity popularize = next(MyPopularizeActivity.class);
        assertEquals("我的推广", title(popularize));
        // Waits for the asynchronous list load; the invited phone number must appear masked, with
        // its middle four digits as asterisks.
        waitFor(() -> texts(popularize).contains("王五"));
        assertTrue(texts(popularize).contains("李四"));
        assertTrue(texts(popularize).contains("139****0000"));
        assertFalse(texts(popularize).contains("暂无数据"));
        JsonArray referrals = server.state.list("referrals");
        // Removing both referrals from the server state leaves nothing to return, so the refreshed
        // list must show the empty-data label instead.
        referrals.remove(server.state.find("referrals", "userName", "李四"));
        referrals.remove(server.state.find("referrals", "userName", "王五"));
        ((PullListView) popularize.findViewById(R.id.lv_popularize)).startRefresh();
        // Advances the main looper clock by 500 ms so that work posted with a delay can run before
        // answered() handles the refresh request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        answered();
        assertFalse(texts(popularize).contains("王五"));
        assertTrue(texts(popularize).contains("暂无数据"));
    }

    @Test
    public void walletWithdrawOpensTheWayAndRuleDialogs() throws Exception {
        MainActivity main = mineTabOf("13900000000");
        click(main.findViewById(R.id.ll_wallet));
        MyWalletActivity wallet = next(MyWalletActivity.class);
        // The adapter reports two more rows than the ten wallet records expected for this user.
        assertEquals(10, ((ListView) wallet.findViewById(R.id.lv_wallet)).getAdapter().getCount() - 2);
        click(wallet.findViewById(R.id.tv_withdraw_deposit));
        Dialog way = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("支付宝", "微信", "确定", "提现说明"), BikeJobsTest.texts(way.getWindow().getDecorView()));
        click(way.findViewById(R.id.ll_wechat_remit));
        // Selecting the WeChat option must leave the Alipay option unselected.
        assertTrue(way.findViewById(R.id.ll_wechat_remit).isSelected());
        assertFalse(way.findViewById(R.id.ll_alipay_remit).isSelected());
        click(way.findViewById(R.id.ll_problem));
        Dialog rule = ShadowDialog.getLatestDialog();
        // The rule dialog closes on its own button, while the withdraw dialog stays showing until
        // its confirm button is clicked.
        click(rule.findViewById(R.id.tv_rule_know));
        assertFalse(rule.isShowing());
        click(way.findViewById(R.id.tv_confirm));
        assertFalse(way.isShowing());
    }

    @Test
    public void couponTabsSwitchPages() throws Exception {
        MainActivity main = mineTabOf("13900000000");
        click(main.findViewById(R.id.ll_discount_coupon));
        DiscountCouponActivity coupons = next(DiscountCouponActivity.class);
        assertEquals("优惠券", title(coupons));
        click(coupons.findViewById(R.id.tv_used));
        // The used-coupons tab corresponds to page index 2 of the ViewPager.
        assertEquals(2, ((ViewPager) coupons.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(((ListView) coupons.findViewById(R.id.lv_discount_coupon)).getAdapter().getCount() >= 10);
    }
}
