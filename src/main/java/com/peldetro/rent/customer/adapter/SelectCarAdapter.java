/*
 * Supplies an adapter-backed list with one row per CarInfo, showing the model image, model name, a
 * slash-joined property line, the current rent and, for discounted cars, a struck-through original
 * rent. getView inflates item_select_car only when no view is offered for reuse, keeps a
 * ViewHolder in that view's tag and reads it back later, so each call only rewrites the row's
 * contents. The list is stored as passed in, so callers change it and then call
 * notifyDataSetChanged to redraw.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.home.bean.CarInfo;
import com.peldetro.rent.customer.util.PubUtil;
import com.oblanex.common.utils.ImageLoaderUtils;

import java.util.List;

public class SelectCarAdapter extends BaseAdapter {
    private Context context;
    private List<CarInfo> carInfoList;

    public SelectCarAdapter(Context context,List<CarInfo> carInfoList) {
        this.context = context;
        this.carInfoList = carInfoList;
    }

    @Override
    public int getCount() {
        return carInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return carInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the car when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means nothing to reuse; otherwise the tag is read back, which relies
        // on every row having been built in this branch.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_car,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CarInfo carInfo = carInfoList.get(position);
        // Only hasDiscount == 1 shows the old price; any other value hides it, and GONE also
        // removes its space from the row.
        if(carInfo.getHasDiscount() == 1){
            viewHolder.tv_original_price.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_original_price.setVisibility(View.GONE);
        }
        String originalPrice = PubUtil.getMoney(carInfo.getoRent());
        viewHolder.tv_name.setText(carInfo.getModelName());
        // Example: brand A, model number B and endurance 60 give "A/B/60km/" followed by one of
        // two battery labels, picked by changeBattery == 1.
        viewHolder.tv_property.setText(carInfo.getBrand()+"/"+carInfo.getModelNo()+"/"+carInfo.getEndurance()+
                "km/"+(carInfo.getChangeBattery()==1?"可更换电池":"不可更换电池"));
        // setFlags replaces every paint flag, so strike-through and anti-aliasing are set
        // together; reused rows keep this paint.
        viewHolder.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The original_price resource is a format pattern that receives the rent formatted by
        // PubUtil.getMoney.
        viewHolder.tv_original_price.setText(String.format(context.getResources().getString(R.string.original_price),originalPrice));
        viewHolder.tv_price.setText(PubUtil.getMoney(carInfo.getRent()));
        ImageLoaderUtils.display(context,viewHolder.iv_photo,carInfo.getModelImg());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView iv_photo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_property)
        TextView tv_property;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.tv_price)
        TextView tv_price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
