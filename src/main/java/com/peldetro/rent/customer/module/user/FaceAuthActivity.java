/*
 * Runs the face-capture step of identity certification. It reads the ID card details passed in the
 * intent and the stored user phone. After a camera permission check it launches
 * FaceDetectExpActivity with request code 1. When that returns OK, the image at PicUtils.PATH is
 * uploaded, and the returned file path is sent with the ID card fields to the presenter's
 * doUserCert. A success message arrives in returnMsg. It updates the cached certification status
 * and the progress views, sets the push alias and opens MainActivity when Constant.IS_LOGIN is
 * false, sends two broadcasts and closes the screen.
 */
package com.peldetro.rent.customer.module.user;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.api.ApiUploadImg;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.bean.ImageInfo;
import com.peldetro.rent.customer.jpush.TagAliasOperatorHelper;
import com.peldetro.rent.customer.module.FaceDetectExpActivity;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.IdCardInfo;
import com.peldetro.rent.customer.module.user.model.AuthenticationModel;
import com.peldetro.rent.customer.module.user.presenter.AuthenticationPresenter;
import com.peldetro.rent.customer.module.user.view.MessageView;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

public class FaceAuthActivity extends BaseActivity<AuthenticationPresenter, AuthenticationModel> implements MessageView {

    /**
     * Intent key under which the caller puts a serializable IdCardInfo.IdCard. initView reads it,
     * and uploadPic takes every certification field except the face from it.
     */
    public static final String EXTRA_IDCART_INFO = "idCardInfo";
    public static final String EXTRA_RESIDENT_ADDRESS = "residentAddress";
    @BindView(R.id.tv_finish_dots)
    TextView tv_finish_dots;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    private IdCardInfo.IdCard idCard;
    /**
     * Read from shared preferences with an empty-string default. It is used both as the
     * certification phone and as the push alias.
     */
    private String userPhone;
    /**
     * Set from the upload result just before certification is requested.
     */
    private String userFace;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_auth;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        userPhone = (String) SharedPreferencesUtil.getObject(context, "userPhone", "");
        idCard = (IdCardInfo.IdCard) getIntent().getSerializableExtra(EXTRA_IDCART_INFO);
    }

    @OnClick({R.id.btn_scanner})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_scanner:
                // The camera permission is requested on every tap, and the detect screen opens
                // only from hasPermission. isAll is not consulted there.
                XXPermissions
                        .with(FaceAuthActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                startActivityForResult(new Intent(context, FaceDetectExpActivity.class), 1);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // When quick is true the permanent-denial message resource is
                                // shown; otherwise the ordinary denial one is shown.
                                if (quick) {
                                    ToastUtil.showShort(context, getString(R.string.permission_camera_forbidden_forever));
                                } else {
                                    ToastUtil.showShort(context, getString(R.string.permission_camera_forbidden));
                                }
                            }
                        });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The result Intent is not read. The upload takes the captured image from the
                    // shared path PicUtils.PATH.
                    uploadPic(PicUtils.PATH);
                    break;
            }
        }
    }

    private void uploadPic(String filePath) {
        // This indicator is cleared by onError or by a null ImageInfo. Otherwise it is cleared
        // after certification, by returnMsg or showErrorTip.
        showLoading("上传中...");
        ApiUploadImg.uploadImg(context, filePath, new ApiUploadImg.UploadCallback() {
            @Override
            public void onSuccess(Object data) {
                Gson gson = new Gson();
                // The callback's data is an untyped Object, so it is serialised back to JSON and
                // parsed into ImageInfo. For example, a map-shaped result becomes an ImageInfo
                // with the matching fields filled.
                ImageInfo imageInfo = gson.fromJson(gson.toJson(data), ImageInfo.class);
                if (imageInfo != null) {
                    userFace = imageInfo.getFilePath();
                    // Certification combines the ID fields from the intent with the uploaded face
                    // path. The presenter replies through returnMsg on success or showErrorTip on
                    // failure.
                    mPresenter.doUserCert(context, userPhone, idCard.getName(), idCard.getSex(), idCard.getBirth(),
                            idCard.getAddress(), idCard.getNumber(), idCard.getCertPicFront(), idCard.getCertPicBack(), userFace
                            , idCard.getResidentAddress(), idCard.getDetailedAddress(), idCard.getResidentialCode());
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
        // The cached user object is changed in place, then passed back to setUserInfo with the
        // context.
        RentApp.getUserInfo().setCertStatus(2);
        RentApp.setUserInfo(context, RentApp.getUserInfo());
        // The colour and icon changes mark the finish step. The screen closes at the end of this
        // method.
        tv_finish_dots.setTextColor(getResources().getColor(R.color.C2));
        tv_finish.setTextColor(getResources().getColor(R.color.C2));
        iv_finish.setImageResource(R.mipmap.ic_auth_yerrow3);
        // Only when Constant.IS_LOGIN is false does this set the push alias to userPhone and start
        // MainActivity.
        if (!Constant.IS_LOGIN) {
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            tagAliasBean.isAliasAction = true;
            tagAliasBean.alias = userPhone;
            TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // Both broadcasts are sent in either case and before finish, so receivers registered for
        // these actions can react.
        sendBroadcast(new Intent("com.peldetro.rent.customer.login.success"));
        sendBroadcast(new Intent("com.peldetro.rent.customer.refresh.home"));
        finish();
    }
}
