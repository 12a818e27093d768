/*
 * Holds composables written against the Compose runtime with an explicit composer and
 * changed/defaults bitmasks, plus a few unrelated helpers. AnimatedVisibility fills in default
 * modifier, enter and exit values, builds a Boolean transition and hands it to
 * AnimatedVisibilityImpl. That function attaches a layout block and calls AnimatedEnterExitImpl,
 * which derives states through targetEnterExit, drives a child transition and stops emitting once
 * that child has fully exited. Button, SelectionHandle, HandlePopup and DefaultSelectionHandle
 * follow the same pattern: pack per-parameter flags, keep values in composer slots read back in a
 * fixed order, and register a restart lambda. The remaining functions draw into a shared handle
 * bitmap, walk a directory tree, format or convert ad data, and read the PCR base from a transport
 * stream packet.
 */
package app.ui.components2

import ads.AdConfig
import ads2.AdPlacement
import ads.InlineRange
import ads.PlacementWaterfall
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.ads.AdInlinePosition
import com.selterex.domain.model.ads.Waterfalls
import java.io.FileNotFoundException
import java.io.IOException
import app.lambdas.m1_2
import u2.i1_2
import u2.i2_2
import w.n1_2
import w.q1_2

@JvmField
var mode: Int = 2

/**
 * Emits content for one enter/exit animation driven by transition: it derives initial and target
 * states, keeps a child transition in step with the parent, and stops emitting once the child has
 * reached PostExit and the dispose check agrees. Each remembered value is read back with L() and
 * replaced through j0 only when its inputs are flagged as changed or the slot still holds Empty,
 * so the order of these reads must stay the same on every composition.
 */
fun AnimatedEnterExitImpl(
    transition: n1_2,
    visible: bq.l_2,
    modifier: androidx.compose.ui.Modifier,
    enter: p0_2,
    exit: q0_2,
    shouldDisposeBlock: Function2<Any?, Any?, Any?>,
    content: q1.d_2,
    composer: i1.r_2,
    changed: Int,
) {
    composer.a0(1912839215)
    // Each parameter owns a 3-bit slot in changed (transition at 0xe, visible at 0x70, and so on,
    // three bits higher each time). When the caller left a slot at zero, the comparison fills in 4
    // for changed or 2 for same, shifted into that slot. Example: changed = 0 and an equal
    // transition give dirty = 2.
    var dirty = if ((changed and 6) == 0) (if (composer.f(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(visible)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(enter)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(exit)) 16384 else 8192)
    }
    // shouldDisposeBlock fills the 0x30000 slot in the same way, while 0x180000 is set
    // unconditionally with no comparison behind it.
    var dirty2 = (if ((0x30000 and changed) == 0) dirty or (if (composer.h(shouldDisposeBlock)) 131072 else 65536) else dirty) or 0x180000
    if ((0xc00000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.h(content)) 8388608 else 4194304)
    }
    // 0x492493 masks bit 0 plus the low bit of every slot, and 4793490 is 0x492492, so the second
    // argument is false only when bit 0 is clear and every checked slot holds the same pattern.
    if (composer.O(dirty2 and 1, (0x492493 and dirty2) != 4793490)) {
        val targetState = transition.d
        val currentState = transition.a_4
        // This branch needs both the target and the current state to be invisible, and g() and d()
        // both to be false; it emits no content.
        if (!(visible.invoke(targetState.value) as Boolean) && !(visible.invoke(currentState.o()) as Boolean) &&
            !transition.g() && !transition.d()
        ) {
            composer.Y(-230149485)
            composer.q(false)
        } else {
            composer.Y(-232323267)
            val transitionBits = dirty2 and 0xe
            val scopeBits = transitionBits or 0x30
            val scopeTransitionBits = scopeBits and 0xe
            // Traced through transitionBits: 0, or any value with bit 3 set, makes (bits xor 6)
            // exceed 4, so f(transition) is asked. A value of 4 means the caller already flagged a
            // change, so the result is true without asking. A value of 2 or 6 gives false.
            // Example: 2 xor 6 = 4, which is not above 4, and 2 and 6 = 2, which is not 4.
            val transitionChanged = ((scopeTransitionBits xor 6) > 4 && composer.f(transition)) || (scopeBits and 6) == 4
            // The initial state is taken once from the current state and taken again only when the
            // transition itself changes, so later state moves do not shift it.
            var initialState = composer.L()
            val empty = androidx.compose.runtime.Composer.Empty
            if (transitionChanged || initialState === empty) {
                initialState = currentState.o()
                composer.j0(initialState)
            }
            // When g() is true, the live current state is used in place of the remembered initial
            // one.
            val enterExitInitial = if (transition.g()) currentState.o() else initialState
            composer.Y(1844425648)
            val initial = targetEnterExit(transition, visible, enterExitInitial, composer)
            composer.q(false)
            val target = transition.d.value
            composer.Y(1844425648)
            val targetEnterExitState = targetEnterExit(transition, visible, target, composer)
            composer.q(false)
            val childBits = scopeTransitionBits or 0xc00
            val childCheck = (childBits and 0xe) xor 6
            val childChanged = (childCheck > 4 && composer.f(transition)) || (childBits and 6) == 4
            var child = composer.L()
            if (childChanged || child === empty) {
                // The child starts from the initial enter/exit state and is labelled with the
                // parent's c followed by " > EnterExitTransition". It is rebuilt under the same
                // changed-or-Empty rule as the initial state.
                child = n1_2(w.h0_2(initial), transition, "${transition.c} > EnterExitTransition")
                composer.j0(child)
            }
            val childTransition = child as n1_2
            // The dispose lambda depends on both transitions, so a new child forces a new lambda
            // even when the parent is unchanged.
            val disposeChanged = ((childCheck > 4 && composer.f(transition)) || (childBits and 6) == 4) or composer.f(childTransition)
            var onDispose = composer.L()
            if (disposeChanged || onDispose === empty) {
                onDispose = m1_2(19, transition, childTransition)
                composer.j0(onDispose)
            }
            i1.b_2.c(childTransition, onDispose as bq.l_2, composer)
            // With g() true, both ends of the child are set from initial and target. Otherwise
            // only the target moves, and k_2 is reset to false.
            if (transition.g()) {
                childTransition.k(initial, targetEnterExitState)
            } else {
                childTransition.p(targetEnterExitState)
                childTransition.k_2.value = false
            }
            val shouldDispose = i1.b_2.y(shouldDisposeBlock, composer)
            val childCurrent = childTransition.a_4
            val childTarget = childTransition.d
            // Computed from the child's current and target state on every pass and passed to v
            // ahead of the remembered producer.
            val disposeKey = shouldDisposeBlock.invoke(childCurrent.o(), childTarget.value)
            val disposeBlockChanged = composer.f(childTransition) or composer.f(shouldDispose)
            var producer = composer.L()
            if (disposeBlockChanged || producer === empty) {
                producer = po.z0(15, childTransition, shouldDispose, null)
                composer.j0(producer)
            }
            val disposed = i1.b_2.v(composer, disposeKey, producer as Function2<Any?, Any?, Any?>)
            val childState = childTransition.a_4.o()
            val postExit = f0_2.PostExit
            // Nothing is emitted once the child has fully exited and may be disposed
            if (childState == postExit && childTarget.value == postExit && disposed.value as Boolean) {
                composer.Y(-230155437)
                composer.q(false)
            } else {
                composer.Y(-231293261)
                var scope = composer.L()
                // The scope is rebuilt only when the parent transition's slot reads exactly 4 or
                // the slot still holds Empty.
                if (transitionBits == 4 || scope === empty) {
                    scope = x_2(childTransition)
                    composer.j0(scope)
                }
                val visibilityScope = scope as x_2
                // Shifting right by 6 moves enter's slot from 0xc00 to 0x30 and exit's slot from
                // 0x6000 to 0x180. The masks 0x70 and 0x380 then pass those flags on as the
                // callee's second and third slots, with 0x6000 set as a fixed value.
                val shifted = dirty2 shr 6
                val animationModifier = androidx.compose.animation.c_2.a(
                    childTransition, enter, exit, "Built-in", composer,
                    (shifted and 0x70) or 0x6000 or (shifted and 0x380)
                )
                composer.Y(-7429769)
                composer.q(false)
                val finalModifier = modifier.k(animationModifier.k(androidx.compose.ui.Modifier))
                var measurePolicy = composer.L()
                // The measure policy is created from the first scope and then kept for every later
                // composition.
                if (measurePolicy === empty) {
                    measurePolicy = q_2(visibilityScope)
                    composer.j0(measurePolicy)
                }
                val policy = measurePolicy as q_2
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = u1.a.c(composer, finalModifier)
                val constructor = t2.i_2.b
                composer.c0()
                // S selects between k(constructor) and m0(); the choice depends on composer state,
                // not on the parameters.
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                i1.b_2.z(composer, policy, t2.i_2.f)
                i1.b_2.z(composer, localMap, t2.i_2.e)
                val setHash = t2.i_2.i
                // The hash is written again only when S is set or the value read back differs from
                // the current hash.
                if (composer.S || composer.L() != hashCode) {
                    unnamed.o_2.r(hashCode, composer, hashCode, setHash)
                }
                i1.b_2.z(composer, materialized, t2.i_2.c)
                // (dirty2 shr 18) and 0x70 moves content's slot from 0xc00000 down to 0x30, the
                // second slot of content's own changed value; the scope argument comes first.
                content.invoke(visibilityScope, composer, (dirty2 shr 18) and 0x70)
                composer.q(true)
                composer.q(false)
            }
            composer.q(false)
        }
    } else {
        composer.R()
    }
    // The restart lambda captures the original changed rather than dirty2, so a restarted call
    // recomputes every flag from scratch.
    val restartScope = composer.s()
    if (restartScope != null) {
        restartScope.d = r_2(transition, visible, modifier, enter, exit, shouldDisposeBlock, content, changed)
    }
}

/**
 * Resolves default arguments from the defaults mask (2 for modifier, 4 for enter, 8 for exit),
 * creates a Boolean transition from visible and delegates to AnimatedVisibilityImpl with a
 * remembered visibility predicate.
 */
fun AnimatedVisibility(
    visible: Boolean,
    modifier: androidx.compose.ui.Modifier,
    enter: p0_2,
    exit: q0_2,
    label: String,
    content: q1.d_2,
    composer: i1.r_2,
    changed: Int,
    defaults: Int,
) {
    val alignment = u1.c_2.A
    composer.a0(-1448730565)
    var dirty = if ((changed and 6) == 0) (if (composer.g(visible)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 2
    var modifierValue = modifier
    // A defaulted parameter gets its slot set to 0x30 with no comparison; its value is filled in
    // later, inside the non-skipping branch.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    val enterDefault = defaults and 4
    var enterValue = enter
    if (enterDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(enter)) 256 else 128)
    }
    val exitDefault = defaults and 8
    var exitValue = exit
    if (exitDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(exit)) 2048 else 1024)
    }
    // The 0x6000 slot is set without comparing label.
    var dirty2 = dirty or 0x6000
    if ((0x30000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.h(content)) 131072 else 65536)
    }
    val labelValue: String
    // The mask 0x12493 and the value 74898 (0x12492) follow the same rule as in
    // AnimatedEnterExitImpl: the argument is false only when bit 0 is clear and each checked slot
    // shows the same pattern.
    if (composer.O(dirty2 and 1, (0x12493 and dirty2) != 74898)) {
        if (modifierDefault != 0) {
            modifierValue = androidx.compose.ui.Modifier
        }
        if (enterDefault != 0) {
            val fade = androidx.compose.animation.c_2.b(null, 3)
            val one = 1L
            // The long passed to q3.l_2 packs 1 into both the upper and the lower 32 bits. The
            // exit spec below builds the same value with the operands swapped, and both specs pass
            // 0, 400 and 1 alongside it.
            val spec = w.c_2.p(0.0F, 400.0F, q3.l_2((one shl 32) or (one and 0xffffffffL)), 1)
            // The default enter combines the result of c_2.b(null, 3) through a with a value built
            // on alignment and c_2.A. The default exit mirrors it, using c_2.C and c_2.c(null, 3).
            enterValue = fade.a(p0_2(c1_2(null, null, y_2(alignment, c_2.A, spec), null, null, 59)))
        }
        if (exitDefault != 0) {
            val one = 1L
            val spec = w.c_2.p(0.0F, 400.0F, q3.l_2((one and 0xffffffffL) or (one shl 32)), 1)
            exitValue = q0_2(c1_2(null, null, y_2(alignment, c_2.C, spec), null, null, 59))
                .a(androidx.compose.animation.c_2.c(null, 3))
        }
        // visible's slot (0xe) is passed unchanged, and (dirty2 shr 9) and 0x70 moves the 0x6000
        // slot down to 0x30 for the label argument. The label passed here is always the literal,
        // never the label parameter.
        val transition = q1_2.e(visible, "AnimatedVisibility", composer, (dirty2 and 0xe) or ((dirty2 shr 9) and 0x70), 0)
        var visibleBlock = composer.L()
        if (visibleBlock === androidx.compose.runtime.Composer.Empty) {
            visibleBlock = c_2.c
            composer.j0(visibleBlock)
        }
        // Shifting left by 3 moves modifier from 0x30 to 0x180, enter from 0x180 to 0xc00 and exit
        // from 0xc00 to 0x6000, matching the callee's parameter order. content keeps 0x30000, the
        // predicate slot is fixed at 0x30, and transition's slot is left at zero.
        val shifted = dirty2 shl 3
        AnimatedVisibilityImpl(
            transition, visibleBlock as bq.l_2, modifierValue, enterValue, exitValue, content, composer,
            (dirty2 and 0x70000) or ((shifted and 0xe000) or ((shifted and 0x380) or 0x30 or (shifted and 0x1c00)))
        )
        labelValue = "AnimatedVisibility"
    } else {
        composer.R()
        // The label parameter is kept only on this branch; the restart lambda replays whichever
        // value the branch chose.
        labelValue = label
    }
    val restartScope = composer.s()
    if (restartScope != null) {
        restartScope.d = s_2(visible, modifierValue, enterValue, exitValue, labelValue, content, changed, defaults)
    }
}

/**
 * Wraps modifier with a layout block built from visible and transition, then calls
 * AnimatedEnterExitImpl with the remembered dispose block h_2.c; it adds no content of its own.
 */
fun AnimatedVisibilityImpl(
    transition: n1_2,
    visible: bq.l_2,
    modifier: androidx.compose.ui.Modifier,
    enter: p0_2,
    exit: q0_2,
    content: q1.d_2,
    composer: i1.r_2,
    changed: Int,
) {
    composer.a0(1706321816)
    var dirty = if ((changed and 6) == 0) (if (composer.f(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(visible)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(enter)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(exit)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(content)) 131072 else 65536)
    }
    if (composer.O(dirty and 1, (0x12493 and dirty) != 74898)) {
        val visibleBits = dirty and 0x70
        val transitionBits = dirty and 0xe
        // The layout block is rebuilt when visible's slot reads 32 or transition's slot reads 4,
        // that is, when either was flagged as changed.
        val invalid = visibleBits == 32 || transitionBits == 4
        var layout = composer.L()
        val empty = androidx.compose.runtime.Composer.Empty
        if (invalid || layout === empty) {
            layout = t_2(visible, transition)
            composer.j0(layout)
        }
        val layoutModifier = androidx.compose.ui.layout.a.b(modifier, layout as bq.p_2)
        var dispose = composer.L()
        if (dispose === empty) {
            dispose = h_2.c
            composer.j0(dispose)
        }
        // Forwarded flags: the transition and visible slots unchanged, enter and exit through the
        // masks 0x1c00 and 0xe000, content shifted left by 6 from 0x30000 to 0xc00000, and 0x30000
        // fixed for the dispose block. modifier's slot is not forwarded, because the modifier
        // passed is the new layoutModifier.
        AnimatedEnterExitImpl(
            transition, visible, layoutModifier, enter, exit, dispose as Function2<Any?, Any?, Any?>, content, composer,
            0x30000 or transitionBits or visibleBits or (dirty and 0x1c00) or (0xe000 and dirty) or ((dirty shl 6) and 0x1c00000)
        )
    } else {
        composer.R()
    }
    val restartScope = composer.s()
    if (restartScope != null) {
        restartScope.d = g_2(transition, visible, modifier, enter, exit, content, changed)
    }
}

/**
 * Draws a clickable container through v0.l_2.d. Its colors come from colors (fields a and b when
 * enabled, c and d when not), and its shadow value is animated from elevation according to the
 * last recorded interaction. Default bits are 4 for enabled, 0x10 for elevation and 0x100 for
 * contentPadding.
 */
fun Button(
    onClick: Function0,
    modifier: androidx.compose.ui.Modifier,
    enabled: Boolean,
    elevation: y0.s_2?,
    shape: androidx.compose.ui.graphics.Shape,
    border: y.r_2?,
    colors: y0.r_2,
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    content: q1.d_2,
    composer: i1.r_2,
    changed: Int,
    defaults: Int,
) {
    composer.a0(-1084573925)
    var dirty = if ((changed and 6) == 0) (if (composer.h(onClick)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(null)) 2048 else 1024)
    }
    var elevationValue = elevation
    if ((changed and 0x6000) == 0) {
        // The elevation slot is compared only when elevation is not defaulted. A defaulted
        // elevation always reads 8192 here, and the slot is cleared again once defaults are
        // applied.
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(elevation)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.f(shape)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.f(border)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.f(colors)) 8388608 else 4194304)
    }
    val paddingDefault = defaults and 0x100
    var paddingValue = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.f(contentPadding)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(content)) 536870912 else 268435456)
    }
    var enabledValue = enabled
    val enabledResult: Boolean
    val elevationResult: y0.s_2?
    if (composer.O(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        composer.T()
        val empty = androidx.compose.runtime.Composer.Empty
        // When bit 0 of changed is set and y() is false, defaults are not recomputed; only the
        // elevation slot is cleared if elevation was defaulted. The else branch fills in every
        // defaulted value.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            if (enabledDefault != 0) {
                enabledValue = true
            }
            if ((defaults and 0x10) != 0) {
                // The default elevation uses 2, 8, 0 and 4, with 4 passed twice, and is rebuilt
                // only if one of those numbers compares as changed.
                val defaultElevation = 2f
                val pressedElevation = 8f
                val disabledElevation = 0f
                val interactionElevation = 4f
                val elevationChanged = composer.c(defaultElevation) or composer.c(pressedElevation) or
                    composer.c(disabledElevation) or composer.c(interactionElevation) or composer.c(interactionElevation)
                var cached = composer.L()
                if (elevationChanged || cached === empty) {
                    cached = y0.s_2(defaultElevation, pressedElevation, disabledElevation, interactionElevation, interactionElevation)
                    composer.j0(cached)
                }
                elevationValue = cached as y0.s_2
                dirty = dirty and 0xe000.inv()
            }
            if (paddingDefault != 0) {
                paddingValue = y0.k.a
            }
        }
        composer.r()
        composer.Y(497772480)
        var source = composer.L()
        // The interaction source is created once and shared by the collector and the container
        // call below.
        if (source === empty) {
            source = c0.i_2()
            composer.j0(source)
        }
        val interactionSource = source as c0.i_2
        composer.q(false)
        val shifted = dirty shr 6
        composer.Y(-2133647540)
        // Both colors pass through i1.b_2.y with the chosen field, so enabledValue alone picks
        // between a and c, and between b and d.
        val contentColorValue = if (enabledValue) colors.b else colors.d
        val contentColor = i1.b_2.y(b2.r_2(contentColorValue), composer)
        composer.q(false)
        var semantics = composer.L()
        if (semantics === empty) {
            semantics = y0.l_2(0)
            composer.j0(semantics)
        }
        val semanticsModifier = b3.l_2.a(modifier, false, semantics as bq.l_2)
        composer.Y(-655254499)
        val containerColorValue = if (enabledValue) colors.a else colors.c
        val containerColor = i1.b_2.y(b2.r_2(containerColorValue), composer)
        composer.q(false)
        val containerColorLong = (containerColor.value as b2.r_2).a
        val contentColorLong = b2.r_2.b(1.0F, (contentColor.value as b2.r_2).a)
        val shadowAnimation: w.j_2?
        if (elevationValue == null) {
            composer.Y(498179137)
            composer.q(false)
            enabledResult = enabledValue
            elevationResult = elevationValue
            shadowAnimation = null
        } else {
            composer.Y(1401543616)
            composer.Y(-1588756907)
            var list = composer.L()
            if (list === empty) {
                list = androidx.compose.runtime.snapshots.SnapshotStateList()
                composer.j0(list)
            }
            val interactions = list as androidx.compose.runtime.snapshots.SnapshotStateList
            val sourceChanged = composer.f(interactionSource)
            var collector = composer.L()
            // The collector is rebuilt whenever the interaction source changes, and it feeds the
            // remembered interactions list.
            if (sourceChanged || collector === empty) {
                collector = f1.i_2(interactionSource, interactions, null, 1)
                composer.j0(collector)
            }
            i1.b_2.f(composer, interactionSource, collector as Function2<Any?, Any?, Any?>)
            val interaction = mp.n_2.E0(interactions) as c0.h_2?
            // Elevation follows the latest interaction while enabled
            val target = when {
                !enabledValue -> elevationValue.c
                interaction is c0.k -> elevationValue.b
                interaction is c0.f_2 -> elevationValue.d
                interaction is c0.d_2 -> elevationValue.e
                else -> elevationValue.a
            }
            var animatable = composer.L()
            if (animatable === empty) {
                // The animatable starts at the first target and is never recreated; later targets
                // reach it only through the effect below.
                animatable = w.b_2(q3.f_2(target), w.c_2.l, null, 12)
                composer.j0(animatable)
            }
            val animation = animatable as w.b_2
            val targetDp = q3.f_2(target)
            // After shr 6, the enabled slot (0x180) sits at 0x6 and elevation's slot (0x6000) sits
            // at 0x180. The same xor test as in AnimatedEnterExitImpl therefore applies: a flagged
            // change counts directly, and an unknown slot asks the composer.
            val animateChanged = composer.h(animation) or composer.c(target) or
                ((((shifted and 0xe) xor 6) > 4 && composer.g(enabledValue)) || (shifted and 6) == 4) or
                ((((shifted and 0x380) xor 0x180) > 256 && composer.f(elevationValue)) || (shifted and 0x180) == 256) or
                composer.h(interaction)
            var animateEffect = composer.L()
            if (!animateChanged && animateEffect !== empty) {
                enabledResult = enabledValue
                elevationResult = elevationValue
            } else {
                enabledResult = enabledValue
                elevationResult = elevationValue
                animateEffect = f1.j_2(animation, target, enabledResult, elevationResult, interaction, null, 1)
                composer.j0(animateEffect)
            }
            i1.b_2.f(composer, targetDp, animateEffect as Function2<Any?, Any?, Any?>)
            shadowAnimation = animation.c
            composer.q(false)
            composer.q(false)
        }
        // The shadow argument is the current value of animation.c read as a q3.f_2, or 0f when
        // elevation is null. The changed bits keep onClick (0xe), enabled (0x380) and border
        // (0x380000) in place, move shape from 0x30000 to 0xc00 through shifted, and set
        // 0x30000000 as a fixed value.
        v0.l_2.d(
            onClick, semanticsModifier, enabledResult, shape, containerColorLong, contentColorLong, border,
            if (shadowAnimation != null) (shadowAnimation.b.value as q3.f_2).a else 0f, interactionSource,
            q1.e_2.e(
                -20345758, composer,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.c_2(contentColor, paddingValue, content, 5)
            ),
            composer, (dirty and 0xe) or 0x30000000 or (dirty and 0x380) or (shifted and 0x1c00) or (0x380000 and dirty)
        )
    } else {
        composer.R()
        enabledResult = enabledValue
        elevationResult = elevationValue
    }
    val restartScope = composer.s()
    if (restartScope != null) {
        // enabledResult and elevationResult are replayed rather than the raw arguments, so the
        // restart may see defaults chosen in this call.
        restartScope.d = g0.b_2(onClick, modifier, enabledResult, elevationResult, shape, border, colors, paddingValue, content, changed, defaults)
    }
}

/**
 * Shows content in a popup placed by an x0.i_2 built from the reference point and the caller's
 * position provider.
 */
fun HandlePopup(
    positionProvider: x0.j_2,
    handleReferencePoint: u1.e_2,
    content: q1.d_2,
    composer: i1.r_2,
    changed: Int,
) {
    composer.a0(-1090171650)
    // Bit 8 of changed chooses how positionProvider is compared: f when the bit is clear, h when
    // it is set.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(positionProvider) else composer.h(positionProvider)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(handleReferencePoint)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(content)) 256 else 128)
    }
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        // The provider is rebuilt when handleReferencePoint is flagged (32), positionProvider is
        // flagged (4), or bit 8 is set and f reports a difference.
        val invalid = ((dirty and 0x70) == 32) or
            ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.f(positionProvider)))
        var provider = composer.L()
        if (invalid || provider === androidx.compose.runtime.Composer.Empty) {
            provider = x0.i_2(handleReferencePoint, positionProvider)
            composer.j0(provider)
        }
        u3.j_2.a(
            provider as x0.i_2, null, u3.x_2(false, u3.y_2.Inherit, false), content, composer,
            ((dirty shl 3) and 0x1c00) or 0x180, 2
        )
    } else {
        composer.R()
    }
    val restartScope = composer.s()
    if (restartScope != null) {
        restartScope.d = ak.d_2(changed, 27, positionProvider, handleReferencePoint, content)
    }
}

/**
 * Works out whether the handle sits on the left, adds a semantics block for it, and shows it
 * through HandlePopup aligned to the matching corner, passing along the view configuration read
 * from the composition.
 */
fun SelectionHandle(
    offsetProvider: x0.j_2,
    isStartHandle: Boolean,
    direction: p3.j_2,
    handlesCrossed: Boolean,
    minTouchTargetSize: Long,
    lineHeight: Float,
    modifier: androidx.compose.ui.Modifier,
    composer: i1.r_2,
    changed: Int,
) {
    composer.a0(-466280168)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(offsetProvider) else composer.h(offsetProvider)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isStartHandle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.d(direction.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(handlesCrossed)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // The minTouchTargetSize slot is always marked 0x2000 and never compared; lineHeight gets
        // no slot bits at all.
        dirty = dirty or 0x2000
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 1048576 else 524288)
    }
    var touchTargetSize = minTouchTargetSize
    // 0x82493 checks bit 0 and the low bits of the slots at 0x6, 0x30, 0x180, 0xc00, 0x6000 and
    // 0x180000; 533650 is 0x82492.
    if (composer.O(dirty and 1, (0x82493 and dirty) != 533650)) {
        composer.T()
        val dirty2: Int
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
            dirty2 = dirty and 0xe000.inv()
        } else {
            dirty2 = dirty and 0xe000.inv()
            // Unspecified size
            touchTargetSize = 9205357640488583168L
        }
        composer.r()
        // A start handle is on the left under Ltr when the handles are not crossed, and under Rtl
        // when they are; an end handle takes the opposite. Example: an end handle under Rtl with
        // crossed handles gives !(false or true), which is false.
        val isLeft = if (isStartHandle) {
            direction == p3.j_2.Ltr && !handlesCrossed || direction == p3.j_2.Rtl && handlesCrossed
        } else {
            !(direction == p3.j_2.Ltr && !handlesCrossed || direction == p3.j_2.Rtl && handlesCrossed)
        }
        val alignment = if (isLeft) u1.a.b else u1.a.a
        val handleBits = dirty2 and 0xe
        // The semantics block is rebuilt when offsetProvider's slot reads 4, when bit 8 is set and
        // h reports a change, when isStartHandle's slot reads 32, or when g reports that isLeft
        // changed.
        val invalid = (handleBits == 4 || ((dirty2 and 8) != 0 && composer.h(offsetProvider))) or
            ((dirty2 and 0x70) == 32) or composer.g(isLeft)
        var semantics = composer.L()
        if (invalid || semantics === androidx.compose.runtime.Composer.Empty) {
            semantics = x0.a(offsetProvider, isStartHandle, isLeft)
            composer.j0(semantics)
        }
        val semanticsModifier = b3.l_2.a(modifier, false, semantics as bq.l_2)
        val viewConfiguration = composer.j(i1_2.s) as i2_2
        // Only offsetProvider's slot is forwarded, with 0x180 fixed for the content slot.
        HandlePopup(
            offsetProvider, alignment,
            q1.e_2.e(1365123137, composer, x0.e_2(viewConfiguration, touchTargetSize, isLeft, semanticsModifier, offsetProvider)),
            composer, handleBits or 0x180
        )
    } else {
        composer.R()
    }
    val restartScope = composer.s()
    if (restartScope != null) {
        restartScope.d = x0.b_2(offsetProvider, isStartHandle, direction, handlesCrossed, touchTargetSize, lineHeight, modifier, changed)
    }
}

/**
 * Applies layout.d_2.j with x0.a0_2.a and x0.a0_2.b to modifier and passes the result to e0.f_2.b,
 * together with a block built from isLeft and iconVisible.
 */
fun DefaultSelectionHandle(
    modifier: androidx.compose.ui.Modifier,
    iconVisible: Function0,
    isLeft: Boolean,
    composer: i1.r_2,
    changed: Int,
) {
    composer.a0(2111672474)
    // Only modifier honors the caller's changed bits; iconVisible and isLeft are compared on every
    // call.
    val dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
        (if (composer.h(iconVisible)) 32 else 16) or (if (composer.g(isLeft)) 256 else 128)
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        e0.f_2.b(
            composer,
            u1.a.a(androidx.compose.foundation.layout.d_2.j(modifier, x0.a0_2.a, x0.a0_2.b), m0.i1_2(isLeft, 1, iconVisible))
        )
    } else {
        composer.R()
    }
    val restartScope = composer.s()
    if (restartScope != null) {
        restartScope.d = el.e_2(modifier, iconVisible, isLeft, changed, 7)
    }
}

/**
 * Draws into a bitmap held in e0_2 and shared across calls, and returns it. Every caller therefore
 * gets the same object, which the next call overwrites.
 */
fun createHandleImage(cacheScope: y1.c_2, radius: Float): b2.g_2 {
    // The side is twice the rounded-up radius: a radius of 10.3 rounds up to 11, giving 22.
    val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
    var imageBitmap = e0_2.a_4
    var canvas = e0_2.b
    var canvasDrawScope = e0_2.c
    // Reuse the cached bitmap when it is large enough
    if (imageBitmap == null || canvas == null || size > imageBitmap.a.width || size > imageBitmap.a.height) {
        imageBitmap = b2.n_2.f(size, size, 1)
        e0_2.a_4 = imageBitmap
        canvas = b2.n_2.a(imageBitmap)
        e0_2.b = canvas
    }
    // The draw scope is allocated once and reused even when the bitmap is replaced.
    if (canvasDrawScope == null) {
        canvasDrawScope = d2.b_2()
        e0_2.c = canvasDrawScope
    }
    // The scope's four draw parameters are saved here, pointed at this canvas and the bitmap's
    // size, and restored after drawing, so later users of canvasDrawScope find them as they were.
    val drawParams = canvasDrawScope.a
    val layoutDirection = cacheScope.a.layoutDirection
    val bitmap = imageBitmap.a
    // Width and height come from the bitmap, which can be larger than size when an older, bigger
    // bitmap is reused.
    val width = bitmap.width.toFloat()
    val height = bitmap.height.toFloat()
    // Packs the float bits of width into the upper 32 bits and those of height into the lower 32.
    val packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    val previousDensity = drawParams.a
    val previousLayoutDirection = drawParams.b
    val previousCanvas = drawParams.c
    val previousSize = drawParams.d
    drawParams.a = cacheScope
    drawParams.b = layoutDirection
    drawParams.c = canvas
    drawParams.d = packedSize
    // All drawing happens between canvas.n() and canvas.j(). The first call uses
    // canvasDrawScope.i(); the other two put the radius bits into both halves of their long
    // argument.
    canvas.n()
    androidx.compose.ui.graphics.drawscope.DrawScope.D(canvasDrawScope, b2.r_2.b, 0L, canvasDrawScope.i(), 0.0F, null, null, 58)
    val black = androidx.compose.ui.graphics.Color(4278190080L)
    val radiusBits = radius.toRawBits().toLong()
    androidx.compose.ui.graphics.drawscope.DrawScope.D(canvasDrawScope, black, 0L, (radius.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32), 0.0F, null, null, 120)
    androidx.compose.ui.graphics.drawscope.DrawScope.s(
        canvasDrawScope, androidx.compose.ui.graphics.Color(4278190080L), radius,
        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), 120
    )
    canvas.j()
    drawParams.a = previousDensity
    drawParams.b = previousLayoutDirection
    drawParams.c = previousCanvas
    drawParams.d = previousSize
    return imageBitmap
}

/**
 * Walks the entries below directory depth first: a child whose v(child).c is set is processed
 * recursively before fileSystem.j is applied to it. directory itself is never passed to j.
 */
fun deleteRecursively(fileSystem: ds.n_2, directory: ds.z_2) {
    val children = try {
        fileSystem.t(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var firstException: IOException? = null
    for (child in children as List<ds.z_2>) {
        try {
            if (fileSystem.v(child).c) {
                deleteRecursively(fileSystem, child)
            }
            fileSystem.j(child)
        } catch (e: IOException) {
            // Only the first IOException is kept; later ones are dropped and the loop continues,
            // so every child is attempted before the first error is rethrown.
            if (firstException == null) {
                firstException = e
            }
        }
    }
    if (firstException != null) {
        throw firstException
    }
}

/**
 * Formats the fields into one line such as "320x50 type=…, network=…". A null domain array prints
 * as null; otherwise its entries are joined with commas and no spaces.
 */
fun vb.d_2.describe(): String {
    val width = i
    val height = h
    val type = a
    val network = l
    val placementId = m
    val cents = d
    val bid = e
    val domainArray = c
    val domains = if (domainArray != null) domainArray.joinToString(",") else null
    val contentType = f
    return "${width}x$height type=$type, network=$network, placement_id=$placementId, cents=$cents ($bid), domain=$domains, content_type=$contentType"
}

/**
 * Both initial and repeat must be present; if either is null, the result is null rather than a
 * partial range.
 */
fun toInlineRange(position: AdInlinePosition): InlineRange? {
    val initial = position.initial ?: return null
    val repeat = position.repeat ?: return null
    return InlineRange(initial, repeat)
}

// Reads the 33-bit PCR base from the adaptation field of a transport stream packet
fun readPcrFromPacket(packet: i1.c1_2, startOfPacket: Int, pcrPid: Int): Long {
    // Every failure path returns the same negative sentinel, so callers must compare against it
    // before using the result.
    packet.V(startOfPacket)
    if (packet.m() < 5) {
        return -9223372036854775807L
    }
    // Checks of the 24-bit value: bit 23 set rejects the packet, bits 8 to 20 must equal pcrPid,
    // and bit 5 must be set before the adaptation field is read.
    val header = packet.w()
    if ((0x800000 and header) != 0) {
        return -9223372036854775807L
    }
    if (((0x1fff00 and header) shr 8) != pcrPid) {
        return -9223372036854775807L
    }
    // L() must return at least 7 and then, on its second call, a value with 0x10 set; m() must
    // also report at least 7.
    if ((header and 0x20) != 0 && packet.L() >= 7 && packet.m() >= 7 && (packet.L() and 0x10) == 16) {
        val pcrBytes = ByteArray(6)
        packet.r(0, pcrBytes, 6)
        // Bytes 0 to 3 fill bits 32 down to 1, and the top bit of byte 4 becomes bit 0, giving 33
        // bits. Example: bytes 00 00 00 01 80 give (1 shl 1) or (0x80 shr 7) = 3.
        return ((pcrBytes[0].toLong() and 0xffL) shl 25) or ((pcrBytes[1].toLong() and 0xffL) shl 17) or
            ((pcrBytes[2].toLong() and 0xffL) shl 9) or ((pcrBytes[3].toLong() and 0xffL) shl 1) or
            ((pcrBytes[4].toLong() and 0xffL) shr 7)
    }
    return -9223372036854775807L
}

/**
 * Maps a state to Visible, PostExit or PreEnter according to visible and, when g() is false,
 * according to whether the current state has ever been visible.
 */
fun targetEnterExit(transition: n1_2, visible: bq.l_2, targetState: Any?, composer: i1.r_2): f0_2 {
    composer.V(-422486105, transition)
    val seeking = transition.g()
    val currentState = transition.a_4
    val result: f0_2
    // With g() true, the decision reads the current state directly: an invisible target after a
    // visible current state gives PostExit.
    if (seeking) {
        composer.Y(-212146657)
        composer.q(false)
        result = if (visible.invoke(targetState) as Boolean) {
            f0_2.Visible
        } else if (visible.invoke(currentState.o()) as Boolean) {
            f0_2.PostExit
        } else {
            f0_2.PreEnter
        }
    } else {
        composer.Y(-211872524)
        var state = composer.L()
        if (state === androidx.compose.runtime.Composer.Empty) {
            state = i1.b_2.u(false)
            composer.j0(state)
        }
        // The flag is remembered across compositions and only ever set to true, so once the
        // current state has been visible, an invisible target yields PostExit instead of PreEnter.
        // Example: a first composition with visible false gives PreEnter; after showing and then
        // hiding, the result is PostExit.
        val hasBeenVisible = state as i1.a1
        if (visible.invoke(currentState.o()) as Boolean) {
            hasBeenVisible.value = true
        }
        result = if (visible.invoke(targetState) as Boolean) {
            f0_2.Visible
        } else if (hasBeenVisible.value as Boolean) {
            f0_2.PostExit
        } else {
            f0_2.PreEnter
        }
        composer.q(false)
    }
    composer.q(false)
    return result
}

/**
 * Chooses the list by enum ordinal: 0 is schedule, 1 news, 2 banner and 3 interstitial. Reordering
 * AdPlacement changes this mapping, and any other ordinal throws.
 */
fun Waterfalls.forPlacement(placement: AdPlacement, index: Int?): PlacementWaterfall {
    return when (placement.ordinal) {
        0 -> PlacementWaterfall(schedule, placement, index)
        1 -> PlacementWaterfall(news, placement, index)
        2 -> PlacementWaterfall(banner, placement, index)
        3 -> PlacementWaterfall(interstitial, placement, index)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Reads lists under the keys b, g, n and i, using the list mp.s_2.a for any missing key. A null
 * map falls back to AdConfig.defaultWaterfalls.
 */
fun AdConfiguration.toWaterfalls(adConfig: AdConfig): Waterfalls {
    val map = waterfalls
    if (map != null) {
        val empty: List<String> = mp.s_2.a
        val banner = map["b"] ?: empty
        val games = map["g"] ?: empty
        val news = map["n"] ?: empty
        val interstitial = map["i"] ?: empty
        // The arguments are positional in the order news, games, banner, interstitial, which
        // differs from the order in which the keys are read.
        return Waterfalls(news, games, banner, interstitial)
    }
    return AdConfig.defaultWaterfalls
}
