package com.zalvetia.sdk;

import java.util.concurrent.ExecutorService;

/**
 * Holds the executor used to pre-resolve login domain names.
 */
public class DnsPrefetcher {
    /**
     * The DnsPrefetcher instance is also the lock DomainResolver holds during each lookup.
     */
    public ExecutorService executorService;
}
