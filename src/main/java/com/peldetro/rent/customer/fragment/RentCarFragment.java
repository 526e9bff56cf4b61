/*
 * Shows a pageable list of rental cars that the user narrows with four drop-down filters: brand,
 * rent, endurance and battery change. A click on the filter bar opens a lazily built popup. A
 * choice there updates one filter field, resets pageNo to 1 and asks the presenter for the car
 * list again with all current filters. The presenter answers through returnCarModel, which fills
 * the brand choices, and returnCarList, which replaces or extends mCarList depending on pageNo.
 * Brand choices come from the server, while rent and endurance choices come from string-array
 * resources.
 */
package com.peldetro.rent.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.SelectCarAdapter;
import com.peldetro.rent.customer.base.BaseFragment;
import com.peldetro.rent.customer.module.home.CarDetailActivity;
import com.peldetro.rent.customer.module.home.bean.CarInfo;
import com.peldetro.rent.customer.module.home.bean.CarModel;
import com.peldetro.rent.customer.module.home.contract.CarListContract;
import com.peldetro.rent.customer.module.home.model.CarListModel;
import com.peldetro.rent.customer.module.home.presenter.CarListPresenter;
import com.peldetro.rent.customer.util.DisplayUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.ChangeBatteryPopupWindow;
import com.peldetro.rent.customer.widget.SelectPopupWindow;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择车型
 */
public class RentCarFragment extends BaseFragment<CarListPresenter, CarListModel> implements CarListContract.View {

    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.iv_brand)
    ImageView iv_brand;
    @BindView(R.id.tv_rent)
    TextView tv_rent;
    @BindView(R.id.iv_rent)
    ImageView iv_rent;
    @BindView(R.id.tv_endurance)
    TextView tv_endurance;
    @BindView(R.id.iv_endurance)
    ImageView iv_endurance;
    @BindView(R.id.tv_battery)
    TextView tv_battery;
    @BindView(R.id.iv_battery)
    ImageView iv_battery;
    @BindView(R.id.ll_select)
    View ll_select;
    @BindView(R.id.lv_select_car)
    PullListView lv_select_car;
    /**
     * These hold the labels shown by the three SelectPopupWindows. Index 0 in each is treated as
     * the no-filter choice, and a chosen position indexes straight into the list.
     */
    private List<String> brandList;
    private List<String> rentList;
    private List<String> enduranceList;
    /**
     * Page to request next. It starts at 1, goes back to 1 on every refresh or filter change, and
     * grows only when a non-empty page arrives, so onLoad asks for the same page again after an
     * empty result.
     */
    private int pageNo = 1;
    /**
     * Filter values passed to every car list request; null means that filter is not applied.
     */
    private String brand;
    private String modelName;
    private String rentStart;
    private String rentEnd;
    private String changeBattery;
    private String endurance;
    /**
     * Each popup is built on first open and then reused. brandPopup is reset to null when new
     * brands arrive, so it is rebuilt over the new list.
     */
    private SelectPopupWindow brandPopup;
    private SelectPopupWindow rentPopup;
    private SelectPopupWindow endurancePopup;
    private ChangeBatteryPopupWindow changeBatteryPopupWindow;
    private List<CarInfo> mCarList;
    private SelectCarAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent_car;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this,mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initActionBar();
        actionbar.setTitle("选择车型");
        brandList = new ArrayList<>();
        rentList = new ArrayList<>();
        enduranceList = new ArrayList<>();
        mCarList = new ArrayList<>();
        // mCarList is only changed in place, never reassigned, and the adapter is notified after
        // each change.
        adapter = new SelectCarAdapter(context,mCarList);
        lv_select_car.setAdapter(adapter);
        lv_select_car.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the brand list as well and restarts at page 1; returnCarList
                // clears the old rows when it sees pageNo 1.
                pageNo = 1;
                mPresenter.getCarModelRequest(context);
                mPresenter.getCarListRequest(context,pageNo,brand,modelName,rentStart,rentEnd,endurance,changeBattery);
            }

            @Override
            public void onLoad() {
                // There is no reset here because pageNo already points one past the last non-empty
                // page received.
                mPresenter.getCarListRequest(context,pageNo,brand,modelName,rentStart,rentEnd,endurance,changeBattery);
            }
        });
        lv_select_car.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of mCarList indexes, so list position 1 opens
                // mCarList item 0.
                startActivity(new Intent(context, CarDetailActivity.class).putExtra("params",mCarList.get(position-1)));
            }
        });
        // initData must run before the first requests, so that rentList and enduranceList are
        // filled and the label widths are set.
        initData();
        showLoading();
        mPresenter.getCarModelRequest(context);
        mPresenter.getCarListRequest(context,pageNo,brand,modelName,rentStart,rentEnd,endurance,changeBattery);
    }

    /**
     * 初始化数据
     */
    private void initData(){
        // Caps each filter label so the four columns fit: a quarter of the screen width minus the
        // converted 40dp. For example, a 1080-pixel-wide screen where 40dp converts to 120 pixels
        // gives 270 - 120 = 150 pixels.
        int width = DisplayUtil.getScreenWidth(context)/4-DisplayUtil.dip2px(context,40);
        tv_brand.setMaxWidth(width);
        tv_rent.setMaxWidth(width);
        tv_endurance.setMaxWidth(width);
        tv_battery.setMaxWidth(width);
        String[] rents = context.getResources().getStringArray(R.array.rent);
        String[] endurance = context.getResources().getStringArray(R.array.endurance);
        rentList.addAll(Arrays.asList(rents));
        enduranceList.addAll(Arrays.asList(endurance));
    }

    @OnClick({R.id.ll_brand,R.id.ll_rent,R.id.ll_endurance,R.id.ll_battery})
    @Override
    public void onClick(View v) {
        // Each case follows one pattern. It builds the popup once, using ll_select's bottom edge
        // plus 2 as offHeight. It then highlights the label and flips the arrow up before showing
        // the popup under ll_select, and closePopupWindow restores the normal colour and the down
        // arrow.
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_brand:
                // When no brands are loaded yet, a click requests them again instead of opening an
                // empty popup. The user must click again after returnCarModel fills the list.
                if(brandList.size()==0){
                    showLoading();
                    mPresenter.getCarModelRequest(context);
                }else{
                    if(brandPopup==null){
                        int[] location = new int[2];
                        ll_select.getLocationOnScreen(location);
                        // The offset is measured only when the popup is first built, so a later
                        // move of ll_select does not change it.
                        int offHeight = location[1]+ll_select.getHeight()+2;
                        brandPopup = new SelectPopupWindow(context, brandList, offHeight, new SelectPopupWindow.SelectListener() {
                            @Override
                            public void chooseItem(int position) {
                                // Position 0 is the no-limit entry that returnCarModel inserts, so
                                // choosing it clears the brand filter and restores the default
                                // label.
                                if(position==0){
                                    brand = null;
                                    tv_brand.setText("品牌");
                                }else{
                                    brand = brandList.get(position);
                                    tv_brand.setText(brandList.get(position));
                                }
                                pageNo = 1;
                                showLoading();
                                mPresenter.getCarListRequest(context,pageNo,brand,modelName,rentStart,rentEnd,endurance,changeBattery);
                            }

                            @Override
                            public void closePopupWindow() {
                                tv_brand.setTextColor(context.getResources().getColor(R.color.colorSelect));
                                iv_brand.setImageResource(R.mipmap.ic_select_down_arrow);
                            }
                        });
                    }
                    tv_brand.setTextColor(context.getResources().getColor(R.color.colorSelected));
                    iv_brand.setImageResource(R.mipmap.ic_select_up_arrow);
                    brandPopup.showAsDropDown(ll_select, 0, 2);
                }
                break;
            case R.id.ll_rent:
                if(rentList.size()!=0){
                    if(rentPopup==null){
                        int[] location = new int[2];
                        ll_select.getLocationOnScreen(location);
                        int offHeight = location[1]+ll_select.getHeight()+2;
                        rentPopup = new SelectPopupWindow(context, rentList, offHeight, new SelectPopupWindow.SelectListener() {
                            @Override
                            public void chooseItem(int position) {
                            if(position==0){
                                rentStart = null;
                                rentEnd = null;
                                tv_rent.setText("租金");
                            }else if(position==rentList.size()-1){
                                String rent = rentList.get(position);
                                rentStart = ((Integer.parseInt(rent.substring(0,rent.length()-3)))*100)+"";
                                rentEnd = null;
                                tv_rent.setText(rentList.get(position));
                            }else{
                                // Middle entries are ranges split on '-'. The lower part is used
                                // as it is, the upper part loses its final character, and both are
                                // multiplied by 100. For example, "3-5" followed by one character
                                // gives rentStart "300" and rentEnd "500". Labels must follow this
                                // shape, or parseInt throws NumberFormatException.
                                String[] rents = rentList.get(position).split("-");
                                rentStart = (Integer.parseInt(rents[0])*100)+"";
                                rentEnd = (Integer.parseInt(rents[1].substring(0,rents[1].length()-1))*100)+"";
                                tv_rent.setText(rentList.get(position));
                            }
                            pageNo = 1;
                            showLoading();
                            mPresenter.getCarListRequest(context,pageNo,brand,modelName,rentStart,rentEnd,endurance,changeBattery);
                            }

                            @Override
                            public void closePopupWindow() {
                                tv_rent.setTextColor(context.getResources().getColor(R.color.colorSelect));
                                iv_rent.setImageResource(R.mipmap.ic_select_down_arrow);
                            }
                        });
                    }
                    tv_rent.setTextColor(context.getResources().getColor(R.color.colorSelected));
                    iv_rent.setImageResource(R.mipmap.ic_select_up_arrow);
                    rentPopup.showAsDropDown(ll_select, 0, 2);
                }
                break;
            case R.id.ll_endurance:
                if(enduranceList.size()!=0){
                    if(endurancePopup==null){
                        int[] location = new int[2];
                        ll_select.getLocationOnScreen(location);
                        int offHeight = location[1]+ll_select.getHeight()+2;
                        endurancePopup = new SelectPopupWindow(context, enduranceList, offHeight, new SelectPopupWindow.SelectListener() {
                            @Override
                            public void chooseItem(int position) {
                            if(position==0){
                                endurance = null;
                                tv_endurance.setText("续航");
                            }else{
                                String mEndurance = enduranceList.get(position);
                                // Endurance labels lose their last two characters, so a label of
                                // 150 followed by two characters sends "150".
                                endurance = mEndurance.substring(0,mEndurance.length()-2);
                                tv_endurance.setText(mEndurance);
                            }
                            pageNo = 1;
                            showLoading();
                            mPresenter.getCarListRequest(context,pageNo,brand,modelName,rentStart,rentEnd,endurance,changeBattery);
                            }

                            @Override
                            public void closePopupWindow() {
                                tv_endurance.setTextColor(context.getResources().getColor(R.color.colorSelect));
                                iv_endurance.setImageResource(R.mipmap.ic_select_down_arrow);
                            }
                        });
                    }
                    tv_endurance.setTextColor(context.getResources().getColor(R.color.colorSelected));
                    iv_endurance.setImageResource(R.mipmap.ic_select_up_arrow);
                    endurancePopup.showAsDropDown(ll_select, 0, 2);
                }
                break;
            case R.id.ll_battery:
                // The battery popup carries its own choices, so unlike the other filters it needs
                // no loaded list and always opens.
                if(changeBatteryPopupWindow==null){
                    int[] location = new int[2];
                    ll_select.getLocationOnScreen(location);
                    int offHeight = location[1]+ll_select.getHeight()+2;
                    changeBatteryPopupWindow = new ChangeBatteryPopupWindow(context, offHeight, new ChangeBatteryPopupWindow.SelectListener() {
                        @Override
                        public void chooseItem(int index,String text) {
                            // Index 0 clears the filter; any other index is sent as its decimal
                            // text, so index 2 becomes "2".
                            if(index==0){
                                changeBattery = null;
                            }else{
                                changeBattery = index+"";
                            }
                            tv_battery.setText(text);
                            pageNo = 1;
                            showLoading();
                            mPresenter.getCarListRequest(context,pageNo,brand,modelName,rentStart,rentEnd,endurance,changeBattery);
                        }

                        @Override
                        public void closePopupWindow() {
                            tv_battery.setTextColor(context.getResources().getColor(R.color.colorSelect));
                            iv_battery.setImageResource(R.mipmap.ic_select_down_arrow);
                        }
                    });
                }
                tv_battery.setTextColor(context.getResources().getColor(R.color.colorSelected));
                iv_battery.setImageResource(R.mipmap.ic_select_up_arrow);
                changeBatteryPopupWindow.showAsDropDown(ll_select, 0, 2);
                break;
        }
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Both pull states are stopped because the failed request may have come from either a
        // refresh or a load-more.
        dismissLoading();
        ToastUtil.showShort(context,msg);
        lv_select_car.stopRefresh();
        lv_select_car.stopLoadMore();
    }

    @Override
    public void returnCarModel(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // The presenter hands back an untyped object, so it is serialised to JSON and parsed again
        // into a typed list.
        List<CarModel> carModels = gson.fromJson(gson.toJson(object),new TypeToken<List<CarModel>>(){}.getType());
        // A null or empty result leaves the previous brand list and popup untouched.
        if(carModels!=null && carModels.size()>0){
            // Dropping the popup forces the next brand click to build a new one over the refreshed
            // list.
            brandPopup = null;
            brandList.clear();
            brandList.add("不限品牌");
            for(int i=0;i<carModels.size();i++){
                brandList.add(carModels.get(i).getBrand());
            }
        }
    }

    @Override
    public void returnCarList(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        List<CarInfo> carInfoList = gson.fromJson(gson.toJson(object),new TypeToken<List<CarInfo>>(){}.getType());
        // Page 1 means a refresh or a new filter, so the old rows are cleared even when the new
        // page is empty.
        if(pageNo==1){
            mCarList.clear();
        }
        if(carInfoList!=null && carInfoList.size()>0){
            // pageNo moves on only after data arrives, and it then names the page that onLoad will
            // ask for next.
            pageNo++;
            mCarList.addAll(carInfoList);
        }
        adapter.notifyDataSetChanged();
        lv_select_car.stopRefresh();
        lv_select_car.stopLoadMore();
    }
}
