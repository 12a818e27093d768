/*
 * Analytics event named "ad_failed", normally used through its single INSTANCE.
 */
package analytics.events;

public final class AdFailed extends AnalyticsEvent {
   public static final AdFailed INSTANCE = new AdFailed("ad_failed");

   public AdFailed(String name) {
      super(name);
   }

   /**
    * Any two AdFailed objects compare equal regardless of name, and the constant hash code keeps
    * that consistent.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdFailed)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1224573658;
   }

   @Override
   public String toString() {
      return "AdFailed";
   }
}
