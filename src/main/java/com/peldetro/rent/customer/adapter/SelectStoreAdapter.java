/*
 * Fills item_select_store rows with each StoreInfo's name, address, rounded photo and a distance,
 * reusing rows through a ViewHolder in the view's tag. The distance comes from PubUtil.getDistance
 * between the longitude and latitude saved in SharedPreferencesUtil and the store's own
 * coordinates.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblanex.common.utils.ImageLoaderUtils;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.home.bean.StoreInfo;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;

import java.util.List;

/**
 * Stores to pick or browse: photo, name, address and distance from the saved user position.
 */
public class SelectStoreAdapter extends BaseAdapter {
    private Context context;
    private List<StoreInfo> list;

    public SelectStoreAdapter(Context context, List<StoreInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and view lookup happen once per new row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_store, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        StoreInfo storeInfo = list.get(position);
        viewHolder.tv_name.setText(storeInfo.getMerchantName());
        viewHolder.tv_address.setText(storeInfo.getAddress());
        // Stays "0" when the store lacks a longitude or latitude, so such rows read "0km".
        String distance = "0";
        if (!TextUtils.isEmpty(storeInfo.getLng()) && !TextUtils.isEmpty(storeInfo.getLat())) {
            // Arguments go as user longitude, user latitude, store longitude, store latitude; all
            // four are strings parsed with Double.parseDouble.
            distance = PubUtil.getDistance(Double.parseDouble(SharedPreferencesUtil.getLongitude(context)),
                    Double.parseDouble(SharedPreferencesUtil.getLatitude(context)),
                    Double.parseDouble(storeInfo.getLng()), Double.parseDouble(storeInfo.getLat()));
        }
        // The returned text is shown with "km" appended.
        viewHolder.tv_distance.setText(distance + "km");
        // Rounded corners of 8 dp; a recycled row's older image download is dropped because the
        // view's tag now holds this url.
        ImageLoaderUtils.displayImageRound(context, viewHolder.iv_photo, storeInfo.getHeadUrl());
        return convertView;
    }

    class ViewHolder {
        ImageView iv_photo;
        TextView tv_name;
        TextView tv_address;
        TextView tv_distance;

        ViewHolder(View view) {
            iv_photo = (ImageView) view.findViewById(R.id.iv_store_photo);
            tv_name = (TextView) view.findViewById(R.id.tv_store_name);
            tv_address = (TextView) view.findViewById(R.id.tv_store_address);
            tv_distance = (TextView) view.findViewById(R.id.tv_store_distance);
        }
    }
}
