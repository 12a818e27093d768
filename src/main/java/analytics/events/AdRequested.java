/*
 * Analytics event named "ad_requested", normally used through its single INSTANCE.
 */
package analytics.events;

public final class AdRequested extends AnalyticsEvent {
   public static final AdRequested INSTANCE = new AdRequested("ad_requested");

   public AdRequested(String name) {
      super(name);
   }

   /**
    * Every AdRequested equals every other, whatever name it carries, so one fixed hash code
    * suffices.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdRequested)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1051609009;
   }

   @Override
   public String toString() {
      return "AdRequested";
   }
}
