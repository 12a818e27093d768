/*
 * Defers one of two composable calls until a composer is supplied. Each constructor fixes variant
 * and stores its arguments in shared fields, several of them typed Object. invoke casts those
 * fields back to the types that constructor accepted, then calls z3.d_2.k for variant 0 or
 * m0.i_2.a for variant 1. The int fields change role between variants: variant 0 runs flags and
 * extraFlags through i1.b_2.C and passes mask as is, while variant 1 runs mask through C and
 * passes flags and extraFlags as is.
 */
package compose.lazy;

import app.compose.lambda.r0_2;

import b2.m0_2;

import androidx.compose.foundation.layout.PaddingValues;

import app.ui.screens.p0_2;

import compose.lazy.a0_2;

import kotlin.jvm.functions.Function2;

import app.lambdas.o0_2;

public final class LazyLayoutPage implements Function2 {
    /**
     * Set only by the constructors: 1 for the String-subject one and 0 for the Modifier-first one.
     * invoke relies on it to choose casts that match the stored types.
     */
    public final int variant;
    public final Object subject;
    public final bq.l_2 onMeasure;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * The Object fields hold different types per variant; for example, style is a p0_2 in variant
     * 1 and a PaddingValues in variant 0. The casts in invoke hold only because variant is set
     * together with these fields.
     */
    public final Object style;
    public final Object options;
    public final Object actions;
    public final boolean active;
    public final int flags;
    public final int extraFlags;
    public final Object transform;
    public final Object listener;
    public final Object source;
    public final Object body;
    public final int mask;

    public LazyLayoutPage(String subject, bq.l_2 onMeasure, androidx.compose.ui.Modifier modifier, boolean enabled, p0_2 style, m0.p0_2 options, o0_2 actions, boolean active, int flags, int extraFlags, hd.c_2 transform, bq.l_2 listener, m0_2 source, q1.d_2 body, int mask) {
        this.variant = 1;
        this.subject = subject;
        this.onMeasure = onMeasure;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.options = options;
        this.actions = actions;
        this.active = active;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.transform = transform;
        this.listener = listener;
        this.source = source;
        this.body = body;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                a0_2 subject = (a0_2) this.subject;
                PaddingValues style = (PaddingValues) this.style;
                r0_2 options = (r0_2) this.options;
                y.h_2 actions = (y.h_2) this.actions;
                u1.d_2 transform = (u1.d_2) this.transform;
                e0.k listener = (e0.k) this.listener;
                u1.i_2 source = (u1.i_2) this.source;
                e0.i_2 body = (e0.i_2) this.body;
                i1.r_2 composer = (i1.r_2) obj;
                // flags is ORed with 1 before C, so flags 6 becomes 7; extraFlags goes through C
                // unchanged.
                int i = i1.b_2.C(this.flags | 1);
                int i2 = i1.b_2.C(this.extraFlags);
                z3.d_2.k(this.modifier, subject, style, this.enabled, options, this.active, actions, transform, listener, source, body, this.onMeasure, composer, i, i2, this.mask);
                break;
            }
            default: {
                String subject = (String) this.subject;
                p0_2 style = (p0_2) this.style;
                m0.p0_2 options = (m0.p0_2) this.options;
                o0_2 actions = (o0_2) this.actions;
                hd.c_2 transform = (hd.c_2) this.transform;
                bq.l_2 listener = (bq.l_2) this.listener;
                m0_2 source = (m0_2) this.source;
                q1.d_2 body = (q1.d_2) this.body;
                i1.r_2 composer = (i1.r_2) obj;
                // In this variant mask carries the ORed 1, so mask 4 becomes 5, while flags and
                // extraFlags pass straight into m0.i_2.a.
                int i = i1.b_2.C(this.mask | 1);
                m0.i_2.a(subject, this.onMeasure, this.modifier, this.enabled, style, options, actions, this.active, this.flags, this.extraFlags, transform, listener, source, body, composer, i);
                break;
            }
        }
        // Both variants return kotlin.Unit.INSTANCE and never read obj2
        return kotlin.Unit.INSTANCE;
    }

    public LazyLayoutPage(androidx.compose.ui.Modifier modifier, a0_2 subject, PaddingValues style, boolean enabled, r0_2 options, boolean active, y.h_2 actions, u1.d_2 transform, e0.k listener, u1.i_2 source, e0.i_2 body, bq.l_2 onMeasure, int flags, int extraFlags, int mask) {
        this.variant = 0;
        this.modifier = modifier;
        this.subject = subject;
        this.style = style;
        this.enabled = enabled;
        this.options = options;
        this.active = active;
        this.actions = actions;
        this.transform = transform;
        this.listener = listener;
        this.source = source;
        this.body = body;
        this.onMeasure = onMeasure;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.mask = mask;
    }
}
