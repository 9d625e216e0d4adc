/*
 * Base URLs for log and init requests; callers append the sdkappid value.
 */
package com.zalvetia.sdk;

public abstract class ApiUrls {
    public static String LOG_URL = "https://yun.tim.qq.com/v5/rapidauth/log?sdkappid=";
    public static String INIT_URL = "https://yun.tim.qq.com/v5/rapidauth/init?sdkappid=";
}
