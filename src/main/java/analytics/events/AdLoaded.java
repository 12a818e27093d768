/*
 * Analytics event named "ad_loaded", normally used through its single INSTANCE.
 */
package analytics.events;

public final class AdLoaded extends AnalyticsEvent {
   public static final AdLoaded INSTANCE = new AdLoaded("ad_loaded");

   public AdLoaded(String name) {
      super(name);
   }

   /**
    * All AdLoaded objects are equal to each other, matching the constant returned by hashCode.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdLoaded)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1409031842;
   }

   @Override
   public String toString() {
      return "AdLoaded";
   }
}
