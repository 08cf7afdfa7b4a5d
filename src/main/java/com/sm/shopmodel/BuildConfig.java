package com.sm.shopmodel;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.sm.shopmodel";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "products";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String IS_DEBUG = "flase";
    public static final String BASE_URL = "https://admin.shop.example/";
}
