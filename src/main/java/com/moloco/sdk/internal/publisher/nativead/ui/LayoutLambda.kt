/*
 * Implements several small composable bodies in one class and picks one by the variant fixed at
 * construction, so a single lambda type can wrap a content lambda in different ways. Every branch
 * first checks the changed flags to decide whether to skip. Variant 1 nests a new variant-0
 * LayoutLambda, so those two work as a pair. Variants 3 to 5 emit a layout node by hand in a fixed
 * order: open it, create or reuse it, set the measure policy, locals, compound key and modifier,
 * run content, then close it. The file-level Suppress lets the code reach internal Compose members
 * such as FillElement and LayoutWeightElement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement

/**
 * The content lambda is called with different arities per variant: (modifier, composer, flags) in
 * variant 0, (composer, flags) in variants 2 to 5, and handed on whole in variant 1 and the else
 * branch.
 */
internal class LayoutLambda(
    private val content: q1.d_2,
    private val variant: Int,
) : (i1.r_2, Int) -> Unit {

    override fun invoke(composer: i1.r_2, changed: Int) {
        when (variant) {
            0 -> {
                // The body is skipped only when the low two bits of changed equal 2 and
                // composer.A() is true; then composer.R() runs instead. For example, changed = 6
                // gives 6 and 3 = 2, so A is consulted, while changed = 1 always runs the body.
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    // The fill element goes in as the first argument, with flags 6.
                    content.invoke(fill, composer, 6)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    // Wraps a fresh variant-0 LayoutLambda sharing the same content in a keyed
                    // composable lambda, so the fill modifier reaches content one level deeper.
                    v.v0_2.e(null, null, null, q1.e_2.b(-964093233, composer, LayoutLambda(content, 0)), composer, 3072, 7)
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    content.invoke(composer, 0)
                }
            }
            3 -> {
                // Unlike variants 0 to 2, the skip choice goes to composer.O. It receives bit 0 of
                // changed and whether the low two bits differ from 2. With changed = 2 it gets 0
                // and false; when O returns false, R runs.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val weight = 1.0f
                    // The weight must be positive and is capped at Float.MAX_VALUE; 1.0 passes
                    // both checks unchanged.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a.m(
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                        0f, 0f, 0f, 0f, 10
                    )
                    // Emits a layout node and runs the content inside it.
                    val measurePolicy: r2.p0_2 = e0.p_2.d(u1.c_2.a, false)
                    // The compound key hash is taken before the node opens so it can be compared
                    // with the value already stored for this slot.
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap: i1.p1_2 = composer.l()
                    val materialized: androidx.compose.ui.Modifier = u1.a.c(composer, modifier)
                    val factory: Function0<Any?> = t2.i_2.b
                    // Everything from c0 through q(true) runs in this order for each emitted node.
                    // The same sequence is repeated in variants 4 and 5 and in
                    // VolumeControlContent.
                    composer.c0()
                    // When composer.S is true, the node is created through factory; otherwise
                    // composer.m0() runs instead.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    // The measure policy, local map and materialized modifier are each passed to
                    // b_2.z with a different t2.i_2 member.
                    i1.b_2.z(composer, measurePolicy, t2.i_2.f)
                    i1.b_2.z(composer, localMap, t2.i_2.e)
                    val setHash: Function2<Any?, Any?, Unit> = t2.i_2.i
                    // The hash is written only when S is set or the value from L differs from
                    // compoundKeyHash, so an unchanged key is not rewritten.
                    if (composer.S || composer.L() != compoundKeyHash) {
                        unnamed.o_2.r(compoundKeyHash, composer, compoundKeyHash, setHash)
                    }
                    i1.b_2.z(composer, materialized, t2.i_2.c)
                    // Content runs after the node's properties are applied and before q(true)
                    // closes it.
                    content.invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.R()
                }
            }
            4 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Variant 4 follows the same node sequence as variant 3 but with a plain
                    // Modifier, so no weight is applied.
                    val measurePolicy: r2.p0_2 = e0.p_2.d(u1.c_2.a, false)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap: i1.p1_2 = composer.l()
                    val materialized: androidx.compose.ui.Modifier = u1.a.c(composer, androidx.compose.ui.Modifier)
                    val factory: Function0<Any?> = t2.i_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    i1.b_2.z(composer, measurePolicy, t2.i_2.f)
                    i1.b_2.z(composer, localMap, t2.i_2.e)
                    val setHash: Function2<Any?, Any?, Unit> = t2.i_2.i
                    if (composer.S || composer.L() != compoundKeyHash) {
                        unnamed.o_2.r(compoundKeyHash, composer, compoundKeyHash, setHash)
                    }
                    i1.b_2.z(composer, materialized, t2.i_2.c)
                    content.invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.R()
                }
            }
            5 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Variant 5 repeats variant 4 step for step, emitting an unweighted node
                    // around content.
                    val measurePolicy: r2.p0_2 = e0.p_2.d(u1.c_2.a, false)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap: i1.p1_2 = composer.l()
                    val materialized: androidx.compose.ui.Modifier = u1.a.c(composer, androidx.compose.ui.Modifier)
                    val factory: Function0<Any?> = t2.i_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    i1.b_2.z(composer, measurePolicy, t2.i_2.f)
                    i1.b_2.z(composer, localMap, t2.i_2.e)
                    val setHash: Function2<Any?, Any?, Unit> = t2.i_2.i
                    if (composer.S || composer.L() != compoundKeyHash) {
                        unnamed.o_2.r(compoundKeyHash, composer, compoundKeyHash, setHash)
                    }
                    i1.b_2.z(composer, materialized, t2.i_2.c)
                    content.invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.R()
                }
            }
            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Any other variant hands content whole to v0.j_2.b with flags 0.
                    v0.j_2.b(content, composer, 0)
                } else {
                    composer.R()
                }
            }
        }
    }
}
