package com.weltetra.dreamface

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weltetra.wslib.LoginUtils
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.api.Api
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import start.Drive
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL

/** Gets a test behind the VIP gate as a user does: SMS login on LoginFrag, then a paid VIP order. */
object Member {
    /** The text of the latest toast (the app's toasts are custom views). */
    fun toast(): String? {
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        return ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString(" ") }
    }

    /** On LoginFrag: the code the stand-in prints for [phone], typed in, agreed and sent. */
    fun smsLogin(drive: Drive, phone: String) {
        val out = System.out
        val seen = ByteArrayOutputStream()
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); seen.write(b) }
        }, true))
        try {
            drive.type("phone", phone).click("send").wait(1000)
        } finally {
            System.setOut(out)
        }
        val code = Regex("verification code (\\d{6})").find(seen.toString())!!.groupValues[1]
        drive.type("code", code).click("agree").click("submit").wait(2500)
    }

    /** A VIP order through the app's own Api, paid through the stand-in's test-only call; the user info read again unless [refresh] is false. */
    fun payVip(drive: Drive, refresh: Boolean = true) {
        val order = RetrofitUtils.api(Api::class.java).createOrder("df_vip_month", "wx").blockingFirst()
        val orderId = JUtils.parse(order.data, String::class.java, "orderId")
        (URL("${System.getProperty("dreamface.specialUrl")}test/payOrder?orderId=$orderId").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            assertEquals(200, responseCode)
            inputStream.readBytes()
        }
        if (refresh) LoginUtils.getUserInfo { }
        drive.wait(1500)
    }
}
