/*
 * Screen for filing a bike repair request. It takes one AMap location fix, reverse-geocodes it
 * into the address text, and lets the user tick hardware and software faults in two-level flow
 * layouts, where choosing a top-level fault lists its child items underneath. It also uploads
 * damage photos and, on submit, validates the form. It then flattens the ticked faults into text
 * remarks and hands everything to the presenter. Fault lists and selections are kept as parallel
 * lists of data and selected positions. Those positions stay meaningful only because child lists
 * are rebuilt in selection order, which the click listeners in initData maintain.
 */
package com.peldetro.rent.customer.module.repair;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.api.ApiUploadImg;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.bean.ImageInfo;
import com.peldetro.rent.customer.dialog.PhotoDialog;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.SelectAddressActivity;
import com.peldetro.rent.customer.module.repair.adapter.AddPhotoAdapter;
import com.peldetro.rent.customer.module.repair.bean.BikeFault;
import com.peldetro.rent.customer.module.repair.contract.RepairContract;
import com.peldetro.rent.customer.module.repair.model.RepairModel;
import com.peldetro.rent.customer.module.repair.presenter.RepairPresenter;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.Permission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.LogUtil;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.util.parse.CommonEngine;
import com.peldetro.rent.customer.widget.flowlayout.AutoFlowLayout;
import com.peldetro.rent.customer.widget.flowlayout.FlowAdapter;
import com.peldetro.rent.customer.zxing.CaptureActivity;
import com.oblanex.common.widget.NoScrollGridView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CarRepairActivity extends BaseActivity<RepairPresenter, RepairModel> implements RepairContract.View,
        AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.rl_top)
    View rl_top;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_bike_no)
    EditText et_bike_no;

    @BindView(R.id.tv_hardware_operate)
    TextView tv_hardware_operate;
    @BindView(R.id.iv_hardware_operate)
    ImageView iv_hardware_operate;
    @BindView(R.id.ll_hardware)
    View ll_hardware;
    @BindView(R.id.fl_hardware)
    AutoFlowLayout fl_hardware;

    @BindView(R.id.ll_hardware_part)
    View ll_hardware_part;
    @BindView(R.id.fl_hardware_part)
    AutoFlowLayout fl_hardware_part;

    @BindView(R.id.tv_software_operate)
    TextView tv_software_operate;
    @BindView(R.id.iv_software_operate)
    ImageView iv_software_operate;
    @BindView(R.id.ll_software)
    View ll_software;
    @BindView(R.id.fl_software)
    AutoFlowLayout fl_software;

    @BindView(R.id.ll_software_status)
    View ll_software_status;
    @BindView(R.id.fl_software_status)
    AutoFlowLayout fl_software_status;

    @BindView(R.id.gv_damage_part)
    NoScrollGridView gv_damage_part;

    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_contract)
    EditText et_contract;
    @BindView(R.id.et_phone)
    EditText et_phone;

    private GeocodeSearch geocodeSearch;
    private AMapLocationClient mLocationClient;
    /**
     * Both coordinates stay -1 until a location fix or an address picked in SelectAddressActivity
     * replaces them. They are passed to that screen as they stand.
     */
    private double longitude = -1;
    private double latitude = -1;
    /**
     * Both sections start expanded; each click on an operate header flips the flag, so the first
     * click collapses.
     */
    private boolean isExpandHardware = true;
    private boolean isExpandSoftware = true;
    /**
     * hardware and software hold the top-level faults read from the asset. hardwarePart and
     * softwareStatus hold the children of the currently selected top-level faults and are rebuilt
     * on every top-level click.
     */
    private List<BikeFault.Fault> hardware;
    private List<BikeFault.Fault> hardwarePart;
    private List<BikeFault.Fault> software;
    private List<BikeFault.Fault> softwareStatus;
    /**
     * These hold positions into the matching fault list, not Fault objects, in the order the user
     * selected them. The child lists and the submit remarks rely on that order.
     */
    private List<Integer> selectHardware;
    private List<Integer> selectHardwarePart;
    private List<Integer> selectSoftware;
    private List<Integer> selectSoftwareStatus;
    private AddPhotoAdapter adapter;
    /**
     * Index 0 holds an empty placeholder; uploaded image paths are appended after it, and submit
     * skips index 0 when joining them.
     */
    private List<String> photoList;
    private PhotoDialog photoDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_repair;
    }

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter; mPresenter.applyRepair on submit
        // depends on this link.
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        PubUtil.fitSystemWindow(this, rl_top);
        actionbar.setRightTitle("报修记录");

        // Contact name and phone are prefilled from the logged-in user but stay editable; submit
        // reads whatever the fields hold.
        UserInfo userInfo = RentApp.getUserInfo();
        et_contract.setText(userInfo.getUserName());
        et_phone.setText(userInfo.getUserPhone());

        actionbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RepairRecordActivity.class));
            }
        });

        // The geocoder has to exist before startLocate, because both onLocationChanged and the
        // address-pick result send reverse-geocode queries through it, and both answers come back
        // to onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // The listener is set before startLocate so the first fix reaches onLocationChanged.
        mLocationClient.setLocationListener(this);
        startLocate();

        // The photo list starts as just the empty placeholder. The adapter's selectPhoto callback
        // opens the photo source dialog, and each upload appends to this same list object.
        photoList = new ArrayList<>();
        photoList.add("");
        adapter = new AddPhotoAdapter(this, photoList, new AddPhotoAdapter.CallbackListener() {
            @Override
            public void selectPhoto() {
                showPhotoDialog();
            }
        });
        gv_damage_part.setAdapter(adapter);

        // Runs after the views are bound, because it configures and fills the four flow layouts.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped and then destroyed. It is null-checked because it is cleared right
        // after, and this callback can only use it while set.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    private void startLocate() {
        // Asks for the location permission group. Only the grant callback starts locating, and it
        // does so whenever hasPermission arrives, even if all is false (partial grant).
        XXPermissions.with(this)
                .permission(Permission.Group.LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        mLocationClient.startLocation();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick being true selects the message for a permanently refused
                        // permission; otherwise the ordinary refusal message is shown. Locating
                        // does not start in either case.
                        if (quick) {
                            ToastUtil.showShort(context, getString(R.string.permission_location_forbidden_forever));
                        } else {
                            ToastUtil.showShort(context, getString(R.string.permission_location_forbidden));
                        }
                    }
                });
    }

    /**
     * Creates empty data and selection lists and turns on multi-select in all four flow layouts.
     * Only the two top-level lists are filled, from bike-fault.json in assets. If Gson yields
     * null, both layouts are given empty lists and the child sections never appear.
     */
    private void initData() {
        hardware = new ArrayList<>();
        hardwarePart = new ArrayList<>();
        software = new ArrayList<>();
        softwareStatus = new ArrayList<>();
        selectHardware = new ArrayList<>();
        selectHardwarePart = new ArrayList<>();
        selectSoftware = new ArrayList<>();
        selectSoftwareStatus = new ArrayList<>();
        fl_hardware.setMultiChecked(true);
        fl_hardware_part.setMultiChecked(true);
        fl_software.setMultiChecked(true);
        fl_software_status.setMultiChecked(true);

        Gson gson = new Gson();
        BikeFault bikeFault = gson.fromJson(PubUtil.readAssetToString(context, "bike-fault.json"), BikeFault.class);
        if (bikeFault != null) {
            hardware.addAll(bikeFault.getHardware());
            software.addAll(bikeFault.getSoftware());
        }

        fl_hardware.setAdapter(new FlowAdapter(hardware) {
            @Override
            public View getView(int position) {
                // A fresh item view is inflated per position; ViewHolder binds tv_fault and
                // iv_select on it. No holder is kept, so the click listeners later find those
                // children again by id.
                View view = LayoutInflater.from(context).inflate(R.layout.item_fault_type, null);
                ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.tv_fault.setText(hardware.get(position).getName());
                return view;
            }
        });

        fl_software.setAdapter(new FlowAdapter(software) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_fault_type, null);
                ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.tv_fault.setText(software.get(position).getName());
                return view;
            }
        });

        // Toggles a top-level hardware fault, then rebuilds hardwarePart from the children of
        // every selected fault. Selecting only appends the new fault's children at the end, so
        // existing part positions stay valid. Deselecting can shift them, so all part selections
        // are cleared. Example: select A (children a1, a2) then B (child b1) gives [a1, a2, b1];
        // deselecting A gives [b1] with nothing ticked.
        fl_hardware.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (selectHardware.contains(position)) {
                    selectHardware.remove(Integer.valueOf(position));
                    selectHardwarePart.clear();
                    view.findViewById(R.id.iv_select).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_fault).setBackgroundResource(R.drawable.sp_fault_normal);
                } else {
                    selectHardware.add(position);
                    view.findViewById(R.id.iv_select).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_fault).setBackgroundResource(R.drawable.sp_fault_selected);
                }
                hardwarePart.clear();
                // Children are concatenated in selection order; faults whose child list is null or
                // empty add nothing.
                for (int i = 0; i < selectHardware.size(); i++) {
                    List<BikeFault.Fault> partList = hardware.get(selectHardware.get(i)).getChild();
                    if (partList != null && partList.size() > 0) {
                        hardwarePart.addAll(partList);
                    }
                }
                refreshHardwareData();
            }
        });

        fl_hardware_part.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Toggling a child only changes the selection list and this item's look; the child
                // list itself is not rebuilt.
                if (selectHardwarePart.contains(position)) {
                    selectHardwarePart.remove(Integer.valueOf(position));
                    view.findViewById(R.id.iv_select).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_fault).setBackgroundResource(R.drawable.sp_fault_normal);
                } else {
                    selectHardwarePart.add(position);
                    view.findViewById(R.id.iv_select).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_fault).setBackgroundResource(R.drawable.sp_fault_selected);
                }
            }
        });

        fl_software.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Same scheme as the hardware listener. Deselecting a software fault clears every
                // status selection because positions in softwareStatus may shift, and selecting
                // appends the new fault's children at the end.
                if (selectSoftware.contains(position)) {
                    selectSoftware.remove(Integer.valueOf(position));
                    selectSoftwareStatus.clear();
                    view.findViewById(R.id.iv_select).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_fault).setBackgroundResource(R.drawable.sp_fault_normal);
                } else {
                    selectSoftware.add(position);
                    view.findViewById(R.id.iv_select).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_fault).setBackgroundResource(R.drawable.sp_fault_selected);
                }
                softwareStatus.clear();
                for (int i = 0; i < selectSoftware.size(); i++) {
                    List<BikeFault.Fault> partList = software.get(selectSoftware.get(i)).getChild();
                    if (partList != null && partList.size() > 0) {
                        softwareStatus.addAll(partList);
                    }
                }
                refreshSoftwareData();
            }
        });

        fl_software_status.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Toggles only the clicked status item; positions refer to the current
                // softwareStatus contents.
                if (selectSoftwareStatus.contains(position)) {
                    selectSoftwareStatus.remove(Integer.valueOf(position));
                    view.findViewById(R.id.iv_select).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_fault).setBackgroundResource(R.drawable.sp_fault_normal);
                } else {
                    selectSoftwareStatus.add(position);
                    view.findViewById(R.id.iv_select).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_fault).setBackgroundResource(R.drawable.sp_fault_selected);
                }
            }
        });
    }

    private void refreshHardwareData() {
        // With children present, the section is shown, and the old item views are removed before
        // the adapter is replaced so only the rebuilt list appears. With no children the section
        // is just hidden, keeping its old views out of sight.
        if (hardwarePart.size() > 0) {
            ll_hardware_part.setVisibility(View.VISIBLE);
            fl_hardware_part.clearViews();
            fl_hardware_part.setAdapter(new FlowAdapter(hardwarePart) {
                @Override
                public View getView(int position) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_fault_type, null);
                    ViewHolder viewHolder = new ViewHolder(view);
                    viewHolder.tv_fault.setText(hardwarePart.get(position).getName());
                    // Item views are recreated on every refresh, so the ticked state has to be
                    // redrawn from selectHardwarePart here; otherwise surviving selections would
                    // look unticked.
                    if (selectHardwarePart.contains(position)) {
                        viewHolder.iv_select.setVisibility(View.VISIBLE);
                        viewHolder.tv_fault.setBackgroundResource(R.drawable.sp_fault_selected);
                    } else {
                        viewHolder.iv_select.setVisibility(View.GONE);
                        viewHolder.tv_fault.setBackgroundResource(R.drawable.sp_fault_normal);
                    }
                    return view;
                }
            });
        } else {
            ll_hardware_part.setVisibility(View.GONE);
        }
    }

    private void refreshSoftwareData() {
        // Mirrors refreshHardwareData for the software status section: it shows and rebuilds the
        // section, or hides it when softwareStatus is empty.
        if (softwareStatus.size() > 0) {
            ll_software_status.setVisibility(View.VISIBLE);
            fl_software_status.clearViews();
            fl_software_status.setAdapter(new FlowAdapter(softwareStatus) {
                @Override
                public View getView(int position) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_fault_type, null);
                    ViewHolder viewHolder = new ViewHolder(view);
                    viewHolder.tv_fault.setText(softwareStatus.get(position).getName());
                    // The ticked state is redrawn from selectSoftwareStatus for the same reason as
                    // the hardware parts.
                    if (selectSoftwareStatus.contains(position)) {
                        viewHolder.iv_select.setVisibility(View.VISIBLE);
                        viewHolder.tv_fault.setBackgroundResource(R.drawable.sp_fault_selected);
                    } else {
                        viewHolder.iv_select.setVisibility(View.GONE);
                        viewHolder.tv_fault.setBackgroundResource(R.drawable.sp_fault_normal);
                    }
                    return view;
                }
            });
        } else {
            ll_software_status.setVisibility(View.GONE);
        }
    }

    private void showPhotoDialog() {
        // The dialog is built once and reused on later taps.
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(context, new PhotoDialog.PhotoCallback() {
                @Override
                public void getPhotoGallery() {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 1004 is matched in onActivityResult, which resolves the picked
                    // content URI to a file path.
                    startActivityForResult(intent, 1004);
                }

                @Override
                public void getPhotograph() {
                    // The camera writes to the URI made from this file. The 1003 result then
                    // uploads PicUtils.PATH, so that field must name the same file.
                    File temp = new File(PicUtils.getNewPATH(context));
                    Uri imageFileUri = PubUtil.getUriForFile(context, temp);
                    Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用照相机
                    it.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                    startActivityForResult(it, 1003);
                }
            });
        }
        photoDialog.show();
    }

    @OnClick({R.id.tv_submit, R.id.ll_change_location, R.id.ll_scan, R.id.ll_hardware_operate, R.id.ll_software_operate})
    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs first for every click routed here, including the five ids
        // bound through the view binder.
        super.onClick(v);
        switch (v.getId()) {
            // The checks run in order and only the first failure is toasted: address, bike number,
            // remark, contact, phone present, then phone format. Nothing is sent unless all pass.
            // The address is non-empty only after a reverse geocode has filled tv_address.
            case R.id.tv_submit: {
                String address = tv_address.getText().toString().trim();
                String bikeNo = et_bike_no.getText().toString().trim();
                String remark = et_remark.getText().toString().trim();
                String contract = et_contract.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String faultPic = "";
                String hardwareRemark = "";
                String softwareRemark = "";
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(context, "定位失败，请更改定位");
                } else if (TextUtils.isEmpty(bikeNo)) {
                    ToastUtil.showShort(context, "请扫描或输入车辆二维码");
                } else if (TextUtils.isEmpty(remark)) {
                    ToastUtil.showShort(context, "请输入您想反馈的问题");
                } else if (TextUtils.isEmpty(contract)) {
                    ToastUtil.showShort(context, "请输入联系人");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(context, "请输入手机号");
                } else if (!PubUtil.checkMobile(phone)) {
                    ToastUtil.showShort(CarRepairActivity.this, "手机号码不正确");
                } else {
                    // Joins the uploaded paths with ";" and skips the placeholder at index 0.
                    // Example: ["", "p1", "p2"] gives "p1;p2"; with only the placeholder the
                    // result stays "".
                    for (int i = 1; i < photoList.size(); i++) {
                        if (i == photoList.size() - 1) {
                            faultPic += photoList.get(i);
                        } else {
                            faultPic += photoList.get(i) + ";";
                        }
                    }
                    // Builds one entry per selected hardware fault in selection order. Ticked
                    // children whose parentId equals the fault's uid follow a full-width colon,
                    // joined by "/", and entries are split by a full-width comma. Example: A (uid
                    // 3) with ticked x and y, then B with none, gives "A：x/y，B".
                    for (int i = 0; i < selectHardware.size(); i++) {
                        BikeFault.Fault fault = hardware.get(selectHardware.get(i));
                        int uid = fault.getUid();
                        boolean flag = true;
                        hardwareRemark += fault.getName();
                        for (int j = 0; j < selectHardwarePart.size(); j++) {
                            BikeFault.Fault mFault = hardwarePart.get(selectHardwarePart.get(j));
                            if (mFault.getParentId() == uid) {
                                if (flag) {
                                    flag = false;
                                    hardwareRemark += "：" + mFault.getName();
                                } else {
                                    hardwareRemark += "/" + mFault.getName();
                                }
                            }
                        }
                        if (i != selectHardware.size() - 1) {
                            hardwareRemark += "，";
                        }
                    }

                    // Same layout for software, except that the colon and comma are ASCII.
                    // Example: C with ticked s1 gives "C:s1".
                    for (int i = 0; i < selectSoftware.size(); i++) {
                        BikeFault.Fault fault = software.get(selectSoftware.get(i));
                        int uid = fault.getUid();
                        boolean flag = true;
                        softwareRemark += fault.getName();
                        for (int j = 0; j < selectSoftwareStatus.size(); j++) {
                            BikeFault.Fault mFault = softwareStatus.get(selectSoftwareStatus.get(j));
                            if (mFault.getParentId() == uid) {
                                if (flag) {
                                    flag = false;
                                    softwareRemark += ":" + mFault.getName();
                                } else {
                                    softwareRemark += "/" + mFault.getName();
                                }
                            }
                        }
                        if (i != selectSoftware.size() - 1) {
                            softwareRemark += ",";
                        }
                    }
                    // The loading indicator is dismissed by returnMsg on success or by
                    // showErrorTip on failure.
                    showLoading();
                    // Coordinates go out as the decimal strings produced by concatenation, e.g.
                    // 116.4 becomes "116.4".
                    mPresenter.applyRepair(context, bikeNo, longitude + "", latitude + "", address, phone, contract
                            , faultPic, remark, hardwareRemark, softwareRemark);
                }
            }
            break;
            case R.id.ll_change_location: {
                // Hands over the current coordinates, -1 if there is no fix yet; request code 1103
                // brings the chosen point back.
                Intent intent = new Intent(context, SelectAddressActivity.class);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                startActivityForResult(intent, 1103);
            }
            break;
            case R.id.ll_scan: {
                // Request code 1107 returns the scanned text in the "result" extra.
                startActivityForResult(new Intent(context, CaptureActivity.class), 1107);
            }
            break;
            case R.id.ll_hardware_operate: {
                isExpandHardware = !isExpandHardware;
                // The expanded state shows the "收起" label with the up arrow; the collapsed state
                // shows "展开" with the down arrow and hides the section body.
                if (isExpandHardware) {
                    tv_hardware_operate.setText("收起");
                    iv_hardware_operate.setImageResource(R.mipmap.ic_repair_up_arrow);
                    ll_hardware.setVisibility(View.VISIBLE);
                } else {
                    tv_hardware_operate.setText("展开");
                    iv_hardware_operate.setImageResource(R.mipmap.ic_repair_down_arrow);
                    ll_hardware.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.ll_software_operate: {
                isExpandSoftware = !isExpandSoftware;
                // Same toggle as the hardware header, applied to the software section.
                if (isExpandSoftware) {
                    tv_software_operate.setText("收起");
                    iv_software_operate.setImageResource(R.mipmap.ic_repair_up_arrow);
                    ll_software.setVisibility(View.VISIBLE);
                } else {
                    tv_software_operate.setText("展开");
                    iv_software_operate.setImageResource(R.mipmap.ic_repair_down_arrow);
                    ll_software.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled pick, scan or photo leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1103: {
                    // The chosen point replaces the stored coordinates (-1 if an extra is
                    // missing). It is reverse-geocoded within a 500 m radius, and tv_address
                    // changes only when onRegeocodeSearched answers.
                    longitude = data.getDoubleExtra("longitude", -1);
                    latitude = data.getDoubleExtra("latitude", -1);
                    LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(query);
                }
                break;
                case 1107: {
                    String result = data.getStringExtra("result");
                    // An empty return marks the scanned text as an invalid bike number, which
                    // leaves the current input as it is.
                    String bikeNo = CommonEngine.isValidDeviceId(10, result);
                    if (TextUtils.isEmpty(bikeNo)) {
                        ToastUtil.showShort(context, "车辆编号不正确");
                    } else {
                        et_bike_no.setText(bikeNo);
                    }
                }
                break;
                case 1003:// 调用相机拍照
                    LogUtil.e("PATH", PicUtils.PATH);
                    uploadPic(PicUtils.PATH);
                    break;
                case 1004:
                    // Resolves the picked URI through the MediaStore DATA column. picturePath
                    // stays null if the query returns no cursor, the column is absent or there is
                    // no row. The cursor is closed whenever it was returned.
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        String picturePath = null;
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0 && cursor.moveToFirst()) {
                                picturePath = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        }
                        if (picturePath == null) {
                            ToastUtil.showLong(context, "无法识别此路径下的图片,请从图库中选取");
                        } else {
                            LogUtil.e("picturePath", picturePath);
                            uploadPic(picturePath);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows a loading state and uploads one file. On success the untyped result is turned into
     * ImageInfo by round-tripping it through Gson (toJson, then fromJson), and its path is
     * appended to photoList so the grid shows it and submit includes it. Both outcomes dismiss the
     * loading state.
     */
    private void uploadPic(String filePath) {
        showLoading("上传中...");
        ApiUploadImg.uploadImg(context, filePath, new ApiUploadImg.UploadCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                Gson gson = new Gson();
                ImageInfo imageInfo = gson.fromJson(gson.toJson(data), ImageInfo.class);
                if (imageInfo != null) {
                    photoList.add(imageInfo.getFilePath());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                dismissLoading();
                ToastUtil.showShort(CarRepairActivity.this.context, msg);
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stops the client on the first callback, so each startLocate yields a single fix.
        mLocationClient.stopLocation();
        // An error code of 0 means success. Only then are coordinates stored and reverse-geocoded;
        // otherwise the old values stay.
        if (aMapLocation.getErrorCode() == 0) {
            //可在其中解析amapLocation获取相应内容。
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } else {
            ToastUtil.showShort(context, "定位失败，请检查位置信息是否开启");
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Answers from both the location fix and the address pick arrive here; the text set now is
        // what submit checks as the address.
        String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        tv_address.setText(formatAddress);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void returnRepairRecord(Object object) {

    }

    @Override
    public void returnMsg(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        finish();
    }

    @Override
    public void stopLoading() {
    }

    /**
     * Binds tv_fault and iv_select on one inflated fault item; a new holder is made for each item
     * view.
     */
    class ViewHolder {
        @BindView(R.id.tv_fault)
        TextView tv_fault;
        @BindView(R.id.iv_select)
        ImageView iv_select;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
