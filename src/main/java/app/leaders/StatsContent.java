/*
 * Wraps one ComposeUtils.TeamStatsContent call in two modes, which are chosen by the constructor
 * used. Kind 0 reads the int argument and calls TeamStatsContent with flags 0 only when composer.O
 * agrees; otherwise it calls composer.R(). Kind 1 ignores the int and always calls
 * TeamStatsContent with i1.b_2.C(1).
 */
package app.leaders;

import app.functions2.ComposeUtils;
import kotlin.jvm.functions.Function2;

public final class StatsContent implements Function2 {
    public final int kind;
    public final StatLeaders config;
    public final Function2 content;
    public final bq.l_2 onRetry;
    public final bq.l_2 onSelect;

    /**
     * The parameter order here is onSelect, onRetry, content, config, which differs from the other
     * constructor.
     */
    public StatsContent(bq.l_2 function1, bq.l_2 function12, Function2 function2, StatLeaders statLeaders) {
        this.kind = 0;
        this.config = statLeaders;
        this.onSelect = function1;
        this.content = function2;
        this.onRetry = function12;
    }

    /**
     * The trailing int is accepted but not stored.
     */
    public StatsContent(StatLeaders statLeaders, bq.l_2 function1, Function2 function2, bq.l_2 function12, int i) {
        this.kind = 1;
        this.config = statLeaders;
        this.onSelect = function1;
        this.content = function2;
        this.onRetry = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                i1.r_2 composer = (i1.r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the int is passed first, and the second argument is false only when the
                // low two bits equal 2. For example, 2 gives (0, false) and 3 gives (1, true).
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    ComposeUtils.TeamStatsContent(this.config, this.onSelect, this.content, this.onRetry, composer, 0);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            default:
                i1.r_2 composer2 = (i1.r_2) obj;
                ((Integer) obj2).intValue();
                int C = i1.b_2.C(1);
                ComposeUtils.TeamStatsContent(this.config, this.onSelect, this.content, this.onRetry, composer2, C);
                return kotlin.Unit.INSTANCE;
        }
    }
}
