package com.peldetro.rent.customer.widget.pullableview;

/**
 * 该接口声明了一个View应有的功能，需要下拉刷新和上拉加载的控件应该实现此接口 <br/>
 */
public interface Pullable
{
    
    /**
     * 判断是否可以下拉，如果不需要下拉功能可以直接return false 类似于ListView的滑动到头
     * 
     */
    boolean canPullDown();
    
    /**
     * 判断是否可以上拉，如果不需要上拉功能可以直接return false 类似于ListView的滑动到底
     * 
     */
    boolean canPullUp();
    
}
