/*
 * Provides two composable bodies behind one private constructor, selected by variant. Variant 0
 * renders VAST ad content for a NativeVideoHolder with a mute button and an overlay. Variant 1
 * emits a layout node with a remembered positioned callback built from sizeState, then places the
 * content and an overlay. Constructor arguments sit in the untyped host, action and slot fields
 * and are cast back in invoke. Each public constructor must therefore supply the types its variant
 * casts to.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.OverlayContentLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposeDefaults
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastControlActions
import com.scores.schedule.stats.football.nfl.R
import vastui.VastComposables

/**
 * The fields are untyped so both variants share one class. A mismatched combination would fail the
 * casts in invoke with ClassCastException.
 */
internal class VolumeControlContent private constructor(
    private val variant: Int,
    private val host: Any?,
    private val action: Function<*>,
    private val modifier: androidx.compose.ui.Modifier,
    private val slot: Any?,
) : (i1.r_2, Int) -> Unit {

    /**
     * Variant 0: host is the holder, action the toggle, slot the render context.
     */
    constructor(
        holder: NativeVideoHolder,
        onToggle: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        renderContext: AdRenderContext,
    ) : this(0, holder, onToggle, modifier, renderContext)

    /**
     * Variant 1: host is the size state, action the content, slot the overlay.
     */
    constructor(
        modifier: androidx.compose.ui.Modifier,
        sizeState: i1.a1,
        content: q1.d_2,
        overlay: t0.c_2,
    ) : this(1, sizeState, content, modifier, overlay)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: i1.r_2, changed: Int) {
        val slot = this.slot
        val action = this.action
        val host = this.host
        when (variant) {
            0 -> {
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    val controller: VastAdController = (host as NativeVideoHolder).controller
                    val color = b2.r_2.b
                    val onToggle = action as () -> Unit
                    // The same onToggle is given for all three control actions, so each runs that
                    // one callback.
                    val actions = VastControlActions(onToggle, onToggle, onToggle)
                    // Z and q(false) bracket two groups: the mute button here and the overlay
                    // below.
                    composer.Z(-1062465295)
                    val buttonColor = b2.r_2.e
                    // The mute button gets volume-off and volume-up drawables, loaded through
                    // v2.a.g inside this group, with flags 559.
                    val muteButton: q1.d_2 = VastComposables.muteButton(
                        0L, 0L, 0L, u1.c_2.a, null, buttonColor,
                        v2.a.g(R.drawable.moloco_twotone_volume_off_24, composer),
                        v2.a.g(R.drawable.moloco_twotone_volume_up_24, composer), composer, 559
                    )
                    composer.q(false)
                    val overlayContent: q1.d_2 = NativeAdComposableSingletons.content
                    val flags = VastComposeDefaults.flags
                    composer.Z(718660168)
                    // Wraps the shared NativeAdComposableSingletons content in an
                    // OverlayContentLambda under a fixed key.
                    val overlay: q1.d_2 = q1.e_2.b(1901828083, composer, OverlayContentLambda(overlayContent))
                    composer.q(false)
                    val renderContext = slot as AdRenderContext
                    // Everything built above meets here: the holder's controller, modifier, color,
                    // mute button, actions, overlay and render context.
                    VastComposables.vastAdContent(
                        controller, modifier, color, muteButton, null, null, null, actions, null, null,
                        overlay, renderContext, composer, 102457728, 512
                    )
                }
            }
            else -> {
                val sizeState = host as i1.a1
                // Uses the same composer.O skip rule as LayoutLambda variants 3 to 5.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // L returns the slot's stored value, and Composer.Empty means nothing is
                    // stored yet. The callback from a0.m2_2 is therefore built once, saved with
                    // j0, and reused on later passes.
                    var onPositioned = composer.L()
                    val empty: i1.v0_2 = androidx.compose.runtime.Composer.Empty
                    if (onPositioned == empty) {
                        onPositioned = a0.m2_2(sizeState, 9)
                        composer.j0(onPositioned)
                    }
                    val positionedModifier: androidx.compose.ui.Modifier =
                        androidx.compose.ui.layout.a.d(modifier, onPositioned as (Any?) -> Unit)
                    val content = action as q1.d_2
                    val overlay = slot as t0.c_2
                    // Emits a layout node holding the content, then the overlay.
                    val measurePolicy: r2.p0_2 = e0.p_2.d(u1.c_2.a, true)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap: i1.p1_2 = composer.l()
                    val materialized: androidx.compose.ui.Modifier = u1.a.c(composer, positionedModifier)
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
                    // Content runs first inside the node, so the overlay is emitted after it.
                    content.invoke(composer, Integer.valueOf(0))
                    // The click callback is remembered the same way: it is built from sizeState
                    // only when the slot is empty, then reused.
                    var onClick = composer.L()
                    if (onClick == empty) {
                        onClick = ak.j_2(sizeState, 19)
                        composer.j0(onClick)
                    }
                    // The overlay receives the remembered callback with flags 6, and q(true) then
                    // closes the node.
                    overlay.b(onClick as () -> Unit, composer, 6)
                    composer.q(true)
                } else {
                    composer.R()
                }
            }
        }
    }
}
