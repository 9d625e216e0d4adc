/*
 * Shows a two-column grid of effect templates and a banner, and sends the user on to a photo or
 * template destination. The template list comes from a string cache when that lookup succeeds;
 * otherwise the cached value is shown first, then the list is fetched from the API and stored back
 * in the cache. A tap on a template or the banner navigates at once when photo history exists.
 * Otherwise it asks for media permission and opens the gallery, and the selector's listener
 * navigates after a pick. The shared `toIndex` field carries which one was tapped from the click
 * to that listener. The app bar's scroll offset also drives the height of a status-bar
 * placeholder.
 */
package com.weltetra.dreamface.ui

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.weltetra.dreamface.Config
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.databinding.FragHomeBinding
import com.weltetra.dreamface.databinding.ItemEffectsBinding
import com.weltetra.dreamface.model.PhotoResource
import com.weltetra.dreamface.model.SpecialUtils
import com.weltetra.dreamface.model.bean.EffectTemp
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.PhotoSelector
import com.weltetra.wslib.R
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.dp
import com.weltetra.wslib.emptyState
import com.weltetra.wslib.format
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.JsonBody
import com.weltetra.wslib.net.StringCache
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.launch

@Router(event = "照片说话", path = "")
class HomeFrag : BaseFragment<FragHomeBinding>() {
    private val adapter by lazy {
        // Each bind loads the template's face picture, with the same drawable as placeholder and
        // error image, and sets its name and a usage count.
        BVQuickAdapter<EffectTemp, ItemEffectsBinding>({ ItemEffectsBinding.inflate(it) }) { binding, _, item ->
            with(GlideUtils) { binding.image.loads(item?.templateFacepicUrl) {
                RequestOptions.placeholderOf(com.weltetra.dreamface.R.drawable.loding)
                    .error(com.weltetra.dreamface.R.drawable.loding)
            } }
            binding.name.text = item?.templateName
            // `nextFloat()` lies in [0, 1), so the number lies in [2, 100). For example, 0.5 gives
            // 51. It is drawn again on every bind, so a rebound row can show a different count.
            binding.number.text = "${(Random.nextFloat() * 98f + 2f).format(1)}W使用"
        }.apply {
            attach(
                viewBind.recyclerView,
                emptyId = R.layout.view_empty,
                decoration = GapDecoration(5.dp) { rect, position ->
                    // two columns: wider margin on the outer side of each item
                    if (position % 2 == 0) {
                        rect.left = 15.dp
                        rect.right = 5.dp
                    } else {
                        rect.left = 5.dp
                        rect.right = 15.dp
                    }
                }
            )
            // The position is stored before the permission request so the selector listener can
            // open this template once a photo is picked.
            setOnItemClickListener { _, _, position ->
                toIndex = position
                // With no photo history, navigation waits until the gallery returns a photo.
                if (PhotoResource.dynamicHistory.isEmpty()) {
                    Config.requestMediaPermission(this@HomeFrag) {
                        selector.gallery()
                    }
                    return@setOnItemClickListener
                }
                Nav.navigate(5, linkedMapOf("index" to position))
            }
        }
    }
    /**
     * -1 stands for the banner; any other value is the position of the tapped template.
     */
    private var toIndex: Int = -1
    private val selector by lazy {
        // Only the first picked photo is added to history. The listener navigates even when the
        // list is null or empty.
        PhotoSelector(this).selectSave(false).setListener { list ->
            list?.firstOrNull()?.let {
                PhotoResource.addHistory(it)
            }
            if (toIndex == -1) {
                Nav.navigate(6, linkedMapOf())
            } else {
                Nav.navigate(5, linkedMapOf("index" to toIndex))
            }
        }
    }

    override fun initView() {
        super.initView()
        viewBind.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // grow the status bar placeholder as the app bar collapses
            // set only on a change: setting layout params again during layout lays out again, endlessly
            val params = viewBind.barOccupancy.layoutParams
            val before = params.height
            params.apply {
                val cur = abs(verticalOffset)
                val max = appBarLayout.totalScrollRange
                // Collapse ratio from 0 to 1. For example, an offset of -150 with a scroll range
                // of 300 gives 0.5, so a 60px status bar gives a 30px placeholder.
                val progress = cur.toFloat() / max
                height = if (progress == 0f) {
                    0
                } else if (progress == 1f) {
                    BarUtils.getStatusBarHeight()
                } else (BarUtils.getStatusBarHeight() * progress).toInt()
            }
            if (params.height != before) viewBind.barOccupancy.layoutParams = params
        })
        viewBind.banner.setOnClickListener {
            // Resetting the index sends the selector listener to destination 6 rather than to a
            // template.
            toIndex = -1
            if (PhotoResource.dynamicHistory.isEmpty()) {
                Config.requestMediaPermission(this) {
                    selector.gallery()
                }
                return@setOnClickListener
            }
            Nav.navigate(6, linkedMapOf())
        }
        adapter.emptyState(2)
        adapter.stateView?.let {
            // A color int of -1 is opaque white (0xFFFFFFFF).
            it.findViewById<TextView>(R.id.empty_txt)?.setTextColor(-1)
        }
    }

    override fun loadData() {
        super.loadData()
        StringCache.get("hot_effects", object : TypeToken<List<EffectTemp>>() {}.type) { okay: Boolean, result: List<EffectTemp>? ->
            if (okay && result != null) {
                adapter.submitList(result)
            } else {
                // The cached value, which may be null, stays on screen while the network request
                // runs.
                adapter.submitList(result)
                lifecycleScope.launch {
                    try {
                        val filters: HashMap<String, String> =
                            hashMapOf("templateTagId" to "", "aiEffectsName" to "照片唱歌")
                        // A blank or whitespace user id is replaced by the device's unique id.
                        val userId = Config.instance.userId().let {
                            if (StringUtils.isSpace(it)) DeviceUtils.getUniqueDeviceId() else it
                        }
                        val items = JsonBody.Builder(
                            linkedMapOf(
                                "filters" to filters,
                                "page" to 1,
                                "size" to 100,
                                "applicationId" to "YOUR_APPLICATION_ID",
                                "userId" to userId
                            )
                        ).build()
                        val response = SpecialUtils.getApi().effectsTemp(items)
                        if (response != null && response.success()) {
                            // The list is read from the "records" field of the response data.
                            val rat = JUtils.parse<List<EffectTemp>?>(
                                response.data,
                                object : TypeToken<List<EffectTemp>>() {}.type,
                                "records"
                            )
                            // Only a non-empty result is cached. An empty or null result is still
                            // submitted and replaces the list.
                            if (!rat.isNullOrEmpty()) {
                                StringCache.put("hot_effects", rat, -3L)
                            }
                            adapter.submitList(rat)
                        } else {
                            adapter.submitList(result)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        adapter.submitList(result)
                    }
                    // Runs after success, server failure or an exception alike, but never on the
                    // cache-hit path.
                    adapter.emptyState(1)
                }
            }
        }
    }
}
