/*
 * Drives a page that turns one chosen picture and a text prompt into a video-generation task. The
 * user picks an image through the selector, edits the prompt and toggles two-way duration and
 * clarity choices, and each choice repaints its pair of buttons. Submitting checks the inputs,
 * passes a use-code check, and hands the image path, prompt and options to a task from TaskUtils.
 * The shared isStart flag is set when the task reports that it started and cleared when it
 * finishes. While the flag is set, the back button asks the user before leaving.
 */
package com.weltetra.dreamface.ui.helper

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.weltetra.dreamface.Config
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.databinding.PagePhotoVideoBinding
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.dreamface.ui.GenerateVideoFrag
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.PhotoSelector
import com.weltetra.wslib.blockVerifyUseCode
import com.weltetra.wslib.gone
import com.weltetra.wslib.visible
import com.weltetra.wslib.warn
import com.weltetra.wslib.ui.LazyHelper
import com.weltetra.wslib.ui.popup.Alert
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.impl.LoadingPopupView

class PhotoVideoHelper(
    val frag: GenerateVideoFrag,
    val viewBind: PagePhotoVideoBinding,
    val prompt: String
) : LazyHelper() {
    /**
     * Set by onSubmitStart and cleared by onSubmitFinished; the back handler reads it to decide
     * whether to show the exit prompt.
     */
    private var isStart = false
    private var selectMedia: LocalMedia? = null
    /**
     * False selects the hd button and true the uhd button; the raw boolean is sent as the
     * "clarity" option.
     */
    private var clarity = false
    /**
     * False selects short mode and true long mode; the raw boolean is sent as the "duration"
     * option.
     */
    private var duration = false
    /**
     * Built on first use, so the popup is created only when a submit or the exit prompt needs it;
     * the same instance is shown on submit and dismissed in onSubmitFinished.
     */
    private val load: LoadingPopupView by lazy {
        com.weltetra.wslib.load(
            frag.mContext,
            "任务提交成功，可继续生成",
            false
        )
    }
    /**
     * Picks from the gallery without saving, and each result is routed to onMediaSelected.
     */
    private val selector by lazy {
        PhotoSelector(frag)
            .selectSave(false)
            .setListener { onMediaSelected(it) }
    }

    private fun onSubmitStart() {
        isStart = true
    }

    /**
     * On success it navigates with the returned taskId and finishes the activity; on failure it
     * warns with the task's message, or with a default text when the message is null.
     */
    private fun onSubmitFinished(success: Boolean, taskId: Long, message: String?) {
        isStart = false
        load.dismiss()
        if (success) {
            Nav.navigate(9, linkedMapOf("taskId" to taskId))
            frag.activity?.finish()
        } else {
            (message ?: "生成失败~").warn()
        }
    }

    override fun initData() {
        super.initData()
        frag.activity?.apply {
            // Tying the callback to frag as lifecycle owner removes it when the fragment is
            // destroyed, so it handles back only while the page is alive.
            this.onBackPressedDispatcher?.addCallback(frag,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // A running task gets a confirm dialog with two callbacks, one showing the
                        // loading popup and one finishing the activity; with no task running, back
                        // closes at once.
                        if (isStart) {
                            Alert.show(
                                frag.mContext,
                                null,
                                "退出后任务将在后台运行，是否退出?",
                                null,
                                null,
                                {
                                    load.show()
                                },
                                {
                                    frag.activity?.finish()
                                }
                            )
                        } else {
                            frag.activity?.finish()
                        }
                    }
                })
        }
        viewBind.apply {
            image.setOnClickListener { onImageClick(it) }
            shortMode.setOnClickListener { selectShortMode(it) }
            longMode.setOnClickListener { selectLongMode(it) }
            hdtv.setOnClickListener { selectHdClarity(it) }
            uhdtv.setOnClickListener { selectUhdClarity(it) }
            paste.setOnClickListener { pasteFromClipboard(it) }
            clear.setOnClickListener { clearPrompt(it) }
            delete.setOnClickListener { clearMedia(it) }
            prompt.setText(this@PhotoVideoHelper.prompt)
            submit.setOnClickListener { onSubmitClick(it) }
            // Keep the parent from intercepting touches while the prompt field is scrolled
            prompt.setOnTouchListener { v, event ->
                when (event.action) {
                    // Returning false in every branch leaves the event to the EditText itself, so
                    // only the parent's interception changes.
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        false
                    }
                    else -> false
                }
            }
            prompt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Reads the prompt field rather than s, giving a counter such as "25/1000" for
                    // a 25-character prompt.
                    words.text = "${viewBind.prompt.text?.length ?: 0}/1000"
                }
            })
        }
    }

    override fun loadData() {

    }

    /**
     * Missing media is checked before an empty prompt, so with both missing only the image warning
     * appears.
     */
    private fun onSubmitClick(v: View) {
        if (selectMedia == null) {
            "请先选择图片~".warn()
            return
        }
        if (viewBind.prompt.text.isNullOrEmpty()) {
            "请输入视频描述~".warn()
            return
        }
        // submitTask runs only from inside the block given to blockVerifyUseCode.
        blockVerifyUseCode("generate_video") {
            submitTask()
        }
    }

    private fun submitTask() {
        load.show()
        // The start callback passed here is what sets isStart, and the finish callback routes to
        // onSubmitFinished.
        val task = TaskUtils.createTask(
            frag,
            "picture_video",
            {
                onSubmitStart()
            },
            { success, taskId, message ->
                onSubmitFinished(success, taskId, message)
            })
        // If createTask returns null, nothing is downloaded. The non-null assertion relies on
        // onSubmitClick having already rejected a missing selectMedia.
        task?.download(
            "picture_video",
            viewBind.prompt.text.toString(),
            mapOf(
                "path" to selectMedia!!.realPath,
                "hasMusic" to viewBind.voice.isChecked,
                "duration" to duration,
                "clarity" to clarity
            )
        )
    }

    /**
     * Undoes onMediaSelected: it clears the preview, shows the upload hints again and hides the
     * delete button.
     */
    private fun clearMedia(v: View) {
        selectMedia = null
        viewBind.image.setImageDrawable(null)
        viewBind.upload.visible()
        viewBind.uploadTip.visible()
        viewBind.delete.gone()
    }

    private fun pasteFromClipboard(v: View) {
        // The clipboard text replaces the whole prompt rather than being inserted; a null or empty
        // clipboard only shows a warning.
        ClipboardUtils.getText().apply {
            if (StringUtils.isEmpty(this)) {
                "未从剪贴板获取内容~".warn()
            } else {
                viewBind.prompt.setText(this)
            }
        }
    }

    private fun clearPrompt(v: View) {
        viewBind.prompt.setText("")
    }

    private fun selectUhdClarity(v: View) {
        clarity = true
        setClarityState()
    }

    private fun selectHdClarity(v: View) {
        clarity = false
        setClarityState()
    }

    private fun selectLongMode(v: View) {
        duration = true
        setDurationState()
    }

    private fun selectShortMode(v: View) {
        duration = false
        setDurationState()
    }

    private fun onImageClick(v: View) {
        Config.requestMediaPermission(frag) {
            selector.gallery()
        }
    }

    /**
     * The selected button gets the first color with black text and the other gets the second color
     * with white text, so the two buttons always show opposite states.
     */
    private fun setClarityState() {
        viewBind.apply {
            hdtv.shapeDrawableBuilder
                .setSolidColor(if (clarity) Color.parseColor("#1D2123") else Color.parseColor(
                    "#00E684"
                ))
                .intoBackground()
            hdtv.setTextColor(if (clarity) Color.WHITE else Color.BLACK)
            uhdtv.shapeDrawableBuilder
                .setSolidColor(if (clarity) Color.parseColor("#00E684") else Color.parseColor(
                    "#1D2123"
                ))
                .intoBackground()
            uhdtv.setTextColor(if (clarity) Color.BLACK else Color.WHITE)
        }
    }

    /**
     * Uses the same scheme as setClarityState, driven by duration over the short and long buttons.
     */
    private fun setDurationState() {
        viewBind.apply {
            shortMode.shapeDrawableBuilder
                .setSolidColor(if (duration) Color.parseColor("#1D2123") else Color.parseColor(
                    "#00E684"
                ))
                .intoBackground()
            shortMode.setTextColor(if (duration) Color.WHITE else Color.BLACK)
            longMode.shapeDrawableBuilder
                .setSolidColor(if (duration) Color.parseColor("#00E684") else Color.parseColor(
                    "#1D2123"
                ))
                .intoBackground()
            longMode.setTextColor(if (duration) Color.BLACK else Color.WHITE)
        }
    }

    /**
     * Only the first item of the selection is kept, and its real path is used both for the preview
     * here and for the submitted "path" option.
     */
    private fun onMediaSelected(medias: ArrayList<LocalMedia>) {
        selectMedia = medias.first()

        with(GlideUtils) {
            viewBind.image.loads(selectMedia?.realPath)
        }
        viewBind.upload.gone()
        viewBind.uploadTip.gone()
        viewBind.delete.visible()
    }
}
