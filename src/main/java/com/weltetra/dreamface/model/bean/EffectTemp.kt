/*
 * Describes one effect template with its tag id, sort order and sample media links. Only the
 * sample other-data, picture and words fields may be null.
 */
package com.weltetra.dreamface.model.bean

data class EffectTemp (
    val aiEffectsId: String,
    val aiEffectsName: String,
    val id: Int,
    val isDel: Int,
    val orderNum: Int,
    val remarks: String,
    val templateFacepicUrl: String,
    val templateName: String,
    val templateSampleAudioUrl: String,
    val templateSampleOtherData: String?,
    val templateSamplePicUrl: String?,
    val templateSampleVideoUrl: String,
    val templateSampleWords: String?,
    val templateTagId: Int
)
