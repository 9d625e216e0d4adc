/*
 * One purchasable VIP product; isDefaultCheck is mutable because "1" marks the selected entry and
 * "2" marks a hidden coupon-price entry.
 */
package com.weltetra.wslib.vip

data class VipProduct(
    val appId: Int,
    val id: Int,
    var isDefaultCheck: String,
    val originalPrice: String,
    val productDesc: String,
    val productId: String,
    val productTag: String,
    val productTitle: String,
    val sortNum: Int,
    val validDay: String,
    val viewSiteType: String,
    val vipLevel: String,
    val vipPrice: String,
    val vipUseCount: String?,
    var vipUsePoint: String?
)
