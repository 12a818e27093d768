/*
 * Packages one of two deferred calls as a two-argument callback, selected by constructor. Kind 0
 * shows an animated text section through LabelTexts, and kind 1 hands a string and a Function0 to
 * TaskExecutor.runTask. Each kind keeps its text and extra objects in the shared text and extra
 * fields, and invoke casts them back according to kind.
 */
package app.ui.scoreanim;

import executor.TaskExecutor;

import app.ui.screens.g_2;

import app.functions2.r_2;

import i3.j_2;

import kotlin.Unit;

import textui.LabelTexts;

import androidx.compose.ui.Modifier;

public final class SwitchInvoker implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final CharSequence text;
    public final Modifier style;
    public final Object extra;
    public final long startValue;
    public final long endValue;
    public final int first;
    public final int second;

    /**
     * Kind 0 keeps a g_2 as text and a j_2 as extra.
     */
    public SwitchInvoker(g_2 ressl_text, Modifier modifier, j_2 androidFont, long j, long j2, int i, int second) {
        kind = 0;
        text = ressl_text;
        style = modifier;
        extra = androidFont;
        startValue = j;
        endValue = j2;
        first = i;
        this.second = second;
    }

    /**
     * Kind 1 keeps a String as text and a Function0 as extra. Its parameter order differs from the
     * kind 0 constructor.
     */
    public SwitchInvoker(Modifier modifier, String str, kotlin.jvm.functions.Function0 composable, long j, long j2, int i, int second) {
        kind = 1;
        style = modifier;
        text = str;
        extra = composable;
        startValue = j;
        endValue = j2;
        first = i;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch and casts text to String and extra to
        // Function0. That is only valid because the second constructor is the one that sets kind
        // 1.
        switch (kind) {
            case 0:
                g_2 ressl_text = (g_2) text;
                j_2 androidFont = (j_2) extra;
                r_2 composer = (r_2) obj;
                ((Integer) obj2).getClass();
                // In this branch the roles of first and second are swapped. second is OR-ed with
                // 1, for example 6 becomes 7, and first is passed as a plain argument to
                // ShowAnimatedSection.
                int updateChangedFlags = i1.b_2.C(second | 1);
                LabelTexts.ShowAnimatedSection(ressl_text, style, androidFont, startValue, endValue, first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                String str = (String) text;
                kotlin.jvm.functions.Function0 composable = (kotlin.jvm.functions.Function0) extra;
                r_2 composer2 = (r_2) obj;
                ((Integer) obj2).getClass();
                // Here first is OR-ed with 1 for the flags, and second is passed as the final
                // argument of runTask.
                int updateChangedFlags2 = i1.b_2.C(first | 1);
                TaskExecutor.runTask(style, str, composable, startValue, endValue, composer2, updateChangedFlags2, second);
                return Unit.INSTANCE;
        }
    }
}
