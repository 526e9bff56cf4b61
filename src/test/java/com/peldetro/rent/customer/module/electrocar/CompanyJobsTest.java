/*
 * Tests the company features for riders: applying for a company bike, binding to a company as a
 * crowd or full-time rider, and resigning from the current company. verifiedNewRider prepares user
 * 2 as verified and optionally already bound. pick drives a selection dialog to its preselected
 * choice. Each test checks both the screen and the record the stub server holds for the user. The
 * static MineFragment.isBindCompany flag is reset before it is checked, because static state
 * survives from earlier tests.
 */
package com.peldetro.rent.customer.module.electrocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.dialog.ApplyCarDialog;
import com.peldetro.rent.customer.dialog.SelectDataDialog;
import com.peldetro.rent.customer.fragment.MineFragment;
import com.peldetro.rent.customer.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import stubserver.StubServer;

/** Apply for a company bike, bind to a company, my company and resigning. */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest extends AppTestBase {

    /**
     * Sets certStatus 2 on user 2 and, when bound is true, adds a binding with bindingStatus 3 and
     * comId 11; all of this happens before logIn, so the login sees the prepared state.
     */
    private void verifiedNewRider(boolean bound) {
        server.state.userByPhone("13900000000").addProperty("certStatus", 2);
        if (bound) server.state.list("userCompanies").add(StubServer.obj("logId", 601, "userId", "2", "bindingStatus", 3, "jobCategory", 1,
                "bicycleType", 1, "companyId", 1, "comId", 11, "areaCode", "310115", "evidence", ""));
        logIn("13900000000");
    }

    /**
     * Opens the selection dialog behind a field, confirms its preselected entry and checks that
     * the field then shows the expected text; once requests are answered, the latest dialog must
     * be a showing SelectDataDialog.
     */
    private void pick(Activity screen, int field, String expected) throws Exception {
        click(screen.findViewById(field));
        answered();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectDataDialog && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        answered();
        assertEquals(expected, ((TextView) screen.findViewById(field)).getText().toString());
    }

    @Test
    public void applyForACompanyBikeFromHomeThenFromMine() throws Exception {
        verifiedNewRider(true);
        // Reset so that the later assertion proves building MainActivity set the flag from the
        // prepared binding.
        MineFragment.isBindCompany = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answered();
        assertTrue(MineFragment.isBindCompany);
        click(main.findViewById(R.id.ll_status));
        Dialog apply = ShadowDialog.getLatestDialog();
        // The apply dialog must be an ApplyCarDialog whose texts include the expected site name.
        assertTrue(apply instanceof ApplyCarDialog && BikeJobsTest.texts(apply.getWindow().getDecorView()).contains("张江站"));
        click(apply.findViewById(R.id.tv_submit_apply));
        assertEquals("申请成功，请等待站点配车", toast());
        // Submitting stores a dispatch order for user 2 with status 0.
        assertEquals(0, server.state.find("rentalDispatchOrders", "userId", "2").get("status").getAsInt());
        click(main.findViewById(R.id.ll_mine));
        answered();
        click(main.findViewById(R.id.tv_apply_order));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof ApplyCarDialog && again.isShowing());
        // Submitting again from the mine tab must be refused, because the first dispatch order is
        // still in progress.
        click(again.findViewById(R.id.tv_submit_apply));
        assertEquals("您已有进行中的配送单", toast());
    }

    @Test
    public void bindToACompanyAsACrowdRiderWithEvidence() throws Exception {
        verifiedNewRider(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        answered();
        click(main.findViewById(R.id.ll_my_company));
        BindCompanyActivity bind = next(BindCompanyActivity.class);
        // Confirming with nothing chosen stops at the first missing field, the industry category.
        click(bind.findViewById(R.id.btn_ok));
        assertEquals("请选择行业类别", toast());
        pick(bind, R.id.tv_area, "黄浦区");
        // The industry type is filled in without a pick of its own, after the area has been
        // chosen.
        assertEquals("外卖配送", ((TextView) bind.findViewById(R.id.tv_industry_type)).getText().toString());
        pick(bind, R.id.tv_company, "飞速外卖配送有限公司");
        pick(bind, R.id.tv_agent_company, "浦东众包代理有限公司");
        BikeJobsTest.takeEvidencePhoto(bind);
        click(bind.findViewById(R.id.btn_ok));
        next(SubmitAuditActivity.class);
        JsonObject binding = server.state.find("userCompanies", "userId", "2");
        assertEquals(1, binding.get("bindingStatus").getAsInt());
        // After the picks and the photo, the stored binding waits in review with bindingStatus 1,
        // comId 13 and an evidence path under /files/.
        assertEquals("13", binding.get("comId").getAsString());
        assertTrue(binding.toString(), binding.get("evidence").getAsString().contains("/files/"));
    }

    @Test
    public void changeAPendingBindingToAFullTimeSite() throws Exception {
        verifiedNewRider(false);
        // Adds a pending binding with logId 602, jobCategory 2 and comId 13 for the test to edit.
        server.state.list("userCompanies").add(StubServer.obj("logId", 602, "userId", "2", "bindingStatus", 1, "jobCategory", 2,
                "bicycleType", 1, "companyId", 1, "comId", 13, "areaCode", "310101", "evidence", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        waitFor(() -> texts(main).contains("入职审核中"));
        click(main.findViewById(R.id.ll_my_company));
        BindCompanyActivity bind = next(BindCompanyActivity.class);
        assertEquals("飞速外卖配送有限公司", ((TextView) bind.findViewById(R.id.tv_company)).getText().toString());
        ((RadioButton) bind.findViewById(R.id.rb_job_full)).setChecked(true);
        click(bind.findViewById(R.id.btn_ok));
        // With full time checked, confirming without a site is refused.
        assertEquals("请选择所属站点", toast());
        pick(bind, R.id.tv_site, "张江站");
        click(bind.findViewById(R.id.btn_ok));
        next(SubmitAuditActivity.class);
        JsonObject binding = server.state.find("userCompanies", "userId", "2");
        // The edit must update the same record: logId stays 602, jobCategory becomes 1 and comId
        // becomes 11.
        assertEquals("602 1 11", binding.get("logId") + " " + binding.get("jobCategory") + " " + binding.get("comId"));
    }

    @Test
    public void myCompanyShowsTheBindingAndResigns() throws Exception {
        logIn("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        waitFor(() -> texts(main).contains("张江站"));
        click(main.findViewById(R.id.ll_my_company));
        MyCompanyActivity mine = next(MyCompanyActivity.class);
        for (String t : new String[]{"外卖配送", "飞速外卖配送有限公司", "张江站"}) assertTrue(t + " in " + texts(mine), texts(mine).contains(t));
        click(mine.findViewById(R.id.btn_ok));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        next(SubmitAuditActivity.class);
        // Resigning through the confirmation dialog must set user 1's binding to bindingStatus 2.
        assertEquals(2, server.state.find("userCompanies", "userId", "1").get("bindingStatus").getAsInt());
    }
}
