/*
 * Shows one inflated wallet-detail row for each list entry and never binds the entry's value.
 */
package com.peldetro.rent.customer.module.distribution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peldetro.rent.customer.R;

import java.util.List;

/**
 * Wallet detail rows; the screen fills the list with placeholder entries, so each row is the fixed detail line.
 */
public class WalletDetailAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public WalletDetailAdapter(Context context, List<String> list) {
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
        if (convertView == null) {
            // The row has no per-entry content, so a recycled convertView is handed back
            // untouched.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_detail, null);
        }
        return convertView;
    }
}
