/*
 * Builds two static lookup tables, one for Sport and one for App, that turn an enum constant's
 * ordinal into a small case number starting at 1.
 */
package workers;

import com.selterex.domain.model.app.App;
import com.selterex.domain.model.league.Sport;

// Maps enum ordinals to the case numbers used by switch statements.
public abstract class BrinoLin {
   /**
    * Sized to Sport.values().length. Baseball maps to 1 and so on up to Unknown at 5; any constant
    * not listed keeps the default 0.
    */
   public static final int[] $SwitchMap$com$selterex$domain$model$league$Sport;
   /**
    * Only CFB, CBB and WCBB get numbers, 1 to 3; every other App ordinal reads 0.
    */
   public static final int[] $SwitchMap$com$selterex$domain$model$app$App;

   static {
      int[] sportMap = new int[Sport.values().length];
      // Each assignment is caught separately, so if a named constant is missing at run time the
      // table is still built with the remaining entries.
      try {
         sportMap[Sport.Baseball.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         sportMap[Sport.Basketball.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         sportMap[Sport.Hockey.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         sportMap[Sport.Football.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         sportMap[Sport.Unknown.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$selterex$domain$model$league$Sport = sportMap;
      int[] appMap = new int[App.values().length];
      try {
         appMap[App.CFB.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         appMap[App.CBB.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         appMap[App.WCBB.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$selterex$domain$model$app$App = appMap;
   }
}
