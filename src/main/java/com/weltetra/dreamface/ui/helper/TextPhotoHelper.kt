/*
 * Drives a text-to-picture page: the user types or pastes a prompt, picks one style and one aspect
 * ratio from two horizontal lists, and submits a generation task. initData wires the prompt box,
 * the paste and clear buttons and the submit flow, and loadData fills both lists and preselects
 * their first entries. The selected style and ratio live in fields that the adapters' bind
 * callbacks read to draw the highlight, and that submit reads to build the request. Both adapters
 * are lazy, so the lists are created and attached the first time loadData submits data.
 */
package com.weltetra.dreamface.ui.helper

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.R
import com.weltetra.dreamface.databinding.ItemRatioBinding
import com.weltetra.dreamface.databinding.ItemStyleBinding
import com.weltetra.dreamface.databinding.PageTextPictureBinding
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.dreamface.ui.GeneratePictureFrag
import com.weltetra.wslib.attach
import com.weltetra.wslib.blockVerifyUseCode
import com.weltetra.wslib.dp
import com.weltetra.wslib.load
import com.weltetra.wslib.visible
import com.weltetra.wslib.warn
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.LazyHelper
import com.weltetra.wslib.widget.helper.GapDecoration
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.impl.LoadingPopupView

class TextPhotoHelper(
    val frag: GeneratePictureFrag, val viewBind: PageTextPictureBinding, val prompt: String
) : LazyHelper() {

    /**
     * Set true by the task's start callback and back to false when the completion callback runs.
     */
    private var isStart = false
    /**
     * Holds the chosen drawable id and label. It is compared by Pair equality, so two entries with
     * the same id and label would both count as selected.
     */
    private var selStyle: Pair<Int, String>? = null

    private val styleAdapter: BVQuickAdapter<Pair<Int, String>, ItemStyleBinding> by lazy {
        val adapter = BVQuickAdapter<Pair<Int, String>, ItemStyleBinding>({ ItemStyleBinding.inflate(it) }, { params ->
            params.width = (ScreenUtils.getAppScreenWidth() - 56.dp) / 4
            params.height = (ScreenUtils.getAppScreenWidth() - 56.dp) / 4
        }) { binding, _, style ->
            binding.image.setImageResource(style.first)
            binding.name.text = style.second
            binding.border.visible(style == selStyle)
        }
        adapter.attach(
            viewBind.styles,
            LinearLayoutManager(viewBind.root.context, LinearLayoutManager.HORIZONTAL, false),
            decoration = GapDecoration(5.dp)
        )
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val item = adapter.getItem(position)
            if (selStyle != item) {
                // The old index must be read before selStyle is reassigned, or the previously
                // highlighted cell would never be rebound and would keep its border.
                val oldIndex = baseAdapter.items.indexOf(selStyle)
                selStyle = item
                baseAdapter.notifyItemChanged(oldIndex)
                baseAdapter.notifyItemChanged(position)
            }
        }
        adapter
    }

    private val ratioAdapter: BVQuickAdapter<String, ItemRatioBinding> by lazy {
        val adapter = BVQuickAdapter<String, ItemRatioBinding>({ ItemRatioBinding.inflate(it) }, { params ->
            params.width = 68.dp
            params.height = 68.dp
        }) { binding, _, ratio ->
            binding.name.text = ratio
            // Only the selected ratio gets a 1.5 dp stroke; all others are redrawn with a zero
            // stroke, which clears an old highlight.
            binding.name.shapeDrawableBuilder.setStrokeSize(if (ratio == selRatio) 1.5f.dp else 0).intoBackground()
        }
        adapter.attach(
            viewBind.ratios,
            LinearLayoutManager(viewBind.root.context, LinearLayoutManager.HORIZONTAL, false),
            decoration = GapDecoration { rect, position ->
                if (position == 0) {
                    rect.left = 13.dp
                    rect.right = 5.dp
                } else if (position == adapter.itemCount - 1) {
                    rect.left = 5.dp
                    rect.right = 13.dp
                } else {
                    rect.left = 5.dp
                    rect.right = 5.dp
                }
            }
        )
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val item = adapter.getItem(position) as String
            if (selRatio != item) {
                val oldIndex = baseAdapter.items.indexOf(selRatio)
                selRatio = item
                baseAdapter.notifyItemChanged(oldIndex)
                baseAdapter.notifyItemChanged(position)
            }
        }
        adapter
    }

    /**
     * Assigned at construction, before the lazy ratioAdapter first reads it, and later overwritten
     * by loadData with the first ratio.
     */
    private var selRatio = "1:1"

    /**
     * The popup is built only the first time a submission reaches load.show().
     */
    private val load: LoadingPopupView by lazy {
        load(frag.mContext, "任务提交成功，可继续生成", false)
    }

    override fun initData() {
        viewBind.paste.setOnClickListener {
            val text = ClipboardUtils.getText()
            // An empty or null clipboard only shows a warning and leaves the current prompt
            // untouched.
            if (StringUtils.isEmpty(text)) {
                "未从剪贴板获取内容~".warn()
                return@setOnClickListener
            }
            viewBind.prompt.setText(text)
        }
        viewBind.clear.setOnClickListener { viewBind.prompt.setText("") }
        viewBind.prompt.setText(prompt)
        viewBind.submit.setOnClickListener {
            val text = viewBind.prompt.text
            if (text.isNullOrEmpty()) {
                "请输入图片描述~".warn()
                return@setOnClickListener
            }
            // The whole submit sequence is handed to blockVerifyUseCode under the key
            // "generate_picture".
            blockVerifyUseCode("generate_picture") {
                load.show()
                // On completion the callback clears isStart and hides the popup. On success it
                // navigates with the returned taskId and finishes the host activity; otherwise it
                // warns with the server message, or with a fixed text when that message is null.
                val task = TaskUtils.createTask(frag, "words_picture", { isStart = true }) { success, taskId, message ->
                    isStart = false
                    load.dismiss()
                    if (success) {
                        Nav.navigate(10, linkedMapOf("taskId" to taskId))
                        frag.activity?.finish()
                    } else {
                        (message ?: "生成失败~").warn()
                    }
                }
                // The safe call skips the request when createTask returns null. The payload joins
                // the prompt and the style label; a null selStyle would be interpolated as the
                // text "null".
                task?.download(
                    "words_picture", "${viewBind.prompt.text};图片风格:${selStyle?.second}", mapOf("ratio" to selRatio)
                )
            }
        }
        // Keep the parent from intercepting scroll gestures while the prompt is touched
        viewBind.prompt.setOnTouchListener { view, event ->
            when (event.action) {
                // Returning false below still lets the EditText handle the event itself, so the
                // cursor and selection keep working.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> view.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        viewBind.prompt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This shows the current length against 1000, but nothing here limits input to
                // that count.
                viewBind.words.text = "${viewBind.prompt.text?.length ?: 0}/1000"
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun loadData() {
        val styles = listOf(
            R.drawable.ic_sytle1 to "人物摄像",
            R.drawable.ic_sytle2 to "电影写真",
            R.drawable.ic_sytle3 to "中国风",
            R.drawable.ic_sytle4 to "动漫",
            R.drawable.ic_sytle5 to "3D渲染",
            R.drawable.ic_sytle6 to "赛博朋克",
            R.drawable.ic_sytle7 to "油画",
            R.drawable.ic_sytle8 to "卡通",
        )
        // The style is selected before submitList, so the first bind already draws the border on
        // entry 0.
        selStyle = styles.first()
        styleAdapter.submitList(styles)
        val ratios = listOf(
            "1:1", "4:3", "3:4", "9:16", "16:9",
        )
        selRatio = ratios.first()
        ratioAdapter.submitList(ratios)
    }
}
