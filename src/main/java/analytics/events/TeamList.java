/*
 * Analytics event named "team_list", normally used through its single INSTANCE.
 */
package analytics.events;

public final class TeamList extends AnalyticsEvent {
   public static final TeamList INSTANCE = new TeamList("team_list");

   public TeamList(String name) {
      super(name);
   }

   /**
    * Any two TeamList objects are equal regardless of name, consistent with the constant hash.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TeamList)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -179021759;
   }

   @Override
   public String toString() {
      return "TeamList";
   }
}
