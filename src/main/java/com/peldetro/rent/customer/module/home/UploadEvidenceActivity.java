/*
 * Lets the user add up to two evidence images, taken with the camera or picked from the gallery.
 * Each image is uploaded as soon as it is chosen, and the server path is kept in slot one or slot
 * two. takePhoto is set when a slot is tapped and read when that slot's upload finishes. On submit
 * the filled slots are joined with a comma and sent to the presenter with the bike number read in
 * initView. A successful save arrives in returnMsg, which opens ActiveActivity and closes this
 * screen.
 */
package com.peldetro.rent.customer.module.home;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.api.ApiUploadImg;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.bean.ImageInfo;
import com.peldetro.rent.customer.dialog.PhotoDialog;
import com.peldetro.rent.customer.module.home.contract.FaceAuthContract;
import com.peldetro.rent.customer.module.home.model.FaceAuthModel;
import com.peldetro.rent.customer.module.home.presenter.FaceAuthPresenter;
import com.peldetro.rent.customer.util.LogUtil;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.utils.ImageLoaderUtils;
import com.google.gson.Gson;

import java.io.File;

/**
 * 上传证明材料，并提交录入申请
 */
public class UploadEvidenceActivity extends BaseActivity<FaceAuthPresenter, FaceAuthModel> implements FaceAuthContract.View {

    /**
     * returnMsg passes the bike number on using the literal "bikeNo", which equals this key.
     */
    public static final String EXTRA_BIKE_NO = "bikeNo";

    @BindView(R.id.iv_material1)
    ImageView iv_material1;

    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;

    @BindView(R.id.iv_material2)
    ImageView iv_material2;

    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;

    private PhotoDialog photoDialog;
    /**
     * 0 selects slot one and any other value selects slot two; it is read when the upload callback
     * fires, so a second tap before an upload finishes redirects that result.
     */
    private int takePhoto = 0; //第一张照片或者是第二张

    /**
     * 车辆编号
     */
    private String bikeNo;
    /**
     * 证明材料一
     */
    private String materialPhoto1;
    /**
     * Server path for slot two: null before any upload and "" after a delete, and
     * TextUtils.isEmpty treats both as empty.
     */
    private String materialPhoto2;
    /**
     * 证明材料凭证 上传第一张和第二张照片
     */
    private String evidence; //证明材料凭证地址

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_evidence;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        // May be null if the caller sent no extra; it is passed to the presenter unchecked.
        bikeNo = getIntent().getStringExtra(EXTRA_BIKE_NO);
    }

    /**
     * 弹出选项框
     */
    private void showPhotoDialog() {
        // The dialog is built once and reused; its callbacks start request 1004 for the gallery
        // and 1003 for the camera, both handled in onActivityResult.
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(context, new PhotoDialog.PhotoCallback() {
                @Override
                public void getPhotoGallery() {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1004);
                }

                @Override
                public void getPhotograph() {
                    // 指定拍照存储位置的方式调起相机
                    File temp = new File(PicUtils.getNewPATH(context));
                    //调用上面这个方法完成Uri地址的获取
                    Uri imageFileUri = PubUtil.getUriForFile(context, temp);
                    Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT the camera writes to the given uri and may return no data,
                    // which is why the 1003 result ignores the data intent and uploads the path
                    // held in PicUtils.PATH.
                    it.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                    startActivityForResult(it, 1003);
                }
            });
        }
        photoDialog.show();
    }

    @OnClick({R.id.tv_upload, R.id.iv_material1, R.id.iv_delete1, R.id.iv_material2, R.id.iv_delete2})
    @Override
    public void onClick(View v) {
        // BaseActivity sees the click before the switch below handles this screen's own ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_material1:
                takePhoto = 0;
                showPhotoDialog();
                break;
            case R.id.iv_delete1:
                // Clearing the path stops the submit below from including this slot; the slot's
                // image reverts to the add placeholder.
                materialPhoto1 = "";
                iv_material1.setImageResource(R.mipmap.img_add_prove);
                iv_delete1.setVisibility(View.GONE);
                break;
            case R.id.iv_material2:
                takePhoto = 1;
                showPhotoDialog();
                break;
            case R.id.iv_delete2:
                materialPhoto2 = "";
                iv_material2.setImageResource(R.mipmap.img_add_prove);
                iv_delete2.setVisibility(View.GONE);
                break;
            case R.id.tv_upload:
                // 拼接已上传的材料地址，以逗号分隔
                if (TextUtils.isEmpty(materialPhoto1)) {
                    evidence = TextUtils.isEmpty(materialPhoto2) ? "" : materialPhoto2;
                } else {
                    evidence = materialPhoto1 + (TextUtils.isEmpty(materialPhoto2) ? "" : "," + materialPhoto2);
                }
                if (TextUtils.isEmpty(evidence)) {
                    ToastUtil.showShort(context, "请上传证明材料");
                    break;
                }
                // The loading indicator stays up until returnMsg or showErrorTip dismisses it.
                showLoading();
                mPresenter.saveInformalLog(context, bikeNo, evidence);
                break;
            default:
                break;
        }
    }

    /**
     * 处理拍照或相册选图的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks do nothing, and takePhoto keeps its value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    //拍照上传
                    LogUtil.e("PATH", PicUtils.PATH);
                    uploadPic(PicUtils.PATH);
                    break;
                case 1004:
                    //相册上传
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // The DATA column maps the picked content uri to a file path; a provider
                        // may not supply it, which leaves picturePath null.
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        String picturePath = null;
                        if (cursor != null) {
                            try {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                // A missing column gives -1 and an empty cursor fails moveToFirst;
                                // either case leaves the path null.
                                if (columnIndex >= 0 && cursor.moveToFirst()) {
                                    picturePath = cursor.getString(columnIndex);
                                }
                            } finally {
                                // The cursor is closed in finally even if reading the column
                                // throws.
                                cursor.close();
                            }
                        }
                        if (null != picturePath) {
                            LogUtil.e("picturePath", picturePath);
                            uploadPic(picturePath);
                        } else {
                            ToastUtil.showLong(context, "无法识别此路径下的图片,请从图库中选取");
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Shows a loading indicator and uploads the file. On success it stores the returned server
     * path in the slot chosen by takePhoto and previews the local file. On error it shows the
     * message and leaves both slots unchanged.
     */
    private void uploadPic(String filePath) {
        showLoading("上传中...");
        ApiUploadImg.uploadImg(context, filePath, new ApiUploadImg.UploadCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                Gson gson = new Gson();
                // The untyped result is turned back into JSON and then parsed as ImageInfo; a null
                // result parses to null, so no slot is updated, although loading is already
                // dismissed.
                ImageInfo imageInfo = gson.fromJson(gson.toJson(data), ImageInfo.class);
                if (imageInfo != null) {
                    if (takePhoto == 0) {
                        materialPhoto1 = imageInfo.getFilePath();
                        // The preview loads the local file, not the server path that was just
                        // stored.
                        ImageLoaderUtils.display(context, iv_material1, new File(filePath));
                        iv_delete1.setVisibility(View.VISIBLE);
                    }else{
                        materialPhoto2 = imageInfo.getFilePath();
                        ImageLoaderUtils.display(context, iv_material2, new File(filePath));
                        iv_delete2.setVisibility(View.VISIBLE);
                    }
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
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    /**
     * Left empty; loading is dismissed in showErrorTip and returnMsg instead.
     */
    @Override
    public void stopLoading() {

    }

    @Override
    public void returnVerifyInfo(Object object) {
    }

    /**
     * Success path for the save request: it shows the server's message, forwards bikeNo to
     * ActiveActivity and finishes, so Back does not return to this screen.
     */
    @Override
    public void returnMsg(String str) {
        //录入申请提交成功，进入激活页面
        dismissLoading();
        ToastUtil.showShort(context, str);
        Intent intent = new Intent(this, ActiveActivity.class);
        intent.putExtra("bikeNo", bikeNo);
        startActivity(intent);
        finish();
    }
}
