/*
 * Analytics event named "draft", normally used through its single INSTANCE.
 */
package analytics.events;

public final class Draft extends AnalyticsEvent {
   public static final Draft INSTANCE = new Draft("draft");

   public Draft(String name) {
      super(name);
   }

   /**
    * Any two Draft objects are equal regardless of name, matching the fixed hash code.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Draft)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -928144453;
   }

   @Override
   public String toString() {
      return "Draft";
   }
}
