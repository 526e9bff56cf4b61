/*
 * Single callback that receives one Violation, already converted from the response data.
 */
package com.peldetro.rent.customer.module.user.view;

import com.peldetro.rent.customer.module.user.bean.Violation;
import com.oblanex.common.base.BaseView;

public interface ViolationInfoView extends BaseView {
    void returnViolation(Violation violation);
}
