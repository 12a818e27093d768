/*
 * Resumption state for RosterViewModel.buildRoster, with a stats slot that can hold a PlayerStats
 * across a suspension; when resumed it records the result, sets the sign bit of label and calls
 * buildRoster again with null and itself.
 */
package app.roster2;

import com.selterex.domain.model.stats.season.PlayerStats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatsContinuation extends ContinuationImpl {
   public PlayerStats stats;
   public Object result;
   public int label;
   public final RosterViewModel owner;

   public StatsContinuation(RosterViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.buildRoster(null, this);
   }
}
