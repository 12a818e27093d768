/*
 * Builds a table indexed by AdSlot ordinal that gives each listed slot a case number from 1 to 17,
 * so a switch on a slot can branch on a dense int. The AdMob slots take 1 to 9, the Nimbus slots
 * 10 to 12, the Amazon slots 13 to 16 and BackFillBanner 17.
 */
package ads2;

import com.selterex.domain.model.ads.AdSlot;

public abstract class AdSlotSwitchMappings {
   public static final int[] $SwitchMap$com$selterex$domain$model$ads$AdSlot;

   static {
      // Sized from values() at run time, so any slot with no entry below reads 0, which matches no
      // numbered case.
      int[] mapping = new int[AdSlot.values().length];

      // Each assignment has its own try, so a constant absent at run time, raising
      // NoSuchFieldError, skips only its own entry.
      try {
         mapping[AdSlot.AdMobBanner.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AdMobBannerHigh.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AdMobBannerMedium.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AdMobRectangle.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AdMobLargeBanner.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AdMobNative.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AdMobLeaderBoard.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AdMobInterstitial.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AdMobExpandableBanner.ordinal()] = 9;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.NimbusBanner.ordinal()] = 10;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.NimbusRectangle.ordinal()] = 11;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.NimbusInterstitial.ordinal()] = 12;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AmazonBanner.ordinal()] = 13;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AmazonRectangle.ordinal()] = 14;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AmazonLeaderboard.ordinal()] = 15;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.AmazonInterstitial.ordinal()] = 16;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AdSlot.BackFillBanner.ordinal()] = 17;
      } catch (NoSuchFieldError ignored) {
      }

      // The field is written once, after all entries are set, so readers only ever see the filled
      // table.
      $SwitchMap$com$selterex$domain$model$ads$AdSlot = mapping;
   }
}
