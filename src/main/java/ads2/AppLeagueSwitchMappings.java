/*
 * Assigns case numbers 1 to 8 to the AppLeague constants NFL, NBA, MLB, NHL, CFB, CBB, WCBB and
 * WNBA in that order, keyed by ordinal, and publishes the table for switches on a league.
 */
package ads2;

import com.selterex.domain.model.app.AppLeague;

public abstract class AppLeagueSwitchMappings {
   public static final int[] $SwitchMap$com$selterex$domain$model$app$AppLeague;

   static {
      // The array spans every constant, so a league not listed, or one whose try caught
      // NoSuchFieldError, stays 0 and falls to a switch's default branch.
      int[] mapping = new int[AppLeague.values().length];

      try {
         mapping[AppLeague.NFL.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AppLeague.NBA.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AppLeague.MLB.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AppLeague.NHL.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AppLeague.CFB.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AppLeague.CBB.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AppLeague.WCBB.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AppLeague.WNBA.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$com$selterex$domain$model$app$AppLeague = mapping;
   }
}
