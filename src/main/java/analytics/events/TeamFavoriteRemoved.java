/*
 * Analytics event named "team_favorite_removed", normally used through its single INSTANCE.
 */
package analytics.events;

public final class TeamFavoriteRemoved extends AnalyticsEvent {
   public static final TeamFavoriteRemoved INSTANCE = new TeamFavoriteRemoved("team_favorite_removed");

   public TeamFavoriteRemoved(String name) {
      super(name);
   }

   /**
    * All TeamFavoriteRemoved objects compare equal whatever their name, which agrees with the
    * fixed value hashCode returns.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TeamFavoriteRemoved)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -2079912403;
   }

   @Override
   public String toString() {
      return "TeamFavoriteRemoved";
   }
}
