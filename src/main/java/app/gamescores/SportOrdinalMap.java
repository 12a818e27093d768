/*
 * Builds an array indexed by Sport ordinal that gives switch case numbers: Football 1, Baseball 2,
 * Hockey 3, Basketball 4, Unknown 5, and 0 for any constant not listed.
 */
package app.gamescores;

import com.selterex.domain.model.league.Sport;

public abstract class SportOrdinalMap {
   public static final int[] $SwitchMap$com$selterex$domain$model$league$Sport;

   static {
      int[] ordinals = new int[Sport.values().length];

      // A NoSuchFieldError from a constant missing at run time is caught, so its slot stays 0 and
      // the remaining entries still get set.
      try {
         ordinals[Sport.Football.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinals[Sport.Baseball.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinals[Sport.Hockey.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinals[Sport.Basketball.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinals[Sport.Unknown.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      $SwitchMap$com$selterex$domain$model$league$Sport = ordinals;
   }
}
