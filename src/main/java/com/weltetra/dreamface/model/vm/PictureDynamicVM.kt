/*
 * Holds the LocalMedia and EffectTemp that callers select, and exposes the template categories as
 * LiveData. loadTempType fetches those categories through PictureDynamicRep inside viewModelScope.
 */
package com.weltetra.dreamface.model.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weltetra.dreamface.model.bean.EffectTemp
import com.weltetra.dreamface.model.bean.TempType
import com.weltetra.wslib.net.model.BViewModel
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch

class PictureDynamicVM : BViewModel() {
    private val _tempType by lazy {
        MutableLiveData<List<TempType>>()
    }
    private val repo by lazy { PictureDynamicRep() }
    /**选中的素材*/
    var selectMedia: LocalMedia? = null

    /**选中的动漫模板*/
    var selectedTemp: EffectTemp? = null

    /**获取模板分类*/
    val tempType: LiveData<List<TempType>>
        get() = _tempType

    fun loadTempType() {
        // 开始协程
        viewModelScope.launch {
            try {
                // 异常捕获
                val l = repo.tempType()
                // Setting the value directly is valid here because viewModelScope resumes on the
                // main thread after the IO work finishes.
                _tempType.value = l
            } catch (e: Exception) {
                e.printStackTrace()
                // On any exception, observers still receive a one-item list that holds only a tag
                // name.
                _tempType.value = listOf(TempType(templateTagName = "热门歌曲"))
            }
        }
    }
}
