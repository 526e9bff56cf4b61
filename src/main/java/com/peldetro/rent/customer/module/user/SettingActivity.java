/*
 * Runs the settings screen's two actions, a version check and logout, through LoginOutPresenter,
 * with results arriving in the LoginOutView callbacks. The version name is read once in initView
 * and compared with the server's versionCode to decide whether to offer an update. After the user
 * confirms logout, returnMsg wipes the stored and in-memory login state and restarts at
 * LoginActivity in a fresh task. A download starts only once every requested permission is
 * granted.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.UnifyDialog;
import com.peldetro.rent.customer.dialog.VersionUpdateDialog;
import com.peldetro.rent.customer.download.DownloadNotification;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.VersionInfo;
import com.peldetro.rent.customer.module.user.model.LoginOutModel;
import com.peldetro.rent.customer.module.user.presenter.LoginOutPresenter;
import com.peldetro.rent.customer.module.user.view.LoginOutView;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.Permission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;

import java.util.List;

/**
 * 设置: 检查版本、退出登录 (退出后清除登录信息并回到登录页)
 */
public class SettingActivity extends BaseActivity<LoginOutPresenter, LoginOutModel> implements LoginOutView {

    /**
     * Local version name, set once in initView and compared against the server's versionCode in
     * returnVersionInfo.
     */
    private String version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and mModel; every click path below calls mPresenter and
        // relies on this having run.
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        version = PubUtil.getCurrentVersionName(context);
        ((TextView) findViewById(R.id.tv_setting_version)).setText("当前版本 " + version);
        findViewById(R.id.ll_setting_version).setOnClickListener(this);
        findViewById(R.id.tv_login_out).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_setting_version:
                // This loading indicator is dismissed in returnVersionInfo, returnUpdateMsg or
                // showErrorTip, whichever one answers.
                showLoading();
                mPresenter.queryUserVersion(context, 1, version);
                break;
            case R.id.tv_login_out:
                // Logout starts from the dialog's callback, not from the click itself.
                new UnifyDialog(context, "确定退出登录？", new UnifyDialog.CallbackListener() {
                    @Override
                    public void callback() {
                        showLoading();
                        mPresenter.loginOut(context);
                    }
                }).show();
                break;
        }
    }

    /**
     * Logout answers here on success and on failure alike; the local session is dropped either way.
     */
    @Override
    public void returnMsg(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        // Keys are overwritten with empty strings rather than removed, and the static
        // RentApp.mUserInfo and Constant.IS_LOGIN are reset as well, so neither stored nor
        // in-memory state still reports a logged-in user.
        SharedPreferencesUtil.putObject(context, "sessionCode", "");
        SharedPreferencesUtil.putObject(context, "password", "");
        SharedPreferencesUtil.putObject(context, "user_info", "");
        RentApp.mUserInfo = null;
        Constant.IS_LOGIN = false;
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task first, so back from LoginActivity cannot reach
        // a screen of the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void returnBindMsg(String msg) {

    }

    @Override
    public void returnUpdateMsg(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void returnVersionInfo(final VersionInfo versionInfo) {
        dismissLoading();
        // Up to date means no info, no fileUrl, or an exact string match. A local 1.2.0 against a
        // server 1.2.1 offers the update, and so does any differing string, even an older one.
        if (versionInfo == null || TextUtils.isEmpty(versionInfo.getFileUrl()) || version.equals(versionInfo.getVersionCode())) {
            ToastUtil.showShort(context, "已是最新版本");
            return;
        }
        new VersionUpdateDialog(context, versionInfo.getVersionCode(), versionInfo.getUpdateContent(), new VersionUpdateDialog.CallbackListener() {
            @Override
            public void callback() {
                XXPermissions.with(SettingActivity.this)
                        .permission(Permission.Group.STORAGE)
                        .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                // The download starts only when all is true; a partial grant gets
                                // the same denial toast as noPermission.
                                if (all) {
                                    new DownloadNotification(context, versionInfo.getFileUrl());
                                } else {
                                    ToastUtil.showShort(context, getString(R.string.permission_deny));
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtil.showShort(context, getString(R.string.permission_deny));
                            }
                        });
            }
        }).show();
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
