/*
 * Analytics event named "purchase", normally used through its single INSTANCE.
 */
package analytics.events;

public final class Purchase extends AnalyticsEvent {
   public static final Purchase INSTANCE = new Purchase("purchase");

   public Purchase(String name) {
      super(name);
   }

   /**
    * Equality depends on class alone, which matches the one fixed hash code.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Purchase)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 766108059;
   }

   @Override
   public String toString() {
      return "Purchase";
   }
}
