package com.peldetro.rent.customer.module.user;

/**
 * 账号绑定
 */
public class BindAccountActivity {
}
