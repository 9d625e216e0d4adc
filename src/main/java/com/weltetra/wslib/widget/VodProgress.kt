/*
 * A frame layout holding an inflated binding with a thin progress view, a seek bar and a time
 * label. Playback code sets the total with max and the position with progress(Long), which becomes
 * a 0–100 percent shown on both bars. Dragging the seek bar shows it and the time label, fills the
 * label with position and total, and reports the fraction to the listener. One second after
 * release, a delayed handler message fades the seek bar and brings the progress view back.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.weltetra.wslib.minSecSpan
import com.weltetra.wslib.databinding.ViewVodProgressBinding

class VodProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks are skipped while this is null, which it is until setOnSeekBarChangeListener is
     * called.
     */
    private var _onSeekBarChangeListener: OnSeekBarChangeListener? = null

    private val viewBind: ViewVodProgressBinding = ViewVodProgressBinding.inflate(
        LayoutInflater.from(context)
    )

    // Hides the seek bar again a while after the user stops dragging
    private val handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        viewBind.also {
                            it.seekBar.animate().alpha(0f).start()
                            it.progress.visibility = VISIBLE
                            it.time.visibility = GONE
                        }
                        // The listener hears that touching ended only after the delayed hide, not
                        // at release.
                        _onSeekBarChangeListener?.onTouched(false)
                    }
                }
            }
        }
    }

    /**
     * Divided by 1000 before formatting, so it is read as milliseconds; 0 or less turns off the
     * time label and progress(Long).
     */
    private var _max: Long = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Progress values are treated as percent, so the progress view is fixed at a scale of 100.
        viewBind.progress.max = 100
        viewBind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            private var _isTouch = false

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // progress(Int) also sets seekBar.progress and so fires this callback, and the
                // flag keeps those playback updates from reaching the listener.
                if (_isTouch) {
                    viewBind.progress.progress = progress
                    if (_max > 0) {
                        // For example, progress 25 with _max 200000 gives 50000, formatted as 50
                        // over 200 seconds.
                        val time = (progress / 100f * _max).toLong()
                        time("${(time / 1000).minSecSpan()}/${(_max / 1000).minSecSpan()}")
                    }
                    _onSeekBarChangeListener?.onProgressChanged(progress / 100f)
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (seekBar?.alpha == 1f) {
                } else {
                    seekBar?.animate()?.alpha(1f)?.start()
                }
                viewBind.progress.visibility = GONE
                viewBind.time.visibility = VISIBLE
                // Cancels a pending hide, so a new drag within the second keeps the bar shown.
                handler.removeCallbacksAndMessages(null)
                _isTouch = true
                _onSeekBarChangeListener?.onTouched(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Message 1 is the hide case in handler, sent after 1000 ms.
                handler.sendEmptyMessageDelayed(1, 1 * 1000)
                _isTouch = false
            }
        })
    }

    fun time(timeStr: String) {
        viewBind.time.text = timeStr
    }

    fun indeterminate(isIndeterminate: Boolean) {
        viewBind.progress.indeterminate = isIndeterminate
    }

    fun max(max: Long) {
        _max = max
    }

    /**
     * For example, 30000 of a max of 120000 gives 25.
     */
    fun progress(progress: Long) {
        if (_max > 0) {
            val p = progress.toFloat() / _max * 100
            progress(p.toInt())
        }
    }

    fun progress(progress: Int) {
        viewBind.progress.progress = progress
        viewBind.seekBar.progress = progress
    }

    fun setOnSeekBarChangeListener(seekBarChangeListener: OnSeekBarChangeListener) {
        this._onSeekBarChangeListener = seekBarChangeListener
    }

    interface OnSeekBarChangeListener {
        fun onTouched(isTouch: Boolean)
        fun onProgressChanged(progress: Float)
    }

    init {
        addView(viewBind.root)
    }

}
