/*
 * Builds the schedule screen's Compose UI through calls on a composer object: a no-connection
 * notice, a loading placeholder, the game section, the screen entry point that gets a
 * ScheduleViewModel, a bye-week row, a text message row, and a type check on schedule items. Each
 * drawing function opens a group with a fixed key and folds one bit slot per argument into a dirty
 * mask. It then emits nested layout nodes when composer.O allows, and otherwise calls composer.R.
 * At the end it stores in the scope from composer.s an object built from the same arguments and
 * the original changed value. Every node opened with c0 is closed by a later q(true), so the calls
 * must stay balanced.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("ScheduleContentKt")

package app.schedule2

import app.compose.lambda.k1_2
import androidx.compose.foundation.layout.LayoutWeightElement
import com.scores.schedule.stats.football.nfl.R
import e0.a1
import ui.compose.f3_2
import ui.compose.y0_2
import jg.t1_2
import kotlin.reflect.KFunction
import y.b1
import i1.*
import u1.k

// Message shown when the schedule cannot be loaded because there is no connection.
fun showNoConnection(
    message: NoConnectionMessage,
    modifier: androidx.compose.ui.Modifier,
    innerModifier: androidx.compose.ui.Modifier,
    showDivider: Boolean,
    composer: i1.r_2,
    changed: Int
) {
    composer.a0(-1063994328)
    // Each parameter adds one of two bits, the higher one when composer.f or composer.g returns
    // true: 4 or 2 for message, 32 or 16 for modifier, 256 or 128 for innerModifier, and 2048 or
    // 1024 for showDivider. With every check false and changed 0, dirty is 2+16+128+1024 = 1170.
    val dirty = changed or (if (composer.f(message)) 4 else 2) or (if (composer.f(modifier)) 32 else 16) or
            (if (composer.f(innerModifier)) 256 else 128) or (if (composer.g(showDivider)) 2048 else 1024)
    // 0x493 is 1171, which is the four lower slot bits plus the lowest bit. The second argument is
    // false only when every check chose the lower bit and the lowest bit is clear, as in the 1170
    // example above.
    if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
        val columnArrangement = e0.l_2.b
        val startAlignment = u1.c_2.E
        val columnPolicy = e0.t_2.a(columnArrangement, startAlignment, composer, 0)
        // This key is compared below with composer.L(), so unnamed.o_2.r runs only when composer.S
        // is set or the stored value differs.
        val columnKey = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val columnModifier = u1.a.c(composer, modifier)
        val constructor = t2.i_2.b
        composer.c0()
        // composer.S decides between composer.k with the shared constructor and composer.m0. The
        // same choice repeats for the box and content nodes, each matched by one of the q(true)
        // calls near the end.
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        val setPolicy = t2.i_2.f
        i1.b_2.z(composer, columnPolicy, setPolicy)
        val setLocals = t2.i_2.e
        i1.b_2.z(composer, columnLocals, setLocals)
        val setKey = t2.i_2.i
        if (composer.S || composer.L() != columnKey) {
            unnamed.o_2.r(columnKey, composer, columnKey, setKey)
        }
        val setModifier = t2.i_2.c
        i1.b_2.z(composer, columnModifier, setModifier)
        val boxPolicy = e0.p_2.d(u1.c_2.a, false)
        val boxKey = java.lang.Long.hashCode(composer.T)
        val boxLocals = composer.l()
        // The caller's modifier goes on the outer column and innerModifier on the box inside it.
        // Callers must not swap the two.
        val boxModifier = u1.a.c(composer, innerModifier)
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        i1.b_2.z(composer, boxPolicy, setPolicy)
        i1.b_2.z(composer, boxLocals, setLocals)
        if (composer.S || composer.L() != boxKey) {
            unnamed.o_2.r(boxKey, composer, boxKey, setKey)
        }
        i1.b_2.z(composer, boxModifier, setModifier)
        val emptyModifier = androidx.compose.ui.Modifier
        // a.j wraps a fresh Modifier with 18 and 10, so neither caller modifier reaches the text
        // column.
        val padding = androidx.compose.foundation.layout.a.j(emptyModifier, 18f, 10f)
        val contentPolicy = e0.t_2.a(columnArrangement, startAlignment, composer, 0)
        val contentKey = java.lang.Long.hashCode(composer.T)
        val contentLocals = composer.l()
        val contentModifier = u1.a.c(composer, padding)
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        i1.b_2.z(composer, contentPolicy, setPolicy)
        i1.b_2.z(composer, contentLocals, setLocals)
        if (composer.S || composer.L() != contentKey) {
            unnamed.o_2.r(contentKey, composer, contentKey, setKey)
        }
        i1.b_2.z(composer, contentModifier, setModifier)
        composer.Y(1167908742)
        // Title with an inline icon placeholder in front of it.
        val builder = e3.d_2()
        // The string "icon" here must equal the map key passed to f3_2.c below. That shared key is
        // how message.icon ends up in front of the title, so both must change together.
        m0.n0_2.l(builder, "icon")
        builder.b(" ")
        builder.b(v3.a.j(R.string.schedule_no_connection_title, composer))
        val title = builder.g()
        // q(false) closes the group opened by Y(1167908742). Only the title string building sits
        // inside that group.
        composer.q(false)
        val colors = xl.j_2.a
        val titleColor = composer.j(colors).i.a
        val titleWeight = i3.j_2.w
        val titleLineHeight = t1_2.S(24)
        val titleSize = t1_2.S(16)
        val iconSize = t1_2.S(18)
        // Width and height both come from t1_2.S(18). message.icon is the only part of message
        // this function reads.
        val icon = z3.d_2.H(iconSize, iconSize, message.icon, b2.r_2.f, "")
        f3_2.c(title, null, titleColor, titleSize, titleWeight, 0L, null, titleLineHeight, 0, false, 0, 0,
            mapOf("icon" to icon), null, null, composer, 1597440, 48, 456618)
        // The body text uses the same palette colour as the title, but size 15 and line height 22
        // instead of 16 and 24.
        val text = v3.a.j(R.string.schedule_no_connection, composer)
        val textColor = composer.j(colors).i.a
        val textLineHeight = t1_2.S(22)
        f3_2.b(text, null, textColor, t1_2.S(15), null, null, null, 0L, null, null, textLineHeight, 0, false, 0, 0,
            null, composer, 24576, 48, 260074)
        // These two q(true) calls close the content column and the box, in that order. The outer
        // column stays open for the optional divider.
        composer.q(true)
        composer.q(true)
        // The divider uses a fresh Modifier and 8, so it is not affected by innerModifier.
        if (showDivider) {
            composer.Y(-968323962)
            v1.n_2.o(emptyModifier, 8f, composer, false)
        } else {
            composer.Y(27933572)
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.R()
    }
    val scope = composer.s()
    if (scope != null) {
        // The original changed value is stored, not dirty.
        scope.d = bk.o_2(message, modifier, innerModifier, showDivider, changed)
    }
}

// Loading placeholder: the spinner only appears once the delayed effect has flipped the flag.
fun showLoadingOrError(changed: Int, composer: i1.r_2) {
    composer.a0(486449957)
    // No dirty mask is built here; the test reads only changed. With changed 0, as
    // showScheduleScreen passes it, both the lowest bit and the second argument are false.
    if (composer.O(changed and 1, changed != 0)) {
        var remembered = composer.L()
        // When composer.L() yields Composer.Empty, a new false state is handed to j0. Otherwise
        // the stored state is reused, so the flag persists across calls.
        if (remembered == androidx.compose.runtime.Composer.Empty) {
            remembered = androidx.compose.runtime.mutableStateOf(false)
            composer.j0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val showSpinner = remembered as androidx.compose.runtime.MutableState<Boolean>
        val colors = xl.j_2.a
        val background = composer.j(colors).k.a
        val rectangle = androidx.compose.ui.graphics.RectangleShape
        val emptyModifier = androidx.compose.ui.Modifier
        // Background colour k.a with RectangleShape, followed by .k(d_2.c). The root box aligns
        // with u1.c_2.b.
        val rootModifier = androidx.compose.foundation.a.b(emptyModifier, background, rectangle)
            .k(androidx.compose.foundation.layout.d_2.c)
        val rootPolicy = e0.p_2.d(u1.c_2.b, false)
        val rootKey = java.lang.Long.hashCode(composer.T)
        val rootLocals = composer.l()
        val rootModifierResolved = u1.a.c(composer, rootModifier)
        val constructor = t2.i_2.b
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        val setPolicy = t2.i_2.f
        i1.b_2.z(composer, rootPolicy, setPolicy)
        val setLocals = t2.i_2.e
        i1.b_2.z(composer, rootLocals, setLocals)
        val setKey = t2.i_2.i
        if (composer.S || composer.L() != rootKey) {
            unnamed.o_2.r(rootKey, composer, rootKey, setKey)
        }
        val setModifier = t2.i_2.c
        i1.b_2.z(composer, rootModifierResolved, setModifier)
        // The header box is built from 1.0f and 52f with colour l.a, a different palette entry
        // from the root background.
        val headerModifier = androidx.compose.foundation.a.b(
            androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f), 52f),
            composer.j(colors).l.a,
            rectangle
        )
        val headerPolicy = e0.p_2.d(u1.c_2.a, false)
        val headerKey = java.lang.Long.hashCode(composer.T)
        val headerLocals = composer.l()
        val headerModifierResolved = u1.a.c(composer, headerModifier)
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        i1.b_2.z(composer, headerPolicy, setPolicy)
        i1.b_2.z(composer, headerLocals, setLocals)
        if (composer.S || composer.L() != headerKey) {
            unnamed.o_2.r(headerKey, composer, headerKey, setKey)
        }
        i1.b_2.z(composer, headerModifierResolved, setModifier)
        // The header closes right after setup, so the spinner or effect below sits in the root
        // box, not in the header.
        composer.q(true)
        // Each branch opens its own Y group with a distinct key and closes it with q(false),
        // keeping both paths balanced.
        if (showSpinner.value) {
            composer.Y(-1202506571)
            // Size 32 and the second padding value 84 place the spinner inside the root box.
            val spinnerModifier = androidx.compose.foundation.layout.a.m(
                androidx.compose.foundation.layout.d_2.i(emptyModifier, 32f), 0f, 84f, 0f, 0f, 13
            )
            y0_2.a(3f, 0f, 0, 390, composer.j(colors).i.d, 0L, composer, spinnerModifier)
            composer.q(false)
        } else {
            composer.Y(-1202288703)
            // The effect captures the same showSpinner state that this function reads, and it is
            // only set up while the flag is still false.
            val showSpinnerEffect = k1_2(showSpinner, null, 27)
            i1.b_2.f(composer, Unit, showSpinnerEffect)
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.R()
    }
    val scope = composer.s()
    if (scope != null) {
        // The scope stores e3.a0_2 built from changed and 11.
        scope.d = e3.a0_2(changed, 11)
    }
}

fun showGameSection(
    screenState: ScreenState,
    onDateSelected: () -> Unit,
    onRefresh: (Any) -> Unit,
    onRetry: (Any) -> Unit,
    onGameTap: (Any) -> Unit,
    onAdClick: (Any) -> Unit,
    onAdLoaded: () -> Unit,
    onClearFilters: () -> Unit,
    composer: i1.r_2,
    changed: Int
) {
    composer.a0(-209470330)
    // Slots follow parameter order: 4 or 2 for screenState (via composer.f), and for each lambda
    // (via composer.h) 32 or 16, 256 or 128, and so on up to 8388608 or 4194304 for
    // onClearFilters.
    val dirty = changed or (if (composer.f(screenState)) 4 else 2) or (if (composer.h(onDateSelected)) 32 else 16) or
            (if (composer.h(onRefresh)) 256 else 128) or (if (composer.h(onRetry)) 2048 else 1024) or
            (if (composer.h(onGameTap)) 16384 else 8192) or (if (composer.h(onAdClick)) 131072 else 65536) or
            (if (composer.h(onAdLoaded)) 1048576 else 524288) or (if (composer.h(onClearFilters)) 8388608 else 4194304)
    // 0x492493 is 4793491, and 4793490 = 2+16+128+1024+8192+65536+524288+4194304 is the sum of
    // every lower slot bit.
    if (composer.O(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val scrollToIndex = screenState.scrollToIndex
        val calendarState = screenState.calendarState
        // A null scrollToIndex becomes 0 before it reaches g0.d0_2.a.
        val listState = g0.d0_2.a(scrollToIndex ?: 0, composer, 2)
        val emptyModifier = androidx.compose.ui.Modifier
        val cardPadding = androidx.compose.foundation.layout.a.k(emptyModifier, 6f, 0f, 2)
        val colors = xl.j_2.a
        val cardModifier = androidx.compose.foundation.layout.d_2.o(
            androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.a.b(cardPadding, composer.j(colors).k.b, l0.e_2.b(4f)),
                1.0f
            )
        )
        // The column gets colour k.a with RectangleShape and .k(d_2.c), the same pattern as the
        // loading root.
        val columnModifier = androidx.compose.foundation.a.b(emptyModifier, composer.j(colors).k.a, androidx.compose.ui.graphics.RectangleShape)
            .k(androidx.compose.foundation.layout.d_2.c)
        val columnPolicy = e0.t_2.a(e0.l_2.b, u1.c_2.E, composer, 0)
        val columnKey = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val columnModifierResolved = u1.a.c(composer, columnModifier)
        val constructor = t2.i_2.b
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        i1.b_2.z(composer, columnPolicy, t2.i_2.f)
        i1.b_2.z(composer, columnLocals, t2.i_2.e)
        val setKey = t2.i_2.i
        if (composer.S || composer.L() != columnKey) {
            unnamed.o_2.r(columnKey, composer, columnKey, setKey)
        }
        i1.b_2.z(composer, columnModifierResolved, t2.i_2.c)
        // dirty shr 6 shifts onRetry's 2048 or 1024 to 32 or 16, inside 0x70. onRefresh's 256 or
        // 128 become 4 or 2 and are masked away, so only onRetry's slot reaches the second
        // position.
        androidx.glance.appwidget.protobuf.y0_2.b(calendarState, onRetry, composer, dirty shr 6 and 0x70)
        // The list card's content (AdaptiveAdColumnContent) is of another version (reads fields ScreenState lacks): left out.
        composer.q(true)
        // The scroll effect (AdRefreshCoroutine) is of another version as well: left out.
    } else {
        composer.R()
    }
    val scope = composer.s()
    if (scope != null) {
        // All eight arguments plus the original changed are captured.
        scope.d = ak.m_2(screenState, onDateSelected, onRefresh, onRetry, onGameTap, onAdClick, onAdLoaded, onClearFilters, changed)
    }
}

fun showScheduleScreen(
    viewModel: ScheduleViewModel,
    onTopBarStateChange: (Any?) -> Unit,
    onShowTeamList: () -> Unit,
    onGameTap: (Any) -> Unit,
    onAlarmTap: (Any) -> Unit,
    composer: i1.r_2,
    changed: Int
) {
    composer.a0(-330423927)
    // viewModel gets no comparison; its lower slot bit 2 is always set.
    val dirty = changed or 2 or (if (composer.h(onTopBarStateChange)) 32 else 16) or
            (if (composer.h(onShowTeamList)) 256 else 128) or (if (composer.h(onGameTap)) 2048 else 1024) or
            (if (composer.h(onAlarmTap)) 16384 else 8192)
    var scope: i1.v1_2?
    val currentViewModel: ScheduleViewModel
    // 0x2493 is 9363, and 9362 = 2+16+128+1024+8192 covers the five lower slot bits.
    if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.T()
        // The passed viewModel is kept only when bit 0 of changed is set and composer.y() is
        // false. In every other case the view model comes from the current ViewModelStoreOwner.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
            currentViewModel = viewModel
        } else {
            // A missing owner ends composition with this IllegalStateException instead of falling
            // back to the passed viewModel.
            val owner = a6.a.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = android.support.v4.media.session.b_2.p(owner, composer)
            // An owner that is not androidx.lifecycle.l_2 gets CreationExtras.Empty.
            val extras = if (owner is androidx.lifecycle.l_2) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
            currentViewModel = hc.a.P(ScheduleViewModel::class, owner, factory, extras, composer)
        }
        // composer.r() closes the section opened by composer.T(), and it must come before the
        // state reads below.
        composer.r()
        android.support.v4.media.session.b_2.c(currentViewModel, composer, 0)
        val state = um.c_2.c(currentViewModel.uiStateFlow, composer, 0).value
        // While loading, only the placeholder is drawn, and the function returns on both paths.
        // onTopBarStateChange, the main content and the tips are skipped, and the scope gets
        // PlaceholderContent with a trailing 0.
        if (state.showLoadingState) {
            composer.Y(406199907)
            showLoadingOrError(0, composer)
            composer.q(false)
            scope = composer.s()
            if (scope != null) {
                scope.d = PlaceholderContent(currentViewModel, onTopBarStateChange, onShowTeamList, onGameTap, onAlarmTap, changed, 0)
                return
            }
            return
        }
        composer.Y(402644889)
        composer.q(false)
        val tipState = um.c_2.c(currentViewModel.tips, composer, 0).value
        // This runs on every non-loading pass, so the callback sees the current topBarState each
        // time the function body executes.
        onTopBarStateChange.invoke(state.topBarState)
        // The content lambda under key 842163401 captures state, the view model and three
        // callbacks, in an order that differs from the parameter list.
        i1.b_2.a(
            b1.a.a(null),
            q1.e_2.e(842163401, composer, al.u_2(state, currentViewModel, onGameTap, onAlarmTap, onShowTeamList, 2)),
            composer,
            56
        )
        val viewModelChanged = composer.h(currentViewModel)
        var onTipTapped = composer.L()
        // The method reference is rebuilt and stored when composer.h reports a changed view model
        // or nothing is stored yet. Otherwise the cached reference is passed on.
        if (viewModelChanged || onTipTapped == androidx.compose.runtime.Composer.Empty) {
            val reference = currentViewModel::onTipTapped
            composer.j0(reference)
            onTipTapped = reference
        }
        @Suppress("UNCHECKED_CAST")
        v.e0_2.k(tipState, (onTipTapped as KFunction<*>) as (Any?) -> Unit, composer, 0)
    } else {
        composer.R()
        currentViewModel = viewModel
    }
    scope = composer.s()
    if (scope == null) {
        return
    }
    // The normal exit stores PlaceholderContent with a trailing 1, while the loading exit uses 0.
    scope.d = PlaceholderContent(currentViewModel, onTopBarStateChange, onShowTeamList, onGameTap, onAlarmTap, changed, 1)
}

fun showByeWeekRow(
    modifier: androidx.compose.ui.Modifier,
    innerModifier: androidx.compose.ui.Modifier,
    week: String,
    showDivider: Boolean,
    spacing: Float,
    composer: i1.r_2,
    changed: Int
) {
    composer.a0(1489899066)
    // modifier's slot is checked only when changed and 6 is 0. For example, changed 4 keeps 4
    // without calling composer.f. The other three parameters are always checked, and spacing has
    // no slot.
    val dirty = (if ((changed and 6) == 0) changed or (if (composer.f(modifier)) 4 else 2) else changed) or
            (if (composer.f(innerModifier)) 32 else 16) or (if (composer.f(week)) 256 else 128) or
            (if (composer.g(showDivider)) 2048 else 1024)
    // Same mask as in showScheduleScreen: 9362 = 2+16+128+1024+8192.
    if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        val columnPolicy = e0.t_2.a(e0.l_2.b, u1.c_2.E, composer, 0)
        val columnKey = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val columnModifier = u1.a.c(composer, modifier)
        val constructor = t2.i_2.b
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        val setPolicy = t2.i_2.f
        i1.b_2.z(composer, columnPolicy, setPolicy)
        val setLocals = t2.i_2.e
        i1.b_2.z(composer, columnLocals, setLocals)
        val setKey = t2.i_2.i
        if (composer.S || composer.L() != columnKey) {
            unnamed.o_2.r(columnKey, composer, columnKey, setKey)
        }
        val setModifier = t2.i_2.c
        i1.b_2.z(composer, columnModifier, setModifier)
        val intrinsicSize = androidx.compose.foundation.layout.IntrinsicSize.Min
        // innerModifier passes through a.d and then d_2.c with 1.0f, and it shapes only the row,
        // not the outer column.
        val rowModifier = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.a.d(innerModifier),
            1.0f
        )
        val centerVertically = u1.c_2.C
        // The row uses e0.l_2.a with vertical alignment u1.c_2.C.
        val rowPolicy = a1.a(e0.l_2.a, centerVertically, composer, 48)
        val rowKey = java.lang.Long.hashCode(composer.T)
        val rowLocals = composer.l()
        val rowModifierResolved = u1.a.c(composer, rowModifier)
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        i1.b_2.z(composer, rowPolicy, setPolicy)
        i1.b_2.z(composer, rowLocals, setLocals)
        if (composer.S || composer.L() != rowKey) {
            unnamed.o_2.r(rowKey, composer, rowKey, setKey)
        }
        i1.b_2.z(composer, rowModifierResolved, setModifier)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // The bye label takes weight 1 with fill true, so it gets the space that the separator and
        // week text leave.
        val element = LayoutWeightElement(1.0f, true)
        val spacingUnit = 8f
        val labelModifier = androidx.compose.foundation.layout.a.i(element, spacingUnit)
        val byeText = v3.a.j(R.string.bye, composer)
        val byeSize = t1_2.S(18)
        val colors = xl.j_2.a
        f3_2.b(byeText, labelModifier, composer.j(colors).i.a, byeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 24576, 0, 262120)
        val emptyModifier = androidx.compose.ui.Modifier
        // A separator of thickness 1 and colour k.d sits between the label and the week text. Its
        // padding uses the same 8 unit.
        f1.e_2.l(androidx.compose.foundation.layout.a.k(emptyModifier, 0f, spacingUnit, 1), 1f, composer.j(colors).k.d,
            composer, 54, 0)
        // spacing is applied only to the week text's modifier, after a start value of 8 from a.m.
        val weekModifier = androidx.compose.foundation.layout.d_2.m(
            androidx.compose.foundation.layout.a.m(emptyModifier, spacingUnit, 0f, 0f, 0f, 14),
            spacing
        )
        val weekColor = composer.j(colors).i.a
        val weekWeight = i3.j_2.c
        // dirty shr 6 moves week's 256 or 128 down to 4 or 2, inside 0xe. That forwards the week
        // slot as the first argument's bits, combined with 0x186000.
        f3_2.b(week, weekModifier, weekColor, t1_2.R(12.5), null, weekWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, dirty shr 6 and 0xe or 0x186000, 0, 262056)
        composer.q(true)
        // Both branches open a Y group, and the single q(false) after the if closes whichever one
        // ran.
        if (showDivider) {
            composer.Y(896839224)
            e0.f_2.b(composer, androidx.compose.foundation.layout.d_2.d(emptyModifier, spacingUnit))
        } else {
            composer.Y(2017518418)
        }
        composer.q(false)
        // This q(true) closes the outer column, after the optional divider.
        composer.q(true)
    } else {
        composer.R()
    }
    val scope = composer.s()
    if (scope != null) {
        // ContentLambda gets spacing even though spacing has no slot in dirty.
        scope.d = ContentLambda(modifier, innerModifier, week, showDivider, spacing, changed)
    }
}

fun showCenteredMessage(
    modifier: androidx.compose.ui.Modifier,
    innerModifier: androidx.compose.ui.Modifier,
    showDivider: Boolean,
    text: String,
    composer: i1.r_2,
    changed: Int
) {
    composer.a0(-2095013834)
    // Slots are 4 or 2 for modifier, 32 or 16 for innerModifier, 256 or 128 for showDivider, and
    // 2048 or 1024 for text.
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(innerModifier)) 32 else 16) or
            (if (composer.g(showDivider)) 256 else 128) or (if (composer.f(text)) 2048 else 1024)
    if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
        val columnPolicy = e0.t_2.a(e0.l_2.b, u1.c_2.E, composer, 0)
        val columnKey = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val columnModifier = u1.a.c(composer, modifier)
        val constructor = t2.i_2.b
        composer.c0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.m0()
        }
        i1.b_2.z(composer, columnPolicy, t2.i_2.f)
        i1.b_2.z(composer, columnLocals, t2.i_2.e)
        val setKey = t2.i_2.i
        if (composer.S || composer.L() != columnKey) {
            unnamed.o_2.r(columnKey, composer, columnKey, setKey)
        }
        i1.b_2.z(composer, columnModifier, t2.i_2.c)
        val padding = 8f
        // The value 8 is applied twice to innerModifier through a.j, and the same 8 sizes the
        // divider below.
        val textModifier = androidx.compose.foundation.layout.a.j(innerModifier, padding, padding)
        val textSize = t1_2.S(18)
        // dirty shr 9 moves text's 2048 or 1024 to 4 or 2, inside 0xe, so only the text slot is
        // forwarded, combined with 0x6000.
        f3_2.b(text, textModifier, composer.j(xl.j_2.a).i.a, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, dirty shr 9 and 0xe or 0x6000, 0, 262120)
        if (showDivider) {
            composer.Y(-273860332)
            v1.n_2.o(androidx.compose.ui.Modifier, padding, composer, false)
        } else {
            composer.Y(86866102)
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.R()
    }
    val scope = composer.s()
    if (scope != null) {
        // Unlike showNoConnection's call, this one adds a trailing 1 after changed.
        scope.d = bk.o_2(modifier, innerModifier, showDivider, text, changed, 1)
    }
}

// True for a missing item or one of the listed item types.
fun isSupportedDestination(item: ScheduleItem?): Boolean {
    // Any ScheduleItem subtype not listed returns false, and the order of the checks does not
    // change the result.
    return item == null || item is ScheduleGameItem || item is ScheduleByeWeek || item is ScheduleDivider ||
            item is ScheduleAd || item is ScheduleFavorites
}
