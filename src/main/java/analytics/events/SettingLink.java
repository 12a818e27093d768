/*
 * Analytics event named "setting_link", normally used through its single INSTANCE.
 */
package analytics.events;

public final class SettingLink extends AnalyticsEvent {
   public static final SettingLink INSTANCE = new SettingLink("setting_link");

   public SettingLink(String name) {
      super(name);
   }

   /**
    * All SettingLink objects compare equal regardless of name, so hashCode returns a single
    * constant.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SettingLink)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1086640240;
   }

   @Override
   public String toString() {
      return "SettingLink";
   }
}
