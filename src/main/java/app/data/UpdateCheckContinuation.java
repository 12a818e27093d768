/*
 * Resume frame for AppUpdateProcessor.processUpdate, re-entered with null and itself. Its fields
 * give room to hold a response, a list, an iterator and two int counters between suspensions.
 */
package app.data;

import com.selterex.domain.response.AppUpdateResponse;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateCheckContinuation extends ContinuationImpl {
   public Object result;
   public final AppUpdateProcessor this$0;
   /**
    * None of these fields is written here, so each starts as null or 0 until it is assigned from
    * outside this class.
    */
   public AppUpdateResponse response;
   public ArrayList list;
   public Iterator iterator;
   public int label;
   public int savedIndex;
   public int savedCount;

   public UpdateCheckContinuation(AppUpdateProcessor outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.processUpdate(null, this);
   }
}
