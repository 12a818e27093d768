/*
 * Suspension state for ScheduleRepository.fetchSchedule, which invokeSuspend re-enters with this
 * continuation.
 */
package analytics.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatLeadersFetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ScheduleRepository repository;

   public StatLeadersFetchContinuation(ScheduleRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.repository.fetchSchedule(this);
      // If fetchSchedule suspends again, its marker is passed straight back; any finished value is
      // wrapped in a new lp.n_2 before being returned.
      return $result == rp.a.COROUTINE_SUSPENDED ? $result : new lp.n_2($result);
   }
}
