/*
 * Maps each GameStatus ordinal to a case number from 1 to 7 for switch statements. The table is
 * sized from values(), and each entry sits in its own try block, so a missing constant raises a
 * NoSuchFieldError that is ignored. Any status without an entry keeps 0.
 */
package app.schedule2;

import com.selterex.domain.model.game.GameStatus;

public abstract class GameStatusMap {
  public static final int[] $SwitchMap$com$selterex$domain$model$game$GameStatus;

  static {
    int[] is = new int[GameStatus.values().length];
    try {
      is[GameStatus.Completed.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[GameStatus.Forfeit.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[GameStatus.Postponed.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[GameStatus.Cancelled.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      is[GameStatus.Scheduled.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      is[GameStatus.Delayed.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      is[GameStatus.Suspended.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$selterex$domain$model$game$GameStatus = is;
  }
}
