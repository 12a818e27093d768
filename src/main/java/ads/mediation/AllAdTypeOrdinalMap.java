/*
 * Builds an array indexed by AdType ordinal that gives switch case numbers: Rectangle 1,
 * LargeBanner 2, Leaderboard 3, Interstitial 4, and 0 for any other constant.
 */
package ads.mediation;

import com.selterex.domain.model.ads.AdType;

public abstract class AllAdTypeOrdinalMap {
    public static final int[] $SwitchMap$com$selterex$domain$model$ads$AdType;

    static {
        int[] ordinals = new int[AdType.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is swallowed so its slot
        // stays 0 and class setup still completes.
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
        try {
            ordinals[AdType.Interstitial.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$selterex$domain$model$ads$AdType = ordinals;
    }
}
