/*
 * Function2 that calls ScheduleUi.ScheduleScreen with the view model, game id and three l_2
 * callbacks captured at construction. It casts the composer argument to i1.r_2 and returns
 * kotlin.Unit.INSTANCE.
 */
package app.teamschedule;

import kotlin.jvm.functions.Function2;

public final class ScheduleScreenLambda implements Function2 {
   public final TeamScheduleViewModel gameSource;
   public final long gameId;
   public final bq.l_2 onGame;
   public final bq.l_2 onScore;
   public final bq.l_2 onStatus;

   public ScheduleScreenLambda(TeamScheduleViewModel $gameSource, long $gameId, bq.l_2 $onGame, bq.l_2 $onScore, bq.l_2 $onStatus, int $flags) {
      this.gameSource = $gameSource;
      this.gameId = $gameId;
      this.onGame = $onGame;
      this.onScore = $onScore;
      this.onStatus = $onStatus;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      i1.r_2 p$in = (i1.r_2)composer;
      // The value given to i1.b_2.C is the fixed 1 rather than a stored mask.
      int $changed = i1.b_2.C(1);
      ScheduleUi.ScheduleScreen(this.gameSource, this.gameId, this.onGame, this.onScore, this.onStatus, p$in, $changed);
      return kotlin.Unit.INSTANCE;
   }
}
