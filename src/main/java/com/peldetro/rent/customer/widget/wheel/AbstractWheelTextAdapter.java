/*
 * Builds wheel item views from one layout resource. getItem inflates a view or reuses one and
 * writes getItemText(index) into its text view, and getEmptyItem gives the same layout without
 * text. Subclasses supply the item count and texts, and observers are kept in a DataSetObservable.
 */
package com.peldetro.rent.customer.widget.wheel;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文本滚轮适配器：从布局资源生成项目视图，把 getItemText 的文字放进其中的 TextView
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	protected Context context;
	// 项目布局资源
	protected int itemResourceId;
	// 项目布局中的 TextView 的 id，0 表示布局本身就是 TextView
	protected int itemTextResourceId;
	private final DataSetObservable observable = new DataSetObservable();

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
	}

	/**
	 * 获取索引项目的文字
	 */
	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// Out-of-range indexes return null instead of a view.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
		}
		// The view found must be a TextView, or the cast throws. A reused convertView keeps its
		// layout and only gets new text.
		TextView textView = (TextView) (itemTextResourceId == 0 ? convertView : convertView.findViewById(itemTextResourceId));
		textView.setText(getItemText(index));
		return convertView;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		// The layout is inflated with attachToRoot false, so parent only supplies layout params
		// and the caller adds the view.
		return convertView != null ? convertView : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
