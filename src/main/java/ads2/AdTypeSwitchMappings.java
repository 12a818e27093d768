/*
 * Builds a table indexed by AdPlacement ordinal and publishes it, mapping ordinal 2 to 1, ordinal
 * 1 to 2, ordinal 0 to 3 and ordinal 3 to 4.
 */
package ads2;

import com.selterex.domain.model.ads.AdType;

public abstract class AdTypeSwitchMappings {
   public static final int[] $SwitchMap$ads2$AdPlacement;

   static {
      // The placement table is built and published; the ad type table is built but not kept.
      int[] placementMapping = new int[AdPlacement.values().length];

      // Fixed indices are written rather than ordinal() lookups, so AdPlacement must have at least
      // four constants; otherwise the write throws ArrayIndexOutOfBoundsException, which these
      // catches do not handle.
      try {
         placementMapping[2] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         AdPlacement placement = AdPlacement.GameList;
         placementMapping[1] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         AdPlacement placement = AdPlacement.GameList;
         placementMapping[0] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         AdPlacement placement = AdPlacement.GameList;
         placementMapping[3] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      int[] mapping = new int[AdType.values().length];

      try {
         mapping[AdType.Banner.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$ads2$AdPlacement = placementMapping;
   }
}
