/*
 * Analytics event named "team_favorite_banner", normally used through its single INSTANCE.
 */
package analytics.events;

public final class TeamFavoriteBanner extends AnalyticsEvent {
   public static final TeamFavoriteBanner INSTANCE = new TeamFavoriteBanner("team_favorite_banner");

   public TeamFavoriteBanner(String name) {
      super(name);
   }

   /**
    * Equality is decided by class alone, regardless of name, keeping it consistent with the
    * constant hash code.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TeamFavoriteBanner)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1914299457;
   }

   @Override
   public String toString() {
      return "TeamFavoriteBanner";
   }
}
