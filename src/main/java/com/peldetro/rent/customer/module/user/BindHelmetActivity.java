/*
 * Screen for binding a helmet to a vehicle. The helmet id is filled by scanning a QR code, which
 * the presenter resolves through getHelmetIdByQrcode and hands back to returnHelmetInfo. The
 * vehicle number is typed or scanned directly into et_card_no. Tapping bind checks that both
 * values are non-blank and sends them with carType to bindHelmet; success arrives in returnMsg,
 * which closes the screen. When the screen is opened with a BikeInfo carrying a bicycle id, the
 * vehicle fields are prefilled and locked.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.WebViewActivity;
import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.user.bean.HelmetInfo;
import com.peldetro.rent.customer.module.user.contract.BindHelmetContract;
import com.peldetro.rent.customer.module.user.model.BindHelmetModel;
import com.peldetro.rent.customer.module.user.presenter.BindHelmetPresenter;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.zxing.CaptureActivity;
import com.google.gson.Gson;

public class BindHelmetActivity extends BaseActivity<BindHelmetPresenter, BindHelmetModel> implements BindHelmetContract.View {
    public static final String EXTRA_BIKE_INFO = "bikeInfo";
    @BindView(R.id.rg_car_type)
    RadioGroup rg_car_type;
    @BindView(R.id.tv_chip_id)
    TextView tv_chip_id;
    @BindView(R.id.et_card_no)
    EditText et_card_no;

    /**
     * Car type sent to bindHelmet: 0 for rb_car_type1 and 1 for rb_car_type2. It starts at 0.
     */
    private int carType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_helmet;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);

        // carType is set by hand here because check() runs before the change listener is attached,
        // so the listener never sees this selection. Disabling every radio child keeps the
        // prefilled type fixed.
        BikeInfo bikeInfo = (BikeInfo) getIntent().getSerializableExtra(EXTRA_BIKE_INFO);
        if (bikeInfo != null && !TextUtils.isEmpty(bikeInfo.getBicycleId())){
            carType =1;
            et_card_no.setText(bikeInfo.getBicycleId());
            rg_car_type.check(R.id.rb_car_type2);
            for (int i = 0; i < rg_car_type.getChildCount(); i++) {
                rg_car_type.getChildAt(i).setEnabled(false);
            }
        }

        // Any other checked id, such as a cleared selection, leaves carType unchanged.
        rg_car_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.rb_car_type1: carType = 0;
                        break;

                    case R.id.rb_car_type2: carType = 1;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_chip_id, R.id.iv_scan_chip, R.id.iv_scan_car, R.id.tv_bind, R.id.tv_check_course})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_check_course:
                startActivity(new Intent(context, WebViewActivity.class).putExtra("url", "http://h5.helmet-rent.example/h5/helmet"));
                break;

            // The chip text and its scan icon both launch the scanner with code 1108; the scan
            // returns a QR code, not the helmet id itself.
            case R.id.tv_chip_id:
            case R.id.iv_scan_chip:
                startActivityForResult(new Intent(context, CaptureActivity.class), 1108);
                break;

            case R.id.iv_scan_car:
                // Code 1109 puts the scanned text straight into the vehicle number field.
                startActivityForResult(new Intent(context, CaptureActivity.class), 1109);
                break;

            case R.id.tv_bind:
                String chipId = tv_chip_id.getText().toString().trim();
                String carNo = et_card_no.getText().toString().trim();

                // The checks run in order, so only the first missing value is reported. For
                // example, when both are blank only the helmet message is shown.
                if (TextUtils.isEmpty(chipId)) {
                    ToastUtil.showShort(context, "头盔ID不能为空");
                } else if (TextUtils.isEmpty(carNo)) {
                    ToastUtil.showShort(context, "车牌号不能为空");
                } else {
                    //调用绑定头盔接口
                    showLoading();
                    // Loading stays visible until returnMsg or showErrorTip dismisses it.
                    mPresenter.bindHelmet(context, chipId, carNo, carType);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1108: //扫描头盔二维码
                    // The scanned code goes to the presenter; returnHelmetInfo later writes the
                    // resolved helmet id into tv_chip_id.
                    String qrCode = data.getStringExtra("result");
                    showLoading();
                    mPresenter.getHelmetIdByQrcode(context, qrCode);
                    break;

                case 1109: //扫描车牌号
                    et_card_no.setText(data.getStringExtra("result"));
                    break;

                default:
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
        // A successful bind closes the screen.
        finish();
    }

    @Override
    public void returnHelmetInfo(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // The untyped object is converted to HelmetInfo by a JSON round trip. A null result leaves
        // the chip id text as it was.
        HelmetInfo helmetInfo = gson.fromJson(gson.toJson(object), HelmetInfo.class);
        if (helmetInfo != null) {
            tv_chip_id.setText(helmetInfo.getHelmetId());
        }
    }
}
