/*
 * Callbacks that deliver one UrgentPerson record, or the whole BaseResponse when the screen must
 * read the result itself.
 */
package com.peldetro.rent.customer.module.user.view;

import com.peldetro.rent.customer.module.user.bean.UrgentPerson;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

public interface UrgentPersonView extends BaseView {
    void returnUrgentPerson(UrgentPerson urgentPerson);

    void returnBaseRes(BaseResponse baseResponse);
}
