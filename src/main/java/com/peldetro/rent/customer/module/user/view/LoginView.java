/*
 * Result callbacks for a message and for untyped user info data.
 */
package com.peldetro.rent.customer.module.user.view;

import com.oblanex.common.base.BaseView;

public interface LoginView extends BaseView {
    void returnMsg(String msg);

    void returnUserInfo(Object object);
}
