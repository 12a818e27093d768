/*
 * Builds a table indexed by PlayerStatsCategoryType ordinal that maps Career to 1 and GameLogs to
 * 2. Any other constant keeps 0, and a constant missing at runtime is skipped through
 * NoSuchFieldError.
 */
package app.ads.layout;

import com.selterex.domain.model.player.details.PlayerStatsCategoryType;

public abstract class PlayerStatsCategoryOrdinals {
    public static final int[] $SwitchMap$com$selterex$domain$model$player$details$PlayerStatsCategoryType;

    static {
        int[] ordinals = new int[PlayerStatsCategoryType.values().length];
        try {
            ordinals[PlayerStatsCategoryType.Career.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlayerStatsCategoryType.GameLogs.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$player$details$PlayerStatsCategoryType = ordinals;
    }
}
