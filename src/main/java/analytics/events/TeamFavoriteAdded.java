/*
 * Analytics event named "team_favorite_added", normally used through its single INSTANCE.
 */
package analytics.events;

public final class TeamFavoriteAdded extends AnalyticsEvent {
   public static final TeamFavoriteAdded INSTANCE = new TeamFavoriteAdded("team_favorite_added");

   public TeamFavoriteAdded(String name) {
      super(name);
   }

   /**
    * Every TeamFavoriteAdded equals every other, whatever name it was given, so one fixed hash
    * code suffices.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TeamFavoriteAdded)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -2140805619;
   }

   @Override
   public String toString() {
      return "TeamFavoriteAdded";
   }
}
