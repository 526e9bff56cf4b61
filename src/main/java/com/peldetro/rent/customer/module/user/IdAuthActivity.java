/*
 * Lets the user upload photos of both sides of an identity card and submit the recognised details.
 * Tapping a card records the side in takePhoto and opens a photo dialog that launches a camera
 * activity or the gallery. onActivityResult turns the result into a file path, and uploadPic sends
 * it, filling the on-screen fields and mIdCard from the recognised data. Every onResume asks the
 * presenter for the saved certification, and returnCertInfo rewrites the fields and mIdCard from
 * it. Submit validates mIdCard and hands it to the presenter; returnMsg then stores it and opens
 * PersonAddressActivity.
 */
package com.peldetro.rent.customer.module.user;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.api.ApiUpload;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.PhotoDialog;
import com.peldetro.rent.customer.module.user.bean.IdCardInfo;
import com.peldetro.rent.customer.module.user.bean.UserCert;
import com.peldetro.rent.customer.module.user.contract.UserCertContract;
import com.peldetro.rent.customer.module.user.model.UserCertModel;
import com.peldetro.rent.customer.module.user.presenter.UserCertPresenter;
import com.peldetro.rent.customer.util.DateUtil;
import com.peldetro.rent.customer.util.LogUtil;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.utils.ImageLoaderUtils;
import com.google.gson.Gson;

import java.io.File;

/**
 * 功能：身份认证页面
 */
public class IdAuthActivity extends BaseActivity<UserCertPresenter, UserCertModel> implements UserCertContract.View {
    public static final String EXTRA_DATA = "data";

    private PhotoDialog photoDialog;

    /**
     * Card side being handled, 0 for front and 1 for back. It doubles as the camera request code
     * and is read again when the result and the upload reply arrive, so it must be set before the
     * dialog opens.
     */
    private int takePhoto = 0;

    @BindView(R.id.rl_top) View   rl_top;
    @BindView(R.id.tv_card_back) ImageView mIvBack;
    @BindView(R.id.iv_card_front) ImageView mIvFront;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_sex) TextView mTvSex;
    @BindView(R.id.tv_birthday) TextView mTvBirthday;
    @BindView(R.id.tv_card_num) TextView mTvCardNum;
    @BindView(R.id.tv_period) TextView mTvPeriod;
    @BindView(R.id.et_resident_address) EditText et_resident_address;

    /**
     * Holds what gets submitted: picture paths returned by uploads, plus fields recognised from
     * each side or loaded from the saved certification.
     */
    private IdCardInfo.IdCard mIdCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_auth;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        PubUtil.fitSystemWindow(this, rl_top);
        dialogCancelable = false;
        // Starting from an empty record lets the submit checks see empty values instead of a null
        // object.
        mIdCard = new IdCardInfo.IdCard();
        // Registered here and unregistered in onDestroy; the two must stay paired, because
        // unregisterReceiver throws for a receiver that was never registered.
        initReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again each time the activity returns to the front, including
        // after the camera or gallery closes, so returnCertInfo rewrites the fields and mIdCard
        // from the server each time.
        showLoading();
        mPresenter.getUserCert(context);
    }

    public void initReceiver(){
        IntentFilter iFilter = new IntentFilter();;
        iFilter.addAction("com.peldetro.rent.customer.wetchat.login");
        iFilter.addAction("com.peldetro.rent.customer.login.success");
        // The permission argument limits delivery to senders holding that permission; both actions
        // are accepted, but onReceive acts only on login success.
        this.registerReceiver(mBroadcastReceiver, iFilter, "com.peldetro.rent.customer.permission.BROADCAST", null);
    }

    private void showPhotoDialog(){
        // The dialog is built once and reused; its callbacks read takePhoto when invoked, so they
        // follow the side tapped last.
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(context, new PhotoDialog.PhotoCallback() {
                @Override
                public void getPhotoGallery() {
                    // 打开手机本地相册
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // 1004 is the gallery request code handled in onActivityResult, where the
                    // returned URI is resolved to a file path.
                    startActivityForResult(intent, 1004);
                }

                // takePhoto also serves as the request code, so results come back as 0 for the
                // front camera and 1 for the back, matching the cases in onActivityResult.
                @Override
                public void getPhotograph() {
                    // 跳转到自定义拍照页面
                    if (takePhoto == 0)
                        startActivityForResult(new Intent(context, TakeCertFrontActivity.class), takePhoto);
                    else
                        startActivityForResult(new Intent(context, TakeCertBackActivity.class), takePhoto);
                }
            });
        }
        photoDialog.show();
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("com.peldetro.rent.customer.login.success".equals(action)){
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    @OnClick({R.id.iv_card_front, R.id.tv_card_back, R.id.btn_submit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_card_front:
                takePhoto = 0;
                showPhotoDialog();
                break;
            case R.id.tv_card_back:
                takePhoto = 1;
                showPhotoDialog();
                break;
            case R.id.btn_submit:
                // Checks run in a fixed order and stop at the first empty value with a toast:
                // front picture, back picture, name, sex, birth, number, then both validity dates
                // together; address is passed without a check.
                if (TextUtils.isEmpty(mIdCard.getCertPicFront())) {
                    ToastUtil.showShort(context, "请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(mIdCard.getCertPicBack())) {
                    ToastUtil.showShort(context, "请上传身份证反面照");
                    return;
                }
                if (TextUtils.isEmpty(mIdCard.getName())) {
                    ToastUtil.showShort(context, "姓名不能为空，请重新拍照上传");
                    return;
                }
                if (TextUtils.isEmpty(mIdCard.getSex())) {
                    ToastUtil.showShort(context, "性别不能为空，请重新拍照上传");
                    return;
                }
                if (TextUtils.isEmpty(mIdCard.getBirth())) {
                    ToastUtil.showShort(context, "生日不能为空，请重新拍照上传");
                    return;
                }
                if (TextUtils.isEmpty(mIdCard.getNumber())) {
                    ToastUtil.showShort(context, "身份证号不能为空，请重新拍照上传");
                    return;
                }
                if (TextUtils.isEmpty(mIdCard.getIssueDate())||TextUtils.isEmpty(mIdCard.getExpirationDate())) {
                    ToastUtil.showShort(context, "身份证有效期不能为空，请重新拍照上传");
                    return;
                }

                // Falls back to an empty string when no phone has been saved under userPhone.
                String phone = (String) SharedPreferencesUtil.getObject(context, "userPhone", "");

                showLoading();
                // Both returnMsg and showErrorTip dismiss the loading dialog shown just above.
                mPresenter.saveUserCert(context,
                        phone,
                        mIdCard.getName(),
                        mIdCard.getSex(),
                        mIdCard.getBirth(),
                        mIdCard.getAddress(),
                        mIdCard.getNumber(),
                        mIdCard.getCertPicFront(),
                        mIdCard.getCertPicBack(),
                        "",
                        mIdCard.getIssueDate(),
                        mIdCard.getExpirationDate()
                );
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving earlier pictures and fields as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Both camera results upload from the fixed path PicUtils.PATH; the request
                    // code alone decides front or back.
                    uploadPic("front", PicUtils.PATH);
                    break;
                case 1:
                    uploadPic("back", PicUtils.PATH);
                    break;
                case 1004:
                    // 相册
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        // Resolves the path through the MediaStore DATA column; with no cursor, no
                        // row or no such column, picturePath stays null and a toast asks for a
                        // gallery image.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        String picturePath = null;
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    if (columnIndex >= 0) {
                                        picturePath = cursor.getString(columnIndex);
                                    }
                                }
                            } finally {
                                // Closing in finally releases the cursor even if reading the
                                // column throws.
                                cursor.close();
                            }
                        }

                        if (picturePath != null) {
                            LogUtil.e("picturePath", picturePath);
                            // Gallery results share one request code, so the side comes from
                            // takePhoto.
                            if (takePhoto == 0) {
                                // 身份证正面
                                uploadPic("front", picturePath);
                            } else {
                                // 身份证反面
                                uploadPic("back", picturePath);
                            }
                        } else {
                            ToastUtil.showLong(context, "无法识别此路径下的图片,请从图库中选取");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 上传身份证
     * @param idCardType
     * @param filePath
     */
    private void  uploadPic(String idCardType, final String filePath){
        showLoading("上传中...");
        ApiUpload.uploadIdCard(context, filePath, idCardType, new ApiUpload.UploadCallback() {
            @Override
            public void onSuccess(Object object) {
                dismissLoading();
                Gson gson = new Gson();
                // The callback delivers an untyped object, so it is serialised back to JSON and
                // parsed as IdCardInfo to reach typed getters.
                IdCardInfo idCardInfo = gson.fromJson(gson.toJson(object), IdCardInfo.class);
                IdCardInfo.IdCard idCard = idCardInfo != null ? idCardInfo.getIdCardJson() : null;

                if (idCardInfo != null) {

                    // Read when the reply arrives, so the result goes to whichever side was chosen
                    // last.
                    if (takePhoto == 0) {
                        mIdCard.setCertPicFront(idCardInfo.getPath());
                        if (idCard != null) {
                            mTvName.setText(idCard.getName());
                            mTvSex.setText(idCard.getSex());
                            // Birth arrives as yyyyMMdd and is shown as yyyy.MM.dd; for example,
                            // 19900102 becomes 1990.01.02.
                            mTvBirthday.setText(DateUtil.formatDateStr(idCard.getBirth(), "yyyyMMdd", "yyyy.MM.dd"));
                            mTvCardNum.setText(idCard.getNumber());

                            mIdCard.setName(idCard.getName());
                            mIdCard.setSex(idCard.getSex());
                            mIdCard.setBirth(idCard.getBirth());
                            mIdCard.setAddress(idCard.getAddress());
                            mIdCard.setNumber(idCard.getNumber());
                        }
                        // The preview shows the local file just uploaded, while mIdCard keeps the
                        // path the server returned.
                        ImageLoaderUtils.display(context, mIvFront, new File(filePath));
                    } else {
                        mIdCard.setCertPicBack(idCardInfo.getPath());
                        if (idCard!=null) {
                            mIdCard.setIssueDate(idCard.getIssueDate());
                            mIdCard.setExpirationDate(idCard.getExpirationDate());
                            // Shows issue and expiry as a range; for example, 20150301 and
                            // 20350301 give 2015.03.01 - 2035.03.01.
                            mTvPeriod.setText(DateUtil.formatDateStr(idCard.getIssueDate(), "yyyyMMdd", "yyyy.MM.dd") + " - " + DateUtil.formatDateStr(idCard.getExpirationDate(), "yyyyMMdd", "yyyy.MM.dd"));
                        }
                        ImageLoaderUtils.display(context, mIvBack, new File(filePath));
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On failure, only the loading dialog is dismissed and a toast shown; mIdCard
                // keeps its earlier values.
                dismissLoading();
                ToastUtil.showShort(context, errorMsg);
            }
        });

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    /**
     * 获取用户实名信息
     * @param object
     */
    @Override
    public void returnCertInfo(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // Uses the same JSON round trip as uploadPic; a null result leaves the screen and mIdCard
        // untouched.
        UserCert userCert = gson.fromJson(gson.toJson(object), UserCert.class);
        if (userCert != null) {
            // Loads images from the saved picture paths, which are also copied into mIdCard below,
            // so submit passes the picture checks without a new upload.
            ImageLoaderUtils.display(context, mIvFront, userCert.getCertPicFront());
            ImageLoaderUtils.display(context, mIvBack, userCert.getCertPicBack());

            mTvName.setText(userCert.getUserName());
            mTvSex.setText(userCert.getSex());
            mTvBirthday.setText(DateUtil.formatDateStr(userCert.getBirthday(), "yyyyMMdd", "yyyy.MM.dd"));
            mTvCardNum.setText(userCert.getCertNo());
            mTvPeriod.setText(DateUtil.formatDateStr(userCert.getIssueDate(), "yyyyMMdd", "yyyy.MM.dd") + " - " + DateUtil.formatDateStr(userCert.getExpirationDate(), "yyyyMMdd", "yyyy.MM.dd"));
            // Only here are the resident address box, detailed address and residential code
            // filled.
            et_resident_address.setText(userCert.getResidentialAddress());

            mIdCard.setCertPicFront(userCert.getCertPicFront());
            mIdCard.setCertPicBack(userCert.getCertPicBack());
            mIdCard.setName(userCert.getUserName());
            mIdCard.setSex(userCert.getSex());
            mIdCard.setBirth(userCert.getBirthday());
            mIdCard.setAddress(userCert.getAddress());
            mIdCard.setNumber(userCert.getCertNo());
            mIdCard.setIssueDate(userCert.getIssueDate());
            mIdCard.setExpirationDate(userCert.getExpirationDate());
            mIdCard.setResidentAddress(userCert.getResidentialAddress());
            mIdCard.setDetailedAddress(userCert.getDetailedAddress());
            mIdCard.setResidentialCode(userCert.getResidentialCode());
        }
    }

    @Override
    public void returnMsg(String msg) {
        dismissLoading();
        // Stores the record under id_card_info and passes it as the idCardInfo extra, so
        // IdCardInfo.IdCard must be a type putExtra accepts.
        SharedPreferencesUtil.putObjInfo(context, mIdCard, "id_card_info");
        Intent intent = new Intent(context, PersonAddressActivity.class);
        intent.putExtra("idCardInfo", mIdCard);
        startActivity(intent);
    }
}
