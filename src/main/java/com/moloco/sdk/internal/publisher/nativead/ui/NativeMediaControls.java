/*
 * Draws one of two media controls, chosen by kind, as a three-argument function taking a boolean
 * state, a composer and an int of change flags. Kind 0 draws a play/pause icon button; any other
 * kind draws a toggle button. Each control calls onClick when pressed. Both branches skip drawing
 * via R() when the flag check reports no change and A() holds, and each call returns Unit.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import app.functions.p_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ToggleButtonContent;
import com.scores.schedule.stats.football.nfl.R;

import e0.v0_2;

import app.functions2.r_2;
import app.functions2.t2_2;

import kotlin.Unit;

import app.ui.components2.u_2;

import ui.material.k;
import ui.material.m_2;
import ui.material.n_2;
import ui.material.q_2;
import ui.material.s0_2;
import ui.material.t0_2;

public final class NativeMediaControls implements p_2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onClick;

    public NativeMediaControls(int kind, kotlin.jvm.functions.Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object state, Object composerObj, Object changedObj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int unchangedFlag = 2;
        switch (kind) {
            case 0:
                {
                    boolean isPlaying = (Boolean) state;
                    r_2 composer = (r_2) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // When bits 1–2 of changed are clear, 4 or 2 is ORed in depending on
                    // g(isPlaying); the result is masked with 0x13 and compared to 18. For changed
                    // = 16 with g false: 16|2 = 18, and 18 & 0x13 = 18, so drawing is skipped if
                    // A() is true. With g true: 16|4 = 20, and 20 & 0x13 = 16, so the icon is
                    // redrawn.
                    if ((((changed & 6) == 0 ? changed | (composer.g(isPlaying) ? 4 : unchangedFlag) : changed) & 0x13) == 18
                            && composer.A()) {
                        composer.R();
                    } else {
                        // Shows the pause drawable while isPlaying is true and the play arrow
                        // otherwise, tinted with b2.r_2.e and labelled "play/pause".
                        androidx.compose.ui.graphics.painter.Painter icon = v2.a.g(isPlaying ? R.drawable.moloco_twotone_pause_24
                                : R.drawable.moloco_twotone_play_arrow_24, composer);
                        long tint = b2.r_2.e;
                        z3.d_2.s(icon, this.onClick, null, false, "play/pause", tint, 0L, 0L, null, 0L, composer, 221184, 972);
                    }
                    return unit;
                }
            default:
                {
                    boolean booleanValue = (Boolean) state;
                    r_2 composer = (r_2) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // Applies the same flag check as kind 0, with booleanValue as the tested
                    // state.
                    if ((((changed & 6) == 0 ? changed | (composer.g(booleanValue) ? 4 : unchangedFlag) : changed) & 0x13) == 18
                            && composer.A()) {
                        composer.R();
                    } else {
                        // The button content wraps ToggleButtonContent built from the current
                        // boolean, so it redraws with the state.
                        q1.d_2 content = q1.e_2.b(-919554769, composer, new ToggleButtonContent(booleanValue));
                        l0.d_2 buttonShape = ((s0_2) composer.j(t0_2.a)).a;
                        v0_2 defaultContentPadding = k.a;
                        long backgroundColor = b2.r_2.i;
                        t2_2 colorsLocal = n_2.a;
                        long contentColor = ((m_2) composer.j(colorsLocal)).b();
                        long baseColor = ((m_2) composer.j(colorsLocal)).a();
                        long localColor = ((b2.r_2) composer.j(q_2.a)).a;
                        if (((m_2) composer.j(colorsLocal)).d()) {
                            b2.n_2.o(localColor);
                        } else {
                            b2.n_2.o(localColor);
                        }
                        // The disabled content color comes from baseColor passed through b2.r_2.b
                        // with factor 0.38.
                        long disabledTint = b2.r_2.b(0.38F, baseColor);
                        // backgroundColor fills both background slots, so enabled and disabled
                        // buttons share one background.
                        y0.r_2 colors = new y0.r_2(backgroundColor, contentColor, backgroundColor, disabledTint);
                        v0_2 contentPadding = k.e;
                        // The button is always created enabled, on the bare Modifier, with shape,
                        // colors and padding taken from the values above.
                        u_2.d(this.onClick, androidx.compose.ui.Modifier.Companion, true, null, buttonShape, null, colors, contentPadding, content, composer,
                                805306368, 0);
                    }
                    return unit;
                }
        }
    }
}
