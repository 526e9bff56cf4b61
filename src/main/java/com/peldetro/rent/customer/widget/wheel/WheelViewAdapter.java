package com.peldetro.rent.customer.widget.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮适配器接口
 */
public interface WheelViewAdapter {
	
	/**
	 * 获取此适配器所提供的项数
	 * @return 项目数量
	 */
	int getItemsCount();
	
	/**
	 * 获取id项的滚轮视图
	 * @param index 符合这个id的项目
	 * @param cachedView 可重用视图
	 * @param parent 父项
	 * @return 项目视图或null
	 */
	View getItem(int index, View cachedView, ViewGroup parent);

	/**
	 * 获取空滚轮项目视图
	 * @param cachedView 可重用视图
	 * @param parent 父项目
	 * @return 空项目视图或null
	 */
	View getEmptyItem(View cachedView, ViewGroup parent);
	
	/**
	 * 注册观察者以侦听数据更改
	 * @param observer 要注册的对象
	 */
	void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * 不再需要观察注册的观察者的数据更改
	 * @param observer 要注销的对象
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
