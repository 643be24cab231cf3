/*
 * Draws a subscription plan screen in Compose, driven entirely by one State<SubscriptionUiState>
 * supplied by the caller. SubscriptionDetailScreenA draws a back header and then shows loading,
 * error or plan selection according to that state. SelectPlansA draws the annual and monthly rows
 * and a subscribe button. No composable here keeps its own selection or loading flag: taps and
 * retries go to caller callbacks, and the screen changes only when the caller pushes a new state.
 * The other composables each wrap one fixed state in a MutableStateFlow and wire every callback to
 * a no-op.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

// Shows the given content and triggers the API call on every composition.
@Composable
private fun LoadingContent(loadingContent: @Composable () -> Unit, callApi: () -> Unit) {
    loadingContent()
    callApi()
}

/**
 * Fixed loading state. LoadingContent invokes the no-op onCallApi during composition, so nothing
 * is fetched and the spinner stays.
 */
@Composable
fun LoadingScreenA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(SubscriptionUiState(isLoading = true)).collectAsState(),
        onCallApi = { },
        onAnnualClicked = { },
        onMonthlyClicked = { },
        onSubscribeClicked = { },
        onBackPressed = { }
    )
}

/**
 * Plan selection with both trial counts at zero. The flow is never updated, so tapping a row or
 * the button changes nothing.
 */
@Composable
fun SelectPlanScreenA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                monthlyFreeTrialDays = 0,
                annualPriceText = "$99.99",
                annualFreeTrialDays = 0
            )
        ).collectAsState(),
        onCallApi = { },
        onAnnualClicked = { },
        onMonthlyClicked = { },
        onSubscribeClicked = { },
        onBackPressed = { }
    )
}

/**
 * Same prices as above, but the trial day counts are left at SubscriptionUiState's defaults.
 */
@Composable
fun SelectPlanScreenDarkA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                annualPriceText = "$99.99"
            )
        ).collectAsState(),
        onCallApi = { },
        onAnnualClicked = { },
        onMonthlyClicked = { },
        onSubscribeClicked = { },
        onBackPressed = { }
    )
}

/**
 * Nonzero trial days, 7 monthly and 30 annual. Which row is checked depends on how
 * SubscriptionUiState derives hasFreeTrial from these values.
 */
@Composable
fun SelectPlanScreenHasFreeTrialA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                monthlyFreeTrialDays = 7,
                annualPriceText = "$99.99",
                annualFreeTrialDays = 30
            )
        ).collectAsState(),
        onCallApi = { },
        onAnnualClicked = { },
        onMonthlyClicked = { },
        onSubscribeClicked = { },
        onBackPressed = { }
    )
}

/**
 * The state is identical to SelectPlanScreenA, so any difference in how it looks comes from the
 * environment it is drawn in.
 */
@Composable
fun SelectPlanSmallScreenA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                monthlyFreeTrialDays = 0,
                annualPriceText = "$99.99",
                annualFreeTrialDays = 0
            )
        ).collectAsState(),
        onCallApi = { },
        onAnnualClicked = { },
        onMonthlyClicked = { },
        onSubscribeClicked = { },
        onBackPressed = { }
    )
}

/**
 * Error state only. The refresh button appears as long as isLoading is not also true, because
 * loading is checked first.
 */
@Composable
fun ErrorSmallScreenA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(SubscriptionUiState(isError = true)).collectAsState(),
        onCallApi = { },
        onAnnualClicked = { },
        onMonthlyClicked = { },
        onSubscribeClicked = { },
        onBackPressed = { }
    )
}

/**
 * Draws the two plan rows and the subscribe button from the current state. It takes no onCallApi,
 * so it expects prices to be loaded already, and its three callbacks only report taps.
 */
@Composable
fun SelectPlansA(
    onUiStateChanged: State<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit
) {
    // Reading fields through the delegate subscribes this composable to the State, so it
    // recomposes whenever the caller replaces the value.
    val uiState by onUiStateChanged
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.zm_margin_medium))
    ) {
        val (planList, subscribeButton) = createRefs()
        val smallMargin = dimensionResource(id = R.dimen.zm_margin_small)
        val normalMargin = dimensionResource(id = R.dimen.zm_margin_normal)
        val itemHeight = dimensionResource(id = R.dimen.zm_item_height_normal)

        // The discount is computed from the numeric annual and monthly price values, not from
        // their display texts.
        val percent : String = SubscriptionPriceUtils.discountPercent(
            uiState.annualPriceValue,
            uiState.monthlyPriceValue
        )

        // The percent is passed as the resource's format argument and a literal % is appended
        // after it. This text appears only on the annual row.
        val mainTitle : String = stringResource(R.string.zm_subscription_btn_pro_discount_287238, percent) + "%"

        // hasFreeTrial doubles as the plan selector. When true, the annual row is checked and the
        // button shows the annual price; when false, monthly. No tapped row is stored here, so a
        // tap shows only after the caller changes hasFreeTrial.
        val isAnnualPlanEnabled : Boolean = uiState.hasFreeTrial
        val annualText : String = stringResource(R.string.zm_subscription_annual_501873)
        val monthlyText : String = stringResource(id = R.string.zm_subscription_monthly_501873)
        // Annual comes first, so it is the top row. Rows are told apart by comparing label text,
        // so if both resources resolved to the same string, every row would count as annual.
        val plans = listOf(annualText, monthlyText)

        Column(
            modifier = Modifier
                .constrainAs(planList) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The list's bottom links to the button's top and the button's top links back
                    // to the list. This forms a vertical chain between the parent's top and bottom
                    // with normalMargin between the two.
                    bottom.linkTo(subscribeButton.top, margin = normalMargin)
                    width = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(smallMargin))
                .background(MaterialTheme.colorScheme.surfaceVariant)
        ) {
            Column(
                modifier = Modifier.selectableGroup()
            ) {
                // selectableGroup on the parent, plus Role.RadioButton on each row, lets
                // accessibility services treat the rows as one radio group.
                plans.forEach { plan ->
                    val isAnnualPlan = plan == annualText
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(id = R.dimen.zm_margin_64dp))
                            .selectable(
                                selected = if (uiState.hasFreeTrial) plan == annualText else plan == monthlyText,
                                enabled = true,
                                role = Role.RadioButton,
                                onClick = if (isAnnualPlan) onAnnualClicked else onMonthlyClicked
                            )
                    ) {
                        val (radioButton, planName, discount) = createRefs()
                        RadioButton(
                            selected = if (uiState.hasFreeTrial) plan == annualText else plan == monthlyText,
                            onClick = null,
                            modifier = Modifier.constrainAs(radioButton) {
                                start.linkTo(parent.start, margin = smallMargin)
                                centerVerticallyTo(parent)
                            }
                        )
                        Text(
                            text = plan,
                            modifier = Modifier.constrainAs(planName) {
                                start.linkTo(radioButton.end, margin = smallMargin)
                                centerVerticallyTo(parent)
                            }
                        )
                        // Only the annual row gets the discount label, pinned to the row's end.
                        if (isAnnualPlan) {
                            Text(
                                text = mainTitle,
                                modifier = Modifier.constrainAs(discount) {
                                    end.linkTo(parent.end, margin = normalMargin)
                                    centerVerticallyTo(parent)
                                }
                            )
                        }
                    }
                }
            }
        }

        Button(
            onClick = onSubscribeClicked,
            modifier = Modifier
                .constrainAs(subscribeButton) {
                    top.linkTo(planList.bottom, margin = normalMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    // The button's height is fixed to the item height resource, while its width
                    // fills the space between the parent edges.
                    height = Dimension.value(itemHeight)
                },
            enabled = true,
            shape = RoundedCornerShape(normalMargin),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)

        ) {
            // Shows the price text of the plan chosen by hasFreeTrial. For example, with
            // hasFreeTrial false and monthlyPriceText "$9.99", the button reads "$9.99".
            Text(
                text = if (isAnnualPlanEnabled) uiState.annualPriceText else uiState.monthlyPriceText
            )
        }
    }
}

/**
 * The caller owns the state and every action. The modifier parameter is applied only to the outer
 * column.
 */
@Composable
fun SubscriptionDetailScreenA(
    onUiStateChanged: State<SubscriptionUiState>,
    onCallApi: () -> Unit,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {

    val normalMargin = dimensionResource(id = R.dimen.zm_margin_normal)
    val bigMargin = dimensionResource(id = R.dimen.zm_margin_32dp)
    val bigMargin24dp = dimensionResource(id = R.dimen.zm_margin_largest)
    val headerHeight = dimensionResource(id = R.dimen.zm_view_height_40dp)
    SubscriptionTheme {
        // Surface paints the scheme's background colour behind both the header and the content.
        Surface(color = MaterialTheme.colorScheme.background) {
            val uiState by onUiStateChanged
            Column(modifier = modifier.fillMaxSize()) {
                // The header has a fixed height with the back button aligned to the start. Its
                // icon has no content description.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(headerHeight)
                        .padding(horizontal = normalMargin)
                ) {
                    IconButton(
                        onClick = onBackPressed,
                        modifier = Modifier.align(Alignment.CenterStart)
                    ) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = bigMargin24dp, bottom = bigMargin)
                ) {
                    // Branch order matters: isLoading is checked before isError, so a state with
                    // both set still shows the spinner.
                    when {
                        // While loading, onCallApi runs inside composition. It fires on first
                        // display and again on every recomposition of this branch until the caller
                        // clears isLoading, so repeated calls are possible.
                        uiState.isLoading -> LoadingContent(
                            loadingContent = { CircularProgressIndicator() },
                            callApi = onCallApi
                        )
                        // The error branch shows only a refresh icon button. Tapping it calls
                        // onCallApi, and the screen stays here until the caller's state changes.
                        uiState.isError -> TextButton(onClick = onCallApi) {
                            Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                        }
                        else -> SelectPlansA(
                            onUiStateChanged = onUiStateChanged,
                            onMonthlyClicked = onMonthlyClicked,
                            onAnnualClicked = onAnnualClicked,
                            onSubscribeClicked = onSubscribeClicked
                        )
                    }
                }
            }
        }
    }
}

/**
 * Same fixed error state as ErrorSmallScreenA, with all callbacks as no-ops.
 */
@Composable
fun ErrorScreenA() {
    SubscriptionDetailScreenA(
        onUiStateChanged = MutableStateFlow(SubscriptionUiState(isError = true)).collectAsState(),
        onCallApi = { },
        onAnnualClicked = { },
        onMonthlyClicked = { },
        onSubscribeClicked = { },
        onBackPressed = { }
    )
}
