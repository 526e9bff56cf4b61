/*
 * Lets the user pick or shoot a learning photo, upload it, and then submit the uploaded path with
 * saveLearningImg. Tapping the image opens a PhotoDialog whose two choices start the gallery
 * picker or the camera under separate request codes. onActivityResult turns either result into a
 * local file path for uploadPic. A successful upload stores the server path in learnImg and
 * previews the local file, and submit is refused until learnImg is set.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.oblanex.common.utils.ImageLoaderUtils;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.api.ApiUploadImg;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.bean.ImageInfo;
import com.peldetro.rent.customer.dialog.PhotoDialog;
import com.peldetro.rent.customer.module.user.contract.StudyPhotoContract;
import com.peldetro.rent.customer.module.user.model.StudyPhotoModel;
import com.peldetro.rent.customer.module.user.presenter.StudyPhotoPresenter;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.ToastUtil;

import java.io.File;

/**
 * 学习照片: 拍照或从相册选取, 上传后提交 (saveLearningImg)
 */
public class StudyPhotoActivity extends BaseActivity<StudyPhotoPresenter, StudyPhotoModel> implements StudyPhotoContract.View {

    private ImageView iv_study_photo;
    private PhotoDialog photoDialog;
    /**
     * Server path of the last successful upload. It stays null until the first one succeeds, which
     * is what the submit check tests, and each later success replaces it.
     */
    private String learnImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_photo;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        iv_study_photo = (ImageView) findViewById(R.id.iv_study_photo);
        iv_study_photo.setOnClickListener(this);
        findViewById(R.id.tv_study_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_study_photo:
                // The dialog and its callbacks are built on the first tap and reused after that.
                if (photoDialog == null) {
                    photoDialog = new PhotoDialog(context, new PhotoDialog.PhotoCallback() {
                        @Override
                        public void getPhotoGallery() {
                            // Request code 1004 marks a gallery pick for onActivityResult.
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1004);
                        }

                        @Override
                        public void getPhotograph() {
                            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes straight into a new file from PicUtils.getNewPATH,
                            // exposed through PubUtil.getUriForFile, so onActivityResult uploads
                            // from a path instead of reading the result Intent.
                            it.putExtra(MediaStore.EXTRA_OUTPUT, PubUtil.getUriForFile(context, new File(PicUtils.getNewPATH(context))));
                            startActivityForResult(it, 1003);
                        }
                    });
                }
                photoDialog.show();
                break;
            case R.id.tv_study_submit:
                // A photo that is still uploading, or whose upload failed, does not count; if an
                // earlier upload succeeded, that earlier path is what gets submitted.
                if (TextUtils.isEmpty(learnImg)) {
                    ToastUtil.showShort(context, "请先上传学习照片");
                    return;
                }
                showLoading();
                mPresenter.saveLearningImg(context, learnImg);
                break;
        }
    }

    private void uploadPic(final String filePath) {
        showLoading("上传中...");
        ApiUploadImg.uploadImg(context, filePath, new ApiUploadImg.UploadCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                Gson gson = new Gson();
                // Writing data back to JSON and parsing it as ImageInfo turns the untyped callback
                // result into the typed bean.
                ImageInfo imageInfo = gson.fromJson(gson.toJson(data), ImageInfo.class);
                // A null result leaves both learnImg and the preview unchanged and shows no
                // message.
                if (imageInfo != null) {
                    learnImg = imageInfo.getFilePath();
                    ImageLoaderUtils.display(context, iv_study_photo, new File(filePath));
                }
            }

            @Override
            public void onError(String msg) {
                dismissLoading();
                ToastUtil.showShort(context, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns here and changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1003) {
            // The capture is uploaded from PicUtils.PATH, while the camera was given a file built
            // from PicUtils.getNewPATH; the two must name the same file for the new photo to be
            // sent.
            uploadPic(PicUtils.PATH);
        } else if (requestCode == 1004 && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            String picturePath = null;
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // A missing column and an empty cursor both leave picturePath null, which
                    // leads to the error toast below.
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        picturePath = cursor.getString(columnIndex);
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading throws.
                    cursor.close();
                }
            }
            if (picturePath != null) {
                uploadPic(picturePath);
            } else {
                ToastUtil.showLong(context, "无法识别此路径下的图片,请从图库中选取");
            }
        }
    }

    @Override
    public void returnMsg(String msg) {
        // returnMsg closes the screen after the toast, while showErrorTip only shows the message
        // and leaves the screen open for another try.
        dismissLoading();
        ToastUtil.showShort(context, msg);
        finish();
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }
}
