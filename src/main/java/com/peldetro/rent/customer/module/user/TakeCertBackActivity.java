/*
 * Reuses TakeCertFrontActivity's capture flow, changing only the hint text.
 */
package com.peldetro.rent.customer.module.user;

/**
 * 拍摄身份证国徽面
 */
public class TakeCertBackActivity extends TakeCertFrontActivity {

    @Override
    protected String getHint() {
        return "请将身份证国徽面放入框内";
    }
}
