/*
 * Maps AdType ordinals to case numbers Rectangle 1, Leaderboard 2, Interstitial 3. LargeBanner and
 * every other constant keep 0, so this numbering differs from the other AdType tables and cannot
 * be swapped for them.
 */
package ads.mediation;

import com.selterex.domain.model.ads.AdType;

public abstract class InterstitialAdTypeOrdinalMap {
    public static final int[] $SwitchMap$com$selterex$domain$model$ads$AdType;

    static {
        int[] ordinals = new int[AdType.values().length];
        try {
            ordinals[AdType.Rectangle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AdType.Leaderboard.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AdType.Interstitial.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$selterex$domain$model$ads$AdType = ordinals;
    }
}
