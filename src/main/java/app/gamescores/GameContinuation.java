/*
 * Resume state for GameScoresViewModel.loadScores. Besides result and label, it keeps an index, a
 * length, a Game and two values across suspensions. invokeSuspend only sets result and label
 * before re-entering loadScores with null and itself.
 */
package app.gamescores;

import com.selterex.domain.model.game.Game;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GameContinuation extends ContinuationImpl {
   public final GameScoresViewModel owner;
   public Object result;
   public int label;
   public int savedIndex;
   public int savedLength;
   public Game savedState;
   public Object savedResult;
   public Object savedValue;

   public GameContinuation(GameScoresViewModel owner, Continuation prev) {
      super(prev);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return GameScoresViewModel.loadScores(this.owner, null, this);
   }
}
