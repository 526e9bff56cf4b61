/*
 * Runs the complaint and study-photo flows from the mine tab against the test server, after
 * mineTabOf logs in as "13900000000". takePhoto stands in for the camera: it picks the photograph
 * option, writes four bytes to PicUtils.PATH and returns RESULT_OK to the screen that asked. The
 * tests check what the server stored, that search still works after the screen is recreated and
 * that a gallery pick with no file path is refused.
 */
package com.peldetro.rent.customer.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.util.PicUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

/** A complaint with a photo about a searched company, and the study photo, from the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobsTest extends AppTestBase {

    /** Picks "拍照" in the open PhotoDialog, writes the photo the camera would and returns it to the screen. */
    private static void takePhoto(Activity screen) throws Exception {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph));
        // Takes the capture request that the screen started, so the result can answer that same
        // intent. The file is written before the result is delivered, so it is already there when
        // the screen handles it.
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        Files.write(Paths.get(PicUtils.PATH), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
    }

    @Test
    public void complaintAboutASearchedCompanyWithAPhoto() throws Exception {
        MainActivity main = mineTabOf("13900000000");
        click(main.findViewById(R.id.ll_complaint_advice));
        ComplaintAdviceActivity complaint = next(ComplaintAdviceActivity.class);
        // The list first shows "张江站". Searching "徐家汇" must replace it with "徐家汇站", and row 1 then
        // opens the add screen.
        waitFor(() -> texts(complaint).contains("张江站"));
        ((EditText) complaint.findViewById(R.id.et_search)).setText("徐家汇");
        click(complaint.findViewById(R.id.tv_search));
        waitFor(() -> !texts(complaint).contains("张江站") && texts(complaint).contains("徐家汇站"));
        tapRow((ListView) complaint.findViewById(R.id.lv_complaint_advice), 1);
        AddComplaintAdviceActivity add = next(AddComplaintAdviceActivity.class);
        assertEquals("投诉建议", title(add));
        click(add.findViewById(R.id.tv_submit));
        // Submitting with no description is refused with a toast before any upload.
        assertEquals("请详细描述您所遇到的问题", toast());
        click(((GridView) add.findViewById(R.id.gv_photo)).getChildAt(0).findViewById(R.id.iv_photo));
        takePhoto(add);
        // After the photo returns, the grid holds two entries.
        waitFor(() -> ((GridView) add.findViewById(R.id.gv_photo)).getAdapter().getCount() == 2);
        ((EditText) add.findViewById(R.id.et_describe)).setText("站点门口乱停车");
        click(add.findViewById(R.id.tv_submit));
        next(SubmitActivity.class);
        // The first stored complaint must name respondent "12", carry the typed text and link its
        // photo under the server's /files/ path. Submitting also opens SubmitActivity and finishes
        // the add screen.
        JsonObject saved = server.state.list("complaints").get(0).getAsJsonObject();
        assertEquals("12", saved.get("respondent").getAsString());
        assertEquals("站点门口乱停车", saved.get("content").getAsString());
        assertTrue(saved.get("complaintUrl").getAsString().startsWith(server.baseUrl() + "/files/"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void studyPhotoIsUploadedForReview() throws Exception {
        MainActivity main = mineTabOf("13900000000");
        click(main.findViewById(R.id.ll_study_photo));
        StudyPhotoActivity study = next(StudyPhotoActivity.class);
        click(study.findViewById(R.id.tv_study_submit));
        // Submitting before a photo is taken is refused with a toast.
        assertEquals("请先上传学习照片", toast());
        click(study.findViewById(R.id.iv_study_photo));
        takePhoto(study);
        answered();
        click(study.findViewById(R.id.tv_study_submit));
        // After the upload the screen finishes with the review toast. The account's learnStatus
        // becomes 1 and learnImg is no longer empty.
        waitFor(study::isFinishing);
        assertEquals("上传成功, 等待审核", toast());
        assertEquals(1, server.state.userByPhone("13900000000").get("learnStatus").getAsInt());
        assertFalse(server.state.userByPhone("13900000000").get("learnImg").getAsString().isEmpty());
    }

    @Test
    public void searchWorksAfterTheScreenIsRebuilt() throws Exception {
        mineTabOf("13900000000");
        ActivityController<ComplaintAdviceActivity> c = Robolectric.buildActivity(ComplaintAdviceActivity.class).setup();
        answered();
        // recreate rebuilds the activity, and c.get() then returns the new instance. The list and
        // search must still work on it.
        c.recreate();
        ComplaintAdviceActivity complaint = c.get();
        waitFor(() -> texts(complaint).contains("张江站"));
        ((EditText) complaint.findViewById(R.id.et_search)).setText("徐家汇");
        click(complaint.findViewById(R.id.tv_search));
        waitFor(() -> !texts(complaint).contains("张江站") && texts(complaint).contains("徐家汇站"));
    }

    @Test
    public void aGalleryPictureWithNoPathIsRefusedNotCrashed() throws Exception {
        mineTabOf("13900000000");
        AddComplaintAdviceActivity add = Robolectric.buildActivity(AddComplaintAdviceActivity.class).setup().get();
        click(((GridView) add.findViewById(R.id.gv_photo)).getChildAt(0).findViewById(R.id.iv_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_gallery));
        // Answers the gallery pick with a content URI that has no file path behind it. The add
        // screen must show the refusal toast instead of failing.
        shadowOf(add).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.app/images/9")));
        assertEquals("无法识别此路径下的图片,请从图库中选取", toast());
    }
}
