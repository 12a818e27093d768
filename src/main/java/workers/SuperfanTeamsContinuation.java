/*
 * Suspension state for SuperfanWidgetWorker.buildGameItems. It saves a loop in progress, with its
 * destination collections, iterator and current element, so the method can continue after
 * resuming.
 */
package workers;

import com.selterex.app.worker.SuperfanWidgetWorker;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuperfanTeamsContinuation extends ContinuationImpl {
   /**
    * The three destination collections and the element field hold the output being filled at each
    * nesting level of the loop.
    */
   public Collection destination$iv$iv$iv;
   public Object result;
   public int label;
   public List collected;
   /**
    * Keeping the iterator means iteration resumes at the next element instead of starting over.
    */
   public Iterator iterator;
   public final SuperfanWidgetWorker worker;
   public Object item;
   public Object element$iv$iv;
   /**
    * The three step counters are int locals of buildGameItems saved across a suspension.
    */
   public int stepA;
   public int stepB;
   public int stepC;
   public Collection destination$iv$iv;
   public Collection destination$iv;
   public List $this$getTeams;

   public SuperfanTeamsContinuation(SuperfanWidgetWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // Passes null for the list; the list being processed is held in $this$getTeams and
      // collected.
      return this.worker.buildGameItems(null, this);
   }
}
