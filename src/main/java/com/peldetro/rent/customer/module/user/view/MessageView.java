/*
 * Single callback through which a presenter hands over a message text.
 */
package com.peldetro.rent.customer.module.user.view;

import com.oblanex.common.base.BaseView;

public interface MessageView extends BaseView {
    void returnMsg(String msg);
}
