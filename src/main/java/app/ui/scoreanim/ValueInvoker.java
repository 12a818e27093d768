/*
 * Captures a string, a modifier, a p0_2 and a long for one LabelTexts.ShowValueText call, which
 * invoke makes with the r_2 it receives and returns Unit.
 */
package app.ui.scoreanim;

import app.ui.screens.p0_2;

import app.functions2.r_2;

import kotlin.Unit;

import textui.LabelTexts;

import androidx.compose.ui.Modifier;

public final class ValueInvoker implements kotlin.jvm.functions.Function2 {
    public final String name;
    public final Modifier style;
    public final p0_2 fontFamily;
    public final long size;

    public ValueInvoker(String str, Modifier modifier, p0_2 androidFont, long j, int i) {
        name = str;
        style = modifier;
        fontFamily = androidFont;
        size = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // The flags value is the constant 1 passed through i1.b_2.C, so the int given to the
        // constructor plays no part in it.
        int updateChangedFlags = i1.b_2.C(1);
        LabelTexts.ShowValueText(name, style, fontFamily, size, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
