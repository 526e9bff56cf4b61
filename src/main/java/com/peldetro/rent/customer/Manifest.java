package com.peldetro.rent.customer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Custom permission name, prefixed with the app package so it does not clash with other apps'
     * permissions.
     */
    public static final String JPUSH_MESSAGE = "com.peldetro.rent.customer.permission.JPUSH_MESSAGE";
  }
}
