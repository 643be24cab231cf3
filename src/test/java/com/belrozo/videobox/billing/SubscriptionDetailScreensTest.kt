/*
 * Renders the subscription screens, previews, bottom sheets and plan picker in a ComposeScreen,
 * then checks which texts show, which plan is selected, which nodes are clickable, and in what
 * order the callbacks fire. Each callback appends a short tag to the shared calls list, so one
 * equality check covers both which callbacks ran and their order. The screens read the shared
 * state holder, and a test changes state.value and then calls idle so the screen recomposes before
 * anything is read. The last test checks the discount helpers with worked prices.
 */
package com.belrozo.videobox.billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeScreen
import us.zoom.proguard.SubscriptionUiState

@RunWith(RobolectricTestRunner::class)
class SubscriptionDetailScreensTest {
    /**
     * Runs after every test to empty each screen and run its last frame, so that a frame still
     * pending from an endless spinner does not stall the next test.
     */
    @After
    fun close() = ComposeScreen.closeAll()

    /**
     * A loaded state with both prices and neither the loading nor the error flag set; tests copy
     * it to change one field.
     */
    private val plans = SubscriptionUiState(currencySymbol = "$", monthlyPriceText = "$9.99", annualPriceText = "$99.99")
    /**
     * Each callback appends its tag here, so the order of entries is the order of the taps.
     */
    private val calls = mutableListOf<String>()
    /**
     * Starts with both loading and error set, which the first screen A test uses to show that
     * loading takes precedence.
     */
    private val state = mutableStateOf(SubscriptionUiState(isLoading = true, isError = true))

    /**
     * Each call opens a new screen; every text in shown must appear, each text in hidden must be
     * absent, and a failure message lists all the texts found.
     */
    private fun expect(preview: @Composable () -> Unit, shown: List<String>, hidden: List<String> = emptyList()) {
        val texts = ComposeScreen(preview).texts()
        assertTrue("$shown in $texts", texts.containsAll(shown))
        hidden.forEach { assertFalse("$it in $texts", it in texts) }
    }

    @Test
    fun everyPreviewRendersItsState() {
        // Both plan labels and the discount text; the loading and error previews must show none of
        // them.
        val planTexts = listOf("Annual", "Monthly", "Save 17%")
        expect({ LoadingScreenA() }, emptyList(), hidden = planTexts)
        expect({ ErrorScreenA() }, emptyList(), hidden = planTexts)
        expect({ ErrorSmallScreenA() }, emptyList(), hidden = planTexts)
        expect({ SelectPlanScreenA() }, planTexts + "$9.99")
        expect({ SelectPlanScreenDarkA() }, planTexts + "$9.99")
        expect({ SelectPlanSmallScreenA() }, planTexts + "$9.99")
        // With a free trial the annual plan is selected, so its price is the one expected instead
        // of the monthly one.
        expect({ SelectPlanScreenHasFreeTrialA() }, planTexts + "$99.99")

        // The B previews add a title and a footer; the loading and error B previews keep only the
        // title.
        val footer = listOf("Go Premium", "Subscribe now", "Payment and renewal are handled by Google Play.")
        expect({ LoadingScreenB() }, listOf("Go Premium"), hidden = planTexts)
        expect({ ErrorScreenB() }, listOf("Go Premium"), hidden = planTexts)
        expect({ ErrorSmallScreenB() }, listOf("Go Premium"), hidden = planTexts)
        for (preview in listOf<@Composable () -> Unit>(
            { SelectPlanScreenB() }, { SelectPlanScreenDarkB() }, { SelectPlanSmallScreenB() }, { SelectPlanScreenHasFreeTrialB() }
        )) expect(preview, planTexts + footer)
    }

    /**
     * The lambdas are passed in the order api, annual, monthly, subscribe, back, and each one
     * records its tag.
     */
    private fun screenA() = ComposeScreen {
        SubscriptionDetailScreenA(state, { calls += "api" }, { calls += "annual" }, { calls += "monthly" },
            { calls += "subscribe" }, { calls += "back" })
    }

    @Test
    fun screenALoadingWinsOverErrorAndAsksForThePlans() {
        // With loading and error both set, no text is shown, and composing the screen requests the
        // plans.
        assertTrue(screenA().texts().isEmpty())
        assertTrue("api" in calls)
    }

    @Test
    fun screenAFollowsItsStateAndCallsItsCallbacks() {
        // An error on its own asks for nothing until the second clickable node is tapped; node 0
        // is the back control, as the later clickNth(0) shows.
        state.value = SubscriptionUiState(isError = true)
        val screen = screenA()
        assertTrue(calls.isEmpty())
        screen.clickNth(1)
        assertEquals(listOf("api"), calls)

        // Once the plans load, monthly is selected by default.
        state.value = plans
        screen.idle()
        assertTrue(screen.isSelected("Monthly"))
        assertFalse(screen.isSelected("Annual"))
        assertTrue("Save 17%" in screen.texts())
        calls.clear()
        // Tapping the node showing the monthly price records subscribe.
        listOf("Annual", "Monthly", "$9.99").forEach(screen::click)
        screen.clickNth(0)
        assertEquals(listOf("annual", "monthly", "subscribe", "back"), calls)

        // A trial on the annual plan moves the selection to annual and shows the annual price.
        state.value = plans.copy(annualFreeTrialDays = 30)
        screen.idle()
        assertTrue(screen.isSelected("Annual"))
        assertTrue("$99.99" in screen.texts())
    }

    @Test
    fun screenBFollowsItsStateAndCallsItsCallbacks() {
        val screen = ComposeScreen {
            SubscriptionDetailScreenB(state, { calls += "api" }, { calls += "annual" }, { calls += "monthly" },
                { calls += "subscribe" }, { calls += "back" })
        }
        // The screen starts from the loading-and-error state, so composing it already requests the
        // plans.
        assertTrue("api" in calls)
        state.value = SubscriptionUiState(isError = true)
        screen.idle()
        // In the error state the subscribe button is not clickable, but the title stays.
        assertFalse(screen.isClickable("Subscribe now"))
        assertTrue("Go Premium" in screen.texts())

        state.value = plans
        screen.idle()
        // The selected plan is the highlighted half, which is not a button.
        assertFalse(screen.isClickable("Annual"))
        calls.clear()
        // Monthly can be tapped while annual is selected; the state then switches to monthly so
        // that annual becomes tappable for the next step.
        screen.click("Monthly")
        state.value = plans.copy(isAnnualSelected = false)
        screen.idle()
        screen.click("Annual")
        screen.click("Subscribe now")
        screen.clickNth(0)
        assertEquals(listOf("monthly", "annual", "subscribe", "back"), calls)
    }

    @Test
    fun selectPlanBottomSheetsShowBothPlans() {
        // Both the light and dark sheets must show both plans, the discount and the monthly price.
        expect({ SelectPlanBottomSheet() }, listOf("Annual", "Monthly", "Save 17%", "$9.99"))
        expect({ SelectPlanBottomSheetDark() }, listOf("Annual", "Monthly", "Save 17%", "$9.99"))
    }

    @Test
    fun selectPlansFollowsItsStateAndCallsItsCallbacks() {
        state.value = plans
        // SelectPlans takes only the annual, monthly and subscribe callbacks, and reads the same
        // shared state.
        val screen = ComposeScreen { SelectPlans(state, { calls += "annual" }, { calls += "monthly" }, { calls += "subscribe" }) }
        assertTrue(screen.isSelected("Monthly"))
        listOf("Annual", "Monthly", "$9.99").forEach(screen::click)
        assertEquals(listOf("annual", "monthly", "subscribe"), calls)

        state.value = plans.copy(annualFreeTrialDays = 30)
        screen.idle()
        assertTrue(screen.isSelected("Annual"))
        assertTrue("$99.99" in screen.texts())
    }

    @Test
    fun discountIsTheAnnualSavingAgainstTwelveMonths() {
        // Twelve monthly payments of 9.99 cost 119.88, and 99.99 saves about 16.6 percent, which
        // rounds to 17. At 10.0 a month, 60.0 saves half of 120. An annual price above twelve
        // months, or a zero monthly price, gives 0.
        assertEquals(17, calculateDiscountPercent(9.99, 99.99))
        assertEquals(50, calculateDiscountPercent(10.0, 60.0))
        assertEquals(0, calculateDiscountPercent(10.0, 150.0))
        assertEquals(0, calculateDiscountPercent(0.0, 99.99))
        // This helper takes the annual price first and returns the percentage as a string.
        assertEquals("17", SubscriptionPriceUtils.discountPercent(99.99, 9.99))
        // The monthly number is parsed from the price text, with the currency symbol dropped.
        assertEquals(9.99, plans.monthlyPriceValue, 0.0)
    }
}
