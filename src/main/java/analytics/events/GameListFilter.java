/*
 * Analytics event named "game_list_filter", normally used through its single INSTANCE.
 */
package analytics.events;

public final class GameListFilter extends AnalyticsEvent {
   public static final GameListFilter INSTANCE = new GameListFilter("game_list_filter");

   public GameListFilter(String name) {
      super(name);
   }

   /**
    * All GameListFilter objects compare equal whatever their name, consistent with the fixed hash
    * code below.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GameListFilter)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -575546270;
   }

   @Override
   public String toString() {
      return "GameListFilter";
   }
}
