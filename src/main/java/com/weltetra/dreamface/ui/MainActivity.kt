/*
 * Serves as the launch activity. It holds the system splash for one second, then either shows the
 * main tabbed UI or, if the privacy flag has not been stored, a splash page with a privacy popup.
 * Accepting that popup leads through loadGuide to loadMain. loadMain performs a visitor login,
 * posts logs and swaps in the four-fragment menu. Back presses are ignored while the privacy popup
 * is showing and otherwise need a double tap.
 */
package com.weltetra.dreamface.ui

import android.graphics.Color
import android.view.LayoutInflater

import androidx.activity.OnBackPressedCallback
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.weltetra.dreamface.App
import com.weltetra.dreamface.R
import com.weltetra.dreamface.databinding.ActivityMainBinding
import com.weltetra.dreamface.databinding.PageSplashBinding
import com.weltetra.wslib.LoginUtils
import com.weltetra.wslib.Router
import com.weltetra.wslib.WSClient
import com.weltetra.wslib.tip
import com.weltetra.wslib.net.LogPost
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.FLActivity
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.ui.popup.CenterPopup
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Router(event = "router_splash", path = "")
class MainActivity : FLActivity() {

    /**
     * Time of the last back press that only showed the exit tip. It is read by the next press.
     */
    private var lastTime = 0L

    /**
     * Non-null only while the privacy popup is showing. The onDismiss callback in loadSplash
     * clears it.
     */
    internal var privacyDialog: CenterPopup? = null

    private var toNext = false

    /**
     * Created lazily, so calling loadMain more than once rebinds the same four fragment instances.
     */
    private val frags by lazy { listOf<BaseFragment<out ViewBinding>>(HomeFrag(), VideoFrag(), PictureFrag(), ProfileFrag()) }

    override fun initData() {
        super.initData()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (privacyDialog != null) return

                // Example: a first press at 5000 ms stores lastTime. A press at 5600 ms is 600 ms
                // later, under 1000, so the task moves to the back without finishing. A press at
                // 6200 ms would be 1200 ms later, so it only shows the tip again.
                if (TimeUtils.getNowMills() - lastTime < 1000) {
                    moveTaskToBack(true)
                    return
                }

                tip("再按一次退出~")
                lastTime = TimeUtils.getNowMills()
            }
        })
    }

    override fun initObj() {
        super.initObj()
        // The splash stays on screen until the coroutine below sets toNext, about 1000 ms later.
        // lifecycleScope cancels the coroutine if the activity is destroyed.
        installSplashScreen().setKeepOnScreenCondition { !toNext }
        lifecycleScope.launch {
            delay(1000)
            toNext = true
        }
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, false)

        // getBoolean returns false when the key is absent, so a first launch always goes to
        // loadSplash.
        if (SPStaticUtils.getBoolean("privacy_agreed")) {
            loadMain()
            return
        }

        loadSplash()
    }

    override fun loadData() {
        super.loadData()
        WSClient.startLog()
    }

    /**
     * Reached from the trailing callback of the privacy popup. startLog runs here as well as in
     * loadData.
     */
    fun loadGuide() {
        WSClient.startLog()
        loadMain()
    }

    fun loadMain() {
        // The UI is swapped only inside this callback, and both callback arguments are ignored.
        // The splash page stays until the visitor login answers.
        LoginUtils.visitorsLogin { _, _ ->
            LogPost.eventLog("打开主页")
            LogPost.postDevice()
            LogPost.loginLog()
            LoginUtils.getUserInfo {}

            val binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
            contentView.removeAllViews()
            contentView.addView(binding.root)
            // Each fragment is attached to the container view inside the freshly inflated layout.
            binding.menu.bind(frags, supportFragmentManager, containerId = R.id.container)
        }
    }

    fun loadSplash() {
        val binding = PageSplashBinding.inflate(LayoutInflater.from(this))
        contentView.removeAllViews()
        contentView.addView(binding.root)

        Alert.showPrivacy(
            this,
            { builder ->
                builder.setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        // Clearing this field when the popup is dismissed lets back presses take
                        // effect again.
                        privacyDialog = null
                    }
                })
            },
            { popup, binding ->
                privacyDialog = popup
                binding.confirm.setTextColor(Color.BLACK)
            },
            { App.app.exit(true) }
        ) { loadGuide() }
    }

}
