/*
 * Displays one vehicle model taken from the intent and forwards that same object to order
 * confirmation. initView stores it in carInfo and fills the views; onClick reuses it.
 */
package com.peldetro.rent.customer.module.home;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblanex.common.utils.ImageLoaderUtils;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.LoadingActivity;
import com.peldetro.rent.customer.module.home.bean.CarInfo;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.enums.ProjectArea;

/**
 * 车型详情: 显示 "params" 中的车型, 租车进入所在区域的下单页 (extra "carInfo")
 */
public class CarDetailActivity extends BaseActivity {

    /**
     * Null when the intent carries no CarInfo under "params"; the rent button is still wired, but
     * onClick then does nothing.
     */
    private CarInfo carInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        carInfo = (CarInfo) getIntent().getSerializableExtra("params");
        findViewById(R.id.tv_rent_now).setOnClickListener(this);
        // Without a CarInfo, the views keep their layout contents. Otherwise the property line
        // joins brand, modelNo, endurance plus km, and a battery label: brand A, modelNo X1,
        // endurance 60 and changeBattery 1 give A/X1/60km/可更换电池.
        if (carInfo == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_car_name)).setText(carInfo.getModelName());
        ((TextView) findViewById(R.id.tv_car_property)).setText(carInfo.getBrand() + "/" + carInfo.getModelNo() + "/"
                + carInfo.getEndurance() + "km/" + (carInfo.getChangeBattery() == 1 ? "可更换电池" : "不可更换电池"));
        ((TextView) findViewById(R.id.tv_car_price)).setText(PubUtil.getMoney(carInfo.getRent()));
        TextView tv_car_original_price = (TextView) findViewById(R.id.tv_car_original_price);
        // Only hasDiscount 1 reveals the original price; for other values the view keeps the
        // visibility set in the layout.
        if (carInfo.getHasDiscount() == 1) {
            // setFlags replaces all paint flags, so anti-aliasing is set again along with the
            // strike-through.
            tv_car_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_car_original_price.setText(String.format(getResources().getString(R.string.original_price), PubUtil.getMoney(carInfo.getoRent())));
            tv_car_original_price.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtils.display(context, (ImageView) findViewById(R.id.iv_car_photo), carInfo.getModelImg());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_rent_now && carInfo != null) {
            // LoadingActivity.projectArea is shared static state. SHANG_HAI opens the shanghai
            // OrderConfirmActivity; any other area opens the order package's one.
            Intent intent = new Intent(context, LoadingActivity.projectArea == ProjectArea.SHANG_HAI
                    ? com.peldetro.rent.customer.module.shanghai.OrderConfirmActivity.class
                    : com.peldetro.rent.customer.module.order.OrderConfirmActivity.class);
            intent.putExtra("carInfo", carInfo);
            startActivity(intent);
        }
    }
}
