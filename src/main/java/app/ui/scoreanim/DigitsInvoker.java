/*
 * Captures the arguments of one DigitAnimation.animateDigits call, including an int kind, a
 * modifier, two style objects and two longs. invoke replays that call when it gets an r_2 and an
 * Integer, then returns Unit.
 */
package app.ui.scoreanim;

import digits.DigitAnimation;

import app.functions2.r_2;

import i3.j_2;

import kotlin.Unit;

import u1.e_2;
import androidx.compose.ui.Modifier;

public final class DigitsInvoker implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Modifier style;
    public final e_2 fontFamily;
    public final j_2 lineHeight;
    public final long start;
    public final long end;
    public final int first;
    public final int second;

    /**
     * part is stored as kind and forwarded as the first argument of animateDigits. It does not
     * select a branch here.
     */
    public DigitsInvoker(int part, Modifier modifier, e_2 androidFont, j_2 staticLayout, long j, long j2, int i, int i30) {
        kind = part;
        style = modifier;
        fontFamily = androidFont;
        lineHeight = staticLayout;
        start = j;
        end = j2;
        first = i;
        second = i30;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // first is OR-ed with 1, for example 2 becomes 3, before i1.b_2.C. second is passed as the
        // final argument unchanged.
        int updateChangedFlags = i1.b_2.C(first | 1);
        DigitAnimation.animateDigits(kind, style, fontFamily, lineHeight, start, end, composer, updateChangedFlags, second);
        return Unit.INSTANCE;
    }
}
