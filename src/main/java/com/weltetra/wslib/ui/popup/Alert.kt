/*
 * Alert dialogs and a privacy-consent dialog built on XPopup center popups. create() sets up an
 * XPopup builder and attaches an Alert to it; show() wraps create() and turns the action code into
 * separate cancel and confirm callbacks. Inside the Alert, addInnerContent() places the inflated
 * layout, and onCreate() fills the text, wires both buttons, then applies the global style and the
 * per-instance listener. showPrivacy() reads a shared-preferences flag and either reports consent
 * at once or shows a consent popup that stores the flag.
 */
package com.weltetra.wslib.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.weltetra.wslib.R
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.show
import com.weltetra.wslib.databinding.DialogAlertBinding
import com.weltetra.wslib.databinding.DialogFirstXiyiBinding
import com.weltetra.wslib.task.TaskManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class Alert(
    context: Context, private val title: String? = null, private val message: CharSequence, private val actionListener: (Int) -> Unit, private val _popupListener: ((Alert, DialogAlertBinding) -> Unit)? = null
) : CenterPopupView(context) {
    companion object {
        /**
         * The width of 300 dp is set before builderListener runs, so a caller's builder settings
         * can override it. The returned popup is attached to the builder but is not shown yet.
         */
        fun create(context: Context, title: String? = null, message: CharSequence, builderListener: ((XPopup.Builder) -> Unit)? = null, popupListener: ((Alert, DialogAlertBinding) -> Unit)? = null, actionListener: (Int) -> Unit): Alert {
            val builder = XPopup.Builder(context)
            builder.popupWidth(SizeUtils.dp2px(300f).toInt())
            builderListener?.invoke(builder)
            val alert = Alert(context, title, message, actionListener, popupListener)
            builder.asCustom(alert)
            return alert
        }

        /** show(context, title, message, builderListener, popupListener, cancel, confirm); for an (Int) action listener use create(…).show(). */
        fun show(
            context: Context, title: String? = null, message: CharSequence, builderListener: ((XPopup.Builder) -> Unit)? = null, popupListener: ((Alert, DialogAlertBinding) -> Unit)? = null, cancel: () -> Unit = {}, confirm: () -> Unit = {}
        ) {
            create(context, title, message, builderListener, popupListener) {
                // Code 1 is the confirm button. Every other code, including 0 from the cancel
                // button, reaches cancel.
                when (it) {
                    1 -> confirm.invoke()
                    else -> cancel.invoke()
                }
            }.show()
        }

        fun showPrivacy(context: Context, view: View? = null, message: ((TextView) -> Unit)? = null, builderListener: ((XPopup.Builder) -> Unit)? = null, popupListener: ((CenterPopup, View) -> Unit)? = null, action: (Boolean) -> Unit) {
            // When the flag is already stored, no popup is built and action gets true straight
            // away, in the same call.
            if (SPStaticUtils.getBoolean("privacy_agreed")) {
                //使用SP标志
                action.invoke(true)
            } else {
                // The default consent layout is used only when no view is passed. The binding
                // overload depends on this to bind the same layout.
                CenterPopup.show(context, view ?: DialogFirstXiyiBinding.inflate(LayoutInflater.from(context)).root, {
                    dismissOnTouchOutside(false)
                    dismissOnBackPressed(false)
                    popupWidth(SizeUtils.dp2px(280f))
                    isRequestFocus(false)
                    builderListener?.invoke(this)
                }) { view ->
                    view.findViewById<View>(R.id.cancel).setOnClickListener {
                        dismiss()
                        action.invoke(false)
                        AppUtils.exitApp()
                    }
                    // The flag is saved before dismissing, so later calls to showPrivacy take the
                    // no-popup branch.
                    view.findViewById<View>(R.id.confirm).setOnClickListener {
                        //去保存标志
                        SPStaticUtils.put("privacy_agreed", true)
                        dismiss()
                        //开启垫片
                        TaskManager.newInstance().preTaskEnable(true)
                        //执行
                        it.postDelayed({ action.invoke(true) }, 500)
                    }
                    // A caller-supplied message block replaces all of the default text below.
                    if (message != null) message.invoke(view.findViewById(R.id.message))
                    else {
                        SpanUtils.with(view.findViewById<TextView>(R.id.message)).apply {
                            append("感谢您信任并使用${AppUtils.getAppName()}!\n我们将持续采取互联网行业通行的技术措施和数据安全保护措施，保护您的隐私和个人信息安全您可通过阅读完整的")
                            append("《用户协议》")
                            // setClickSpan styles the text appended just before it, so the click
                            // targets toWeb(1) and toWeb(0) follow the order of the appends.
                            setClickSpan(context.getColor(R.color.colorAccent), false) { WSUtils.toWeb(1) }
                            append("和")
                            append("《隐私政策》")
                            setClickSpan(context.getColor(R.color.colorAccent), false) { WSUtils.toWeb(0) }
                            append("了解详情。\n在上述协议中，我们将向您说明我们如何为您提供服务并保障您的用户权益，如何收集、使用、保存、共享和保护您的相关信息，以及为您提供的访问、修改、删除和您相关的信息的方式。我们会严格按照您的授权，在上述协议约定的范围内收集、存储和使用您注册信息、设备信息、日志信息、图片信息、剪切板信息、IP信息或其他经您授权的信息。使用本产品需要接入数据网络或WLAN网络。可能产生流量费用，具体详情需请您咨询当地运营商。如您已经充分阅读、理解并接受以上两份协议的内容，请您点击“同意并继续”开始接受我们的服务。")
                            create()
                        }
                    }
                    // this is the popup receiver of the binding block. The listener runs after the
                    // default wiring, so it can replace the button handlers.
                    popupListener?.invoke(this, view)
                }
            }
        }

        /**
         * 隐私权限弹窗
         */
        fun showPrivacy(context: Context, builder: ((XPopup.Builder) -> Unit)? = null, popupBind: ((CenterPopup, DialogFirstXiyiBinding) -> Unit)? = null, refused: () -> Unit, agree: () -> Unit) {
            // The boolean from the view-based overload is split into agree and refused. popupBind
            // gets a binding over the default consent layout.
            showPrivacy(context, null, builderListener = builder, popupListener = { popup, view ->
                popupBind?.invoke(popup, DialogFirstXiyiBinding.bind(view))
            }, action = {
                if (it) {
                    agree.invoke()
                } else {
                    refused.invoke()
                }
            })
        }

        /**
         * Alert样式 全局配置
         */
        var style: ((DialogAlertBinding) -> Unit)? = null
    }

    private val viewBind: DialogAlertBinding by lazy { DialogAlertBinding.inflate(LayoutInflater.from(context)) }

    override fun addInnerContent() {
        contentView = viewBind.root
        // The root's own layout params are reused when present. When the root has none, it falls
        // back to full width and wrapped height, centered.
        val layoutParams = contentView.layoutParams as FrameLayout.LayoutParams? ?: FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        centerPopupContainer.addView(contentView, layoutParams)
    }

    override fun onCreate() {
        super.onCreate()
        // isSpace treats null and whitespace-only titles alike, so the title row is hidden for
        // both.
        viewBind.title.show(!StringUtils.isSpace(title))
        viewBind.title.text = title ?: ""
        viewBind.message.text = message
        // 0 取消, 1 确认
        viewBind.cancel.setOnClickListener {
            dismiss()
            actionListener.invoke(0)
        }
        viewBind.confirm.setOnClickListener {
            dismiss()
            actionListener.invoke(1)
        }
        // The global style runs before the per-instance listener, so the listener's changes win
        // when both touch the same view.
        style?.invoke(viewBind)
        _popupListener?.invoke(this, viewBind)
    }
}
