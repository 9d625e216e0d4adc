package com.weltetra.wslib.net

/**
 * 请求异常原因
 *
 */
enum class ExceptionReason(val code: Int, val msg: String) {

    /**
     * 解析数据失败
     */
    PARSE_ERROR(-1, "网络数据解析出错~"),

    /**
     * 网络问题
     */
    BAD_NETWORK(-2, "网络连接出错~"),

    /**
     * 连接错误
     */
    CONNECT_ERROR(-3, "网络连接出错~"),

    /**
     * 连接超时
     */
    CONNECT_TIMEOUT(-4, "网络连接超时~"),

    /**
     * 其他错误
     */
    UNKNOWN_ERROR(-5, "网络连接出现未知错误~"),

    /**
     * 代理设备导致连接异常
     */
    PROXY(-6, "网络错误，请检查网络状态或者关闭代理~"),
}
