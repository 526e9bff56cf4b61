/*
 * Callbacks for a message, untyped user info and untyped area list data.
 */
package com.peldetro.rent.customer.module.user.view;

import com.oblanex.common.base.BaseView;

public interface UserView extends BaseView {
    void returnMsg(String msg);

    void returnUserInfo(Object data);

    void returnAreaList(Object data);
}
