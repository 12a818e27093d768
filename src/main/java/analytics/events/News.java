/*
 * Analytics event named "news" whose only payload is whether teams were being shown.
 */
package analytics.events;

public final class News extends AnalyticsEvent {
   public final boolean showingTeams;

   public News(boolean showingTeams) {
      super("news");
      this.showingTeams = showingTeams;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof News)) {
         return false;
      } else {
         News that = (News)other;
         return this.showingTeams == that.showingTeams;
      }
   }

   @Override
   public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible News values
      // always hash apart.
      return Boolean.hashCode(this.showingTeams);
   }

   @Override
   public String toString() {
      return "News(showingTeams=" + this.showingTeams + ")";
   }
}
