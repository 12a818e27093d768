/*
 * Analytics event named "setting", normally used through its single INSTANCE.
 */
package analytics.events;

public final class Setting extends AnalyticsEvent {
   public static final Setting INSTANCE = new Setting("setting");

   public Setting(String name) {
      super(name);
   }

   /**
    * Any two Setting objects are equal whatever name they carry, consistent with the constant
    * hash.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Setting)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 153302646;
   }

   @Override
   public String toString() {
      return "Setting";
   }
}
