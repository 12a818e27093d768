/*
 * A singleton AdViewCallback built with the name "bottom"; every instance of this class counts as
 * the same value.
 */
package ads2;

import analytics.events.AdViewCallback;

public final class BottomInlinePosition extends AdViewCallback {
   public static final BottomInlinePosition INSTANCE = new BottomInlinePosition("bottom");

   public BottomInlinePosition(String name) {
      super(name);
   }

   @Override
   public boolean equals(Object other) {
      // Equality rests on the class alone and not on the constructor's name, so two instances with
      // different names still compare equal.
      if(this == other) {
         return true;
      } else {
         boolean matches;
         if(other instanceof BottomInlinePosition) {
            matches = true;
         } else {
            matches = false;
         }

         return matches;
      }
   }

   @Override
   public int hashCode() {
      // A fixed hash keeps hashCode consistent with this class-only equality.
      return -1677145561;
   }

   @Override
   public String toString() {
      return "Bottom";
   }
}
