// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

/** Codes the SDK's listeners answer with. */
public abstract class ResultCode {
    /** init: ready for one-key login. */
    public static final int CODE_INIT_SUCCESS = 1022;
    /** init: not possible (no app id, no SIM card, unknown operator, time-out). */
    public static final int CODE_INIT_FAIL = 1023;

    /** openLoginAuth: the auth page is shown. */
    public static final int CODE_OPEN_AUTH_SUCCESS = 1000;
    /** openLoginAuth: the auth page could not be shown (init not done). */
    public static final int CODE_OPEN_AUTH_FAIL = 1001;

    /** getLoginToken: the token is handed over. */
    public static final int CODE_TOKEN_SUCCESS = 1;
    /** getLoginToken: no token could be made. */
    public static final int CODE_TOKEN_FAIL = -1;
    /** getLoginToken: the user left the auth page. */
    public static final int CODE_TOKEN_CANCEL = -2;
    /** getLoginToken: init was not done. */
    public static final int CODE_TOKEN_NOT_INIT = -3;

    /** Pre-login (init) failed. */
    public static final int HUAWEI_CODE_20109 = 20109;
    public static final String MSG_20109 = "预取号失败";
}
