/*
 * Shows and edits the signed-in user's profile. Each time the screen resumes it asks the presenter
 * for the user info, and returnUserInfo fills the name, address, birthday and avatar views and
 * caches the result through RentApp. Tapping the avatar row opens a dialog to pick a gallery image
 * or take a photo. onActivityResult turns the result into a file path, and uploadPic sends it and
 * passes the returned server path to the presenter's updateUserInfo. returnMsg then writes the
 * kept headUrl and birthDay back into the cached user info, so those fields must hold the last
 * loaded or edited values.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.api.ApiUploadImg;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.bean.ImageInfo;
import com.peldetro.rent.customer.dialog.DatePickerDialog;
import com.peldetro.rent.customer.dialog.PhotoDialog;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.module.user.model.UpdateUserInfoModel;
import com.peldetro.rent.customer.module.user.presenter.UpdateUserInfoPresenter;
import com.peldetro.rent.customer.module.user.view.UserView;
import com.peldetro.rent.customer.util.DateUtil;
import com.peldetro.rent.customer.util.LogUtil;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.utils.ImageLoaderUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

/**
 * 个人中心-个人资料
 */
public class PersonalInfoActivity extends BaseActivity<UpdateUserInfoPresenter, UpdateUserInfoModel> implements UserView {


    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Both dialogs are built on first use and then reused.
     */
    private DatePickerDialog datePickerDialog;
    private PhotoDialog photoDialog;
    /**
     * birthDay and headUrl hold the values last loaded or edited; returnMsg copies both into the
     * cached user info after any update.
     */
    private String birthDay;
    private String headUrl;
    private String address;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);

        // Reads the number PwdLoginActivity stores under "userPhone" after login, or an empty
        // string if none was stored.
        tv_phone.setText((String) SharedPreferencesUtil.getObject(context, "userPhone", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so changes made in the address or email screens are shown when the
        // user comes back.
        showLoading();
        mPresenter.getUserInfo(context);
    }

    @OnClick({R.id.ll_head, R.id.ll_address, R.id.ll_email, R.id.ll_birthday})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_head:
                showPhotoDialog();
                break;
            case R.id.ll_address:
                Intent intentAddress = new Intent(context, PersonAddressActivity.class);
                startActivity(intentAddress);
                break;
            case R.id.ll_email:
                Intent intentEmail = new Intent(context, PersonEmailActivity.class);
                startActivity(intentEmail);
                break;
            case R.id.ll_birthday:
                break;
        }
    }

    /**
     * 出生年月日
     */
    private void showDateDialog(List<Integer> date) {

        // Built once, so the starting year, month and day come from the list passed on the first
        // call only; later calls reopen the same dialog. date needs at least three entries, or get
        // throws.
        if (datePickerDialog == null) {

            DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
            builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int[] dates) {
                    // Month and day are padded to two digits: {1990, 3, 15} gives "1990-03-15",
                    // while a day of 10 stays "10".
                    birthDay = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                    mTvBirthday.setText(birthDay);
                    showLoading();
                    // Only the birthday argument is filled; the other four are passed as empty
                    // strings.
                    mPresenter.updateUserInfo(context, "", "", "", "", birthDay);
                }

                @Override
                public void onCancel() {
                }
            })
                    .setSelectYear(date.get(0) - 1)
                    .setSelectMonth(date.get(1) - 1)
                    .setSelectDay(date.get(2) - 1);
            // Caps the selectable year at the one DateUtil.getYear returns.
            builder.setMaxYear(DateUtil.getYear());
            datePickerDialog = builder.create();
        }
        datePickerDialog.show();
    }

    /**
     * 显示图片选择
     */
    private void showPhotoDialog() {

        if (photoDialog == null) {
            photoDialog = new PhotoDialog(context, new PhotoDialog.PhotoCallback() {
                @Override
                public void getPhotoGallery() {

                    // Request code 1004 marks a gallery pick in onActivityResult.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1004);
                }

                @Override
                public void getPhotograph() {
                    File temp = new File(PicUtils.getNewPATH(context));
                    // The camera app writes the full picture to this Uri given as EXTRA_OUTPUT,
                    // which is why the result intent is not read for code 1003.
                    Uri imageFileUri = PubUtil.getUriForFile(context, temp);
                    Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    it.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                    startActivityForResult(it, 1003);
                }
            });
        }
        photoDialog.show();
    }

    /**
     * 上传头像
     */
    private void uploadPic(final String filePath) {
        // The loading view is not dismissed on success here; returnMsg or showErrorTip dismisses
        // it after the profile update.
        showLoading("上传中...");
        ApiUploadImg.uploadImg(context, filePath, new ApiUploadImg.UploadCallback() {
            @Override
            public void onSuccess(Object data) {
                Gson gson = new Gson();
                // The callback gives an untyped object, so it is turned into JSON and parsed back
                // as ImageInfo.
                ImageInfo imageInfo = gson.fromJson(gson.toJson(data), ImageInfo.class);
                if (imageInfo != null) {
                    headUrl = imageInfo.getFilePath();

                    // Shows the local file right away rather than loading the uploaded copy.
                    ImageLoaderUtils.displayRound(context, mIvHead, new File(filePath));
                    // headUrl is the server path of the image, not the local file, and it is the
                    // only argument filled.
                    mPresenter.updateUserInfo(context, headUrl, "", "", "", "");
                } else {
                    dismissLoading();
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

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1003: {
                LogUtil.e("PATH", PicUtils.PATH);
                // Uploads whatever file PicUtils.PATH names, since the capture result carries no
                // path.
                uploadPic(PicUtils.PATH);
                break;
            }
            case 1004: {
                String picturePath = null;
                if (data != null) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Resolves the content Uri to a file path through the MediaStore DATA column.
                    // A missing cursor, an empty result or an absent column leaves picturePath
                    // null and leads to the toast below.
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                        // Closed once read, whether or not a row was found.
                        cursor.close();
                    }
                    if (picturePath != null) {
                        LogUtil.e("picturePath", picturePath);
                        uploadPic(picturePath);

                    } else {
                        ToastUtil.showLong(context, "无法识别此路径下的图片,请从图库中选取");
                    }
                }
                break;
            }
            case 1103: {
                // Shows the returned address and stores it in the cached user info so other
                // screens see it without a reload.
                String address = data.getStringExtra("address");
                mTvAddress.setText(address);
                UserInfo userInfo = RentApp.getUserInfo();
                userInfo.setResidentialAddress(address);
                RentApp.setUserInfo(context, userInfo);
                break;
            }
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void returnMsg(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        // Writes both kept fields, so an avatar update keeps the loaded birthday and a birthday
        // update keeps the loaded avatar.
        UserInfo userInfo = RentApp.getUserInfo();
        userInfo.setHeadUrl(headUrl);
        userInfo.setBirthday(birthDay);
        RentApp.setUserInfo(context, userInfo);
    }

    @Override
    public void returnUserInfo(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // Same JSON round trip as in uploadPic, to get a typed UserInfo.
        UserInfo userInfo = gson.fromJson(gson.toJson(object), UserInfo.class);
        if (userInfo != null) {
            headUrl = userInfo.getHeadUrl();
            address = userInfo.getResidentialAddress();
            birthDay = userInfo.getBirthday();
            mTvName.setText(userInfo.getUserName());
            // Null parts become empty, and the detailed part gets a leading space: "A" and "B"
            // show as "A B", "A" and null as "A", and null and "B" as " B".
            String address = userInfo.getResidentialAddress() == null ? "" : userInfo.getResidentialAddress();
            String detailed = userInfo.getDetailedAddress() == null ? "" : " " + userInfo.getDetailedAddress();
            mTvAddress.setText(address + detailed);
            mTvBirthday.setText(userInfo.getBirthday());
            ImageLoaderUtils.displayRound(this,mIvHead,userInfo.getHeadUrl());
            // Caches the server copy so that returnMsg later edits current data.
            RentApp.setUserInfo(context, userInfo);
        }
    }

    @Override
    public void returnAreaList(Object object) {

    }

}
