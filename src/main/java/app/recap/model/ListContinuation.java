/*
 * Holds the suspended state of RecapViewModel.buildRecap: two strings, two lists, two ArrayLists
 * and the last result. When resumed it re-enters buildRecap with a null first argument and itself.
 */
package app.recap.model;

import java.util.ArrayList;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
   public String L$0;
   public List L$1;
   public List L$2;
   public ArrayList L$3;
   public ArrayList L$4;
   public String L$5;
   public Object result;
   public int label;
   public final RecapViewModel this$0;

   public ListContinuation(RecapViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets bit 31 of label, so a label of 2 becomes 0x80000002.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.buildRecap(null, this);
      return outcome;
   }
}
