/*
 * Stores every argument of one ComposeUtils.StatsList call so that the call can be made again
 * later. invoke takes a composer and an int, ignores the int, and repeats StatsList with the
 * stored values. The flags passed on are $changed with bit 0 set, run through i1.b_2.C, and
 * $default unchanged.
 */
package app.leaders;

import app.functions2.ComposeUtils;
import kotlin.jvm.functions.Function2;

public final class StatsBlockContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final kotlinx.collections.immutable.ImmutableList state;
    /**
     * These are the flags of the stored call; they are never changed, only ORed with 1 when passed
     * on.
     */
    public final int $changed;
    public final int $default;
    public final Function2 content;
    public final boolean enabled;
    public final boolean illness;
    public final boolean injury;
    public final bq.l_2 onClick;
    public final bq.l_2 onLongClick;

    public StatsBlockContent(androidx.compose.ui.Modifier modifier, kotlinx.collections.immutable.ImmutableList immutableList, boolean z, boolean z2, boolean z3, Function2 function2, bq.l_2 function1, bq.l_2 function12, int i, int i2) {
        this.modifier = modifier;
        this.state = immutableList;
        this.enabled = z;
        this.injury = z2;
        this.illness = z3;
        this.content = function2;
        this.onClick = function1;
        this.onLongClick = function12;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.r_2 composer = (i1.r_2) obj;
        ((Integer) obj2).intValue();
        // For example, a stored $changed of 6 becomes 7 before it is passed to C, and a value of 7
        // stays 7.
        int C = i1.b_2.C(this.$changed | 1);
        ComposeUtils.StatsList(this.modifier, this.state, this.enabled, this.injury, this.illness, this.content, this.onClick, this.onLongClick, composer, C, this.$default);
        return kotlin.Unit.INSTANCE;
    }
}
