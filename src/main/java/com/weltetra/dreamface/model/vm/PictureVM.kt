/*
 * Fetches template categories and publishes them through the tempType LiveData. The categories are
 * cached under their own StringCache key for one day. loadData drives the flow: it calls
 * tempType() in viewModelScope, and on failure it posts a single category with an empty id.
 * loadTempType(type) requests the first page of effect templates for one category and returns that
 * category paired with the list.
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

class PictureVM : BViewModel() {
    private val _tempType by lazy {
        MutableLiveData<List<TempType>>()
    }

    /**
     * 获取模板分类
     * */
    val tempType: LiveData<List<TempType>>
        get() = _tempType

    /**
     * 获取模板
     * */
    private suspend fun loadTempType(type: TempType): Pair<TempType, List<EffectTemp>> {
        return withContext(Dispatchers.IO) {
            // The filters limit results to the given category id plus a fixed effect name. The
            // request asks for page 1 with size 10, so at most 10 templates come back.
            val filters = mapOf("templateTagId" to type.id, "aiEffectsName" to "图生图")
            val page = mutableMapOf("filters" to filters, "page" to 1, "size" to 10)
            val result = SpecialUtils.getApi().effectsTemp(JsonBody.Builder(page).build())
            // A failed response throws with the server's message. Otherwise the template list is
            // read from the records field inside data, and a null parse throws.
            if (result.success().not()) throw Exception(result.msg)
            (type to (JUtils.parse<List<EffectTemp>>(
                result.data,
                object : TypeToken<List<EffectTemp>>() {}.type, "records"
            ) ?: throw Exception("数据解析失败~")))
        }
    }

    /**
     * 获取模板分类
     * */
    private suspend fun tempType(): List<TempType> {
        return withContext(Dispatchers.IO) {
            // 查找已缓存，有则直接返回
            val type = object : TypeToken<List<TempType>>() {}.type
            StringCache.get<List<TempType>>("picture_temp_type", type)?.also {
                return@withContext it
            }
            val result = SpecialUtils.getApi().tempTags(7)
            if (result.success().not()) throw Exception(result.msg)
            val l = JUtils.parse<List<TempType>>(
                result.data,
                object : TypeToken<List<TempType>>() {}.type
            ) ?: throw Exception("数据解析失败~")
            // Only a non-empty list is cached, with a lifetime argument of 1000L*60*60*24, which
            // is 86,400,000 ms or one day. An empty result is therefore fetched again on the next
            // call.
            if (l.isNotEmpty()) {
                // 放入缓存
                StringCache.put("picture_temp_type", l, 1000L * 60 * 60 * 24)
            }
            l
        }
    }

    /**
     * 加载数据
     * */
    fun loadData() {
        viewModelScope.launch {
            // 异常捕获
            try {
                val l = tempType()
                _tempType.postValue(l)
            } catch (e: Exception) {
                e.printStackTrace()
                _tempType.postValue(listOf(TempType(id = "", templateTagName = "热门")))
            }
        }
    }
}
