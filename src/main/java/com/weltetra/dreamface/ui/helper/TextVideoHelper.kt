/*
 * Drives a text-to-video page: it wires the bound views to three two-way options, a prompt field
 * with paste, clear and a length counter, and a submit button that creates a "words_video" task.
 * The clarity, duration and ratio flags are changed only by their buttons and are read again at
 * submit time. A back handler checks isStart, which is true from the task's start callback until
 * its result arrives. On success it navigates with the task id and finishes the activity; on
 * failure it shows the returned message.
 */
package com.weltetra.dreamface.ui.helper

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.databinding.PageTextVideoBinding
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.dreamface.ui.GenerateVideoFrag
import com.weltetra.wslib.blockVerifyUseCode
import com.weltetra.wslib.load
import com.weltetra.wslib.ui.LazyHelper
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.warn
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils

class TextVideoHelper(val frag: GenerateVideoFrag,
                      val viewBind: PageTextVideoBinding,
                      val prompt: String
):LazyHelper() {

    /**
     * Set in createTask's start callback and cleared in its result listener; while it is true,
     * back asks for confirmation instead of finishing at once.
     */
    private var isStart = false
    /**
     * Lazy, so the dialog is built from frag.mContext only on first use; autoDismiss = false means
     * it stays up until the task listener calls dismiss().
     */
    private val load by lazy {
        load(frag.mContext, msg = "任务提交成功，可继续生成", autoDismiss = false)
    }

    override fun initData() {
        super.initData()
        // Registered with frag as lifecycle owner, so it stops intercepting back once the fragment
        // is destroyed; both branches finish the whole activity rather than popping the fragment.
        frag.activity?.onBackPressedDispatcher?.addCallback(frag, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(isStart){
                    Alert.show(frag.mContext, null, "退出后任务将在后台运行，是否退出?", cancel = {
                        load.show()
                    }, confirm = {
                        frag.activity?.also {
                            it.finish()
                        }
                    })
                }else{
                    frag.activity?.also {
                        it.finish()
                    }
                }
            }

        })
        // Each pair of buttons writes one boolean flag and then repaints both buttons of that
        // pair, so the flag and the highlight stay in step.
        viewBind.shortMode.setOnClickListener {
            duration = false
            setDurationState()
        }
        viewBind.longMode.setOnClickListener {
            duration = true
            setDurationState()
        }
        viewBind.hdtv.setOnClickListener {
            clarity = false
            setClarityState()
        }
        viewBind.uhdtv.setOnClickListener {
            clarity = true
            setClarityState()
        }
        viewBind.square.setOnClickListener {
            ratio = false
            setRatioState()
        }
        viewBind.rectangle.setOnClickListener {
            ratio = true
            setRatioState()
        }
        viewBind.paste.setOnClickListener {
            val text = ClipboardUtils.getText()
            // An empty or null clipboard leaves the current prompt untouched and only warns.
            if(StringUtils.isEmpty(text)){
                warn("未从剪贴板获取内容~")
            }else{
                viewBind.prompt.setText(text)
            }
        }
        viewBind.clear.setOnClickListener {
            viewBind.prompt.setText("")
        }
        viewBind.prompt.setText(prompt)
        // A null or empty prompt stops here before any verification or task work; whitespace-only
        // text is not rejected.
        viewBind.submit.setOnClickListener {
            val promptContent = viewBind.prompt.text
            if(promptContent.isNullOrEmpty()){
                warn("请输入视频描述~")
                return@setOnClickListener
            }
            blockVerifyUseCode("generate_video"){
                load.show()
                // createTask may return null, and the safe call then skips download. Otherwise
                // download sends the prompt text as it is when the call runs, plus the voice
                // switch and the three flags, e.g. hasMusic=false, duration=false, clarity=false,
                // ratio=true when nothing was touched.
                TaskUtils.createTask(frag, "words_video", {
                    isStart = true
                }, listener = {success, taskId, msg ->
                    isStart = false
                    load.dismiss()
                    if(success){
                        // The task id is passed in a linked map before the current activity is
                        // finished.
                        Nav.navigate(9,
                            linkedMapOf(
                            "taskId" to taskId
                        )
                        )
                        frag.activity?.finish()
                    }else{
                        warn(msg ?: "生成失败~")
                    }
                }).also {task ->
                    task?.download("words_video", viewBind.prompt.text.toString(), linkedMapOf(
                        "hasMusic" to viewBind.voice.isChecked,
                        "duration" to duration,
                        "clarity" to clarity,
                        "ratio" to ratio
                    ))
                }
            }
        }
        // Returning false leaves the event to the EditText itself; blocking parent interception
        // from DOWN until UP or CANCEL lets the prompt scroll its own text inside a scrolling
        // parent.
        viewBind.prompt.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                    // 禁止父View拦截触摸事件
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 允许父View拦截触摸事件
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                else -> {
                }
            }
            false
        }

        viewBind.prompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 1000, e.g. 37 characters gives "37/1000"; a
                // null text counts as 0.
                viewBind.words.text = "${viewBind.prompt.text?.length ?: 0}/1000"
            }
        })
    }


    override fun loadData() {

    }

    //true: uhdtv false: hdtv
    private var clarity = false
    //true: longMode false: shortMode
    private var duration = false
    //true: rectangle false: square
    private var ratio = true


    /**
     * In all three state methods the chosen button gets the #00E684 fill with black text and the
     * other gets #1D2123 with white text; intoBackground() applies the rebuilt drawable.
     */
    private fun setClarityState() {
        viewBind.hdtv.shapeDrawableBuilder.setSolidColor(if (clarity) Color.parseColor("#1D2123") else Color.parseColor("#00E684"))
            .intoBackground()
        viewBind.hdtv.setTextColor(if(clarity) Color.WHITE else Color.BLACK)
        viewBind.uhdtv.shapeDrawableBuilder.setSolidColor(if (clarity) Color.parseColor("#00E684") else Color.parseColor("#1D2123"))
            .intoBackground()
        viewBind.uhdtv.setTextColor(if(clarity) Color.BLACK else Color.WHITE)
    }

    private fun setDurationState() {
        viewBind.shortMode.shapeDrawableBuilder.setSolidColor(if (duration) Color.parseColor("#1D2123") else Color.parseColor("#00E684"))
            .intoBackground()
        viewBind.shortMode.setTextColor(if(duration) Color.WHITE else Color.BLACK)
        viewBind.longMode.shapeDrawableBuilder.setSolidColor(if (duration) Color.parseColor("#00E684") else Color.parseColor("#1D2123"))
            .intoBackground()
        viewBind.longMode.setTextColor(if(duration) Color.BLACK else Color.WHITE)
    }

    private fun setRatioState() {
        viewBind.square.shapeDrawableBuilder.setSolidColor(if (ratio) Color.parseColor("#1D2123") else Color.parseColor("#00E684"))
            .intoBackground()
        viewBind.square.setTextColor(if(ratio) Color.WHITE else Color.BLACK)
        viewBind.rectangle.shapeDrawableBuilder.setSolidColor(if (ratio) Color.parseColor("#00E684") else Color.parseColor("#1D2123"))
            .intoBackground()
        viewBind.rectangle.setTextColor(if(ratio) Color.BLACK else Color.WHITE)
    }

}
