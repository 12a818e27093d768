/*
 * Maps each AdNetwork constant's ordinal to a case number, Nimbus to 1 and Amazon to 2, and leaves
 * every other ordinal at 0.
 */
package ads2;

import com.selterex.domain.model.ads.AdNetwork;

public abstract class AdNetworkSwitchMappings {
   public static final int[] $SwitchMap$com$selterex$domain$model$ads$AdNetwork;

   static {
      int[] mapping = new int[AdNetwork.values().length];

      // A constant missing at run time raises NoSuchFieldError, which is caught so its slot simply
      // stays 0.
      try {
         mapping[AdNetwork.Nimbus.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdNetwork.Amazon.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$com$selterex$domain$model$ads$AdNetwork = mapping;
   }
}
