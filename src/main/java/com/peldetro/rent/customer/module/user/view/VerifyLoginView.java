/*
 * Callbacks for a message, untyped user info, and a whole BaseResponse that the screen branches
 * on.
 */
package com.peldetro.rent.customer.module.user.view;

import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

public interface VerifyLoginView extends BaseView {
    void returnMsg(String msg);

    void returnUserInfo(Object object);

    void returnVerifyInfo(BaseResponse baseResponse);
}
