/*
 * Supplies list rows for companies or merchants a complaint can be filed against, each showing a
 * name, an address and a distance from the user. The constructor reads the user's stored longitude
 * and latitude once. getView reuses recycled rows through a ViewHolder kept in the row's tag,
 * picks the name by type, and computes a distance only when the entry has positive coordinates.
 * The list is kept by reference, so the caller's later edits show once the adapter is notified.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.user.bean.CompanyMerchant;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;

import java.util.List;

/**
 * 消抱怨投诉的公司adapter
 */
public class ComplaintAdapter extends BaseAdapter {

    private List<CompanyMerchant> companyMerchantList;
    private Context context;
    // 1 shows the company name, any other value the merchant name
    private int type = 1;
    private String longitude;
    private String latitude;

    public ComplaintAdapter(Context context, int type, List<CompanyMerchant> companyMerchantList) {
        this.context = context;
        this.type = type;
        // The user's position is read only here, so a newer stored location appears only in a new
        // adapter. It is kept as strings and parsed for each row.
        longitude = SharedPreferencesUtil.getLongitude(context);
        latitude = SharedPreferencesUtil.getLatitude(context);
        this.companyMerchantList = companyMerchantList;
    }

    @Override
    public int getCount() {
        return companyMerchantList.size();
    }

    @Override
    public Object getItem(int position) {
        return companyMerchantList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the row is not attached here; the ListView attaches
            // the returned view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_complaint_company, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder set in the other branch, so no view
            // lookups are repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CompanyMerchant companyMerchant = companyMerchantList.get(position);
        viewHolder.tv_address.setText(companyMerchant.getAddress());

        if (type == 1) {
            viewHolder.tv_name.setText(companyMerchant.getComName());
        } else {
            viewHolder.tv_name.setText(companyMerchant.getMerchantName());
        }
        // Only positive longitude and latitude count as a known position; otherwise the distance
        // text is cleared.
        if (companyMerchant.getLng() > 0 && companyMerchant.getLat() > 0) {
            // The stored user coordinates must parse as numbers here, since Double.parseDouble
            // throws otherwise. The result is filled into the R.string.distance format.
            String distance = PubUtil.getDistance(Double.parseDouble(longitude), Double.parseDouble(latitude),
                    companyMerchant.getLng(), companyMerchant.getLat());
            viewHolder.tv_distance.setText(String.format(context.getResources().getString(R.string.distance),
                    distance));
        } else {
            viewHolder.tv_distance.setText("");
        }

        return convertView;
    }

    /**
     * Its fields are filled by the generated ViewBinder when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_complaint)
        TextView tv_complaint;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
