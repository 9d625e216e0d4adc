/*
 * Loads video template tags and their effect templates and publishes them through temps. loadData
 * takes the tag list from the string cache or from the tag API. It then requests the first page of
 * effects for each tag and keeps only tags that returned items. The result is posted to the
 * LiveData, or an empty list if any exception is thrown.
 */
package com.weltetra.dreamface.model.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weltetra.dreamface.model.SpecialUtils
import com.weltetra.dreamface.model.bean.EffectTemp
import com.weltetra.dreamface.model.bean.TempType
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.JsonBody
import com.weltetra.wslib.net.StringCache
import com.weltetra.wslib.net.model.BViewModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoVM : BViewModel() {

    private val _temps: MutableLiveData<List<TempTypeData>> by lazy { MutableLiveData() }
    val temps: LiveData<List<TempTypeData>> get() = _temps

    fun loadData() {
        val type = object : TypeToken<List<TempType>>() {}.type
        // The cached list is used only when the callback's flag is set and a value exists.
        // Otherwise the API is queried, and a non-empty result is written back under the same key.
        StringCache.get("video_temp_type", type) { useCache, cached: List<TempType>? ->
            viewModelScope.launch {
                try {
                    val list = if (useCache && cached != null) {
                        cached
                    } else {
                        tempType().apply {
                            if (!isNullOrEmpty()) {
                                StringCache.put("video_temp_type", this)
                            }
                        }
                    }

                    // If neither source yields a list, one tag with an empty id stands in, so a
                    // single effects query still runs.
                    _temps.postValue(loadTempType(list ?: listOf(TempType("", "热门"))))
                } catch (e: Exception) {
                    e.printStackTrace()
                    _temps.postValue(emptyList())
                }
            }
        }
    }

    /**
     * Tags are queried one after another. A tag whose request fails or returns nothing is dropped,
     * so five tags with two empty give three entries.
     */
    private suspend fun loadTempType(temps: List<TempType>) =
        withContext(Dispatchers.IO) {
            val result = mutableListOf<TempTypeData>()
            temps.forEach {
                val array = loadTempType(it)
                if (array.second.isNotEmpty()) {
                    result += TempTypeData(array.first, array.second)
                }
            }
            result
        }

    private suspend fun tempType() = withContext(Dispatchers.IO) {
        val resp = SpecialUtils.getApi().tempTags(5)
        // A failed response returns null, which loadData treats like a missing list.
        if (!resp.success()) return@withContext null
        val type = object : TypeToken<List<TempType>>() {}.type
        JUtils.parse<List<TempType>>(resp.data, type)
    }

    private suspend fun loadTempType(it: TempType) = withContext(Dispatchers.IO) {
        val filters = mapOf(
            "templateTagId" to it.id,
            "aiEffectsName" to "图生视频"
        )
        val query = mutableMapOf(
            "filters" to filters,
            "page" to 1,
            "size" to 10
        )
        val json = JsonBody.Builder(query).build()
        val resp = SpecialUtils.getApi().effectsTemp(json)
        val array = if (!resp.success()) null
        else {
            val type = object : TypeToken<List<EffectTemp>>() {}.type
            // Effects are read from the "records" field of the response data, and each tag asks
            // only for page 1 with up to 10 items.
            JUtils.parse<List<EffectTemp>>(resp.data, type, "records")
        }
        if (!array.isNullOrEmpty()) {
            Pair(it, array)
        } else Pair(it, emptyList())
    }

    data class TempTypeData(val type: TempType, val items: List<EffectTemp>)
}
