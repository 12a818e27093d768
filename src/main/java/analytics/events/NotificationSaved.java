/*
 * Analytics event named "notification_saved", normally used through its single INSTANCE.
 */
package analytics.events;

public final class NotificationSaved extends AnalyticsEvent {
   public static final NotificationSaved INSTANCE = new NotificationSaved("notification_saved");

   public NotificationSaved(String name) {
      super(name);
   }

   /**
    * Every NotificationSaved equals every other, regardless of name, so hashCode can stay
    * constant.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationSaved)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1698791682;
   }

   @Override
   public String toString() {
      return "NotificationSaved";
   }
}
