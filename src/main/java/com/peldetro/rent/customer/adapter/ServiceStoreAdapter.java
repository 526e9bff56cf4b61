/*
 * Lists service stores with name, address, round photo and distance from the user's saved
 * position, and wires each row's rescue and navigation views to a call-confirmation dialog and a
 * map-choice dialog. The user's longitude and latitude come from SharedPreferencesUtil in the
 * constructor and again in notifyDataSetChanged, which also drops the shared SelectMapDialog so
 * its origin is rebuilt from the new position. getView reuses a tagged ViewHolder per row and sets
 * new click listeners on every call, each capturing that call's StoreInfo.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.dialog.CallPhoneDialog;
import com.peldetro.rent.customer.dialog.SelectMapDialog;
import com.peldetro.rent.customer.module.home.bean.StoreInfo;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.utils.ImageLoaderUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ServiceStoreAdapter extends BaseAdapter {
    private Context context;
    private List<StoreInfo> storeList;

    /**
     * Only read in recycle(), which recycles whatever bitmaps the soft references still hold.
     */
    private HashMap<String,SoftReference<Bitmap>> hashMap = new HashMap<>();
    private SelectMapDialog selectMapDialog;

    /**
     * The user's position is kept as strings and parsed with Double.parseDouble whenever a
     * distance or dialog origin is needed.
     */
    private String longitude;
    private String latitude;

    public ServiceStoreAdapter(Context context,List<StoreInfo> storeList){
        this.context = context;
        this.storeList = storeList;

        longitude = SharedPreferencesUtil.getLongitude(context);
        latitude = SharedPreferencesUtil.getLatitude(context);

    }
    @Override
    public int getCount() {
        return storeList.size();
    }

    @Override
    public Object getItem(int i) {
        return storeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Final so the click listeners below can capture this row's store.
        final StoreInfo storeInfo = storeList.get(i);
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_service_store,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tv_name.setText(storeInfo.getMerchantName());
        viewHolder.tv_address.setText(storeInfo.getAddress());
        storeInfo.getAddress();
        String distance;
        // A store missing either coordinate shows "0km" instead of a computed distance.
        if(TextUtils.isEmpty(storeInfo.getLng()) || TextUtils.isEmpty(storeInfo.getLat())){
            distance = "0";
            viewHolder.tv_distance.setText(distance + "km");
        }else{
            // Arguments go longitude then latitude, user first and store second; "km" is appended
            // to the returned string.
            distance = PubUtil.getDistance(Double.parseDouble(longitude), Double.parseDouble(latitude),
                    Double.parseDouble(storeInfo.getLng()), Double.parseDouble(storeInfo.getLat()));
            viewHolder.tv_distance.setText(distance + "km");
        }

        ImageLoaderUtils.displayImageRound(context,viewHolder.iv_photo,storeInfo.getHeadUrl());

        // Setting a fresh listener on each bind replaces the one left by the row's previous store,
        // so a click always acts on the store now shown.
        viewHolder.ll_rescue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty manager phone only shows a toast; otherwise the number goes to
                // CallPhoneDialog, and its call() callback starts ACTION_CALL with a "tel:" URI,
                // which Android dials directly only with the CALL_PHONE permission.
                if(TextUtils.isEmpty(storeInfo.getManagerPhone())){
                    ToastUtil.showShort(context,"电话号码不能为空");
                }else{
                    new CallPhoneDialog(context, storeInfo.getManagerPhone(), new CallPhoneDialog.CallListener() {
                        @Override
                        public void call() {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + storeInfo.getManagerPhone());
                            intent.setData(data);
                            context.startActivity(intent);
                        }
                    }).show();
                }

            }
        });

        viewHolder.ll_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Default destination, used when the store has no coordinates
                double mLatitude = 39.905775;
                double mLongitude = 116.402716;
                // Empty branch: a store missing either coordinate keeps the default destination
                // set above.
                if(TextUtils.isEmpty(storeInfo.getLng()) || TextUtils.isEmpty(storeInfo.getLat())){

                }else{
                    mLatitude = Double.parseDouble(storeInfo.getLat());
                    mLongitude = Double.parseDouble(storeInfo.getLng());
                }

                // One dialog is shared by all rows and created on the first navigation click after
                // each position refresh.
                // Later clicks only replace the destination and address.
                if(selectMapDialog == null){
                    // Unlike getDistance, SelectMapDialog takes latitude before longitude for the
                    // user's origin.
                    selectMapDialog = new SelectMapDialog(context,Double.parseDouble(latitude),
                            Double.parseDouble(longitude));
                }
                // Destination and address are set on every click, overwriting whatever another row
                // left in the shared dialog.
                selectMapDialog.setDesLat(mLatitude);
                selectMapDialog.setDesLng(mLongitude);
                selectMapDialog.setDesAddress(storeInfo.getAddress());
                selectMapDialog.show();
            }
        });

        return view;
    }

    /**
     * Reloading the position before super.notifyDataSetChanged lets the redraw it triggers compute
     * distances from fresh values.
     */
    @Override
    public void notifyDataSetChanged() {
        longitude = SharedPreferencesUtil.getLongitude(context);
        latitude = SharedPreferencesUtil.getLatitude(context);
        // Clearing the dialog makes the next navigation click build one with the new origin.
        selectMapDialog = null;
        super.notifyDataSetChanged();
    }

    public void recycle(){
        Iterator<String> iterator = hashMap.keySet().iterator();
        Bitmap bitmap;
        while (iterator.hasNext()){
            String key = iterator.next();
            // Entries whose soft reference the system has already cleared are skipped; clear()
            // then drops every entry.
            if(hashMap.get(key) != null && hashMap.get(key).get() != null){
                bitmap = hashMap.get(key).get();
                bitmap.recycle();
            }
        }
        hashMap.clear();
    }
    class ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView iv_photo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.ll_resucue)
        View ll_rescue;
        @BindView(R.id.ll_navigation)
        View ll_navigation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
