/*
 * Builds one subscription detail screen inside a constraint-style scope and is run as a
 * two-argument function with a composer and change flags. In order, it emits a title column, a
 * card column holding a bold description and four checkmark rows, a pair of dividers around a
 * select label, a surface wrapping SubscriptionDetailScreenBody, and a footer text. Each
 * constrained element gets a constraint object that is cached and rebuilt only when one of its
 * keys changes. All elements are tied to refs taken once from scope.j() and to a value from
 * scope.c(0.4f). The value of scope.e() read at the start is compared again at the end to decide
 * whether onHelpersChanged runs.
 */
package com.belrozo.videobox.billing

import K0.f_2
import K0.i_2
import K0.l_2
import L.M0_2
import L.h_2
import L.k_2
import L.r0_2
import S.c_2
import W.g_2
import androidx.compose.material3.C_2
import androidx.compose.material3.P_2
import androidx.compose.material3.t0_2
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda
import o0.E_2
import o0.v_2
import r.e_2
import r.n_2
import us.zoom.proguard.ColumnMeasurePolicyFactory
import us.zoom.proguard.ComposeLayoutEndHelper
import us.zoom.proguard.ComposeNodeHelper
import us.zoom.proguard.ComposeNodeInitializer
import us.zoom.proguard.LocalDensityProvider
import us.zoom.proguard.RowLayoutHelper
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import v.I_2
import v.U_2
import v.V_2
import v.b_2
import v.j_2
import w0.H_2

/**
 * The margins, the two screen heights and the ref values feed the constraint keys and lambdas.
 * onUiStateChanged is read here to choose the footer string and is also forwarded, with onCallApi,
 * dirty, modifier and the three click callbacks, to SubscriptionDetailScreenBody.
 */
class SubscriptionDetailLayoutContent(
    private val scope: l_2,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val bigMargin24dp: Float,
    private val bigMargin: Float,
    private val normalMargin: Float,
    private val onUiStateChanged: State<Any>,
    private val deviceScreenHeight: Int,
    private val uiScreenHeight: Int,
    private val onCallApi: () -> Unit,
    private val dirty: Int,
    private val modifier: g_2,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Generic entry point for the two-argument function type declared by Lambda(2). The casts throw
     * ClassCastException when composer is not a k_2 or changedFlags is not a Number.
     */
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // The typed overload does all the work, so this bridge always returns Unit whatever it
        // emits.
        invoke(composer as k_2, (changedFlags as Number).toInt())
        return Unit
    }

    /**
     * The suppression covers the unchecked casts of cached constraint objects to (Any?) -> Unit
     * and of onUiStateChanged to State<SubscriptionUiState>. Those casts are erased and cannot
     * fail at this point.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: k_2, changedFlags: Int) {
        // Nothing changed and the composer may skip this group
        if ((changedFlags and 0xB xor 2) == 0 && composer.b()) {
            // This runs only when (changedFlags and 0xB) equals exactly 2, because the infix and
            // and xor share one precedence and group left to right. Flags 2 give 2 xor 2 = 0; if
            // composer.b() is true, composer.g() runs and nothing below is emitted. Flags 3 give 3
            // xor 2 = 1, so the whole body runs.
            composer.g()
            return
        }

        // helpersHash is read before scope.f() is called. The comparison at the end therefore sees
        // any change to scope.e() caused by f() or by anything emitted in between.
        val helpersHash = scope.e()
        scope.f()

        // Each of the seven refs is attached to exactly one element below: top to the title,
        // bottom to the card, start and end to the two dividers, header to the select label, list
        // to the surface, and footer to the closing text.
        val refs: l_2.b_2 = scope.j()
        val refTop: f_2 = refs.a()
        val refBottom: f_2 = refs.b()
        val refStart: f_2 = refs.c()
        val refEnd: f_2 = refs.d()
        val refHeader: f_2 = refs.e()
        val refList: f_2 = refs.f()
        val refFooter: f_2 = refs.g()
        // verticalGuide is a key and constructor argument for the card, both dividers and the
        // select label. A new value rebuilds all four of their constraint objects.
        val verticalGuide: i_2.b_2 = scope.c(0.4f)
        val isDarkMode = n_2.a(composer, 0)
        // The four row icons all use this one drawable: the blue checkmarks when n_2.a returns
        // true, the green ones otherwise.
        val checkmarkIcon = if (isDarkMode) R.drawable.zm_blue_checkmarks else R.drawable.zm_green_checkmarks

        // This cache step repeats for every constrained element. composer.k tells whether a key
        // differs, and composer.D() yields the stored object. A new object is built and passed to
        // composer.x only when a key changed or the stored value equals the k_2.a.a() marker. The
        // step is wrapped in composer.C(...) and composer.P().
        composer.C(1157296644)
        val refBottomChanged = composer.k(refBottom)
        var titleConstraints = composer.D()
        if (refBottomChanged || titleConstraints == k_2.a.a()) {
            titleConstraints = SubscriptionDetailTitleConstraints(refBottom)
            composer.x(titleConstraints)
        }
        composer.P()
        // The title is attached to refTop, while its constraint object is built from refBottom and
        // is rebuilt only when refBottom changes.
        val constraintModifier = scope.h(g_2.O2, refTop, titleConstraints as (Any?) -> Unit)

        val titleArrangement = b_2.a.b()
        val titleAlignment = W.b_2.a.g()
        // Each column and row below is emitted in the same order. First come the measure policy,
        // density, layout direction and view configuration. Next, h_2.c() runs if composer.t() is
        // null. Then composer.e() runs, followed by Q(constructor) or c() depending on
        // composer.q(), and then composer.K(). The updater taken after K gets the three M0_2.c
        // setters before materialize receives content from v_2.b(modifier).
        composer.C(-483455358)
        val titleMeasurePolicy: E_2 = j_2.a(titleArrangement, titleAlignment, composer, 54)
        // Unlike the card and rows, which read LocalDensity through composer.L, the title obtains
        // its density from LocalDensityProvider. The title's measure policy comes from j_2.a with
        // flag 54, not from the policy helpers used later.
        val titleDensity = LocalDensityProvider.consumeDensity(composer, -1323940314) as Density
        val titleLayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
        val titleViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
        val titleNodeFactory: q0.g_2.a_2 = q0.g_2.Z2
        val titleConstructor: () -> q0.g_2 = titleNodeFactory.a()
        val titleContent: (r0_2<q0.g_2>, k_2, Int) -> Unit = v_2.b(constraintModifier)
        if (composer.t() == null) {
            h_2.c()
        }
        composer.e()
        if (composer.q()) {
            composer.Q(titleConstructor)
        } else {
            composer.c()
        }
        composer.K()
        val titleUpdater = M0_2.a(composer)
        M0_2.c(titleUpdater, titleMeasurePolicy, titleNodeFactory.d())
        M0_2.c(titleUpdater, titleDensity, titleNodeFactory.b())
        M0_2.c(titleUpdater, titleLayoutDirection, titleNodeFactory.c())
        ComposeNodeHelper.materialize(
            0, titleContent,
            ComposeNodeInitializer.updateViewConfiguration(
                titleNodeFactory, titleUpdater, titleViewConfiguration, composer, composer
            ),
            composer, 2058660585
        )
        val titleColumnScope = v.l_2.a

        val title = t0.h_2.a(R.string.zm_subscription_upgrade_title_501873, composer, 0)
        val noPadding = 0f
        // Only the second of the four padding values is bigMargin; the other three are zero-width
        // values from I0.g_2.m(0f).
        val titlePadding = I_2.l(
            g_2.O2, I0.g_2.m(noPadding), bigMargin, I0.g_2.m(noPadding), I0.g_2.m(noPadding)
        )
        val titleStyle: H_2 = P_2.a.c(composer, P_2.b).m()
        val titleOverflow = H0.q_2.a.b()
        // The array is created here but filled only after the title column closes, at the card's
        // cache step.
        val cardKeys = arrayOfNulls<Any>(4)

        // The title text takes its style from P_2.a.c(...).m() and receives titleOverflow together
        // with the trailing flags 3120 and 55292.
        androidx.compose.material3.H0_2.b(
            title,
            titlePadding,
            0L, 0L, null, null, null, 0L, null, null, 0L, titleOverflow, false, 1, 0, null,
            titleStyle, composer, 0, 3120, 55292
        )
        // The title column is closed here, before the card's keys are computed, so the card is
        // emitted as a sibling of the title and not inside it.
        ComposeLayoutEndHelper.endLayout(composer)

        // The margins go into the key arrays as I0.g_2.g values, so a change in bigMargin24dp or
        // bigMargin shows up as a changed key. Example: bigMargin going from 16f to 20f makes
        // composer.k report a change, and a new card constraint object is built.
        val bigMargin24dpKey = I0.g_2.g(bigMargin24dp)
        val bigMarginKey = I0.g_2.g(bigMargin)
        cardKeys[0] = refTop
        cardKeys[1] = bigMargin24dpKey
        cardKeys[2] = verticalGuide
        cardKeys[3] = bigMarginKey
        composer.C(-568225417)
        var cardKeysChanged = false
        // Kotlin's Boolean or does not short-circuit. Every one of the four keys therefore reaches
        // composer.k on each pass, even after an earlier key has already reported a change.
        for (i in 0 until 4) {
            cardKeysChanged = cardKeysChanged or composer.k(cardKeys[i])
        }
        var cardConstraints = composer.D()
        if (cardKeysChanged || cardConstraints == k_2.a.a()) {
            cardConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$3$1`(
                refTop, bigMargin24dp, verticalGuide, bigMargin
            )
            composer.x(cardConstraints)
        }
        composer.P()
        // The card modifier first binds refBottom with the cached constraints and then combines
        // it, through Y.d_2.a, with a C.g_2.c value built from 8f. The background on the next line
        // wraps this combined modifier.
        val cardModifier = Y.d_2.a(
            scope.h(g_2.O2, refBottom, cardConstraints as (Any?) -> Unit),
            C.g_2.c(I0.g_2.m(8f))
        )
        val theme = P_2.a
        val themeKey = P_2.b
        // The background color is the .A() entry of theme.a(composer, themeKey). The same theme
        // and themeKey pair also provides the description and row text styles below.
        val cardBackground = e_2.d(cardModifier, theme.a(composer, themeKey).A(), null, 2, null)

        // arrangement, alignment and nodeFactory are taken once for the card column and reused by
        // all four rows.
        composer.C(-483455358)
        val arrangement = b_2.a
        val cardArrangement = arrangement.f()
        val alignment = W.b_2.a
        val cardMeasurePolicy: E_2 =
            ColumnMeasurePolicyFactory.columnMeasurePolicy(alignment, cardArrangement, composer, 0, -1323940314)
        val cardDensity: Density = composer.L(LocalDensity)
        val cardLayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
        val cardViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
        val nodeFactory: q0.g_2.a_2 = q0.g_2.Z2
        val cardConstructor: () -> q0.g_2 = nodeFactory.a()
        val cardContent: (r0_2<q0.g_2>, k_2, Int) -> Unit = v_2.b(cardBackground)
        if (composer.t() == null) {
            h_2.c()
        }
        composer.e()
        if (composer.q()) {
            composer.Q(cardConstructor)
        } else {
            composer.c()
        }
        composer.K()
        val cardUpdater = M0_2.a(composer)
        M0_2.c(cardUpdater, cardMeasurePolicy, nodeFactory.d())
        M0_2.c(cardUpdater, cardDensity, nodeFactory.b())
        M0_2.c(cardUpdater, cardLayoutDirection, nodeFactory.c())
        ComposeNodeHelper.materialize(
            0, cardContent,
            ComposeNodeInitializer.updateViewConfiguration(
                nodeFactory, cardUpdater, cardViewConfiguration, composer, composer
            ),
            composer, 2058660585
        )
        val cardColumnScope = v.l_2.a

        // iconSize is read once from a dimension resource and sizes every checkmark icon.
        val iconSize = t0.f_2.a(R.dimen.zm_ui_kit_text_size_24sp, composer, 0)
        val description1 = t0.h_2.a(R.string.zm_subscription_description_1_501873, composer, 0)
        val description1Padding = I_2.l(g_2.O2, normalMargin, normalMargin, normalMargin, I0.g_2.m(noPadding))
        val description1Style: H_2 = theme.c(composer, themeKey).b()

        // The only text in this screen given FontWeight.Bold is this one, and its flag 196608
        // differs from the row texts.
        androidx.compose.material3.H0_2.b(
            description1,
            description1Padding,
            0L, 0L, null, FontWeight.Bold, null, 0L, null, null,
            0L, 0, false, 0, 0, null,
            description1Style, composer, 196608, 0, 65500
        )

        // Rows 1 to 3 share padding: normalMargin on the first three sides and zero on the fourth.
        // Row 4 uses normalMargin on all four sides.
        val row1Alignment = alignment.i()
        val row1Padding = I_2.l(g_2.O2, normalMargin, normalMargin, normalMargin, I0.g_2.m(noPadding))
        composer.C(693286680)
        val row1MeasurePolicy: E_2 =
            RowLayoutHelper.rowMeasurePolicy(arrangement, row1Alignment, composer, 48, -1323940314)
        val row1Density: Density = composer.L(LocalDensity)
        val row1LayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
        val row1ViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
        val row1Constructor: () -> q0.g_2 = nodeFactory.a()
        val row1Content: (r0_2<q0.g_2>, k_2, Int) -> Unit = v_2.b(row1Padding)
        if (composer.t() == null) {
            h_2.c()
        }
        composer.e()
        if (composer.q()) {
            composer.Q(row1Constructor)
        } else {
            composer.c()
        }
        composer.K()
        val row1Updater = M0_2.a(composer)
        M0_2.c(row1Updater, row1MeasurePolicy, nodeFactory.d())
        M0_2.c(row1Updater, row1Density, nodeFactory.b())
        M0_2.c(row1Updater, row1LayoutDirection, nodeFactory.c())
        ComposeNodeHelper.materialize(
            0, row1Content,
            ComposeNodeInitializer.updateViewConfiguration(
                nodeFactory, row1Updater, row1ViewConfiguration, composer, composer
            ),
            composer, 2058660585
        )
        val rowScope = U_2.a

        // Every row draws the same checkmark drawable at iconSize, with the same trailing flags 56
        // and 120.
        r.y_2.a(
            t0.e_2.d(checkmarkIcon, composer, 0),
            null,
            I_2.k(V_2.v(g_2.O2, iconSize), 0.0f, 0.0f, 3, null),
            null, null, 0.0f, null, composer, 56, 120
        )

        // Each row's text has normalMargin only as its first padding value, so the gap sits on a
        // single side between icon and text.
        androidx.compose.material3.H0_2.b(
            t0.h_2.a(R.string.zm_subscription_description_2_501873, composer, 0),
            I_2.l(g_2.O2, normalMargin, I0.g_2.m(noPadding), I0.g_2.m(noPadding), I0.g_2.m(noPadding)),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            theme.c(composer, themeKey).b(), composer, 0, 0, 65532
        )
        // Closing the row here makes the next row a sibling inside the card column rather than a
        // child of this row.
        ComposeLayoutEndHelper.endLayout(composer)

        val row2Alignment = alignment.i()
        val row2Padding = I_2.l(g_2.O2, normalMargin, normalMargin, normalMargin, I0.g_2.m(noPadding))
        composer.C(693286680)
        val row2MeasurePolicy: E_2 =
            RowLayoutHelper.rowMeasurePolicy(arrangement, row2Alignment, composer, 48, -1323940314)
        val row2Density: Density = composer.L(LocalDensity)
        val row2LayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
        val row2ViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
        val row2Constructor: () -> q0.g_2 = nodeFactory.a()
        val row2Content: (r0_2<q0.g_2>, k_2, Int) -> Unit = v_2.b(row2Padding)
        if (composer.t() == null) {
            h_2.c()
        }
        composer.e()
        if (composer.q()) {
            composer.Q(row2Constructor)
        } else {
            composer.c()
        }
        composer.K()
        val row2Updater = M0_2.a(composer)
        M0_2.c(row2Updater, row2MeasurePolicy, nodeFactory.d())
        M0_2.c(row2Updater, row2Density, nodeFactory.b())
        M0_2.c(row2Updater, row2LayoutDirection, nodeFactory.c())
        ComposeNodeHelper.materialize(
            0, row2Content,
            ComposeNodeInitializer.updateViewConfiguration(
                nodeFactory, row2Updater, row2ViewConfiguration, composer, composer
            ),
            composer, 2058660585
        )

        r.y_2.a(
            t0.e_2.d(checkmarkIcon, composer, 0),
            null,
            I_2.k(V_2.v(g_2.O2, iconSize), 0.0f, 0.0f, 3, null),
            null, null, 0.0f, null, composer, 56, 120
        )

        androidx.compose.material3.H0_2.b(
            t0.h_2.a(R.string.zm_subscription_description_3_501873, composer, 0),
            I_2.l(g_2.O2, normalMargin, I0.g_2.m(noPadding), I0.g_2.m(noPadding), I0.g_2.m(noPadding)),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            theme.c(composer, themeKey).b(), composer, 0, 0, 65532
        )
        ComposeLayoutEndHelper.endLayout(composer)

        val row3Alignment = alignment.i()
        val row3Padding = I_2.l(g_2.O2, normalMargin, normalMargin, normalMargin, I0.g_2.m(noPadding))
        composer.C(693286680)
        val row3MeasurePolicy: E_2 =
            RowLayoutHelper.rowMeasurePolicy(arrangement, row3Alignment, composer, 48, -1323940314)
        val row3Density: Density = composer.L(LocalDensity)
        val row3LayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
        val row3ViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
        val row3Constructor: () -> q0.g_2 = nodeFactory.a()
        val row3Content: (r0_2<q0.g_2>, k_2, Int) -> Unit = v_2.b(row3Padding)
        if (composer.t() == null) {
            h_2.c()
        }
        composer.e()
        if (composer.q()) {
            composer.Q(row3Constructor)
        } else {
            composer.c()
        }
        composer.K()
        val row3Updater = M0_2.a(composer)
        M0_2.c(row3Updater, row3MeasurePolicy, nodeFactory.d())
        M0_2.c(row3Updater, row3Density, nodeFactory.b())
        M0_2.c(row3Updater, row3LayoutDirection, nodeFactory.c())
        ComposeNodeHelper.materialize(
            0, row3Content,
            ComposeNodeInitializer.updateViewConfiguration(
                nodeFactory, row3Updater, row3ViewConfiguration, composer, composer
            ),
            composer, 2058660585
        )

        r.y_2.a(
            t0.e_2.d(checkmarkIcon, composer, 0),
            null,
            I_2.k(V_2.v(g_2.O2, iconSize), 0.0f, 0.0f, 3, null),
            null, null, 0.0f, null, composer, 56, 120
        )

        androidx.compose.material3.H0_2.b(
            t0.h_2.a(R.string.zm_subscription_description_4_501873, composer, 0),
            I_2.l(g_2.O2, normalMargin, I0.g_2.m(noPadding), I0.g_2.m(noPadding), I0.g_2.m(noPadding)),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            theme.c(composer, themeKey).b(), composer, 0, 0, 65532
        )
        ComposeLayoutEndHelper.endLayout(composer)

        val row4Alignment = alignment.i()
        // Unlike rows 1 to 3, the last row's fourth padding value is normalMargin and not zero.
        val row4Padding = I_2.l(g_2.O2, normalMargin, normalMargin, normalMargin, normalMargin)
        composer.C(693286680)
        val row4MeasurePolicy: E_2 =
            RowLayoutHelper.rowMeasurePolicy(arrangement, row4Alignment, composer, 48, -1323940314)
        val row4Density: Density = composer.L(LocalDensity)
        val row4LayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
        val row4ViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
        val row4Constructor: () -> q0.g_2 = nodeFactory.a()
        val row4Content: (r0_2<q0.g_2>, k_2, Int) -> Unit = v_2.b(row4Padding)
        if (composer.t() == null) {
            h_2.c()
        }
        composer.e()
        if (composer.q()) {
            composer.Q(row4Constructor)
        } else {
            composer.c()
        }
        composer.K()
        val row4Updater = M0_2.a(composer)
        M0_2.c(row4Updater, row4MeasurePolicy, nodeFactory.d())
        M0_2.c(row4Updater, row4Density, nodeFactory.b())
        M0_2.c(row4Updater, row4LayoutDirection, nodeFactory.c())
        ComposeNodeHelper.materialize(
            0, row4Content,
            ComposeNodeInitializer.updateViewConfiguration(
                nodeFactory, row4Updater, row4ViewConfiguration, composer, composer
            ),
            composer, 2058660585
        )

        r.y_2.a(
            t0.e_2.d(checkmarkIcon, composer, 0),
            null,
            I_2.k(V_2.v(g_2.O2, iconSize), 0.0f, 0.0f, 3, null),
            null, null, 0.0f, null, composer, 56, 120
        )

        androidx.compose.material3.H0_2.b(
            t0.h_2.a(R.string.zm_subscription_description_5_501873, composer, 0),
            I_2.l(g_2.O2, normalMargin, I0.g_2.m(noPadding), I0.g_2.m(noPadding), I0.g_2.m(noPadding)),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            theme.c(composer, themeKey).b(), composer, 0, 0, 65532
        )

        // Close the last row and the card column
        composer.P()
        composer.d()
        composer.P()
        composer.P()
        composer.P()
        composer.d()
        composer.P()
        composer.P()

        // The five keys match the five constructor arguments of the first divider's constraint
        // object, so a change in any of them rebuilds it.
        val dividerKeys = arrayOfNulls<Any>(5)
        // dividerMargin comes from a dimension resource and is shared by both dividers, both as a
        // key and as a constructor argument.
        val dividerMargin = t0.f_2.a(R.dimen.zm_share_toolbar_margin, composer, 0)
        val dividerColor = t0.b_2.a(R.color.zm_v1_gray_400, composer, 0)
        val dividerThickness = 1f
        val dividerHeight = I0.g_2.m(dividerThickness)
        val dividerMarginKey = I0.g_2.g(dividerMargin)
        val dividerBigMarginKey = I0.g_2.g(bigMargin)
        val dividerNormalMarginKey = I0.g_2.g(normalMargin)
        dividerKeys[0] = verticalGuide
        dividerKeys[1] = dividerMarginKey
        dividerKeys[2] = dividerBigMarginKey
        dividerKeys[3] = refHeader
        dividerKeys[4] = dividerNormalMarginKey
        composer.C(-568225417)
        var dividerKeysChanged = false
        for (i in 0 until 5) {
            dividerKeysChanged = dividerKeysChanged or composer.k(dividerKeys[i])
        }
        var dividerConstraints = composer.D()
        if (dividerKeysChanged || dividerConstraints == k_2.a.a()) {
            dividerConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$5$1`(
                verticalGuide, dividerMargin, bigMargin, refHeader, normalMargin
            )
            composer.x(dividerConstraints)
        }
        composer.P()
        // The first divider is bound to refStart. Its height is 1f converted through I0.g_2.m, and
        // its color is the gray resource.
        val dividerModifier = scope.h(g_2.O2, refStart, dividerConstraints as (Any?) -> Unit)

        C_2.a(dividerModifier, dividerHeight, dividerColor, composer, 48, 0)

        // The select label is the element bound to refHeader. Both dividers, the surface and,
        // through refList, the footer are laid out against it.
        val selectText = t0.h_2.a(R.string.zm_subscription_select_378649, composer, 0)
        val selectAlign = H0.i_2.b.a()
        val selectColor = t0.b_2.a(R.color.zm_v1_gray_B400, composer, 0)
        val selectStyle: H_2 = P_2.a.c(composer, P_2.b).b()

        composer.C(1157296644)
        val verticalGuideChanged = composer.k(verticalGuide)
        var selectConstraints = composer.D()
        // The select label's constraints are keyed on verticalGuide alone, so margin changes do
        // not rebuild them.
        if (verticalGuideChanged || selectConstraints == k_2.a.a()) {
            selectConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$6$1`(verticalGuide)
            composer.x(selectConstraints)
        }
        composer.P()
        val selectModifier = scope.h(g_2.O2, refHeader, selectConstraints as (Any?) -> Unit)

        val selectTextAlign = H0.i_2.g(selectAlign)
        // The second key array is created before the label is emitted and filled afterwards.
        val divider2Keys = arrayOfNulls<Any>(5)

        // The label gets an explicit color and a text alignment built from H0.i_2.b.a(), unlike
        // the other texts, which pass 0L for color.
        androidx.compose.material3.H0_2.b(
            selectText,
            selectModifier,
            selectColor,
            0L, null, null, null, 0L, null,
            selectTextAlign, 0L, 0, false, 0, 0, null,
            selectStyle, composer, 0, 0, 65016
        )

        val divider2Color = t0.b_2.a(R.color.zm_v1_gray_400, composer, 0)
        val dividerHeight2 = I0.g_2.m(dividerThickness)
        val divider2MarginKey = I0.g_2.g(dividerMargin)
        val divider2NormalMarginKey = I0.g_2.g(normalMargin)
        val divider2BigMarginKey = I0.g_2.g(bigMargin)
        // These are the same five values as the first divider's keys but in another order, with
        // refHeader third and bigMargin last. The constructor argument order differs to match.
        divider2Keys[0] = verticalGuide
        divider2Keys[1] = divider2MarginKey
        divider2Keys[2] = refHeader
        divider2Keys[3] = divider2NormalMarginKey
        divider2Keys[4] = divider2BigMarginKey
        composer.C(-568225417)
        var divider2KeysChanged = false
        for (i in 0 until 5) {
            divider2KeysChanged = divider2KeysChanged or composer.k(divider2Keys[i])
        }
        var divider2Constraints = composer.D()
        if (divider2KeysChanged || divider2Constraints == k_2.a.a()) {
            divider2Constraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$7$1`(
                verticalGuide, dividerMargin, refHeader, normalMargin, bigMargin
            )
            composer.x(divider2Constraints)
        }
        composer.P()
        // The second divider is bound to refEnd, while its height and color are read again but
        // equal the first divider's.
        val dividerModifier2 = scope.h(g_2.O2, refEnd, divider2Constraints as (Any?) -> Unit)

        C_2.a(dividerModifier2, dividerHeight2, divider2Color, composer, 48, 0)

        val surfaceTheme = P_2.a
        val surfaceThemeKey = P_2.b
        // The surface color is the .c() entry of the same theme lookup the card uses for its .A()
        // background.
        val surfaceColor = surfaceTheme.a(composer, surfaceThemeKey).c()

        composer.C(1157296644)
        val refHeaderChanged = composer.k(refHeader)
        var boxConstraints = composer.D()
        // The surface's constraints depend only on refHeader.
        if (refHeaderChanged || boxConstraints == k_2.a.a()) {
            boxConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$8$1`(refHeader)
            composer.x(boxConstraints)
        }
        composer.P()
        val boxModifier = scope.h(g_2.O2, refList, boxConstraints as (Any?) -> Unit)

        // The surface content is a c_2.b wrapper around SubscriptionDetailScreenBody, which
        // receives the state, onCallApi, dirty, modifier, bigMargin and the monthly, annual and
        // subscribe callbacks. None of these values is a cache key here.
        t0_2.a(
            boxModifier,
            null,
            surfaceColor,
            0L, 0.0f, 0.0f, null,
            c_2.b(
                composer, -1331215426, true,
                SubscriptionDetailScreenBody(
                    onUiStateChanged as State<SubscriptionUiState>, onCallApi, dirty, modifier,
                    bigMargin, onMonthlyClicked, onAnnualClicked,
                    onSubscribeClicked
                )
            ),
            composer, 12582912, 122
        )

        // Both trial lengths must be zero or negative for isNoData to be true. For example, annual
        // 0 and monthly 7 gives false, and annual 0 and monthly 0 gives true. If the state value
        // is not a SubscriptionUiState, the cast throws ClassCastException here.
        val isNoData = (onUiStateChanged.value as SubscriptionUiState).annualFreeTrialDays <= 0 &&
            (onUiStateChanged.value as SubscriptionUiState).monthlyFreeTrialDays <= 0

        val footerText: String
        // Each branch reads its string inside its own C/P group, so only one of the two footer
        // strings is read on any pass.
        if (isNoData) {
            composer.C(-1695031010)
            footerText = t0.h_2.a(R.string.zm_subscription_description_527186, composer, 0)
            composer.P()
        } else {
            composer.C(-1695031135)
            footerText = t0.h_2.a(R.string.zm_subscription_description_287238, composer, 0)
            composer.P()
        }

        val footerColor = t0.b_2.a(R.color.zm_v1_gray_2700, composer, 0)
        val footerStyle: H_2 = surfaceTheme.c(composer, surfaceThemeKey).c()

        // The two Int screen heights act as keys, so a change in either rebuilds the footer
        // constraints even when the margins and refList stay the same.
        val footerKeys = arrayOfNulls<Any>(5)
        footerKeys[0] = deviceScreenHeight
        footerKeys[1] = uiScreenHeight
        footerKeys[2] = I0.g_2.g(bigMargin)
        val footerNormalMarginKey = I0.g_2.g(normalMargin)
        footerKeys[3] = refList
        footerKeys[4] = footerNormalMarginKey
        composer.C(-568225417)
        var footerKeysChanged = false
        for (i in 0 until 5) {
            footerKeysChanged = footerKeysChanged or composer.k(footerKeys[i])
        }
        var footerConstraints = composer.D()
        if (footerKeysChanged || footerConstraints == k_2.a.a()) {
            footerConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$10$1`(
                deviceScreenHeight, uiScreenHeight, bigMargin, refList, normalMargin
            )
            composer.x(footerConstraints)
        }
        composer.P()
        // The footer is bound to refFooter, and its constraints are built from the screen heights,
        // both margins and refList.
        val boxModifier2 = scope.h(g_2.O2, refFooter, footerConstraints as (Any?) -> Unit)

        androidx.compose.material3.H0_2.b(
            footerText,
            boxModifier2,
            footerColor,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            footerStyle,
            composer, 0, 0, 65528
        )

        // onHelpersChanged runs only when scope.e() now differs from the value read before
        // scope.f(). If nothing changed it during this pass, the callback is not invoked.
        if (scope.e() != helpersHash) {
            onHelpersChanged()
        }
    }
}
