/*
 * Builds a table indexed by Hand ordinal that maps Left, Right, Switch and Both to 1 through 4.
 * Each store sits in its own try, so a missing constant leaves its slot at 0 and lets the rest
 * load.
 */
package app.ads.layout;

import com.selterex.domain.model.stats.Hand;

public abstract class HandOrdinals {
    public static final int[] $SwitchMap$com$selterex$domain$model$stats$Hand;

    static {
        int[] ordinals = new int[Hand.values().length];
        try {
            ordinals[Hand.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Hand.Right.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Hand.Switch.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Hand.Both.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$stats$Hand = ordinals;
    }
}
