/*
 * Analytics event named "ad_tapped", normally used through its single INSTANCE.
 */
package analytics.events;

public final class AdClicked extends AnalyticsEvent {
   public static final AdClicked INSTANCE = new AdClicked("ad_tapped");

   public AdClicked(String name) {
      super(name);
   }

   /**
    * Every AdClicked equals every other, whatever name it was built with, which is why hashCode
    * can return one fixed number.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdClicked)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1254192426;
   }

   @Override
   public String toString() {
      return "AdClicked";
   }
}
