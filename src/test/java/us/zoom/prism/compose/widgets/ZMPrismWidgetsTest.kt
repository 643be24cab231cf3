/*
 * Renders the Prism Compose widgets and their previews under Robolectric through ComposeScreen,
 * and checks what a user would meet: which button clicks reach their callbacks, a feature button's
 * width, bottom sheets opening and closing, tab selection and theme-dependent switch colours. Each
 * test builds one or more screens, finds nodes by their text or content description, and calls
 * idle wherever an animation has to run. Tests that drive a sheet capture its state and coroutine
 * scope from inside the composition. The close method calls ComposeScreen.closeAll after every
 * test.
 */
package us.zoom.prism.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeScreen
import us.zoom.prism.compose.theme.ZMPrismDarkColors
import us.zoom.prism.compose.theme.ZMPrismLightColors
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ZMPrismThemeMode
import us.zoom.prism.compose.widgets.bottomsheet.PreviewStandardBottomSheet
import us.zoom.prism.compose.widgets.bottomsheet.PreviewZMModalBottomSheet
import us.zoom.prism.compose.widgets.bottomsheet.ZMStandardBottomSheet
import us.zoom.prism.compose.widgets.bottomsheet.rememberZMStandardBottomSheetState
import us.zoom.prism.compose.widgets.button.PreviewBasicButton
import us.zoom.prism.compose.widgets.button.PreviewFeatureButton
import us.zoom.prism.compose.widgets.button.PreviewIconButton
import us.zoom.prism.compose.widgets.button.ZMPrismBasicButtonSize
import us.zoom.prism.compose.widgets.button.ZMPrismFeatureButtonSize
import us.zoom.prism.compose.widgets.button.ZMPrismFeatureButtonVariation
import us.zoom.prism.compose.widgets.button.ZMPrismIconButtonSize
import us.zoom.prism.compose.widgets.button.ZMPrismIconButtonVariation
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.button.ZmFeatureButton
import us.zoom.prism.compose.widgets.button.ZmIconButton
import us.zoom.prism.compose.widgets.switches.ZMSwitchVariations
import us.zoom.prism.compose.widgets.tabs.ComposableSingletonsZMPrismTabsKt

@RunWith(RobolectricTestRunner::class)
class ZMPrismWidgetsTest {
    @After
    fun close() = ComposeScreen.closeAll()

    @Test
    fun buttonPreviewsRenderAndClicksReachOnlyEnabledButtons() {
        assertTrue("Button" in ComposeScreen { PreviewBasicButton() }.texts())
        // For the icon preview, only composing without an exception is checked.
        ComposeScreen { PreviewIconButton() }
        assertTrue("Feature" in ComposeScreen { PreviewFeatureButton() }.texts())

        // Callbacks are recorded in order, so any click reaching a disabled button would show up
        // as an extra entry.
        val clicks = mutableListOf<String>()
        val screen = ComposeScreen {
            ZMPrismTheme(ZMPrismThemeMode.Light) {
                androidx.compose.foundation.layout.Column {
                    ZmBasicButton(size = ZMPrismBasicButtonSize.Default, text = "On", onClick = { clicks += "on" })
                    ZmBasicButton(enabled = false, size = ZMPrismBasicButtonSize.Default, text = "Off", onClick = { clicks += "off" })
                    ZmIconButton(contentDescription = "Mute", size = ZMPrismIconButtonSize.Default,
                        variation = ZMPrismIconButtonVariation.Default, icon = ColorPainter(Color.Gray), onClick = { clicks += "mute" })
                    ZmFeatureButton(contentDescription = "Share screen", size = ZMPrismFeatureButtonSize.Default,
                        variation = ZMPrismFeatureButtonVariation.Default, text = "Share", icon = ColorPainter(Color.Gray),
                        onClick = { clicks += "share" })
                }
            }
        }
        // Share screen is the feature button's content description, so texts covers descriptions
        // as well as visible text; Mute below is likewise clicked through its description.
        assertTrue(screen.texts().containsAll(listOf("Share", "Share screen")))
        listOf("On", "Off", "Mute", "Share").forEach(screen::click)
        // Off is clicked as well, yet off is missing from the expected list: the disabled button
        // must swallow the click.
        assertEquals(listOf("on", "mute", "share"), clicks)
    }

    @Test
    fun featureButtonTakesTheCallersPaddingOnce() {
        val screen = ComposeScreen {
            ZMPrismTheme(ZMPrismThemeMode.Light) {
                ZmFeatureButton(modifier = Modifier.padding(20.dp), size = ZMPrismFeatureButtonSize.Default,
                    variation = ZMPrismFeatureButtonVariation.Default, text = "Share", icon = ColorPainter(Color.Gray), onClick = {})
            }
        }
        // Inside the caller's padding, the content is as wide as the 56 dp button.
        val column = screen.node("Share")
        // Example: at a density of 2.0 the expected width is 56 * 2.0 = 112 px; a node whose width
        // also took in the 20 dp padding would measure differently and fail.
        assertEquals((56 * column.layoutInfo.density.density).roundToInt(), column.size.width)
    }

    @Test
    fun modalSheetOpensFromItsToggleAndClosesOnDismiss() {
        val screen = ComposeScreen { PreviewZMModalBottomSheet() }
        assertFalse("Sheet content" in screen.texts())
        // The toggle is found by its text; the sheet opens with an animation, so 2000 ms of idling
        // comes before the check.
        screen.click("Toggle bottom sheet")
        screen.idle(2000)
        assertTrue("Sheet content" in screen.texts())
        // Tapping outside is the dismiss path; the content must leave the tree once the closing
        // animation ends.
        screen.tapOutside()
        screen.idle(2000)
        assertFalse("Sheet content" in screen.texts())
    }

    @Test
    fun standardSheetShowsItsTopBarOnceExpandedAndCloseReturnsToPartial() {
        assertTrue("Sheet content" in ComposeScreen { PreviewStandardBottomSheet() }.texts())

        // Both are assigned during the first composition so the test can drive the sheet from
        // outside; reading them before ComposeScreen has composed would throw.
        lateinit var state: BottomSheetScaffoldState
        lateinit var scope: CoroutineScope
        val screen = ComposeScreen {
            ZMPrismTheme(ZMPrismThemeMode.Light) {
                state = rememberZMStandardBottomSheetState()
                scope = rememberCoroutineScope()
                ZMStandardBottomSheet(scaffoldState = state, sheetContent = { Text("Sheet content") },
                    fullScreenTitle = "Title", fullScreenCloseIconAcc = "Close") { Text("Content") }
            }
        }
        assertFalse("Title" in screen.texts())
        // expand suspends while it animates, so it runs in the composition's own scope, and idle
        // gives it time to finish.
        scope.launch { state.bottomSheetState.expand() }
        screen.idle(2000)
        // The title and the Close description appear only while the sheet is fully expanded.
        assertTrue(screen.texts().containsAll(listOf("Title", "Close")))
        screen.click("Close")
        screen.idle(2000)
        // Close must bring the sheet back to PartiallyExpanded rather than hide it, and the title
        // must then leave the tree.
        assertEquals(SheetValue.PartiallyExpanded, state.bottomSheetState.currentValue)
        assertFalse("Title" in screen.texts())
    }

    @Test
    fun tabSamplesRenderAndSelectionMoves() {
        // Each sample is paired with the label of its last tab. That label is the failure message
        // and must be in the tree, so a sample that renders fewer tabs fails.
        for ((sample, last) in listOf(
            ComposableSingletonsZMPrismTabsKt.lambda1 to "Tab 3",
            ComposableSingletonsZMPrismTabsKt.lambda2 to "Tab 5",
            ComposableSingletonsZMPrismTabsKt.lambda3 to "Tab 6",
        )) {
            val screen = ComposeScreen { ZMPrismTheme(ZMPrismThemeMode.Light) { sample() } }
            // Every sample starts with Tab 1 selected; a click must move the selection, not add to
            // it.
            assertTrue(screen.isSelected("Tab 1"))
            screen.click("Tab 2")
            assertTrue(last, screen.isSelected("Tab 2"))
            assertFalse(screen.isSelected("Tab 1"))
            assertTrue(last in screen.texts())
        }
    }

    @Test
    fun switchColorsFollowTheTheme() {
        // Both colours are read during composition, one per theme; a branch that never composed
        // would leave null and fail its assertion.
        var light: Color? = null
        var dark: Color? = null
        ComposeScreen {
            ZMPrismTheme(ZMPrismThemeMode.Light) { light = ZMSwitchVariations.Default.colors.checkedTrackColor }
            ZMPrismTheme(ZMPrismThemeMode.Dark) { dark = ZMSwitchVariations.Default.colors.checkedTrackColor }
        }
        assertEquals(ZMPrismLightColors.primary, light)
        assertEquals(ZMPrismDarkColors.primary, dark)
    }
}
