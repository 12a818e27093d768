/*
 * Gives the GameStatus constants Cancelled, Scheduled, Delayed, Suspended, Postponed, Completed
 * and Forfeit the case numbers 1 to 7 in that order, indexed by ordinal, for switches on a game
 * status.
 */
package app.recap.model;

import com.selterex.domain.model.game.GameStatus;

public abstract class GameStatusSwitchMappings {
   public static final int[] $SwitchMap$com$selterex$domain$model$game$GameStatus;

   static {
      // Statuses that are not listed, or that are missing at run time so their try catches
      // NoSuchFieldError, keep the default 0 and hit no numbered case.
      int[] mapping = new int[GameStatus.values().length];

      try {
         mapping[GameStatus.Cancelled.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[GameStatus.Scheduled.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[GameStatus.Delayed.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[GameStatus.Suspended.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[GameStatus.Postponed.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[GameStatus.Completed.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[GameStatus.Forfeit.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$com$selterex$domain$model$game$GameStatus = mapping;
   }
}
