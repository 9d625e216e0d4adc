package com.zalvetia.sdk;

/**
 * The standard HTTP methods
 */
public enum HttpMethod {
    /**
     * Only these two request methods are represented here.
     */
    GET, POST
}
