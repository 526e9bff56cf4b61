/*
 * Takes users through real-name verification across IdAuthActivity, PersonAddressActivity and
 * FaceAuthActivity against the server, and supplies the helpers that ProfileJobsTest imports.
 * Camera shots read the file named in the JVM property rent.camera.frame, which noCamera clears
 * after each test. Gallery picks are faked with a one-row cursor registered for a content URI plus
 * a hand-delivered pick result. returnWith holds server.state while a picture is returned and the
 * ID screen resumes, so the upload is recorded before the screen's follow-up cert request is
 * answered.
 */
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
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.StubServer;
import stubserver.UserApi;

/** Real-name verification of an unverified user (ID card, residence address, face). */
@RunWith(RobolectricTestRunner.class)
public class VerificationJobsTest extends AppTestBase {
    /**
     * The unverified user; its server records use userId 2, as the cert rows seeded by several
     * tests assume.
     */
    static final String PHONE = "13900000000";
    /** The card photos of the stand-in: the fields as JSON in a QR code. */
    static final String FRONT = "{\"name\":\"李四\",\"sex\":\"男\",\"birth\":\"19920304\",\"address\":\"上海市徐汇区漕溪北路1号\",\"number\":\"310104199203040011\"}",
            BACK = "{\"issueDate\":\"20160101\",\"expirationDate\":\"20360101\"}";

    /**
     * Logs in without the login screens. It opens a session on the server and parses the server's
     * user-info reply into a UserInfo. It then stores phone, userId and sessionCode in preferences
     * and sets the user on RentApp. The phone must already belong to a server user, since
     * userByPhone is called twice with it.
     */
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

    /**
     * Writes a solid 64x40 PNG to a new temp file. Different colours give different bytes, so
     * pictures can be told apart after an upload; the quality of 100 has no effect for lossless
     * PNG.
     */
    static File image(String name, int color) throws Exception {
        File f = File.createTempFile(name, ".png");
        Bitmap bmp = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Reads the whole body at a URL one byte at a time, to compare what the server stored with
     * what was sent; an HTTP error status makes openStream throw.
     */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) out.write(b);
            return out.toByteArray();
        }
    }

    /**
     * Registers a cursor for a made-up content URI whose only row yields the picture's absolute
     * path, then delivers RESULT_OK with that URI to the screen's ACTION_PICK request. The request
     * intent must match the one the screen started, or receiveResult cannot find its request code.
     */
    static void pickFromGallery(Activity screen, File picture) {
        Uri uri = Uri.parse("content://gallery.app/images/7");
        shadowOf(screen.getContentResolver()).setCursor(uri, new BaseCursor() {
            public int getCount() { return 1; }
            public boolean moveToPosition(int i) { return i == 0; }
            public boolean moveToFirst() { return true; }
            public String[] getColumnNames() { return new String[]{MediaStore.Images.Media.DATA}; }
            // Every column name maps to index 0 and every getString returns the path, so any
            // projection the screen asks for reads the picture's path.
            public int getColumnIndex(String column) { return 0; }
            public String getString(int i) { return picture.getAbsolutePath(); }
            public void close() { }
        });
        shadowOf(screen).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * A complete card with both picture names, for tests that start at the address or face step
     * through the idCardInfo extra.
     */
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

    /** Picks 上海市 上海市 浦东新区 in the address step's three-level area dialog. */
    static void pickArea(PersonAddressActivity screen) throws Exception {
        click(screen.findViewById(R.id.tv_area));
        // The dialog is polled for rather than read at once, because it may not exist straight
        // after the click.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_first_level) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.lv_second_level).getVisibility());
        String[] picks = {"上海市", "上海市", "浦东新区"};
        int[] lists = {R.id.lv_first_level, R.id.lv_second_level, R.id.lv_third_level};
        for (int level = 0; level < 3; level++) {
            ListView list = (ListView) dialog.findViewById(lists[level]);
            waitFor(() -> list.getAdapter().getCount() > 0);
            // The scan has no upper bound, so the wanted name must be in the list; otherwise
            // getItem is asked for a position past the end.
            int at = 0;
            while (!picks[level].equals(((com.peldetro.rent.customer.module.electrocar.bean.Area) list.getAdapter().getItem(at)).getName())) at++;
            list.performItemClick(null, at, 0);
        }
    }

    /**
     * System properties last for the whole JVM, so a frame left set would let a later test's
     * camera shot succeed.
     */
    @After
    public void noCamera() {
        System.clearProperty("rent.camera.frame");
    }

    /** Whether the server holds a picture uploaded in this test as the session user's cert picture. */
    private boolean uploaded(String picture) {
        // Finds the current user through the stored session, then that user's cert row. A picture
        // counts only if its field holds a URL under the server's base URL, which rules out seeded
        // names such as old-front.jpg.
        JsonObject user = server.state.sessionUser((String) SharedPreferencesUtil.getObject(RuntimeEnvironment.getApplication(), "sessionCode", ""));
        JsonObject cert = server.state.find("userCerts", "userId", user.get("userId").getAsString());
        return cert != null && cert.has(picture) && cert.get(picture).getAsString().startsWith(server.baseUrl());
    }

    /**
     * Hands the picture back and resumes the ID screen in one go, as Android does; the server is held meanwhile until the
     * upload has reached it, so the screen's cert request, sent on resuming, is answered after the upload is recorded.
     */
    private void returnWith(ActivityController<IdAuthActivity> id, Runnable result) throws Exception {
        // Clearing lastPath first makes the loop below wait for this upload and not one seen
        // earlier.
        server.lastPath = null;
        synchronized (server.state) {
            result.run();
            // Polls every 5 ms for up to 10 seconds; running past the limit fails the test with
            // the message upload sent instead of hanging.
            for (long end = System.currentTimeMillis() + 10000; !"/upload-api/uploadIdCard".equals(server.lastPath); Thread.sleep(5)) {
                assertTrue("upload sent", System.currentTimeMillis() < end);
            }
            id.resume();
        }
        answered();
    }

    /** Takes the front with the camera page and picks the back from the gallery, the ID screen stopped meanwhile and resumed after each, as Android does. */
    private void photos(ActivityController<IdAuthActivity> id, String frontFrame, File back) throws Exception {
        IdAuthActivity screen = id.get();
        assertEquals("身份认证", title(screen));
        assertTrue(screen.findViewById(R.id.iv_card_front).getHeight() > 0 && screen.findViewById(R.id.tv_card_back).getHeight() > 0);
        click(screen.findViewById(R.id.iv_card_front));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph));
        // The ID screen is paused and stopped while the camera page runs, and restarted after the
        // shot. returnWith then resumes it, the order a stopped activity goes through on a device.
        id.pause().stop();
        TakeCertFrontActivity camera = next(TakeCertFrontActivity.class);
        // Set only once the camera page is open, so the shot reads the file given by frontFrame.
        // The property stays set until noCamera runs.
        System.setProperty("rent.camera.frame", frontFrame);
        click(camera.findViewById(R.id.tv_take_cert));
        id.restart();
        returnWith(id, () -> deliver(screen, TakeCertFrontActivity.class, camera));
        // The front must reach the server before the back is picked.
        assertTrue(uploaded("certPicFront"));
        click(screen.findViewById(R.id.tv_card_back));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_gallery));
        id.pause().stop().restart();
        returnWith(id, () -> pickFromGallery(screen, back));
        // The period shown is built from the back picture's issue and expiration fields.
        assertEquals("2016.01.01 - 2036.01.01", ((TextView) screen.findViewById(R.id.tv_period)).getText().toString());
    }

    /**
     * A brand-new account registers with an SMS code and a password, ticks iv_check, and goes on
     * to verification. The ID screen is built from the intent AuthenticationActivity started, so
     * it gets whatever extras that screen set.
     */
    @Test
    public void newUserIsVerifiedFromTheCardPhotosThenAddressAndFace() throws Exception {
        String phone = "13612345678";
        click(Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_login_register));
        RegisterActivity reg = next(RegisterActivity.class);
        ((TextView) reg.findViewById(R.id.edt_register_mobile)).setText(phone);
        click(reg.findViewById(R.id.btn_register_get_captcha));
        answered();
        ((TextView) reg.findViewById(R.id.edt_register_captcha)).setText(server.state.pendingSmsCode(phone, 1));
        ((TextView) reg.findViewById(R.id.edt_register_pwd)).setText("abcd1234");
        click(reg.findViewById(R.id.iv_check));
        click(reg.findViewById(R.id.btn_register));
        click(next(AuthenticationActivity.class).findViewById(R.id.tv_go_auth));
        ActivityController<IdAuthActivity> id = Robolectric.buildActivity(IdAuthActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        photos(id, qrFrame(FRONT), new File(qrFrame(BACK)));
        click(id.get().findViewById(R.id.btn_submit));
        PersonAddressActivity address = next(PersonAddressActivity.class);
        pickArea(address);
        ((TextView) address.findViewById(R.id.et_detail)).setText("张江路88号");
        click(address.findViewById(R.id.btn_ok));
        FaceAuthActivity face = next(FaceAuthActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(face.findViewById(R.id.btn_scanner));
        FaceDetectExpActivity camera = next(FaceDetectExpActivity.class);
        click(camera.findViewById(R.id.tv_take_face));
        // No new frame is set for the face shot; the property still names the front frame set in
        // photos, so the face shot reads that image.
        deliver(face, FaceDetectExpActivity.class, camera);
        assertEquals("实名认证成功", toast());
        // certStatus 2 is the value every success test here expects once verification is done.
        assertEquals(2, server.state.userByPhone(phone).get("certStatus").getAsInt());
    }

    @Test
    public void aPictureWithNoCardOnItGivesNoName() throws Exception {
        loginAs(server, PHONE);
        ActivityController<IdAuthActivity> id = Robolectric.buildActivity(IdAuthActivity.class).setup();
        photos(id, image("frame", Color.BLUE).getAbsolutePath(), new File(qrFrame(BACK)));
        click(id.get().findViewById(R.id.btn_submit));
        assertEquals("姓名不能为空，请重新拍照上传", toast());
    }

    @Test
    public void theStoredPicturesGiveWayToThePhotosJustTaken() throws Exception {
        loginAs(server, PHONE);
        server.state.list("userCerts").add(StubServer.obj("userId", "2", "certPicFront", "old-front.jpg", "certPicBack", "old-back.jpg"));
        ActivityController<IdAuthActivity> id = Robolectric.buildActivity(IdAuthActivity.class).setup();
        File back = new File(qrFrame(BACK));
        photos(id, qrFrame(FRONT), back);
        click(id.get().findViewById(R.id.btn_submit));
        IdCardInfo.IdCard card = (IdCardInfo.IdCard) next(PersonAddressActivity.class).getIntent().getSerializableExtra("idCardInfo");
        assertArrayEquals(Files.readAllBytes(new File(PicUtils.PATH).toPath()), fetch(card.getCertPicFront()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), fetch(card.getCertPicBack()));
    }

    @Test
    public void residenceAddressIsPickedInThreeLevelsThenTheFaceStepOpens() throws Exception {
        loginAs(server, PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonAddressActivity.class).putExtra("idCardInfo", certOnFile());
        PersonAddressActivity screen = Robolectric.buildActivity(PersonAddressActivity.class, intent).setup().get();
        pickArea(screen);
        assertEquals("上海市 上海市 浦东新区", ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());
        click(screen.findViewById(R.id.btn_ok));
        assertEquals("请输入详细地址", toast());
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
        assertEquals("没有可用的相机画面", toast());
        System.setProperty("rent.camera.frame", image("face", Color.GREEN).getAbsolutePath());
        click(camera.findViewById(R.id.tv_take_face));
        shadowOf(screen).receiveResult(camera.getIntent(), Activity.RESULT_OK, null);
        waitFor(screen::isFinishing);
        assertEquals("实名认证成功", toast());
        assertEquals(2, RentApp.getUserInfo().getCertStatus());
        assertEquals(2, server.state.userByPhone(PHONE).get("certStatus").getAsInt());
        // Gathers the action of every broadcast the application sent, so both actions can be found
        // whatever their order.
        java.util.List<String> sent = new java.util.ArrayList<>();
        for (Intent b : shadowOf(app).getBroadcastIntents()) sent.add(b.getAction());
        assertTrue(sent.contains("com.peldetro.rent.customer.login.success"));
        assertTrue(sent.contains("com.peldetro.rent.customer.refresh.home"));
    }

    @Test
    public void aCardlessPhotoClearsTheStoredName() throws Exception {
        loginAs(server, PHONE);
        server.state.list("userCerts").add(StubServer.obj("userId", "2", "userName", "王五", "sex", "男", "birthday", "19900101",
                "certNo", "310101199001010011", "certPicFront", "old-front.jpg", "certPicBack", "old-back.jpg", "issueDate", "20150101", "expirationDate", "20350101"));
        ActivityController<IdAuthActivity> id = Robolectric.buildActivity(IdAuthActivity.class).setup();
        answered();
        photos(id, image("frame", Color.BLUE).getAbsolutePath(), new File(qrFrame(BACK)));
        click(id.get().findViewById(R.id.btn_submit));
        assertEquals("姓名不能为空，请重新拍照上传", toast());
    }

    @Test
    public void aGalleryPictureWithNoPathIsRefusedNotCrashed() throws Exception {
        loginAs(server, PHONE);
        IdAuthActivity screen = Robolectric.buildActivity(IdAuthActivity.class).setup().get();
        answered();
        click(screen.findViewById(R.id.iv_card_front));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_gallery));
        shadowOf(screen).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.app/images/9")));
        assertEquals("无法识别此路径下的图片,请从图库中选取", toast());
    }

    @Test
    public void aSavedAddressIsChangedFromItsThirdTab() throws Exception {
        loginAs(server, PHONE);
        IdCardInfo.IdCard card = certOnFile();
        card.setResidentialCode("310000:310100:310115");
        card.setResidentAddress("上海市 上海市 浦东新区");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonAddressActivity.class).putExtra("idCardInfo", card);
        PersonAddressActivity screen = Robolectric.buildActivity(PersonAddressActivity.class, intent).setup().get();
        click(screen.findViewById(R.id.tv_area));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_first_level) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(((ViewGroup) dialog.findViewById(R.id.ll_group)).getChildAt(2));
        ListView third = (ListView) dialog.findViewById(R.id.lv_third_level);
        waitFor(() -> third.getAdapter().getCount() > 0);
        int at = 0;
        while (!"徐汇区".equals(((com.peldetro.rent.customer.module.electrocar.bean.Area) third.getAdapter().getItem(at)).getName())) at++;
        third.performItemClick(null, at, 0);
        assertEquals("上海市 上海市 徐汇区", ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());
    }
}
