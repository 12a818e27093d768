/*
 * Aliases foundation's NestedScrollScope as q2_2 and adds short extensions over it; the file's
 * suppressions let these public declarations name and expose that scope type. a and k each return
 * the receiver unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.compose.lambda

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * The scrolling logic's nested-scroll scope (foundation's NestedScrollScope): [a] is the logic the scope
 * scrolls through, [k] its outer state scope, [c] the scroll of a packed Offset from a source
 * (1 user input, else side effect), handed on to the scope's scrollBy.
 */
typealias q2_2 = NestedScrollScope

val NestedScrollScope.a: NestedScrollScope get() = this

val NestedScrollScope.k: NestedScrollScope get() = this

/**
 * Scrolls the scope argument, not the receiver; source 1 maps to UserInput, and any other value,
 * such as 0, maps to SideEffect.
 */
fun NestedScrollScope.c(scope: NestedScrollScope, delta: Long, source: Int): Long =
    a0.packOffset(
        scope.scrollBy(
            a0.unpackOffset(delta),
            if (source == 1) NestedScrollSource.UserInput else NestedScrollSource.SideEffect,
        ),
    )
