package com.belrozo.videobox.billing

import kotlin.math.roundToInt

/**
 * The annual plan's saving against twelve monthly payments, in whole percent: 9.99 a month and
 * 99.99 a year give 17. No saving, or no monthly price, gives 0.
 */
fun calculateDiscountPercent(monthlyPrice: Double, annualPrice: Double): Int {
    val twelveMonths = monthlyPrice * 12
    if (twelveMonths <= 0) return 0
    return ((twelveMonths - annualPrice) / twelveMonths * 100).roundToInt().coerceAtLeast(0)
}

object SubscriptionPriceUtils {
    fun discountPercent(annualPrice: Double, monthlyPrice: Double): String =
        calculateDiscountPercent(monthlyPrice, annualPrice).toString()
}
