package us.zoom.proguard

/**
 * What the subscription screens show: loading, error, or the two plans with their prices and
 * free-trial days. The numeric prices are read from the price texts ("$9.99" gives 9.99).
 */
data class SubscriptionUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val currencySymbol: String = "",
    val monthlyPriceText: String = "",
    val monthlyFreeTrialDays: Int = 0,
    val annualPriceText: String = "",
    val annualFreeTrialDays: Int = 0,
    val isAnnualSelected: Boolean = true,
) {
    val monthlyPriceValue: Double get() = priceValue(monthlyPriceText)
    val annualPriceValue: Double get() = priceValue(annualPriceText)
    val hasFreeTrial: Boolean get() = monthlyFreeTrialDays > 0 || annualFreeTrialDays > 0

    private fun priceValue(text: String): Double =
        text.filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0
}
