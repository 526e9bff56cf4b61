/*
 * Folds a list of battery packages into one PackageInfo: entries whose type is 0 fill the deposit
 * fields, and all other entries fill the package fields.
 */
package com.peldetro.rent.customer.util;

import com.peldetro.rent.customer.module.home.bean.BatteryPackage;
import com.peldetro.rent.customer.module.home.bean.PackageInfo;

import java.util.List;

public class PackageUtil {

    public static PackageInfo getPackageInfo(List<BatteryPackage> packages) {
        PackageInfo packageInfo = new PackageInfo();
        List<BatteryPackage> mPackages = packages;
        // Later entries overwrite earlier ones of the same kind, so with two non-deposit packages
        // only the last is kept. An empty list returns a PackageInfo with nothing set, and a null
        // list throws NullPointerException.
        for (int i=0;i<mPackages.size();i++) {
            BatteryPackage mPackageInfo = mPackages.get(i);
            if (mPackageInfo.getPackageType()==0) {
                packageInfo.setDepositType(mPackageInfo.getPackageType());
                packageInfo.setDepositPackageId(mPackageInfo.getPackageId());
                packageInfo.setDepositPackageActivityId(mPackageInfo.getActivityId());
                packageInfo.setDepositMoney(mPackageInfo.getPackagePrice());
            } else {
                packageInfo.setPackageType(mPackageInfo.getPackageType());
                packageInfo.setPackageId(mPackageInfo.getPackageId());
                packageInfo.setPackageActivityId(mPackageInfo.getActivityId());
                packageInfo.setPackageMoney(mPackageInfo.getPackagePrice());
            }
        }
        return packageInfo;
    }
}
