/*
 * View contract through which a caller hands back a list of BikeInfo records for this screen to
 * display, on top of the BaseView contract.
 */
package com.peldetro.rent.customer.module.electrocar.view;

import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.oblanex.common.base.BaseView;

import java.util.List;

public interface MyElectrocarView extends BaseView {
    //返回电车信息
    void returnElectroCars(List<BikeInfo> bikeInfos);
}
