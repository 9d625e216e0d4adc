package com.zalvetia.sdk;

/**
 * Codes are plain ints. vendorId defaults to 0, which equals OPPO, so a device with no matching
 * manufacturer takes the OPPO branch in the manager.
 */
public abstract class VendorType {
    /**
     * 设备厂商类型
     */
    public static int vendorId;
    /**
     * OPPO 类型
     */
    static final int OPPO = 0;

    /**
     * IQOO 类型
     */
    static final int IQOO = 1;

    /**
     * VIVO 类型
     */
    static final int VIVO = 2;

    /**
     * 小米 - 红米 类型
     */
    static final int REDMI = 3;

    /**
     * 小米 - 黑鲨 类型
     */
    static final int BLACKSHARK = 4;

    /**
     * 小米 类型
     */
    static final int XIAOMI = 5;

    /**
     * 华为 - 荣耀 类型
     */
    static final int HONOR = 6;

    /**
     * 华为 类型（厂商名 HUA_WEI）
     */
    static final int HUA_WEI = 7;

    /**
     * 华为 类型（厂商名 HUAWEI）
     */
    static final int HUAWEI = 8;

    /**
     * 魅族 类型
     */
    static final int MEIZU = 9;

    /**
     * 三星 类型
     */
    static final int SAMSUNG = 10;
}
