/*
 * Analytics event named "ad_install", normally used through its single INSTANCE.
 */
package analytics.events;

public final class AdInstall extends AnalyticsEvent {
   public static final AdInstall INSTANCE = new AdInstall("ad_install");

   public AdInstall(String name) {
      super(name);
   }

   /**
    * Equality depends only on the class, not the name, so the fixed hash code stays in step with
    * equals.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdInstall)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1943729506;
   }

   @Override
   public String toString() {
      return "AdInstall";
   }
}
