/*
 * Analytics event named "share_game", normally used through its single INSTANCE.
 */
package analytics.events;

public final class ShareGame extends AnalyticsEvent {
   public static final ShareGame INSTANCE = new ShareGame("share_game");

   public ShareGame(String name) {
      super(name);
   }

   /**
    * Every ShareGame equals every other, whatever name it holds, in step with the fixed hash code.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShareGame)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1811366121;
   }

   @Override
   public String toString() {
      return "ShareGame";
   }
}
