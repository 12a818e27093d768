/*
 * Analytics event named "apparel", normally used through its single INSTANCE.
 */
package analytics.events;

public final class Apparel extends AnalyticsEvent {
   public static final Apparel INSTANCE = new Apparel("apparel");

   public Apparel(String name) {
      super(name);
   }

   /**
    * Equality is decided by class alone, which keeps it consistent with the constant hash code.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Apparel)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1668774495;
   }

   @Override
   public String toString() {
      return "Apparel";
   }
}
