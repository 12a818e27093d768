/*
 * Builds two lookup tables that turn an AdType or AdNetwork ordinal into a small case number for
 * switches over those enums. Native maps to 1. AdMob, Nimbus, Amazon and BackFill map to 1, 2, 3
 * and 4, and every other ordinal stays 0.
 */
package app.ads3;

import com.selterex.domain.model.ads.AdNetwork;
import com.selterex.domain.model.ads.AdType;

public abstract class AdBrinoLin {
    public static final int[] $SwitchMap$com$selterex$domain$model$ads$AdType;
    public static final int[] $SwitchMap$com$selterex$domain$model$ads$AdNetwork;

    static {
        int[] adTypes = new int[AdType.values().length];
        // Each assignment sits in its own try, so a constant that is absent at run time leaves its
        // slot at 0 instead of failing class setup.
        try {
            adTypes[AdType.Native.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$ads$AdType = adTypes;
        int[] adNetworks = new int[AdNetwork.values().length];
        try {
            adNetworks[AdNetwork.AdMob.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adNetworks[AdNetwork.Nimbus.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            adNetworks[AdNetwork.Amazon.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            adNetworks[AdNetwork.BackFill.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$ads$AdNetwork = adNetworks;
    }
}
