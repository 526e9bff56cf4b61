/*
 * Single callback that receives a page of violations, already parsed into Violation objects.
 */
package com.peldetro.rent.customer.module.user.view;

import com.peldetro.rent.customer.module.user.bean.Violation;
import com.oblanex.common.base.BaseView;

import java.util.List;

public interface ViolationView extends BaseView {
    void returnViolation(List<Violation> violationList);
}
