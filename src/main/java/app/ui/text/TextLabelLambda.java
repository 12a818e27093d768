/*
 * Calls z3.d_2.TextLabel with the stored text, style, font family, sizes, softWrap and counts,
 * taking the r_2 from invoke's first argument. The changed argument is only cast and null-checked.
 */
package app.ui.text;

import app.functions2.r_2;

import i3.j_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import z3.d_2;

public final class TextLabelLambda implements Function2 {
    public final String text;
    public final Modifier style;
    public final j_2 fontFamily;
    public final long fontSize;
    public final long lineHeight;
    public final long letterSpacing;
    public final boolean softWrap;
    public final int maxLines;
    public final int flags;

    public TextLabelLambda(String text, Modifier style, j_2 fontFamily, long fontSize, long lineHeight, long letterSpacing, boolean softWrap, int maxLines, int flags) {
        this.text = text;
        this.style = style;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        r_2 c = (r_2) composer;
        ((Integer) changed).getClass();
        // maxLines with bit 0 set goes through i1.b_2.C, and the stored flags field is passed as
        // the last argument: maxLines 2 becomes 3.
        int flags = i1.b_2.C(maxLines | 1);
        d_2.TextLabel(this.text, this.style, this.fontFamily, this.fontSize, this.lineHeight, this.letterSpacing, this.softWrap, c, flags, this.flags);
        return Unit.INSTANCE;
    }
}
