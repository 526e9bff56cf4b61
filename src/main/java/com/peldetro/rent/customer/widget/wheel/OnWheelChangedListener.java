package com.peldetro.rent.customer.widget.wheel;

/**
 * 滚轮值更改监听者
 */
public interface OnWheelChangedListener {

	/**
	 * 滚轮值发生值改变时回调
	 * @param wheel
	 *            滚轮view
	 * @param oldValue
	 *            旧值
	 * @param newValue
	 *            新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
