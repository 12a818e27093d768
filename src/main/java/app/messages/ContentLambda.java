/*
 * Wraps a Content as a two-argument function that takes an r_2 and an Integer of flags, calls
 * ScoreComposablesKt.renderContent on the Content, and returns Unit. The constructor used fixes
 * kind: the one-argument constructor gives kind 0 and the two-argument one gives kind 1, whatever
 * its int argument is.
 */
package app.messages;

import app.functions2.b_2;
import app.functions2.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
   public final int kind;
   public final Content target;

   public ContentLambda(Content target, int i) {
      this.kind = 1;
      this.target = target;
   }

   @Override  // kotlin.jvm.functions.Function2
   public final Object invoke(Object p1, Object p2) {
      r_2 composer = (r_2)p1;
      Integer flags = (Integer)p2;
      // kind 0 may skip rendering, kind 1 always renders with updated flags
      switch (this.kind) {
         case 0: {
            int i = flags;
            // With flags 2, O gets 0 and false because 2 & 3 equals 2; with flags 3, it gets 1 and
            // true.
            if (composer.O(i & 1, (i & 3) != 2)) {
               ScoreComposablesKt.renderContent(this.target, composer, 0);
            } else {
               composer.R();
            }
            return Unit.INSTANCE;
         }
         default: {
            // Kind 1 never checks the incoming flags and always renders.
            int changed = b_2.C(1);
            ScoreComposablesKt.renderContent(this.target, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }

   public ContentLambda(Content target) {
      this.kind = 0;
      this.target = target;
   }
}
