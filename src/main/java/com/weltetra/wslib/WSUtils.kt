/*
 * Collects app-wide helpers around one cached app-info JSON. getAppInfo fetches it through
 * RetrofitUtils or reuses the StringCache copy, stores it in StringCache and MMKVUtils, and pushes
 * its keys into NetConfig. The URL getters, toWeb and checkVersion then read single fields from it
 * through callbacks. The other helpers stand alone: inset and soft-keyboard padding for views,
 * readable file sizes, FileProvider-based sharing and opening of files, market and folder intents,
 * and a per-second countdown built on RxJava. Results reach callers only through the listeners
 * they pass in.
 */
package com.weltetra.wslib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.MMKVUtils
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.StringCache
import com.weltetra.wslib.net.api.Api
import com.weltetra.wslib.net.get
import com.weltetra.wslib.ui.AgentwebAct
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * 常用工具
 *
 */
object WSUtils {
    /**
     * Optional supplier of an Intent; nothing in this object reads or sets it, so it is left to
     * outside callers.
     */
    var crashIntent: (() -> Intent?)? = null


    //App信息请求
    fun getAppInfo(
        isLoad: Boolean = false,
        infoListener: (JSONObject?) -> Unit = {}
    ) {
        // The cached string decides the path: a request is made only when isLoad is true or
        // nothing is cached; otherwise the cached JSON is parsed and handed straight to the
        // listener.
        val appInfoLoad = StringCache.get<String>("appInfo", String::class.java)
        // On a request error the listener gets the cached copy parsed, or null when nothing was
        // cached, for example on a first launch without network.
        if (isLoad || appInfoLoad == null) RetrofitUtils.api(Api::class.java).appInfo().get(
            error = {
                // 回退使用缓存的App信息
                infoListener(appInfoLoad?.let { JSONObject(it) })
            }) { json: String ->
            StringCache.put("appInfo", json)
            // The fresh JSON is stored under the same key in both StringCache and MMKVUtils, so
            // the next call with isLoad false skips the request.
            MMKVUtils.put("appInfo", json)
            NetConfig.instance?.let {
                // A missing key becomes an empty string, so NetConfig always receives a value;
                // when NetConfig.instance is null these three updates are skipped without error.
                it.setWxAppId(JUtils.parse(json, String::class.java, "wxAppId") ?: "")
            }
            NetConfig.instance?.let {
                it.setOnKeyId(JUtils.parse(json, String::class.java, "txAppId") ?: "")
            }
            NetConfig.instance?.let {
                it.setUmengKey(
                    JUtils.parse(json, String::class.java, "umengKey") ?: "",
                    JUtils.parse(json, String::class.java, "umengSecretKey") ?: ""
                )
            }
            // The listener runs after NetConfig is updated, so callbacks that read those settings
            // see the new values.
            infoListener(JSONObject(json))
        }
        else try {
            // A cached string that is not valid JSON makes the JSONObject constructor throw, which
            // becomes a null result instead of a crash.
            infoListener(JSONObject(appInfoLoad))
        } catch (ex: Exception) {
            infoListener(null)
        }
    }

    /**
     * The four URL getters share one shape: call getAppInfo without forcing a reload, then pass
     * the named field to the listener, or null when no app info could be obtained.
     */
    fun getSdkUrl(sdkUrl: (String?) -> Unit) {
        getAppInfo { json ->
            if (json != null) sdkUrl(JUtils.getJStr(json, "sdkUrl")) else sdkUrl(null)
        }
    }

    fun getMemberServiceUrl(memberServiceUrl: (String?) -> Unit) {
        getAppInfo { json ->
            if (json != null) memberServiceUrl(JUtils.getJStr(json, "memberServiceUrl")) else memberServiceUrl(
                null
            )
        }

    }

    fun getUserUrl(userUrl: (String?) -> Unit) {
        getAppInfo { json ->
            if (json != null) userUrl(JUtils.getJStr(json, "userUrl")) else userUrl(null)
        }
    }

    fun getPrivacyUrl(privacyUrl: (String?) -> Unit) {
        getAppInfo { json ->
            if (json != null) privacyUrl(JUtils.getJStr(json, "privacyUrl")) else privacyUrl(null)
        }
    }

    //协议url（隐私/用户/服务/第三方sdk）
    fun toWeb(type: Int) {
        // Types 0, 1 and 2 pick the privacy, user and member-service agreements; every other
        // value, negatives included, falls through to the SDK list, and a null URL shows a toast
        // instead of opening AgentwebAct.
        when (type) {
            0 -> getPrivacyUrl { url ->
                if (url != null) AgentwebAct.start("隐私协议", url) else Toaster.d("隐私协议未获取到~")
            }
            1 -> getUserUrl { url ->
                if (url != null) AgentwebAct.start("用户协议", url) else Toaster.d("用户协议未获取到~")
            }
            2 -> getMemberServiceUrl { url ->
                if (url != null) AgentwebAct.start("会员服务协议", url) else Toaster.d("会员服务协议未获取到~")
            }
            else -> getSdkUrl { url ->
                if (url != null) AgentwebAct.start("第三方SDK收集个人信息列表", url) else Toaster.d("链接未获取到~")
            }
        }
    }

    //检查版本
    fun checkVersion(versionListener: (business: Boolean, versionCode: String?, isForceUpdate: Boolean) -> Unit) {
        // With no app info the listener is never called; the first flag uses plain string
        // inequality against the installed version name, so any difference in either direction
        // sets it, and isForceUpdate is true only when updatePolicy equals 1.
        getAppInfo { json ->
            json?.let {
                val version = JUtils.getJStr(json, "appVersion")
                val isForceUpdate = JUtils.getJNum(json, "updatePolicy") == 1
                versionListener(
                    version != AppUtils.getAppVersionName(),
                    version,
                    isForceUpdate
                )
            }
        }
    }

    /**
     * Creates and registers the API with the same id from NetConfig; when the app is missing it
     * only shows a toast and still returns the object, so callers needing it installed check
     * isWXAppInstalled themselves.
     */
    fun createWXApi(context: Context): IWXAPI {
        val wxApi = WXAPIFactory.createWXAPI(context, NetConfig.instance?.weChatId(), true)
        wxApi.registerApp(NetConfig.instance?.weChatId())
        if (!wxApi.isWXAppInstalled) ToastUtils.showShort("未检测到微信应用，请安装微信后再试~")
        return wxApi
    }

    fun applyNavigationBarPadding(activity: Activity) {
        // API 35 and above add the system-bar bottom to the view's existing padding; older
        // versions replace all padding with only the bottom system-window inset and consume the
        // insets so children do not receive them.
        if (Build.VERSION.SDK_INT >= 35) {
            // Android 15+ 通过 WindowInsetsCompat 处理底部系统栏
            val contentView = activity.window.decorView.findViewById<View>(android.R.id.content)
            contentView?.let { applyNavigationBarInsets(it) }
        } else {
            // 兼容旧版本 Android
            val contentView = activity.window.decorView.findViewById<View>(android.R.id.content)
            contentView?.setOnApplyWindowInsetsListener { v, insets -> //设置根布局的底部内边距
                v?.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
                insets.consumeSystemWindowInsets()
            }
        }
    }

    fun applyNavigationBarInsets(view: View) {
        // 保存原始的 padding，避免累加
        val originalPaddingBottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(
            view
        ) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 设置 padding，保持原有的 padding 基础上添加系统栏的 padding
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                originalPaddingBottom + systemBars.bottom // 保持原有 padding 并加上系统栏的 bottom padding
            )
            // Returning the insets unconsumed lets child views still see them.
            insets
        }
    }

    //通过键盘弹起通用处理，要求在根部添加
    fun View.softInputChangedPadding(balance: Int, block: (Int) -> Unit = {}) {
        // Call once per root view, since each call registers another global-layout listener that
        // runs on every layout pass.
        val rootView: View = this

        // 1. viewTreeObserver 观察键盘高度
        rootView.viewTreeObserver.addOnGlobalLayoutListener {

            // 定义一个矩形，存储 当前窗口可见响应的矩形区域
            val currentRect = Rect()
            // 获取当前窗口可是响应区域的矩形
            rootView.getWindowVisibleDisplayFrame(currentRect)

            //默认高度为视图高度
            val defaultHeight = rootView.height
            //键盘高度 = 默认 - 当前
            val keyboardHeight = defaultHeight - (currentRect.bottom - currentRect.top)
            // The 15% threshold separates a keyboard from small gaps: with a 2000 px root and a
            // 1200 px visible frame, keyboardHeight is 800, above 300, so bottom padding becomes
            // 800 - balance; a 100 px gap stays below and resets padding to 0.
            if (keyboardHeight > defaultHeight * 0.15) {
                rootView.setPadding(0, 0, 0, keyboardHeight - balance)
            } else rootView.setPadding(0, 0, 0, 0)
            // block receives the raw difference on every layout pass, even when it is under the
            // threshold.
            block(keyboardHeight)
        }
    }


    //格式化文件大小
    fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and returns at the first unit whose next unit up is below 1;
        // for 1536.0, kiloByte is 1.5 and megaByte is under 1, so the result is 1.50KB.
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            // Below 1024 the raw double is printed unrounded, e.g. 512.0Byte.
            return size.toString() + "Byte"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Building BigDecimal from the Double's string keeps its shortest decimal form, so
            // HALF_UP rounding to two places works on the digits shown.
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "MB"
        }
        val teraByte = gigaByte / 1024
        if (teraByte < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraByte.toDouble())
        return result4.setScale(2, RoundingMode.HALF_UP)
            .toPlainString() + "TB"
    }

    //通过 FileProvider 获取文件 Uri
    fun getFileUri(context: Context, file: File): Uri {
        // The authority is the package name plus .fileprovider, which must match a declared
        // FileProvider; getUriForFile throws IllegalArgumentException for files outside its
        // configured paths.
        val uri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
        return uri
    }

    //分享文件
    fun share(context: Context, file: File, packageName: String? = null) {
        val uri = getFileUri(context, file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = getMimeType(FileUtils.getFileName(file.absolutePath))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // A non-null packageName limits the share to that one app; if it is not installed,
        // resolveActivity returns null and the failure toast is shown.
        packageName?.let {
            intent.setPackage(it)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else ToastUtils.showShort("分享失败")
    }

    //分享文本
    fun share(context: Context, title: String, desc: String, packageName: String? = null) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TEXT, desc)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        packageName?.let {
            intent.setPackage(it)
        }
        // Same resolution check as the file share: no handler means a toast rather than an
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(
            intent
        ) else ToastUtils.showShort("分享失败")
    }

    fun openMarket() {
        val packageName = Utils.getApp().packageName
        // The market: scheme is tried first; only when no app handles it is the same intent reused
        // with a web page for the package, and if that also has no handler nothing happens.
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(Utils.getApp().packageManager) != null) {
            ActivityUtils.startActivity(intent)
        } else {
            //这里设置打开应用宝下载
            intent.setData(Uri.parse("https://android.myapp.com/myapp/detail.htm?apkName=$packageName"))
            if (intent.resolveActivity(Utils.getApp().packageManager) != null) {
                ActivityUtils.startActivity(intent)
            }
        }
    }

    private fun getMimeType(fileName: String): String {
        val mimeType: String = if (fileName.endsWith(".pdf")) {
            "application/pdf"
        } else if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
            "application/vnd.ms-powerpoint"
        } else if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
            "application/msword"
        } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
            "application/vnd.ms-excel"
        } else if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
            "image/jpeg"
        } else if (fileName.endsWith(".png")) {
            "image/png"
        } else {
            "*/*"
        }
        return mimeType
    }

    fun openFile(path: String) {
        try {
            val file = File(path)
            if (!file.exists()) {
                Toaster.d("文件不存在~")
                return
            }
            // 通过 FileProvider 获取文件的URI
            val fileUri = FileProvider.getUriForFile(
                Utils.getApp(),
                "${AppUtils.getAppInfo()?.packageName}.fileprovider",
                file
            )

            // 创建Intent尝试打开文件
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The read grant lets the receiving app open the content URI, and NEW_TASK allows
                // starting from the application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                addCategory(Intent.CATEGORY_DEFAULT)
                // FileProvider derives the type it reports for this URI from the file extension.
                setDataAndType(fileUri, Utils.getApp().contentResolver.getType(fileUri))
            }
            // 检查是否有应用能处理该Intent
            if (intent.resolveActivityInfo(Utils.getApp().packageManager, 0) != null) {
                // 如果有应用可以处理文件，启动它
                ActivityUtils.startActivity(intent)
            } else {
                // With no viewer, and also on any exception such as FileProvider rejecting the
                // path, the user is sent to the public Downloads folder instead.
                val downloadsDirectory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).absolutePath
                openFolder(downloadsDirectory)
            }
        } catch (ex: Exception) {
            val downloadsDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath
            openFolder(downloadsDirectory)
        }
    }

    fun openFolder(absolutePath: String) {
        // The path becomes a document ID under primary: by dropping the 19-character
        // /storage/emulated/0 prefix and encoding each slash as %2f; /storage/emulated/0/Download
        // becomes primary:%2fDownload.
        val uriString = "content://com.android.externalstorage.documents/document/primary:${
            if (absolutePath.startsWith("/storage/emulated/0"))
                absolutePath.substring(19).replace("/", "%2f")
            else absolutePath.replace("/", "%2f")
        }"
        val uri = Uri.parse(uriString)
        //打开文件选取Activity
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        //指定初始URI
        intent.putExtra("android.provider.extra.INITIAL_URI", uri)
        ActivityUtils.startActivity(intent)
    }


    //定时
    fun interval(count: Long, codeListener: (Boolean, Long) -> Unit): Disposable {
        // Emits 0 to count one second apart, starting at once, so count 3 gives (false,3),
        // (false,2), (false,1), (false,0), (true,0); count must be 0 or more because take rejects
        // a negative value, and the caller disposes the returned Disposable to stop early.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sub: Long ->
                codeListener(false, count - sub)
                if (sub >= count) {
                    codeListener(true, 0)
                }
            }
    }
}
