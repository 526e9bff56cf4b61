/*
 * Screen where the user describes a complaint or suggestion, attaches photos and submits them.
 * PhotoDialog offers the gallery or the camera, and each result is uploaded through ApiUploadImg.
 * The returned server path is appended to photoList, which also backs the grid adapter. On submit,
 * the text and the comma-joined paths go with the type and respondent extras to the presenter.
 * returnMsg then opens SubmitActivity and closes this screen, while showErrorTip only reports the
 * failure.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.ComplaintPhotoAdapter;
import com.peldetro.rent.customer.api.ApiUploadImg;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.bean.ImageInfo;
import com.peldetro.rent.customer.dialog.PhotoDialog;
import com.peldetro.rent.customer.module.user.bean.CompanyMerchant;
import com.peldetro.rent.customer.module.user.model.SubmitComplaintModel;
import com.peldetro.rent.customer.module.user.presenter.SubmitComplaintPresenter;
import com.peldetro.rent.customer.module.user.view.ComplaintView;
import com.peldetro.rent.customer.util.LogUtil;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.widget.NoScrollGridView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddComplaintAdviceActivity extends BaseActivity<SubmitComplaintPresenter,SubmitComplaintModel> implements ComplaintView {
    /**
     * Both extras are read once in initView; a missing type defaults to 1, and respondent may be
     * null.
     */
    public static final String EXTRA_TYPE = "type" ;
    public static final String EXTRA_RESPONDENT = "respondent";
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.gv_photo)
    NoScrollGridView gv_photo;

    /**
     * The adapter and photoList share one list. Slot 0 holds an empty-string placeholder added in
     * initView, and uploaded paths are appended after it, so notifyDataSetChanged is enough to
     * show new entries.
     */
    private ComplaintPhotoAdapter adapter;
    // 图片数据源
    private List<String> photoList;

    private PhotoDialog photoDialog; // 图片弹窗

    /**
     * Complaint category, forwarded unchanged to saveComplaint.
     */
    private int type ;
    private String respondent; //被投诉人

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_complaint_advice;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);

        type = getIntent().getIntExtra(EXTRA_TYPE,1);
        respondent = getIntent().getStringExtra(EXTRA_RESPONDENT);

        // The placeholder at index 0 is skipped by the submit loop; the adapter's selectPhoto
        // callback opens the picker dialog.
        photoList = new ArrayList<>();
        photoList.add("");
        adapter = new ComplaintPhotoAdapter(this, photoList, new ComplaintPhotoAdapter.CallbackListener() {
            @Override
            public void selectPhoto() {
                showPhotoDialog();
            }
        });
        gv_photo.setAdapter(adapter);
    }

    private void showPhotoDialog(){
        // The dialog is built on first use and reused afterwards, so its callbacks are created
        // only once.
        if (photoDialog ==null){
            photoDialog = new PhotoDialog(context, new PhotoDialog.PhotoCallback() {
                @Override
                public void getPhotoGallery() {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent,
                            1004);
                }

                @Override
                public void getPhotograph() {
                    // The camera writes to a fresh path from PicUtils, passed as a content Uri via
                    // EXTRA_OUTPUT. On return, the result handler reads the path from
                    // PicUtils.PATH, not from the returned intent.
                    File temp = new  File(PicUtils.getNewPATH(context));
                    Uri imageFileUri = PubUtil.getUriForFile(context,temp);
                    Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    it.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                    startActivityForResult(it, 1003);

                }
            });
        }
        photoDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; only RESULT_OK for the two request codes above
        // leads to an upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1003: //拍照
                    LogUtil.e("PATH", PicUtils.PATH);
                    uploadPic(PicUtils.PATH);
                    break;

                case 1004: //相册
                    if(data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // The gallery Uri is resolved to a file path through the DATA column, and
                        // the cursor is closed in finally even if reading throws. A null cursor,
                        // missing column or empty result leaves picturePath null, which shows a
                        // toast instead of uploading.
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        String picturePath = null;
                        if (cursor != null) {
                            try {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                if (columnIndex >= 0 && cursor.moveToFirst()) {
                                    picturePath = cursor.getString(columnIndex);
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                        if (picturePath !=null){
                            LogUtil.e("picturePath",picturePath);
                            uploadPic(picturePath);
                        }else {
                            ToastUtil.showLong(context, "无法识别此路径下的图片,请从图库中选取");
                        }
                    }
                    break;
            }

        }
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_submit:
                // Only a non-blank description is required; photos are optional.
                String describe = et_describe.getText().toString().trim();
                String photos = "";

                if(TextUtils.isEmpty(describe)){
                    ToastUtil.showShort(context,"请详细描述您所遇到的问题");
                    return;
                }else {
                    // 跳过首位的添加按钮占位项，其余图片地址以逗号拼接
                    for (int i = 1; i < photoList.size() ; i++) {
                        // Example: photoList ["", "a.jpg", "b.jpg"] gives "a.jpg," at i=1, then
                        // i=2 is the last index, giving "a.jpg,b.jpg". With only the placeholder
                        // the loop never runs and photos stays empty.
                        if (i == photoList.size() - 1 ){
                            photos += photoList.get(i);
                        }else {
                            photos += photoList.get(i) + ",";
                        }
                    }

                    //请求接口提交投诉建议
                    showLoading();
                    // Loading stays visible until returnMsg or showErrorTip dismisses it.
                    mPresenter.saveComplaint(context,type,respondent, describe, photos);
                }

                break;

            default:
                break;
        }
    }

    private void uploadPic(String filePath){
        showLoading("上传中...");
        // Each upload shows its own loading indicator, and both the success and error callbacks
        // dismiss it.
        ApiUploadImg.uploadImg(context, filePath, new ApiUploadImg.UploadCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                Gson gson = new Gson();
                // The untyped payload is serialized back to JSON and parsed as ImageInfo, turning
                // whatever structure the callback delivers into the typed bean. A null result adds
                // nothing to the list.
                ImageInfo imageInfo = gson.fromJson(gson.toJson(data),ImageInfo.class);
                if (imageInfo != null){
                    photoList.add(imageInfo.getFilePath());
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(String msg) {
                dismissLoading();
                ToastUtil.showShort(context, msg);
            }
        });
    }

    /**
     * Left empty; the loading indicator is dismissed in the result callbacks instead.
     */
    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context,msg);
    }

    /**
     * Company list results are not used on this screen.
     */
    @Override
    public void returnMerchantCompanyList(List<CompanyMerchant> companyMerchants) {

    }

    @Override
    public void returnMsg(String msg) {
        // On success the user is moved to SubmitActivity and this screen is finished, so pressing
        // back does not return to the filled form.
        dismissLoading();
        ToastUtil.showShort(context,msg);
        startActivity(new Intent(context,SubmitActivity.class));
        finish();
    }
}
