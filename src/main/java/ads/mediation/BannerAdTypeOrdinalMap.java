/*
 * Maps AdType ordinals to case numbers for the banner sizes only: Rectangle 1, LargeBanner 2,
 * Leaderboard 3. Interstitial and any other constant stay 0, as does a constant missing at run
 * time.
 */
package ads.mediation;

import com.selterex.domain.model.ads.AdType;

public abstract class BannerAdTypeOrdinalMap {
    public static final int[] $SwitchMap$com$selterex$domain$model$ads$AdType;

    static {
        int[] ordinals = new int[AdType.values().length];
        try {
            ordinals[AdType.Rectangle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AdType.LargeBanner.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AdType.Leaderboard.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$selterex$domain$model$ads$AdType = ordinals;
    }
}
