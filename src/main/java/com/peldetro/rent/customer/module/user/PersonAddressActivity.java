/*
 * Lets the user choose a residential region and type a detailed address, then submits both with
 * the region code through the presenter. Starting values come from an ID card passed in the
 * intent, or from the app's stored user info when there is none. The first tap on the area field
 * fetches the top-level areas, keeps them and opens SelectStreetDialog. Later child requests from
 * the dialog come back through returnAreaList and go to the dialog at the level it reported. A
 * receiver registered in initView and unregistered in onDestroy closes the screen when a
 * login-success broadcast arrives.
 */
package com.peldetro.rent.customer.module.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.SelectStreetDialog;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.electrocar.bean.Area;
import com.peldetro.rent.customer.module.user.bean.IdCardInfo;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.module.user.model.UpdateUserInfoModel;
import com.peldetro.rent.customer.module.user.presenter.UpdateUserInfoPresenter;
import com.peldetro.rent.customer.module.user.view.UserView;
import com.peldetro.rent.customer.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PersonAddressActivity extends BaseActivity<UpdateUserInfoPresenter, UpdateUserInfoModel> implements UserView {
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_detail)
    EditText et_detail;
    public static final String EXTRA_ADDRESS="address";

    /**
     * Holds the residential code split on ':', set only when there are exactly three parts, and
     * handed to the dialog each time it opens.
     */
    private String[] codeArray;
    private IdCardInfo.IdCard idCard;
    /**
     * Top-level areas; an empty list means they are not loaded yet, so tapping the area field
     * fetches them instead of opening the dialog.
     */
    private List<Area> mAreaList;
    /**
     * Level the dialog reported for its latest child request; it stays 0 until then, which makes
     * the first response fill mAreaList.
     */
    private int mLevel;
    private String[] adArray;
    /**
     * Colon-joined region code that is submitted; while empty, the OK button only shows a prompt.
     */
    private String mCodes;
    private SelectStreetDialog selectStreetDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_address;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        mAreaList = new ArrayList<>();
        // When present, the ID card is both the source of the initial values and the object
        // updated on submit.
        idCard = (IdCardInfo.IdCard) getIntent().getSerializableExtra("idCardInfo");
        String residentAddress;
        if (idCard != null) {
            residentAddress = idCard.getResidentAddress();
            mCodes = idCard.getResidentialCode();
            et_detail.setText(idCard.getDetailedAddress());
        } else {
            UserInfo mUserInfo = RentApp.getUserInfo();
            residentAddress = mUserInfo.getResidentialAddress();
            mCodes = mUserInfo.getResidentialCode();
            et_detail.setText(mUserInfo.getDetailedAddress());
        }
        if (!TextUtils.isEmpty(mCodes)){
            // For example "a:b:c" gives three parts and is kept, while "a:b" leaves codeArray
            // null.
            String[] codes = mCodes.split(":");
            if (codes.length==3){
                this.codeArray=codes;
            }
        }
        if (!TextUtils.isEmpty(residentAddress)) {
            // Only text with exactly three space-separated parts, such as "A B C", fills adArray;
            // other text is shown as is and adArray stays null.
            String[] ads = residentAddress.split(" ");
            if (ads.length==3){
                adArray=ads;
                residentAddress=adArray[0]+" "+adArray[1]+" "+adArray[2];
            }
            tv_area.setText(residentAddress);
        }
        // Paired with the unregisterReceiver call in onDestroy.
        initReceiver();
    }

    @Override
    @OnClick({R.id.tv_area, R.id.btn_ok})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_area:
                // On the first tap an empty code asks for the top-level list, and with mLevel
                // still 0 the response fills mAreaList and opens the dialog.
                if (mAreaList.size() == 0) {
                    showLoading();
                    mPresenter.getChildsByCode(context,"");
                } else {
                    showDialog();
                }
                break;
            case R.id.btn_ok:
                String address = tv_area.getText().toString();
                String detail = et_detail.getText().toString().trim();
                // The region is checked before the detail text, so only one prompt shows at a
                // time.
                if (TextUtils.isEmpty(mCodes)) {
                    ToastUtil.showShort(context, "请选择地区");
                } else if (TextUtils.isEmpty(detail)) {
                    ToastUtil.showShort(context, "请输入详细地址");
                } else {
                    // The ID card is updated before the request so that returnMsg can pass the
                    // edited copy on to face authentication.
                    if (idCard != null) {
                        idCard.setResidentAddress(address);
                        idCard.setDetailedAddress(detail);
                        idCard.setResidentialCode(mCodes);
                    }
                    showLoading();
                    // The outcome returns through returnMsg on success or showErrorTip on error,
                    // and each hides the loading view.
                    mPresenter.updateUserInfo(context,"", address, detail, mCodes,"");
                }
                break;
            default:
                break;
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
        // The next screen starts only when an ID card was passed in; otherwise this screen just
        // closes.
        Intent intent = new Intent(context, FaceAuthActivity.class);
        if (idCard != null) {
            intent.putExtra("idCardInfo", idCard);
            startActivity(intent);
        } else finish();
    }

    @Override
    public void returnUserInfo(Object data) {

    }


    @Override
    public void returnAreaList(Object data) {
        dismissLoading();
        Gson gson = new Gson();
        // Serialising to JSON and back turns the untyped response into a List<Area>.
        List<Area> areaList = gson.fromJson(gson.toJson(data), new TypeToken<List<Area>>() {
        }.getType());
        // A null or empty result shows a toast and leaves both the list and the dialog unchanged.
        if (areaList != null && areaList.size() > 0) {
            if (mLevel == 0) {
                mAreaList.clear();
                mAreaList.addAll(areaList);
                showDialog();
            } else {
                // A non-zero level means the response answers the dialog's child request, so it
                // goes to the dialog with that level.
                selectStreetDialog.setData(mLevel, areaList);
            }
        } else {
            ToastUtil.showShort(context, "未获取到地区数据");
        }
    }

    private void showDialog() {
        // The dialog is built once and reused on later taps.
        if (selectStreetDialog == null) {
            selectStreetDialog = new SelectStreetDialog(context, mAreaList, new SelectStreetDialog.CallbackListener() {
                @Override
                public void getAreaList(int level, String code) {
                    mLevel = level;
                    showLoading();
                    mPresenter.getChildsByCode(context,code);
                }

                @Override
                public void callData(String code, String area) {
                    // The code and the text chosen in the dialog replace the current ones, and the
                    // OK button submits them.
                    mCodes=code;
                    tv_area.setText(area);
                }
            });
        }
        // These arrays come from initView and are null when the stored values did not split into
        // three parts.
        selectStreetDialog.setCodes(codeArray);
        selectStreetDialog.setAddress(adArray);
        selectStreetDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    public void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.peldetro.rent.customer.login.success");
        // With a broadcast permission given, only broadcasts from senders holding that permission
        // reach this receiver.
        registerReceiver(mBroadcastReceiver, intentFilter, "com.peldetro.rent.customer.permission.BROADCAST", null);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.peldetro.rent.customer.login.success".equals(action)) {
                finish();
            }
        }
    };
}
