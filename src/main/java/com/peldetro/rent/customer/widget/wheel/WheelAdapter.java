package com.peldetro.rent.customer.widget.wheel;

/**
 * String-based adapter; WheelViewAdapter in this package supplies item views instead.
 */
public interface WheelAdapter {

	/**
	 * 获取此适配器所提供的项数
	 *
	 * @return 项目数量
	 */
	public int getItemsCount();

	/**
	 * 获取项目
	 *
	 * @param index 项目索引
	 * @return 项目字符串或null
	 */
	public String getItem(int index);

	/**
	 * 获取最大项目长度。它用于确定滚轮宽度。 如果不适合使用，则返回-1
	 *
	 * @return 字符数中最大项目的长度
	 */
	public int getMaximumLength();
}
