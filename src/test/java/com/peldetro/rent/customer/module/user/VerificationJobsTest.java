package com.peldetro.rent.customer.module.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.FaceDetectExpActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.IdCardInfo;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.StubServer;
import stubserver.UserApi;

/** Jobs 10-12: real-name verification of an unverified user (ID card, residence address, face). */
@RunWith(RobolectricTestRunner.class)
public class VerificationJobsTest extends AppTestBase {
    static final String PHONE = "13900000000";

    static UserInfo loginAs(StubServer server, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        String session = server.state.newSession(server.state.userByPhone(phone));
        UserInfo user = new Gson().fromJson(UserApi.info(server.state.userByPhone(phone), session), UserInfo.class);
        SharedPreferencesUtil.putObject(app, "userPhone", phone);
        SharedPreferencesUtil.putObject(app, "userId", user.getUserId());
        SharedPreferencesUtil.putObject(app, "sessionCode", session);
        RentApp.setUserInfo(app, user);
        return user;
    }

    static File image(String name, int color) throws Exception {
        File f = File.createTempFile(name, ".png");
        Bitmap bmp = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) out.write(b);
            return out.toByteArray();
        }
    }

    static void pickFromGallery(Activity screen, File picture) {
        Uri uri = Uri.parse("content://gallery.app/images/7");
        shadowOf(screen.getContentResolver()).setCursor(uri, new BaseCursor() {
            public int getCount() { return 1; }
            public boolean moveToPosition(int i) { return i == 0; }
            public boolean moveToFirst() { return true; }
            public String[] getColumnNames() { return new String[]{MediaStore.Images.Media.DATA}; }
            public int getColumnIndex(String column) { return 0; }
            public String getString(int i) { return picture.getAbsolutePath(); }
            public void close() { }
        });
        shadowOf(screen).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(uri));
    }

    static IdCardInfo.IdCard certOnFile() {
        IdCardInfo.IdCard card = new IdCardInfo.IdCard();
        card.setName("李四");
        card.setSex("男");
        card.setBirth("19920304");
        card.setAddress("上海市徐汇区漕溪北路1号");
        card.setNumber("310104199203040011");
        card.setIssueDate("20160101");
        card.setExpirationDate("20360101");
        card.setCertPicFront("f.jpg");
        card.setCertPicBack("b.jpg");
        return card;
    }

    @After
    public void noCamera() {
        System.clearProperty("rent.camera.frame");
    }

    @Test
    public void idCardPhotosAreUploadedAndSavedThenTheAddressStepOpens() throws Exception {
        loginAs(server, PHONE);
        JsonObject cert = StubServer.obj("userId", "2", "userName", "李四", "sex", "男", "birthday", "19920304",
                "address", "上海市徐汇区漕溪北路1号", "certNo", "310104199203040011", "certPicFront", "", "certPicBack", "",
                "issueDate", "20160101", "expirationDate", "20360101");
        server.state.list("userCerts").add(cert);
        IdAuthActivity screen = Robolectric.buildActivity(IdAuthActivity.class).setup().get();
        waitFor(() -> "李四".equals(((TextView) screen.findViewById(R.id.tv_name)).getText().toString()));
        assertTrue(screen.findViewById(R.id.iv_card_front).getHeight() > 0 && screen.findViewById(R.id.tv_card_back).getHeight() > 0);
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        System.setProperty("rent.camera.frame", image("frame", Color.BLUE).getAbsolutePath());
        click(screen.findViewById(R.id.iv_card_front));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph));
        TakeCertFrontActivity camera = next(TakeCertFrontActivity.class);
        click(camera.findViewById(R.id.tv_take_cert));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        byte[] front = Files.readAllBytes(new File(PicUtils.PATH).toPath());
        shadowOf(screen).receiveResult(camera.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(screen.findViewById(R.id.tv_card_back));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_gallery));
        File back = image("back", Color.RED);
        pickFromGallery(screen, back);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(screen.findViewById(R.id.btn_submit));
        PersonAddressActivity address = next(PersonAddressActivity.class);
        IdCardInfo.IdCard card = (IdCardInfo.IdCard) address.getIntent().getSerializableExtra("idCardInfo");
        assertEquals("310104199203040011", card.getNumber());
        assertArrayEquals(front, fetch(card.getCertPicFront()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), fetch(card.getCertPicBack()));
        assertEquals(card.getCertPicBack(), cert.get("certPicBack").getAsString());
    }

    @Test
    public void residenceAddressIsPickedInThreeLevelsThenTheFaceStepOpens() throws Exception {
        loginAs(server, PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonAddressActivity.class).putExtra("idCardInfo", certOnFile());
        PersonAddressActivity screen = Robolectric.buildActivity(PersonAddressActivity.class, intent).setup().get();
        click(screen.findViewById(R.id.tv_area));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_first_level) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        String[] picks = {"上海市", "上海市", "浦东新区"};
        int[] lists = {R.id.lv_first_level, R.id.lv_second_level, R.id.lv_third_level};
        for (int level = 0; level < 3; level++) {
            ListView list = (ListView) dialog.findViewById(lists[level]);
            waitFor(() -> list.getAdapter().getCount() > 0);
            int at = 0;
            while (!picks[level].equals(((com.peldetro.rent.customer.module.electrocar.bean.Area) list.getAdapter().getItem(at)).getName())) at++;
            list.performItemClick(null, at, 0);
        }
        assertEquals("上海市 上海市 浦东新区", ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());
        click(screen.findViewById(R.id.btn_ok));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.et_detail)).setText("张江路88号");
        click(screen.findViewById(R.id.btn_ok));
        FaceAuthActivity face = next(FaceAuthActivity.class);
        IdCardInfo.IdCard card = (IdCardInfo.IdCard) face.getIntent().getSerializableExtra("idCardInfo");
        assertEquals("310000:310100:310115", card.getResidentialCode());
        JsonObject user = server.state.userByPhone(PHONE);
        assertEquals("310000:310100:310115", user.get("residentialCode").getAsString());
        assertEquals("张江路88号", user.get("detailedAddress").getAsString());
    }

    @Test
    public void facePhotoCompletesTheVerification() throws Exception {
        loginAs(server, PHONE);
        IdCardInfo.IdCard card = certOnFile();
        card.setResidentAddress("上海市 上海市 浦东新区");
        card.setDetailedAddress("张江路88号");
        card.setResidentialCode("310000:310100:310115");
        server.state.list("userCerts").add(StubServer.obj("userId", "2", "userName", "李四", "birthday", "19920304",
                "certNo", card.getNumber()));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FaceAuthActivity.class).putExtra("idCardInfo", card);
        FaceAuthActivity screen = Robolectric.buildActivity(FaceAuthActivity.class, intent).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(screen.findViewById(R.id.btn_scanner));
        FaceDetectExpActivity camera = next(FaceDetectExpActivity.class);
        click(camera.findViewById(R.id.tv_take_face));
        assertEquals("没有可用的相机画面", ShadowToast.getTextOfLatestToast());
        System.setProperty("rent.camera.frame", image("face", Color.GREEN).getAbsolutePath());
        click(camera.findViewById(R.id.tv_take_face));
        shadowOf(screen).receiveResult(camera.getIntent(), Activity.RESULT_OK, null);
        waitFor(screen::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, RentApp.getUserInfo().getCertStatus());
        assertEquals(2, server.state.userByPhone(PHONE).get("certStatus").getAsInt());
        java.util.List<String> sent = new java.util.ArrayList<>();
        for (Intent b : shadowOf(app).getBroadcastIntents()) sent.add(b.getAction());
        assertTrue(sent.contains("com.peldetro.rent.customer.login.success"));
        assertTrue(sent.contains("com.peldetro.rent.customer.refresh.home"));
    }
}
