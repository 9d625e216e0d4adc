/*
 * Gets a test past the app's login and VIP gate the way a user would. printed copies stdout into a
 * buffer while a UI step runs, and code pulls the six-digit SMS code out of that buffer. smsLogin
 * types the code on the login page. payVip creates a VIP order through the app's Api and has the
 * test server mark it paid. loginAndPay chains these steps and checks the points gate's toast in
 * between, so the login must come before the payment.
 */
package com.weltetra.dreamface

import com.weltetra.wslib.LoginUtils
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.api.Api
import org.junit.Assert.assertEquals
import start.Drive
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL

/** Gets a test behind the VIP gate as a user does: SMS login on LoginFrag, then a paid VIP order. */
object Member {
    /** What is printed on stdout (the stand-in's SMS codes and new orders) while [block] runs. */
    fun printed(block: () -> Unit): String {
        val out = System.out
        val seen = ByteArrayOutputStream()
        // Every byte goes to both the real stdout and the buffer, so the output still reaches the
        // test log; autoflush is on.
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); seen.write(b) }
        }, true))
        // The finally restores System.out even when block throws, so later code never keeps
        // writing into this buffer.
        try { block() } finally { System.setOut(out) }
        return seen.toString()
    }

    /** The code the stand-in printed in [sms]. */
    fun code(sms: String): String = Regex("verification code (\\d{6})").find(sms)!!.groupValues[1]

    /** On LoginFrag: the code the stand-in prints for [phone], typed in, agreed and sent. */
    fun smsLogin(drive: Drive, phone: String) {
        // The send tap and its one-second wait run inside printed, so the code printed when the
        // SMS is requested lands in the captured text; code() fails with a NullPointerException if
        // no six-digit code was printed.
        val code = code(printed { drive.type("phone", phone).click("send").wait(1000) })
        drive.type("code", code).click("agree").click("submit").wait(2500)
    }

    /** Test-only: the stand-in marks the order paid, as the pay channel's notice would. */
    fun payOrder(orderId: String) {
        (URL("${System.getProperty("dreamface.specialUrl")}test/payOrder?orderId=$orderId").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            // Any status other than 200 fails the test at once; the body is then read and dropped.
            assertEquals(200, responseCode)
            inputStream.readBytes()
        }
    }

    /** A VIP order through the app's own Api, paid through the stand-in's test-only call; the user info read again unless [refresh] is false. */
    fun payVip(drive: Drive, refresh: Boolean = true) {
        // blockingFirst waits on this thread for the created order, so the orderId is known before
        // payOrder runs.
        val order = RetrofitUtils.api(Api::class.java).createOrder("df_vip_month", "wx").blockingFirst()
        // The orderId field is parsed out of the response's data, and !! fails the test if it is
        // absent.
        payOrder(JUtils.parse(order.data, String::class.java, "orderId")!!)
        // The callback ignores the result; the wait below gives the refreshed user info time to
        // land before the test goes on.
        if (refresh) LoginUtils.getUserInfo { }
        drive.wait(1500)
    }

    /** Submitting behind the gate led to LoginFrag: SMS login, which the points gate refuses, then a paid VIP order. */
    fun loginAndPay(drive: Drive, phone: String) {
        smsLogin(drive, phone)
        // After login the points gate must still refuse with exactly this toast; the page dump is
        // the failure message.
        assertEquals(drive.dump(), "试用次数积分不足，开启会员继续体验~", Drive.toast())
        payVip(drive)
    }
}
