/*
 * Captures every argument of one LabelTexts.ShowTextLabel call, so the call can be replayed later
 * as a two-argument callback. invoke adds the r_2 argument it receives and a flags value derived
 * from first, then returns Unit.
 */
package app.ui.scoreanim;

import app.functions2.r_2;

import i3.j_2;

import kotlin.Unit;

import textui.LabelTexts;

import androidx.compose.ui.Modifier;

public final class CallInvoker implements kotlin.jvm.functions.Function2 {
    public final String name;
    public final Modifier style;
    public final j_2 fontFamily;
    public final long size;
    public final long weight;
    public final int flags;
    public final long spacing;
    public final boolean italic;
    public final int first;
    public final int second;

    /**
     * Stores all ten arguments unchanged. first and second are only used when invoke builds the
     * trailing arguments of the call.
     */
    public CallInvoker(String str, Modifier modifier, j_2 androidFont, long j, long j2, int i, long j3, boolean italic, int i4, int second) {
        name = str;
        style = modifier;
        fontFamily = androidFont;
        size = j;
        weight = j2;
        flags = i;
        spacing = j3;
        this.italic = italic;
        first = i4;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // first is OR-ed with 1 before i1.b_2.C, so first 4 becomes 5 and first 5 stays 5. second
        // goes through untouched as the last argument.
        int updateChangedFlags = i1.b_2.C(first | 1);
        LabelTexts.ShowTextLabel(name, style, fontFamily, size, weight, flags, spacing, italic, composer, updateChangedFlags, second);
        return Unit.INSTANCE;
    }
}
