/*
 * Picks the first domain in SdkConfig.PREFETCH_DOMAINS whose DNS lookup yields a usable address,
 * and returns a fixed host name if none does. Each lookup runs while holding the prefetcher's
 * monitor, so resolutions sharing one prefetcher run one at a time.
 */
package com.zalvetia.sdk;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.concurrent.Callable;

class DomainResolver implements Callable<String> {
    public final DnsPrefetcher prefetcher;

    public DomainResolver(DnsPrefetcher dnsPrefetcher) {
        this.prefetcher = dnsPrefetcher;
    }

    @Override
    public final String call() {
        String str;
        // Domains are tried in iteration order, and the first usable one wins.
        Iterator it = SdkConfig.PREFETCH_DOMAINS.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Fallback for an empty list or when no domain resolves usefully.
                str = "yun.tim.qq.com";
                break;
            }
            str = (String) it.next();
            DnsPrefetcher dnsPrefetcher = this.prefetcher;
            // Locking on the shared prefetcher serializes blocking lookups across tasks.
            synchronized (dnsPrefetcher) {
                long currentTimeMillis = System.currentTimeMillis();
                boolean found = false;
                try {
                    // Any lookup failure, such as an unknown host, is caught below, and the domain
                    // counts as unresolved.
                    InetAddress[] allByName = InetAddress.getAllByName(str);
                    if (allByName != null) {
                        int length = allByName.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            }
                            InetAddress inetAddress = allByName[i];
                            if (inetAddress != null) {
                                String hostAddress = inetAddress.getHostAddress();
                                // Skip unspecified, broadcast, loopback, multicast, link-local and "::"-prefixed addresses
                                if ("0.0.0.0".equals(hostAddress) || "255.255.255.255".equals(hostAddress) || "127.0.0.1".equals(hostAddress) || "224.0.0.1".equals(hostAddress) || hostAddress.startsWith("169.254.") || hostAddress.contains(" ") || hostAddress.startsWith("::")) {
                                    SdkLogger.verbose("PreFetchDnsLoginTask", "getDomainName name", str);
                                } else {
                                    SdkLogger.verbose("PreFetchDnsLoginTask", "getDomainName init domainName", str);
                                    // One acceptable address is enough to accept the domain.
                                    found = true;
                                    break;
                                }
                            }
                            i++;
                        }
                    }
                } catch (Throwable th) {
                    // The last argument is the elapsed lookup time in milliseconds.
                    SdkLogger.warn("PreFetchDnsLoginTask", "getDomainName  Exception_e=", th, "__耗时", System.currentTimeMillis() - currentTimeMillis);
                }
                if (!found) {
                    // Clearing str makes the outer loop move on to the next domain.
                    str = null;
                }
            }
            if (str != null) {
                return str;
            }
        }
        // Reached only through the fallback break.
        return str;
    }
}
