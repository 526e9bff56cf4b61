/*
 * Displays one repair record passed in the launching intent. It fills the text fields, reveals
 * detail sections according to the record's status, and loads the fault photos into a grid.
 * Tapping the address opens a map dialog from the user's saved location to the repair site, and
 * records in status 3 can be closed through the presenter. initView prepares the adapter before
 * initData fills it. The presenter answers through returnMsg, which toasts and finishes the
 * screen, or through showErrorTip.
 */
package com.peldetro.rent.customer.module.repair;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.SelectMapDialog;
import com.peldetro.rent.customer.module.repair.adapter.FaultImageAdapter;
import com.peldetro.rent.customer.module.repair.bean.RepairRecord;
import com.peldetro.rent.customer.module.repair.contract.RepairContract;
import com.peldetro.rent.customer.module.repair.model.RepairModel;
import com.peldetro.rent.customer.module.repair.presenter.RepairPresenter;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailActivity extends BaseActivity<RepairPresenter, RepairModel>
        implements RepairContract.View{

    /**
     * RepairRecordActivity stores the tapped RepairRecord under this key.
     */
    public static final String EXTRA_REPAIR_RECORD = "repairRecord";

    @BindView(R.id.tv_bicycle_id)
    TextView tv_bicycle_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_hardware_fault)
    TextView tv_hardware_fault;
    @BindView(R.id.tv_software_fault)
    TextView tv_software_fault;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_repair_time)
    TextView tv_repair_time;
    @BindView(R.id.ll_repair_info)
    View ll_repair_info;
    @BindView(R.id.tv_receive_time)
    TextView tv_receive_time;
    @BindView(R.id.tv_reach_time)
    TextView tv_reach_time;
    @BindView(R.id.tv_order_remark)
    TextView tv_order_remark;
    @BindView(R.id.ll_repair_finish_time)
    View ll_repair_finish_time;
    @BindView(R.id.tv_repair_finish_time)
    TextView tv_repair_finish_time;
    @BindView(R.id.ll_repair_remark)
    View ll_repair_remark;
    @BindView(R.id.tv_repair_remark)
    TextView tv_repair_remark;
    @BindView(R.id.ll_complete_time)
    View ll_complete_time;
    @BindView(R.id.tv_complete_time)
    TextView tv_complete_time;
    @BindView(R.id.ll_operate)
    View ll_operate;
    @BindView(R.id.tv_operate)
    TextView tv_operate;

    @BindView(R.id.gv_damage_part)
    NoScrollGridView gv_damage_part;

    private SelectMapDialog selectMapDialog;

    /**
     * lng and lat hold the user's position read from shared preferences. longitude, latitude and
     * address hold the repair site.
     */
    private String lng,lat;
    private String address;
    /**
     * These defaults remain only when no record arrives in the intent, because initData overwrites
     * them from the record.
     */
    private String longitude = "116.402716";
    private String latitude = "39.905775";

    private FaultImageAdapter adapter;
    /**
     * The same list instance backs the adapter, so adding to it and then notifying refreshes the
     * grid.
     */
    private List<String> imageList;

    /**
     * logId is the id sent to closeRepair. status selects which sections initData reveals.
     */
    private long logId;
    private int status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_detail;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter so its callbacks reach returnMsg and
        // showErrorTip.
        mPresenter.attachVM(this,mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        lng = SharedPreferencesUtil.getLongitude(context);
        lat = SharedPreferencesUtil.getLatitude(context);
        imageList = new ArrayList<String>();
        // The adapter must exist and be set on the grid before initData, which adds images and
        // calls notifyDataSetChanged.
        adapter = new FaultImageAdapter(context,imageList);
        gv_damage_part.setAdapter(adapter);
        initData();
    }

    private void initData(){
        RepairRecord repairRecord = (RepairRecord) getIntent().getSerializableExtra(EXTRA_REPAIR_RECORD);
        // Without a record, every field keeps its layout content and the default coordinates stay
        // in place.
        if (repairRecord!=null){
            logId = repairRecord.getLogId();
            status = repairRecord.getStatus();
            longitude = repairRecord.getLng();
            latitude = repairRecord.getLat();
            address = repairRecord.getAddress();
            tv_bicycle_id.setText(repairRecord.getBicycleId());
            tv_address.setText(repairRecord.getAddress());
            tv_name.setText(repairRecord.getContacts());
            tv_phone.setText(repairRecord.getPhone());
            // The two fault texts are replaced only when non-empty, so an empty value leaves
            // whatever text the layout gave them.
            if (!TextUtils.isEmpty(repairRecord.getHardwareRemark()))
                tv_hardware_fault.setText(repairRecord.getHardwareRemark());
            if (!TextUtils.isEmpty(repairRecord.getSoftwareRemark()))
                tv_software_fault.setText(repairRecord.getSoftwareRemark());
            tv_remark.setText(repairRecord.getReportRemark());
            tv_repair_time.setText(repairRecord.getAddTime());
            tv_receive_time.setText(repairRecord.getReceiveTime());
            tv_reach_time.setText(repairRecord.getExpectedArrivalTime());
            tv_order_remark.setText(repairRecord.getReceiveRemark());
            tv_repair_finish_time.setText(repairRecord.getRepairTime());
            tv_repair_remark.setText(repairRecord.getRepairRemark());
            tv_complete_time.setText(repairRecord.getCompleteTime());
            // later statuses reveal more of the repair details; only status 3 offers the operate button
            switch (status){
                // Any status other than 2, 3 or 4 leaves these rows with the visibility the layout
                // sets.
                case 2:
                    ll_repair_info.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ll_operate.setVisibility(View.VISIBLE);
                    ll_repair_info.setVisibility(View.VISIBLE);
                    ll_repair_finish_time.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    ll_repair_info.setVisibility(View.VISIBLE);
                    ll_repair_finish_time.setVisibility(View.VISIBLE);
                    ll_complete_time.setVisibility(View.VISIBLE);
                    ll_repair_remark.setVisibility(View.VISIBLE);
                    break;
            }

            String faultPic = repairRecord.getFaultPic();
            if (!TextUtils.isEmpty(faultPic)){
                // For example, "a.jpg;b.jpg;" yields two entries, because String.split drops
                // trailing empty strings.
                String[] images = faultPic.split(";");
                for (int i=0;i<images.length;i++){
                    imageList.add(images[i]);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The dialog is built lazily on the first tap and reused afterwards. The string coordinates
     * are parsed only at that first build.
     */
    private void showMapDialog(){
        if (selectMapDialog==null){
            selectMapDialog = new SelectMapDialog(this,
                    Double.parseDouble(lat), Double.parseDouble(lng),
                    Double.parseDouble(latitude), Double.parseDouble(longitude),
                    address);
        }
        selectMapDialog.show();
    }

    @Override
    @OnClick({R.id.tv_operate,R.id.ll_address})
    public void onClick(View v) {
        // Lets the base activity handle its own clicks first, since setBackListener registered
        // this activity as a listener.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_operate:
                // The loading indicator stays until the presenter calls returnMsg or showErrorTip,
                // both of which dismiss it.
                showLoading();
                mPresenter.closeRepair(context,logId);
                break;
            case R.id.ll_address:
                showMapDialog();
                break;
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context,msg);
    }

    /**
     * Left empty on this screen; the record list screen is the one that consumes records.
     */
    @Override
    public void returnRepairRecord(Object object) {

    }

    @Override
    public void returnMsg(String msg) {
        dismissLoading();
        ToastUtil.showShort(context,msg);
        // Closing returns to the list screen, whose onResume reloads page 1 and so reflects the
        // closed repair.
        finish();
    }
}
