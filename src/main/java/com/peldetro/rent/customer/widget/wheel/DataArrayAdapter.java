/*
 * Serves wheel item texts straight from a fixed String array and passes the item layout resources
 * to the superclass.
 */
package com.peldetro.rent.customer.widget.wheel;

import android.content.Context;

/**
 * 数据滚轮适配器
 */
public class DataArrayAdapter extends AbstractWheelTextAdapter {

	// 数据数组
	private String[] data;

	public DataArrayAdapter(Context context, int itemResource, int itemTextResource, String[] data) {
		super(context, itemResource, itemTextResource);

		this.data = data;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// An out-of-range index returns null instead of throwing; with three items, index 3 or -1
		// gives null.
		return index >= 0 && index < getItemsCount() ? data[index] : null;
	}

	@Override
	public int getItemsCount() {
		return data.length;
	}
}
