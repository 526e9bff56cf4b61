/*
 * Result callbacks for a message text and for a raw BaseResponse the screen inspects itself.
 */
package com.peldetro.rent.customer.module.user.view;

import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

public interface ModifyMobileView extends BaseView {
    void returnMsg(String msg);

    void returnBaseRes(BaseResponse baseResponse);
}
