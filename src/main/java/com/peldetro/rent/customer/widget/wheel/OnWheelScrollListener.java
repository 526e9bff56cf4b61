package com.peldetro.rent.customer.widget.wheel;

/**
 * 滚轮滚动事件监听者
 */
public interface OnWheelScrollListener {

	/**
	 * 在滚动开始时回调
	 * @param wheel 滚轮view
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 滚轮滚动结束时回调
	 * @param wheel 滚轮view
	 */
	void onScrollingFinished(WheelView wheel);
}
