/*
 * Drives a page where the user picks one gallery image, types a prompt and submits a
 * picture-generation task. Two pieces of state are shared. selectMedia is set by the selector
 * listener and cleared by the delete button. isStart is true from task start until the completion
 * callback, and the back handler reads it to decide whether to ask before finishing. The page has
 * no behaviour until initData wires the listeners, and loadData does nothing. Submit needs both an
 * image and a non-empty prompt, then runs inside blockVerifyUseCode.
 */
package com.weltetra.dreamface.ui.helper

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.weltetra.dreamface.Config
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.databinding.PagePhotoPictureBinding
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.dreamface.ui.GeneratePictureFrag
import com.weltetra.wslib.*
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.PhotoSelector
import com.weltetra.wslib.ui.LazyHelper
import com.weltetra.wslib.ui.popup.Alert
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.impl.LoadingPopupView

class PhotoPictureHelper(
    val frag: GeneratePictureFrag,
    val viewBind: PagePhotoPictureBinding,
    val prompt: String,
) : LazyHelper() {

    private var isStart = false
    private var selectMedia: LocalMedia? = null
    /**
     * Built on the first image tap. The listener keeps only the first picked item and swaps the
     * upload placeholders for the delete button.
     */
    private val selector by lazy {
        PhotoSelector(frag).selectSave(false).setListener { list ->
            selectMedia = list.firstOrNull()
            with(GlideUtils) { viewBind.image.loads(selectMedia?.realPath) }
            viewBind.upload.gone()
            viewBind.uploadTip.gone()
            viewBind.delete.visible()
        }
    }

    /**
     * One loading popup is reused: it is shown on submit, dismissed on completion, and shown again
     * if the user cancels leaving while a task runs.
     */
    private val load: LoadingPopupView by lazy {
        load(frag.mContext, "任务提交成功，可继续生成", false)
    }

    override fun initData() {
        super.initData()
        frag.activity?.onBackPressedDispatcher?.addCallback(frag, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isStart) {
                    Alert.show(frag.mContext,
                        message = "退出后任务将在后台运行，是否退出?",
                        confirm = { frag.activity?.finish() },
                        cancel = { load.show() })
                } else {
                    frag.activity?.finish()
                }
            }
        })

        viewBind.image.setOnClickListener {
            Config.requestMediaPermission(frag) {
                selector.gallery()
            }
        }
        viewBind.paste.setOnClickListener {
            val text = ClipboardUtils.getText()
            if (StringUtils.isEmpty(text)) {
                warn("未从剪贴板获取内容~")
                return@setOnClickListener
            }
            viewBind.prompt.setText(text)
        }

        viewBind.prompt.setText(prompt)
        viewBind.clear.setOnClickListener {
            viewBind.prompt.setText("")
        }
        viewBind.delete.setOnClickListener {
            selectMedia = null
            viewBind.image.setImageDrawable(null)
            viewBind.upload.visible()
            viewBind.uploadTip.visible()
            viewBind.delete.gone()
        }
        viewBind.submit.setOnClickListener {
            if (selectMedia == null) {
                warn("请先选择图片~")
                return@setOnClickListener
            }
            if (viewBind.prompt.text.isNullOrEmpty()) {
                warn("请输入图片描述~")
                return@setOnClickListener
            }

            blockVerifyUseCode("generate_picture") {
                load.show()
                // The first callback marks the task running. The second clears that flag and the
                // loading popup, then either opens destination 10 with the task id and finishes
                // the activity, or shows the error.
                val task = TaskUtils.createTask(
                    frag,
                    "picture_picture",
                    { isStart = true },
                    { success, id, error ->
                        isStart = false
                        load.dismiss()
                        if (success) {
                            Nav.navigate(10, linkedMapOf("taskId" to id))
                            frag.activity?.finish()
                        } else {
                            warn(error ?: "生成失败~")
                        }
                    }
                )
                // selectMedia!! relies on the null check at the top of this click handler.
                task?.download(
                    "picture_picture",
                    viewBind.prompt.text.toString(),
                    mapOf("path" to selectMedia!!.realPath)
                )
            }
        }

        // While a finger is down on the prompt, the parent is told not to intercept, so dragging
        // scrolls the text field rather than the outer view. Returning false keeps normal EditText
        // touch handling.
        viewBind.prompt.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        (viewBind.prompt.parent as View).setPadding(0, 0, 0, 1006)
        viewBind.scrollView.smoothScrollBy(0, 1006)
        // A positive keyboard height pads the prompt's parent by that height minus 100dp and
        // scrolls far down. When the keyboard hides, the padding is left as it was and the view
        // scrolls to 60dp.
        KeyboardUtils.registerSoftInputChangedListener(frag.requireActivity()) {
            if (it > 0) {
                (viewBind.prompt.parent as View).setPadding(0, 0, 0, it - getDp(100))
            }
            viewBind.scrollView.smoothScrollTo(0, if (it > 0) 10000 else getDp(60))
        }
        viewBind.prompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the length against 1000, so a 12-character prompt reads
                // 12/1000.
                viewBind.words.setText("${viewBind.prompt.text?.length ?: 0}/1000")
            }
        })
    }

    override fun loadData() {

    }

}
