/*
 * Shows one battery cabinet passed in the launching intent. Its number, station and address appear
 * at once, while the total and rentable battery counts and a grid of ChargeData entries fill in as
 * the presenter's callbacks arrive. initView reads the cabinet, shows the loading indicator and
 * starts both presenter requests with the cabinet serial number. The callbacks turn the untyped
 * results into beans through a JSON round trip. The navigation click opens a map dialog given the
 * saved position and the cabinet's coordinates and address, and the list and message callbacks do
 * nothing here.
 */
package com.peldetro.rent.customer.module.battery;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.SelectMapDialog;
import com.peldetro.rent.customer.module.battery.adapter.ElectricBoxAdapter;
import com.peldetro.rent.customer.module.battery.bean.CabinetInfo;
import com.peldetro.rent.customer.module.battery.bean.ChangeBatteryInfo;
import com.peldetro.rent.customer.module.battery.bean.ChargeData;
import com.peldetro.rent.customer.module.battery.contract.ChangeBatteryContract;
import com.peldetro.rent.customer.module.battery.model.ChangeBatteryModel;
import com.peldetro.rent.customer.module.battery.presenter.ChangeBatteryPresenter;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.widget.NoScrollGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ElectricBoxDetailActivity extends BaseActivity<ChangeBatteryPresenter, ChangeBatteryModel> implements ChangeBatteryContract.View {

    /**
     * Intent key under which the launcher must put a Serializable CabinetInfo.
     */
    public static final String EXTRA_CABINET_INFO = "mCabinetInfo";
    @BindView(R.id.tv_electric_number)
    TextView tv_electric_number;
    @BindView(R.id.tv_electric_name)
    TextView tv_electric_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_battery_total)
    TextView tv_battery_total;
    @BindView(R.id.tv_battery_remain)
    TextView tv_battery_remain;
    @BindView(R.id.gv_electric_box)
    NoScrollGridView gv_electric_box;
    /**
     * Used when no cabinet arrives in the intent; otherwise initView replaces them with the
     * cabinet's coordinates.
     */
    private double longitude = 116.402716;
    private double latitude =39.905775;
    private String address;
    private SelectMapDialog selectMapDialog;
    /**
     * Strings read from shared preferences, parsed to double only when the navigation dialog is
     * built.
     */
    private String lat;
    private String lng;
    /**
     * Given to the adapter at creation and filled in place, followed by notifyDataSetChanged.
     */
    private List<ChargeData> chargeDataList;
    private ElectricBoxAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electric_box_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        lng = SharedPreferencesUtil.getLongitude(context);
        lat = SharedPreferencesUtil.getLatitude(context);
        // The list and adapter must exist before the presenter requests go out, because
        // getBatteryInfoByCabinetSn writes into them.
        chargeDataList=new ArrayList<>();
        adapter=new ElectricBoxAdapter(context,chargeDataList);
        gv_electric_box.setAdapter(adapter);
        CabinetInfo cabinetInfo= (CabinetInfo) getIntent().getSerializableExtra(EXTRA_CABINET_INFO);
        // Without a cabinet nothing is loaded and the default coordinates stay in place.
        if (cabinetInfo != null) {
            longitude = cabinetInfo.getLongitude();
            latitude = cabinetInfo.getLatitude();
            address = cabinetInfo.getAddress();
            // Concatenation makes the id a String, so setText does not treat it as a resource id.
            tv_electric_number.setText(cabinetInfo.getId()+"");
            tv_electric_name.setText(cabinetInfo.getStation());
            tv_address.setText(address);

            // Only the battery info callback or an error hides this indicator.
            showLoading();
            String cabinetSn=cabinetInfo.getCabinetSn();
            mPresenter.getBatteryInfoByCabinetSn(context,cabinetSn);
            mPresenter.getFullBatteryCount(context,cabinetSn);
        }
    }
    @OnClick({R.id.ll_navigation})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_navigation:
                // Built on the first click and reused, so it keeps the positions read at that
                // time.
                if (selectMapDialog == null) {
                    selectMapDialog = new SelectMapDialog(this, Double.parseDouble(lat), Double.parseDouble(lng), latitude, longitude, address);
                }
                selectMapDialog.show();
                break;
        }
    }


    @Override
    public void returnDGList(Object object) {

    }

    @Override
    public void getFullBatteryCount(Object object) {

        Gson gson = new Gson();
        // The presenter hands back an untyped object; serializing it to JSON and parsing it again
        // maps its fields onto ChangeBatteryInfo. For a null object Gson writes "null" and parses
        // it back to null, hence the check.
        ChangeBatteryInfo changeBatteryInfo=gson.fromJson(gson.toJson(object),ChangeBatteryInfo.class);
        if (changeBatteryInfo!=null){
            tv_battery_total.setText(changeBatteryInfo.getBatteryCount()+"");//电池总量
            tv_battery_remain.setText(changeBatteryInfo.getCount()+"");//可租电池
        }
    }

    @Override
    public void getBatteryInfoByCabinetSn(Object object) {

        // Loading ends here whether or not the response holds entries.
        dismissLoading();
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so entries become ChargeData objects rather than
        // generic maps.
        List<ChargeData> chargeDatas=gson.fromJson(gson.toJson(object),new TypeToken<List<ChargeData>>(){}.getType());
        if (chargeDatas!=null&&chargeDatas.size()>0){
            // Entries are appended without clearing earlier ones, so a second response would add
            // to the grid.
            chargeDataList.addAll(chargeDatas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void changeBatteryList(Object object, int total) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Any presenter error ends the loading state and shows msg as a short toast.
        dismissLoading();
        ToastUtil.showShort(context,msg);
    }

}
