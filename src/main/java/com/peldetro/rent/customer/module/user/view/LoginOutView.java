/*
 * Result callbacks with three separate message channels and one VersionInfo, so the screen knows
 * which request answered.
 */
package com.peldetro.rent.customer.module.user.view;

import com.peldetro.rent.customer.module.user.bean.VersionInfo;
import com.oblanex.common.base.BaseView;

public interface LoginOutView extends BaseView {
    void returnMsg(String msg);

    void returnBindMsg(String msg);

    void returnUpdateMsg(String msg);

    void returnVersionInfo(VersionInfo versionInfo);
}
