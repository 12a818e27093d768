/*
 * Packs many different two-argument callbacks into one class: each instance stores a kind number
 * and up to three captured values, and invoke switches on the kind to decide how to cast those
 * values and the two call arguments and where they go. Most kinds forward straight to one function
 * in slot order. Kinds 0, 3, 5 and 23 build their content inline, kinds 1 and 2 update captured
 * mutable state, kind 20 hands a block to c0_2.D, and kind 11 measures a row of tabs. The four
 * constructors differ in argument order and in whether the kind is fixed, so the slot a value
 * lands in must match what its kind's branch reads. Nothing checks that pairing at construction; a
 * mismatch only surfaces when invoke runs.
 */
package unnamed

import app.compose.lambda.m0_2
import app.compose.lambda.q2_2
import app.compose.lambda.s2_2

import com.moloco.sdk.internal.publisher.d0_2
import com.selterex.app.navigation.Route

import e0.a1
import e0.d1_2

import ui.compose.b3_2
import ui.compose.c3_2
import ui.compose.r2_2

import jg.t1_2

import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.i0_2
import kotlin.jvm.internal.j0_2
import kotlin.reflect.KFunction

import app.lambdas.n0_2

import pq.c0_2

import r2.m1_2
import r2.o0_2

import app.ui.components2.e0_2

import w.u0_2

/**
 * Shared two-argument lambda whose body is selected by [kind]; [first], [second] and [third]
 * hold the values the lambda captured.
 */
class LambdaDispatcher : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own branches, and every other value,
     * negative ones included, falls to the last branch.
     */
    val kind: Int
    /**
     * The captured slots are untyped, and the type each must hold depends on kind. For example,
     * kind 12 needs a Route in first, a bq.l_2 in second and a NavHostController in third.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(flags: Int, kind: Int, first: Any?, second: Any?, third: Any?) {
        // Kind and captured values are stored exactly as given, with no check that they fit the
        // branch the kind selects.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Each branch casts first, second, third, p1 and p2 to the types its kind expects, so a kind
     * built with values of other types fails here with a ClassCastException. Every branch except
     * kind 11 returns Unit; kind 11 returns the result of scope.J.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kind 0 caches seven values against its inputs before passing them all to ak.b_2.f. Each
        // cache step follows one pattern: the value from composer.L is rebuilt and handed to
        // composer.j0 when composer.h reports true for an input, or when the value is
        // Composer.Empty. A first pass therefore always builds it.
        0 -> {
            val viewModel = first as dk.d_2
            val contentState = second as ek.y_2
            val navController = third as androidx.navigation.NavHostController
            val composer = p1 as i1.r_2
            val changed = p2 as Int
            // Only bits 0 and 1 of changed feed this test. The low bit is passed as is, and the
            // second argument is true unless those two bits equal 2; changed = 6 gives 2 there, so
            // false is passed. When the test fails, the branch calls composer.R and builds
            // nothing.
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                val viewModelChanged = composer.h(viewModel)
                var subDivisionSelection = composer.L()
                val empty = androidx.compose.runtime.Composer.Empty
                if (viewModelChanged || subDivisionSelection === empty) {
                    // The name and JVM signature strings must match a real method of dk.d_2 taking
                    // that parameter type. The trailing 0 distinguishes this reference from the
                    // stat-leader one built below with 1.
                    val reference = x_2(
                        1, viewModel, dk.d_2::class.java, "onSubDivisionOptionSelection",
                        "onSubDivisionOptionSelection(Lcom/selterex/app/compose/screen/statleaders/SubDivisionOption;)V",
                        0, 0
                    )
                    composer.j0(reference)
                    subDivisionSelection = reference
                }
                // Cast to KFunction here and to bq.l_2 when passed on, so x_2 must yield an object
                // of both types.
                val onSubDivisionSelection = subDivisionSelection as KFunction<*>
                val viewModelChangedAgain = composer.h(viewModel)
                var statLeaderSelection = composer.L()
                if (viewModelChangedAgain || statLeaderSelection === empty) {
                    val reference = x_2(
                        1, viewModel, dk.d_2::class.java, "onStatLeaderOptionSelection",
                        "onStatLeaderOptionSelection(Lcom/selterex/app/model/settings/StatLeadersFilter\$Type;)V",
                        0, 1
                    )
                    composer.j0(reference)
                    statLeaderSelection = reference
                }
                val onStatLeaderSelection = statLeaderSelection as KFunction<*>
                // Kotlin's infix or evaluates both sides, so composer.h runs for navController and
                // for viewModel on every pass, not only until the first change is found.
                val firstInputsChanged = composer.h(navController) or composer.h(viewModel)
                var viewModelNavAction = composer.L()
                if (firstInputsChanged || viewModelNavAction === empty) {
                    // e_2 is built with 0 here and with 1 at the last cache step. Both capture the
                    // same navController and viewModel but are kept in separate slots.
                    viewModelNavAction = e_2(navController, viewModel, 0)
                    composer.j0(viewModelNavAction)
                }
                val firstViewModelNavAction = viewModelNavAction as Function0<*>
                val navChanged = composer.h(navController)
                var navAction = composer.L()
                if (navChanged || navAction === empty) {
                    // f_2 likewise appears twice, with 0 here and 1 in the fourth cache step, each
                    // result cached on its own.
                    navAction = f_2(navController, 0)
                    composer.j0(navAction)
                }
                val firstNavAction = navAction as Function0<*>
                val navChangedForCallback = composer.h(navController)
                var navCallback = composer.L()
                if (navChangedForCallback || navCallback === empty) {
                    navCallback = g_2(navController, 0)
                    composer.j0(navCallback)
                }
                val navigationCallback = navCallback as Function2<*, *, *>
                val navChangedForSecondAction = composer.h(navController)
                var secondNavAction = composer.L()
                if (navChangedForSecondAction || secondNavAction === empty) {
                    secondNavAction = f_2(navController, 1)
                    composer.j0(secondNavAction)
                }
                val secondNavigationAction = secondNavAction as Function0<*>
                val secondInputsChanged = composer.h(navController) or composer.h(viewModel)
                var secondViewModelNavAction = composer.L()
                if (secondInputsChanged || secondViewModelNavAction === empty) {
                    secondViewModelNavAction = e_2(navController, viewModel, 1)
                    composer.j0(secondViewModelNavAction)
                }
                // Argument order matters: the two bq.l_2 callbacks are passed stat-leader first,
                // then sub-division, the reverse of the order they were cached in.
                ak.b_2.f(
                    contentState, firstViewModelNavAction, firstNavAction, navigationCallback, secondNavigationAction,
                    secondViewModelNavAction as Function0<*>, onStatLeaderSelection as bq.l_2<*, *>,
                    onSubDivisionSelection as bq.l_2<*, *>, composer, 0
                )
            } else {
                composer.R()
            }
            Unit
        }
        1 -> {
            // Kind 1 keeps node.P in step with position changes. lastPosition.a holds the previous
            // result of t2.f_2.u(node).M(0L), and node.P is changed through a2.b_2.g only when
            // a2.b_2.b reports the old and new results differ.
            val node = first as m0_2
            val lastPosition = second as j0_2
            val tracker = third as gb.f_2
            val change = p1 as n2.s_2
            val dragAmount = p2 as a2.b_2
            val position = t2.f_2.u(node).M(0L)
            if (!a2.b_2.b(position, lastPosition.a)) {
                val delta = a2.b_2.f(position, lastPosition.a)
                node.P = a2.b_2.g(node.P, delta)
            }
            // Updated after the comparison even when nothing changed, so the next call compares
            // against this call's position.
            lastPosition.a = position
            // Runs after the node.P update, so the tracker receives the adjusted value. node.M may
            // be null, in which case only the tracker is called.
            l2.c_2.t(tracker, change, node.P)
            node.M?.c(a0.r_2(dragAmount.a))
            Unit
        }
        // Kind 2 turns an absolute value into increments. previousValue.a holds how much has been
        // applied so far, so only value minus that amount is sent on. Ignoring the conversions by
        // d, h and g: previous 10 and value 25 send 15; if 12 is consumed, previous becomes 22,
        // and a later call with 25 sends only 3.
        2 -> {
            val previousValue = first as h0_2
            val scrollingLogic = second as s2_2
            val scrollScope = third as q2_2
            val value = p1 as Float
            val delta = scrollingLogic.h(scrollingLogic.d(value - previousValue.a))
            val scopeLogic = scrollScope.a
            val consumed = scrollingLogic.d(scrollingLogic.g(scopeLogic.c(scopeLogic.k, delta, 1)))
            // Adding consumed rather than delta leaves any unconsumed part inside the next call's
            // difference.
            previousValue.a += consumed
            Unit
        }
        3 -> {
            // Kind 3 is normally built by the three-argument constructor, which puts onBackClick
            // in first and contentState in second.
            val contentState = second as ek.y_2
            val onBackClick = first as Function0<*>
            val onMenuClick = third as Function0<*>
            val composer = p1 as i1.r_2
            val changed = p2 as Int
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                // contentState is typed ek.y_2 but read as ek.x_2, so any other subtype fails here
                // with a ClassCastException. When a is true, bk.a.a gets onBackClick; otherwise
                // bk.a.f gets onMenuClick. Each branch uses its own composer.Y key, paired with
                // composer.q(false).
                if ((contentState as ek.x_2).a) {
                    composer.Y(-1889486479)
                    bk.a.a(onBackClick, composer, 0)
                    composer.q(false)
                } else {
                    composer.Y(-1889484181)
                    bk.a.f(onMenuClick, composer, 0)
                    composer.q(false)
                }
            } else {
                composer.R()
            }
            Unit
        }
        4 -> {
            // Forwarding kinds like this one pass the three slots in order plus the composer and a
            // fixed value from i1.b_2.C; p2 is not read by them.
            al.a.e(first as al.x_2, second as bq.l_2<*, *>, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        // Kind 5 emits nested layout nodes: an outer one built from a.k with 10f, a leading slot
        // sized by bk.k.a, a main slot built with that same size, and an action row only when the
        // list is not empty. Each node repeats one sequence: c0, then k with the node factory when
        // composer.S is true or m0 otherwise, then policy, local map, key hash and modifier. A
        // q(true) follows its content.
        5 -> {
            val actions = first as List<*>
            val leadingContent = second as q1.d_2
            val mainContent = third as q1.d_2
            val composer = p1 as i1.r_2
            val changed = p2 as Int
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                val outerModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d_2.c, 10f, 0.0f, 2)
                val outerAlignment = u1.c_2.a
                val outerPolicy = e0.p_2.d(outerAlignment, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val modifier = u1.a.c(composer, outerModifier)
                val nodeFactory = t2.i_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy = t2.i_2.f
                i1.b_2.z(composer, outerPolicy, setMeasurePolicy)
                val setLocalMap = t2.i_2.e
                i1.b_2.z(composer, localMap, setLocalMap)
                val setKeyHash = t2.i_2.i
                // The key hash is written only when composer.S is true or the stored value
                // differs. The other three setters go through i1.b_2.z every time.
                if (composer.S || composer.L() != keyHash) {
                    o_2.r(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = t2.i_2.c
                i1.b_2.z(composer, modifier, setModifier)
                val baseModifier = androidx.compose.ui.Modifier
                val fullWidth = androidx.compose.foundation.layout.d_2.b(baseModifier, 1.0f)
                val leadingAlignment = u1.c_2.d
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val alignedLeading = boxScope.a(fullWidth, leadingAlignment)
                val slotSize = bk.k.a
                val leadingModifier = androidx.compose.foundation.layout.d_2.m(alignedLeading, slotSize)
                val mainAlignment = u1.c_2.w
                val leadingPolicy = e0.p_2.d(mainAlignment, false)
                val leadingKeyHash = composer.T.hashCode()
                val leadingLocalMap = composer.l()
                val leadingNodeModifier = u1.a.c(composer, leadingModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                i1.b_2.z(composer, leadingPolicy, setMeasurePolicy)
                i1.b_2.z(composer, leadingLocalMap, setLocalMap)
                if (composer.S || composer.L() != leadingKeyHash) {
                    o_2.r(leadingKeyHash, composer, leadingKeyHash, setKeyHash)
                }
                i1.b_2.z(composer, leadingNodeModifier, setModifier)
                // Leading content gets only the composer and 0, while mainContent at the matching
                // step also receives boxScope and 6.
                leadingContent.invoke(composer, 0)
                composer.q(true)
                val mainModifier = androidx.compose.foundation.layout.a.k(
                    boxScope.a(androidx.compose.foundation.layout.d_2.b(baseModifier, 1.0f), mainAlignment), slotSize, 0.0f, 2
                )
                val mainPolicy = e0.p_2.d(outerAlignment, false)
                val mainKeyHash = composer.T.hashCode()
                val mainLocalMap = composer.l()
                val mainNodeModifier = u1.a.c(composer, mainModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                i1.b_2.z(composer, mainPolicy, setMeasurePolicy)
                i1.b_2.z(composer, mainLocalMap, setLocalMap)
                if (composer.S || composer.L() != mainKeyHash) {
                    o_2.r(mainKeyHash, composer, mainKeyHash, setKeyHash)
                }
                i1.b_2.z(composer, mainNodeModifier, setModifier)
                mainContent.invoke(boxScope, composer, 6)
                composer.q(true)
                // For an empty list only the group key 1495116029 is opened, and the shared
                // composer.q(false) below closes it. A non-empty list also opens the row node and
                // the inner key 730335394, each closed before that shared call.
                if (!actions.isEmpty()) {
                    composer.Y(1501127828)
                    val actionsModifier = boxScope.a(androidx.compose.foundation.layout.d_2.b(baseModifier, 1.0f), u1.c_2.x)
                    val rowPolicy = a1.a(e0.l_2.a, u1.c_2.B, composer, 0)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowNodeModifier = u1.a.c(composer, actionsModifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    i1.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    i1.b_2.z(composer, rowLocalMap, setLocalMap)
                    if (composer.S || composer.L() != rowKeyHash) {
                        o_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, rowNodeModifier, setModifier)
                    composer.Y(730335394)
                    // The unchecked cast checks each element only as it is taken from the list. A
                    // non-bq.p_2 element therefore fails mid-loop, after earlier actions have
                    // already run.
                    for (action in actions as List<bq.p_2<Any?, Any?, Any?, Any?>>) {
                        action.invoke(d1_2.a_4, composer, 6)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.Y(1495116029)
                }
                composer.q(false)
                // This q(true) closes the outer node opened before the leading slot.
                composer.q(true)
            } else {
                composer.R()
            }
            Unit
        }
        6 -> {
            cl.d_2.f(first as cl.g_2, second as cl.a, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        7 -> {
            val companion = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
            // Unlike its neighbours, this call passes the literal 385 rather than a value from
            // i1.b_2.C.
            t1_2.l(companion, second as Function0<*>, third as androidx.compose.ui.Modifier, p1 as i1.r_2, 385)
            Unit
        }
        8 -> {
            dl.d_2.b(first as androidx.compose.ui.Modifier, second as kotlinx.collections.immutable.ImmutableList, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        9 -> {
            e0.f_2.a(first as androidx.compose.ui.Modifier, second as u1.e_2, third as q1.d_2, p1 as i1.r_2, i1.b_2.C(3073))
            Unit
        }
        10 -> {
            f1.e_2.h(first as f1.t1_2, second as androidx.compose.ui.Modifier, third as q1.d_2, p1 as i1.r_2, i1.b_2.C(391))
            Unit
        }
        // Kind 11 measures the tab content, and its result comes from scope.J. Every tab gets the
        // same width, tabRowWidth divided by tabCount in integer arithmetic. A row 1000 wide with
        // 3 tabs gives 333 each, and 333 × 3 = 999, so 1 is left out of the widths computed here.
        11 -> {
            val tabs = first as q1.d_2
            val indicator = second as Function2<*, *, *>
            val divider = third as q1.d_2
            val scope = p1 as m1_2
            val constraints = p2 as q3.a
            val tabRowWidth = q3.a.h(constraints.a)
            val tabMeasurables = scope.n(c3_2.Tabs, tabs)
            val tabCount = tabMeasurables.size
            val tabWidth = i0_2()
            // The guard keeps a row with no tabs from dividing by zero; tabWidth.a then keeps its
            // initial value.
            if (tabCount > 0) {
                tabWidth.a = tabRowWidth / tabCount
            }
            // Height is the largest value measurable.b returns for the shared width, so the
            // tallest tab sets the row height; with no tabs it stays 0.
            var maxHeight = 0
            for (index in 0 until tabMeasurables.size) {
                val measurable = tabMeasurables[index] as o0_2
                maxHeight = Math.max(measurable.b(tabWidth.a), maxHeight)
            }
            val tabRowHeight = maxHeight
            val placeables = ArrayList<Any?>(tabMeasurables.size)
            for (index in 0 until tabMeasurables.size) {
                val measurable = tabMeasurables[index] as o0_2
                val width = tabWidth.a
                // The check fires for a negative width or height, as its message describes. Each
                // measurable then receives the same width twice and the same height twice, so
                // every placeable is asked for exactly tabWidth by tabRowHeight.
                if (width < 0 || tabRowHeight < 0) {
                    q3.i_2.a("maxWidth must be >= than minWidth,\nmaxHeight must be >= than minHeight,\nminWidth and minHeight must be >= 0")
                }
                placeables.add(measurable.P(q3.b_2.h(width, width, tabRowHeight, tabRowHeight)))
            }
            val tabPositions = ArrayList<Any?>(tabCount)
            for (index in 0 until tabCount) {
                // The indicator width starts from the smaller of the tab's L value at the row
                // height and the tab width. That value is converted by scope.i0, and twice r2_2.b
                // is subtracted.
                val contentWidth = scope.i0(Math.min((tabMeasurables[index] as o0_2).L(tabRowHeight), tabWidth.a)) - r2_2.b * 2
                var indicatorWidth = q3.f_2(contentWidth)
                val minimumWidth = q3.f_2(24f)
                // Floors the indicator at 24: if the subtraction above leaves 18, 24 is used
                // instead.
                if (indicatorWidth.compareTo(minimumWidth) < 0) {
                    indicatorWidth = minimumWidth
                }
                // Each position starts at index times the converted tab width, so with a converted
                // width of 100 the third tab (index 2) starts at 200.
                tabPositions.add(f1.s2_2(scope.i0(tabWidth.a) * index, scope.i0(tabWidth.a), indicatorWidth.a))
            }
            // b3_2 bundles the placeables with the indicator, divider, positions and sizes, and
            // scope.J receives it along with the row width and the tallest height.
            val placement = b3_2(placeables, scope, indicator, tabWidth, constraints, tabRowHeight, divider, tabPositions, tabRowWidth)
            scope.J(tabRowWidth, tabRowHeight, mp.t_2.a, placement)
        }
        12 -> {
            // Kind 12 reads navController from third, which is where the four-argument
            // NavHostController constructor stores it.
            val navController = third as androidx.navigation.NavHostController
            val route = first as Route
            val onNavigate = second as bq.l_2<*, *>
            fk.g_2.a(navController, route, onNavigate, p1 as i1.r_2, i1.b_2.C(49))
            Unit
        }
        13 -> {
            fl.e_2.g(first as fl.m_2, second as bq.l_2<*, *>, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        14 -> {
            fl.e_2.e(first as fl.l_2, second as bq.l_2<*, *>, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        15 -> {
            d0_2.e(first as hk.a, second as Function0<*>, third as Function0<*>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        16 -> {
            fs.a.F(first as hk.e_2, second as Function0<*>, third as Function0<*>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        17 -> {
            ik.d_2.c(first as ik.p_2, second as bq.l_2<*, *>, third as Function2<*, *, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        18 -> {
            jl.b_2.h(first as jl.a0_2, second as Function0<*>, third as Function0<*>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        19 -> {
            n0_2.e(first as androidx.compose.ui.Modifier, second as x0.p0_2, third as q1.d_2, p1 as i1.r_2, i1.b_2.C(385))
            Unit
        }
        20 -> {
            val scope = first as kotlinx.coroutines.CoroutineScope
            val state = second as u0_2
            val controller = third as n8.j_2
            val value = p1 as Float
            // Nothing is awaited here: invoke returns Unit as soon as c0_2.D returns, with the
            // float captured in the e1.l_2 block alongside state and controller.
            c0_2.D(scope, null, null, e1.l_2(value, state, controller, null), 3)
            Unit
        }
        21 -> {
            z3.d_2.i(first as pk.b_2, second as bq.l_2<*, *>, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        22 -> {
            z3.d_2.j(first as pk.c_2, second as bq.l_2<*, *>, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        // Kind 23 picks content by the runtime type of state. A pl.g_2 hands its a to ea.e_2.c, a
        // pl.f_2 goes to the same pl.a.c that kind 25 calls directly, and any other pl.h_2 subtype
        // ends in the throw below.
        23 -> {
            val state = first as pl.h_2
            val firstCallback = second as bq.l_2<*, *>
            val secondCallback = third as bq.l_2<*, *>
            val composer = p1 as i1.r_2
            val changed = p2 as Int
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                if (state is pl.g_2) {
                    composer.Y(-1183893269)
                    ea.e_2.c(state.a, 0, composer, null)
                    composer.q(false)
                } else {
                    if (state !is pl.f_2) {
                        // The thrown exception is whatever the helper builds from this group key
                        // and the composer. A new pl.h_2 subtype reaches this line unless it gets
                        // its own branch above.
                        throw com.google.android.gms.measurement.internal.a.j(-1183895424, composer, false)
                    }
                    composer.Y(-1183890009)
                    pl.a.c(state, firstCallback, secondCallback, composer, 0)
                    composer.q(false)
                }
            } else {
                composer.R()
            }
            Unit
        }
        24 -> {
            pl.a.d(first as pl.k, second as bq.l_2<*, *>, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        25 -> {
            pl.a.c(first as pl.f_2, second as bq.l_2<*, *>, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        26 -> {
            tk.a.a(first as tk.f_2, second as Function2<*, *, *>, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        27 -> {
            uk.c_2.b(first as uk.b_2, second as Function0<*>, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        28 -> {
            uk.c_2.i(first as tk.o_2, second as androidx.compose.ui.Modifier, third as bq.l_2<*, *>, p1 as i1.r_2, i1.b_2.C(1))
            Unit
        }
        else -> {
            // Reached for any kind not listed above, so an out-of-range kind is treated as this
            // call and fails on the casts unless its values happen to fit.
            e0_2.g(first as androidx.compose.ui.Modifier, second as kotlinx.collections.immutable.ImmutableList, third as kotlinx.collections.immutable.ImmutableList, p1 as i1.r_2, i1.b_2.C(49))
            Unit
        }
    }

    /**
     * Fixes kind at 3 and stores the first two arguments swapped, into second and first, matching
     * the slots kind 3 reads.
     */
    constructor(contentState: ek.y_2, onBackClick: Function0<*>, onMenuClick: Function0<*>) {
        this.kind = 3
        this.second = contentState
        this.first = onBackClick
        this.third = onMenuClick
    }

    /**
     * Takes kind last. When the static argument types are NavHostController, Route and bq.l_2,
     * Kotlin picks the more specific constructor below instead, and kind becomes 12 whatever
     * number is passed.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind at 12 and stores the first three arguments as third, first and second, the slots
     * kind 12 reads.
     */
    constructor(navController: androidx.navigation.NavHostController, route: Route, onNavigate: bq.l_2<*, *>, flags: Int) {
        this.kind = 12
        this.third = navController
        this.first = route
        this.second = onNavigate
    }
}
