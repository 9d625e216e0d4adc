/*
 * Template tag whose templateTagName serves as its indicator title. Only the name has no default.
 */
package com.weltetra.dreamface.model.bean

import com.weltetra.wslib.IndicatorTitle

data class TempType(
    val id: String = "",
    val templateTagName: String,
    val aiEffectsId: String? = null,
    val orderNum: String? = null,
    val remarks: String? = null
) : IndicatorTitle {

    override fun title(): String = templateTagName

}
