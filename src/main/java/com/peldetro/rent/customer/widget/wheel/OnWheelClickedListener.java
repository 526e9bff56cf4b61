package com.peldetro.rent.customer.widget.wheel;

/**
 * 项目单击事件监听者
 */
public interface OnWheelClickedListener {

	/**
	 * 当项目被点击时回调
	 * @param wheel 滚轮view
	 * @param itemIndex 索引被点击的项目
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
