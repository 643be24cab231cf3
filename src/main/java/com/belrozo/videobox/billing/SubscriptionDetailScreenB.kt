/*
 * Draws a subscription plan-selection screen driven entirely by a State<SubscriptionUiState> and a
 * set of caller-supplied callbacks. SubscriptionDetailScreenB draws a header with a back button,
 * then branches on the state. While loading it shows an empty box and invokes onCallApi through
 * LoadingContent; on error it shows an empty box. Otherwise SelectPlansB fills the middle, and a
 * divider, a subscribe button and a footer text sit at the bottom. SelectPlansB reads
 * isAnnualSelected to decide which half of a pill-shaped switch is highlighted and which half is a
 * button that fires onMonthlyClicked or onAnnualClicked, and overlays a discount badge computed
 * from the two price values. The other public composables wrap one fixed SubscriptionUiState in a
 * MutableStateFlow with no-op callbacks, so each renders one static state of the screen.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

@Composable
private fun LoadingContent(
    loadingContent: @Composable () -> Unit,
    callApi: () -> Unit,
) {
    loadingContent()
    // callApi is called in the composable body itself, so it runs on this function's first
    // composition and again on every recomposition that reaches it while the state is still
    // loading.
    callApi()
}

/**
 * Shows the loading branch: isLoading is the only field set, so SubscriptionDetailScreenB takes
 * its first when branch, and the no-op onCallApi is what LoadingContent invokes.
 */
@Composable
fun LoadingScreenB() {
    // A new MutableStateFlow is built on each composition and collected at once; nothing ever
    // emits to it, so the screen stays in the one state given here.
    SubscriptionDetailScreenB(
        MutableStateFlow(
            SubscriptionUiState(
                isLoading = true,
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Shows the plan switch with both prices filled in and zero free-trial days;
 * SelectPlanSmallScreenB passes exactly the same state.
 */
@Composable
fun SelectPlanScreenB() {
    SubscriptionDetailScreenB(
        MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                monthlyFreeTrialDays = 0,
                annualPriceText = "$99.99",
                annualFreeTrialDays = 0,
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Differs from SelectPlanScreenB only in leaving both free-trial day counts at their
 * SubscriptionUiState defaults.
 */
@Composable
fun SelectPlanScreenDarkB() {
    SubscriptionDetailScreenB(
        MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                annualPriceText = "$99.99",
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Same prices as SelectPlanScreenB, but with 7 monthly and 30 annual free-trial days set in the
 * state.
 */
@Composable
fun SelectPlanScreenHasFreeTrialB() {
    SubscriptionDetailScreenB(
        MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                monthlyFreeTrialDays = 7,
                annualPriceText = "$99.99",
                annualFreeTrialDays = 30,
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Holds exactly the state of SelectPlanScreenB and sets no size of its own, so any size difference
 * comes from where it is hosted.
 */
@Composable
fun SelectPlanSmallScreenB() {
    SubscriptionDetailScreenB(
        MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                monthlyFreeTrialDays = 0,
                annualPriceText = "$99.99",
                annualFreeTrialDays = 0,
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Same state as ErrorScreenB: isError alone routes SubscriptionDetailScreenB to its empty error
 * box.
 */
@Composable
fun ErrorSmallScreenB() {
    SubscriptionDetailScreenB(
        MutableStateFlow(
            SubscriptionUiState(
                isError = true,
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}

/**
 * Lays out the annual/monthly switch and the discount badge inside a padded ConstraintLayout.
 * Reading onUiStateChanged.value here subscribes this composable to the state, so a change to
 * isAnnualSelected or to either price value recomposes it and swaps the highlighted half.
 */
@Composable
fun SelectPlansB(
    onUiStateChanged: State<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.zm_margin_medium))
    ) {
        // Both switch branches use the same planSwitch ref because only one branch is composed at
        // a time, so the badge's constraints find the switch either way.
        val (planSwitch, discountBadge) = createRefs()

        val largestMargin = dimensionResource(R.dimen.zm_margin_largest)
        val normalMargin = dimensionResource(R.dimen.zm_margin_normal)

        // The percent comes from monthlyPriceValue and annualPriceValue, not from the displayed
        // price texts, so the badge follows those numeric fields even if the texts say something
        // else.
        val percent = calculateDiscountPercent(
            onUiStateChanged.value.monthlyPriceValue,
            onUiStateChanged.value.annualPriceValue,
        )
        // The percent is the format argument of the string resource, and a literal '%' is appended
        // after formatting, so the sign is always the last character of the badge text.
        val discountText = "${stringResource(R.string.zm_subscription_btn_pro_discount_287238, percent)}%"

        val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
        // A guideline halfway across the layout; the badge's end is tied to it, which keeps the
        // badge over the left, annual half of the switch.
        val guideline = createGuidelineFromEnd(0.5f)
        val smallMargin = dimensionResource(R.dimen.zm_margin_small)
        // In each branch the selected plan is a primary-coloured pill with no click handler, so
        // tapping it does nothing. The other plan is a transparent button that only fires that
        // plan's callback.
        if (isAnnualSelected) {
            // Annual is highlighted on the left, the right half switches to monthly
            Row(
                modifier = Modifier
                    .constrainAs(planSwitch) {
                        top.linkTo(parent.top, margin = largestMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .clip(RoundedCornerShape(50))
                    .background(Color.DarkGray),
            ) {
                // fillMaxWidth(0.5f) takes half of the Row's incoming maximum width, and the
                // following TextButton's fillMaxWidth fills what the Row has left. For example,
                // with 328dp available the pill gets 164dp and the button the other 164dp.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(MaterialTheme.colorScheme.primary)
                        .height(dimensionResource(R.dimen.zm_text_normal_height))
                        .fillMaxWidth(0.5f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.zm_subscription_annual_501873),
                        color = colorResource(R.color.zm_v1_white),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // Clicking only calls onMonthlyClicked. The highlight moves once the state passed
                // in reports isAnnualSelected as false.
                TextButton(
                    onClick = onMonthlyClicked,
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.zm_text_normal_height))
                        .fillMaxWidth()
                        .background(Color.Transparent),
                    enabled = true,
                ) {
                    Text(
                        text = stringResource(R.string.zm_subscription_monthly_501873),
                        color = colorResource(R.color.zm_v1_white),
                    )
                }
            }
        } else {
            // Monthly is highlighted on the right, the left half switches to annual
            Row(
                modifier = Modifier
                    .constrainAs(planSwitch) {
                        top.linkTo(parent.top, margin = largestMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .clip(RoundedCornerShape(50))
                    .background(Color.DarkGray),
            ) {
                // Mirror of the annual branch: the button comes first so it takes the left half,
                // and the highlighted monthly Column fills the remainder.
                TextButton(
                    onClick = onAnnualClicked,
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.zm_text_normal_height))
                        .fillMaxWidth(0.5f)
                        .background(Color.Transparent),
                    enabled = true,
                ) {
                    Text(
                        text = stringResource(R.string.zm_subscription_annual_501873),
                        color = colorResource(R.color.zm_v1_white),
                    )
                }
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(MaterialTheme.colorScheme.primary)
                        .height(dimensionResource(R.dimen.zm_text_normal_height))
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.zm_subscription_monthly_501873),
                        color = colorResource(R.color.zm_v1_white),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
        // Discount badge above the annual half of the switch
        Row(
            modifier = Modifier
                .constrainAs(discountBadge) {
                    // Horizontally the badge is centred between a point normalMargin in from the
                    // layout's start and the middle guideline.
                    start.linkTo(parent.start, margin = normalMargin)
                    end.linkTo(guideline)
                    top.linkTo(planSwitch.top)
                    // Both vertical links target the switch's top edge, the bottom one pulled
                    // upward by largestMargin. This centres the badge between the switch top and a
                    // point largestMargin above it, inside the gap left by the switch's own top
                    // margin.
                    bottom.linkTo(planSwitch.top, margin = largestMargin)
                }
                .clip(RoundedCornerShape(smallMargin))
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(Color(0xFF084845), Color(0xFF09A639)),
                    ),
                )
                .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                .fillMaxWidth(0.2f)
                .height(18.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Limited to one line with ellipsis because the badge is fixed to a fifth of its
            // available width and 18dp of height, so a long localized string is cut off rather
            // than wrapped.
            Text(
                text = discountText,
                color = colorResource(R.color.zm_v1_white),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Every visual decision here comes from onUiStateChanged.value, and every user action is handed
 * back through the callbacks. The modifier parameter is applied only to the outer Column.
 */
@Composable
fun SubscriptionDetailScreenB(
    onUiStateChanged: State<SubscriptionUiState>,
    onCallApi: () -> Unit,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val normalMargin = dimensionResource(R.dimen.zm_margin_normal)
    val bigMargin = dimensionResource(R.dimen.zm_margin_32dp)
    val bigMargin24dp = dimensionResource(R.dimen.zm_margin_largest)
    val headerHeight = dimensionResource(R.dimen.zm_view_height_40dp)
    SubscriptionTheme {
        Surface(
            color = MaterialTheme.colorScheme.background,
        ) {
            Column(
                modifier = modifier.fillMaxSize(),
            ) {
                // Fixed-height header drawn in all three states, so the back button stays
                // reachable while loading or on error.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(headerHeight),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(
                        onClick = onBackPressed,
                        modifier = Modifier.padding(start = normalMargin),
                    ) {
                        Image(
                            painter = painterResource(R.drawable.zm_ic_sub_ic_back),
                            contentDescription = null,
                        )
                    }
                    Text(
                        text = stringResource(R.string.zm_heading_go_premium_501873),
                        modifier = Modifier.padding(start = normalMargin),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                when {
                    // isLoading is checked before isError, so a state with both flags set shows
                    // the loading branch and LoadingContent still runs onCallApi.
                    onUiStateChanged.value.isLoading -> LoadingContent(
                        loadingContent = { Box(Modifier.fillMaxSize()) },
                        callApi = onCallApi,
                    )

                    // The error branch is an empty full-size box; nothing in it invokes onCallApi.
                    onUiStateChanged.value.isError -> Box(
                        Modifier.fillMaxSize()
                    )

                    else -> {
                        // weight(1f) lets the Column measure the bottom ConstraintLayout at its
                        // own height first and gives this box all the remaining height. That keeps
                        // the subscribe block pinned to the bottom of the screen.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        ) {
                            SelectPlansB(
                                onUiStateChanged,
                                onMonthlyClicked,
                                onAnnualClicked,
                                onSubscribeClicked,
                            )
                        }
                        // Stacks the divider, button and footer text top to bottom through chained
                        // links: the button hangs from the divider's bottom and the text from the
                        // button's bottom.
                        ConstraintLayout(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            val (divider, subscribe, term) = createRefs()

                            // A 0.5dp line whose width already fills the layout, so a top link is
                            // the only constraint it needs.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(0.5.dp)
                                    .background(color = Color(0xFF404040))
                                    .constrainAs(divider) {
                                        top.linkTo(parent.top)
                                    },
                            )
                            // The subscribe action is wired only here. Tapping calls
                            // onSubscribeClicked with no arguments, so the selected plan is not
                            // passed along from this point.
                            TextButton(
                                onClick = onSubscribeClicked,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = bigMargin, vertical = normalMargin)
                                    .constrainAs(subscribe) {
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                        top.linkTo(divider.bottom)
                                    },
                            ) {
                                Text(
                                    text = stringResource(R.string.zm_subscription_subscribe_now_501873),
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                            }
                            Text(
                                text = stringResource(R.string.zm_subscription_google_play_control_by_google_play_c501873),
                                modifier = Modifier
                                    .padding(horizontal = bigMargin24dp)
                                    .constrainAs(term) {
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                        top.linkTo(subscribe.bottom)
                                        // The footer's bottom link, with its bigMargin24dp gap,
                                        // closes the vertical chain. Together with the links
                                        // above, it sets the total height of this bottom block.
                                        bottom.linkTo(parent.bottom, margin = bigMargin24dp)
                                    },
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the error branch: isError is the only field set, so the screen draws its header and an
 * empty box.
 */
@Composable
fun ErrorScreenB() {
    SubscriptionDetailScreenB(
        MutableStateFlow(
            SubscriptionUiState(
                isError = true,
            )
        ).collectAsState(),
        onCallApi = {},
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {},
        onBackPressed = {},
    )
}
