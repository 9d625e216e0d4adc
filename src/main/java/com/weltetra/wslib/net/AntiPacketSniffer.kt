/*
 * Checks the device for signs that network traffic may be intercepted: a JVM HTTP proxy setting or
 * an open local proxy port, a trusted CA whose signature MD5 is in a fixed list, or a network
 * interface whose name suggests a tunnel or capture tool. isBeingSniffed combines these three
 * independent checks. None of them keeps state, and each turns exceptions into false, so a failed
 * check reads as nothing detected.
 */
package com.weltetra.wslib.net

import java.net.NetworkInterface
import java.net.Socket
import java.security.KeyStore
import java.security.MessageDigest
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object AntiPacketSniffer {

    /**
     * 判断代理端口是否打开
     */
    private fun isPortOpen(host: String, port: Int): Boolean {
        // Creating the socket performs a blocking TCP connect; any exception, such as a refused
        // connection, is taken as a closed port.
        return try {
            Socket(host, port).close()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 计算 MD5
     */
    private fun toMD5(it: ByteArray): String {
        // Each digest byte becomes two uppercase hex digits, with colons between them, so a
        // 16-byte MD5 gives 47 characters; for example, bytes 0x0A and 0xFF become "0A:FF".
        return "${
            with(MessageDigest.getInstance("MD5").digest(it)) {
                var i = 0
                buildString {
                    for (b in this@with) {
                        if (++i > 1) {
                            append(":")
                        }
                        append(String.format("%02X", b))
                    }
                }
            }
        }"
    }

    /**
     * 判断是否存在 Charles 证书、窃听手机 WiFi 或手机开启 VPN
     * 来判断是否可能被监听
     */
    fun isBeingSniffed(): Boolean {
        // The checks short-circuit, so the proxy and port probes run first and the later checks
        // are skipped once one returns true.
        return isProxyDetected() || isPacketCaptureCertificateInstalled() || hasCaptureInterface()
    }

    /**
     * 判断是否存在 Charles 证书
     */
    fun isPacketCaptureCertificateInstalled(): Boolean {
        val CHARLES_MD5_LIST = listOf(
            "DC:4C:1E:86:28:21:03:ED:92:0D:CA:3E:61:EB:7E:9A",
            "1A:79:8A:80:96:8B:D3:1D:19:13:2F:E8:2A:3D:6C:13",
            "3C:8D:26:3D:B9:17:88:62:12:AD:13:B3:5E:68:56:6C",
            "7F:C2:A8:96:2A:81:1B:1F:19:2E:2F:5E:90:13:0F:0B",
            "09:C0:39:59:E9:12:11:57:6F:17:71:8A:11:2F:70:81"
        )
        try {
            // Passing a null KeyStore loads the platform's default trust store. Only the first
            // trust manager is examined, and for each accepted issuer only the signature bytes,
            // not the whole certificate, are hashed and looked up.
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).let {
                it.init(null as KeyStore?)
                it.trustManagers
            }?.let {
                if (it.isNotEmpty()) {
                    val x = it[0] as X509TrustManager
                    for (xt in x.acceptedIssuers) {
                        if (CHARLES_MD5_LIST.contains(toMD5(xt.signature))) {
                            return true
                        }
                    }
                }
            }
        } catch (ignore: Exception) {
        }
        return false
    }

    /**
     * 检查代理设置是否开启以及常用代理端口是否开启
     */
    fun isProxyDetected(): Boolean {
        val httpProxyHost = System.getProperty("http.proxyHost")
        val httpProxyPort = System.getProperty("http.proxyPort")
        // A non-blank host counts unless the port property is exactly "0"; an unset port is null
        // and still counts.
        if (httpProxyHost != null && !httpProxyHost.isBlank() && httpProxyPort != "0") {
            return true
        }

        // If the proxy wasn't set, check if default ports are open
        listOf(8888, 8080, 8899, 8321).forEach {
            // Each port is tried on both loopback names, so up to eight connection attempts are
            // made when none answers.
            if (isPortOpen("127.0.0.1", it) || isPortOpen("localhost", it)) {
                return true
            }
        }
        return false
    }

    /**
     * 检查常用抓包总结网络接口名
     */
    fun hasCaptureInterface(): Boolean = try {
        // Names are lowercased first, so the substring tests match regardless of case; for
        // example, "tun0" matches "tun".
        NetworkInterface.getNetworkInterfaces().toList().map {
            it.name.lowercase()
        }.any {
            when {
                it.contains("tun", false) -> true
                it.contains("proxy", false) -> true
                it.contains("charles", false) -> true
                it.contains("fiddler", false) -> true
                else -> false
            }
        }
    } catch (exception: Exception) {
        false
    }
}
