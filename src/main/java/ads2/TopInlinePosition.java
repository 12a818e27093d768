/*
 * A singleton AdViewCallback built with the name "top"; any TopInlinePosition equals any other,
 * and its hash is a fixed constant to match.
 */
package ads2;

import analytics.events.AdViewCallback;

public final class TopInlinePosition extends AdViewCallback {
   public static final TopInlinePosition INSTANCE = new TopInlinePosition("top");

   public TopInlinePosition(String name) {
      super(name);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         boolean matches;
         if(other instanceof TopInlinePosition) {
            matches = true;
         } else {
            matches = false;
         }

         return matches;
      }
   }

   @Override
   public int hashCode() {
      return -760679719;
   }

   @Override
   public String toString() {
      // Returns "Top" whatever name was given to the constructor.
      return "Top";
   }
}
