/*
 * Result callbacks for a screen that receives a server message and a list of CompanyMerchant
 * entries.
 */
package com.peldetro.rent.customer.module.user.view;

import com.peldetro.rent.customer.module.user.bean.CompanyMerchant;
import com.oblanex.common.base.BaseView;

import java.util.List;

public interface ComplaintView extends BaseView {
    void returnMsg(String msg);

    void returnMerchantCompanyList(List<CompanyMerchant> companyMerchants);
}
