/*
 * Suspension state for ScheduleRepository.refreshIfStale. invokeSuspend stores the resume value,
 * flags the label and calls that method again with this object.
 */
package analytics.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatLeadersContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ScheduleRepository repository;
   /**
    * A second repository reference kept across a suspension for the resumed method to read.
    */
   public ScheduleRepository target;

   public StatLeadersContinuation(ScheduleRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.refreshIfStale(this);
   }
}
