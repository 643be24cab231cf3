package us.zoom.prism.compose.widgets.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ZMPrismThemeMode

// Corner radius of the top corners of the sheets.
private val SheetCornerRadius = 16.dp

/**
 * Creates a [BottomSheetScaffoldState] for a standard bottom sheet.
 *
 * @param bottomSheetState The state of the bottom sheet (starts [SheetValue.PartiallyExpanded], cannot be hidden).
 * @param snackbarHostState The state used to show snackbars.
 * @return A [BottomSheetScaffoldState] instance configured for a standard bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberZMStandardBottomSheetState(
    bottomSheetState: SheetState = remember {
        // skipHiddenState = true means this sheet can only be partially expanded or expanded,
        // never hidden. A swipe down from Expanded therefore settles at PartiallyExpanded.
        SheetState(
            skipPartiallyExpanded = false,
            initialValue = SheetValue.PartiallyExpanded,
            confirmValueChange = { true },
            skipHiddenState = true,
        )
    },
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
): BottomSheetScaffoldState {
    // Remembered without keys, so the first bottomSheetState and snackbarHostState passed in are
    // kept for as long as this call stays in the composition.
    return remember {
        BottomSheetScaffoldState(
            bottomSheetState = bottomSheetState,
            snackbarHostState = snackbarHostState,
        )
    }
}

/**
 * Creates a [SheetState] for a modal bottom sheet.
 *
 * The sheet starts hidden and skips the partially expanded state.
 *
 * @return A [SheetState] instance configured for a modal bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberZMModalBottomSheetState(): SheetState {
    return remember {
        // skipPartiallyExpanded = true makes the modal sheet move straight between Hidden and
        // Expanded. skipHiddenState must stay false so it can be dismissed.
        SheetState(
            skipPartiallyExpanded = true,
            initialValue = SheetValue.Hidden,
            confirmValueChange = { true },
            skipHiddenState = false,
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewZMModalBottomSheet() {
    // rememberSaveable keeps the open flag across configuration changes.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    ZMPrismTheme(ZMPrismThemeMode.Light) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalZMPrismColors.current.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Button(onClick = { openBottomSheet = !openBottomSheet }) {
                Text(text = "Toggle bottom sheet")
            }
        }
        // The sheet is composed only while the flag is true. onDismissRequest clears it, which
        // removes the sheet from the composition.
        if (openBottomSheet) {
            ZMModalBottomSheet(
                onDismissRequest = { openBottomSheet = false }
            ) {
                Text(text = "Sheet content")
            }
        }
    }
}

/**
 * A standard bottom sheet with a drag handle and variations.
 *
 * This composable wraps a `BottomSheetScaffold`. While the sheet is expanded, the drag handle
 * is replaced by a top bar with a title, a close button and actions, the sheet gets square
 * corners and swiping is disabled. Colors come from the provided [ZMBottomSheetVariations]
 * unless custom ones are given.
 *
 * @param modifier The modifier to be applied to the scaffold.
 * @param scaffoldState The state of the bottom sheet scaffold.
 * @param sheetContent The actual content of the bottom sheet scaffold.
 * @param variations The variations to apply to the bottom sheet for styling.
 * @param sheetPeekHeight The height of the sheet when it's in a peeking state. Defaults to [BottomSheetDefaults.SheetPeekHeight].
 * @param customSheetContainerColor The container color of the bottom sheet content. Defaults to the variations' sheet container color.
 * @param customContainerColor The color of the area behind the sheet. Defaults to the variations' container color.
 * @param fullScreenTitle Title displayed at the top bar when sheet is shown in full screen
 * @param fullScreenCloseIconAcc Content description of the close icon in the top bar
 * @param fullScreenActions Content displayed on the top end side of the top bar
 * @param content The scaffold content that shows underneath the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZMStandardBottomSheet(
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState = rememberZMStandardBottomSheetState(),
    sheetContent: @Composable ColumnScope.() -> Unit,
    variations: ZMBottomSheetVariations = ZMBottomSheetVariations.Default,
    sheetPeekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
    customSheetContainerColor: Color? = null,
    customContainerColor: Color? = null,
    fullScreenTitle: String = "",
    fullScreenCloseIconAcc: String,
    fullScreenActions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The scope is cancelled when this composable leaves the composition, which also cancels any
    // close animation still running.
    val scope = rememberCoroutineScope()
    var showTopBar by remember { mutableStateOf(false) }

    // Tracks the settled sheet value and keeps showTopBar in step with it. The shape, the drag
    // handle slot and swipe enabling all depend on this flag. The effect is keyed on
    // scaffoldState, so passing a new state restarts collection against it.
    LaunchedEffect(scaffoldState) {
        snapshotFlow { scaffoldState.bottomSheetState.currentValue }.collect { sheetValue ->
            showTopBar = sheetValue == SheetValue.Expanded
        }
    }

    BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = if (showTopBar) {
            // Square corners while expanded, so the sheet reads as a full-screen page under the
            // top bar.
            RectangleShape
        } else {
            RoundedCornerShape(topStart = SheetCornerRadius, topEnd = SheetCornerRadius)
        },
        sheetContainerColor = customSheetContainerColor ?: variations.sheetContainerColor(),
        sheetContentColor = Color.Unspecified,
        sheetDragHandle = {
            if (showTopBar) {
                // Shown in the drag handle slot while expanded. With sheetSwipeEnabled false in
                // that state, the close button is the built-in way back to the partially expanded
                // state.
                ZMBottomSheetTopBar(
                    variations = variations,
                    title = fullScreenTitle,
                    closeIconAcc = fullScreenCloseIconAcc,
                    onCloseClicked = {
                        scope.launch {
                            // Clearing the flag before the suspending partialExpand() restores the
                            // drag handle, rounded corners and swiping right away. Otherwise they
                            // would wait until currentValue leaves Expanded.
                            showTopBar = false
                            // partialExpand() suspends until the animation ends, which is why the
                            // click handler launches it in the composition scope.
                            scaffoldState.bottomSheetState.partialExpand()
                        }
                    },
                    actions = fullScreenActions
                )
            } else {
                ZMBottomSheetDragHandle(variations = variations)
            }
        },
        sheetSwipeEnabled = !showTopBar,
        containerColor = customContainerColor ?: variations.containerColor(),
        contentColor = Color.Unspecified,
        content = content,
    )
}

@Composable
@Preview(showBackground = true)
fun PreviewStandardBottomSheet() {
    ZMPrismTheme(ZMPrismThemeMode.Light) {
        ZMStandardBottomSheet(
            sheetContent = { Text(text = "Sheet content") },
            fullScreenTitle = "Title",
            fullScreenCloseIconAcc = "Close",
        ) {
            Text(text = "Content")
        }
    }
}

/**
 * A modal bottom sheet with a drag handle and variations.
 *
 * This composable wraps a Material3 `ModalBottomSheet` with rounded top corners.
 *
 * @param modifier The modifier to be applied to the bottom sheet.
 * @param sheetState The state of the modal bottom sheet.
 * @param customContainerColor The container color of the sheet. Defaults to the variations' container color.
 * @param variations The variations to apply to the bottom sheet for styling.
 * @param dragHandle The drag handle shown at the top of the sheet.
 * @param onDismissRequest Executes when the user clicks outside of the sheet.
 * @param content The content to be displayed in the bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZMModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberZMModalBottomSheetState(),
    customContainerColor: Color? = null,
    variations: ZMBottomSheetVariations = ZMBottomSheetVariations.Default,
    dragHandle: @Composable (() -> Unit) = {
        ZMBottomSheetDragHandle(
            variations = variations
        )
    },
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The container color falls back to variations.containerColor() only when customContainerColor
    // is null.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = SheetCornerRadius, topEnd = SheetCornerRadius),
        containerColor = customContainerColor ?: variations.containerColor(),
        contentColor = Color.Unspecified,
        dragHandle = dragHandle,
        content = content,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ZMBottomSheetDragHandle(
    variations: ZMBottomSheetVariations
) {
    // A 100.dp radius is more than half of the 4.dp height, so both ends of the 32.dp by 4.dp
    // handle are fully rounded.
    BottomSheetDefaults.DragHandle(
        width = 32.dp,
        height = 4.dp,
        shape = RoundedCornerShape(100.dp),
        color = variations.dragHandleColor(),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ZMBottomSheetTopBar(
    variations: ZMBottomSheetVariations,
    title: String,
    closeIconAcc: String,
    onCloseClicked: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The top bar takes its colors from variations only, so customSheetContainerColor and
    // customContainerColor do not reach it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = variations.containerColor(),
        navigationIconContentColor = variations.contentColor(),
        titleContentColor = variations.contentColor(),
        actionIconContentColor = variations.contentColor(),
    )
    TopAppBar(
        title = {
            Text(
                text = title,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
            )
        },
        navigationIcon = {
            IconButton(onClick = onCloseClicked) {
                // The 4.dp padding around the 24.dp icon gives a 32.dp footprint inside the
                // IconButton.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = closeIconAcc,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(24.dp),
                )
            }
        },
        actions = actions,
        colors = colors,
    )
}
