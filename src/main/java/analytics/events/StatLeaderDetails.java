/*
 * Analytics event named "stat_leaders_details" that records a tab index and a stat index.
 * Equality, hashing and toString all use both numbers.
 */
package analytics.events;

import strings.StringBuilderUtil;

public final class StatLeaderDetails extends AnalyticsEvent {
   public final int statIndex;
   public final int tabIndex;

   /**
    * Arguments come tab first and stat second, the same order in which the fields are compared and
    * printed.
    */
   public StatLeaderDetails(int tabIndex, int statIndex) {
      super("stat_leaders_details");
      this.tabIndex = tabIndex;
      this.statIndex = statIndex;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatLeaderDetails)) {
         return false;
      } else {
         StatLeaderDetails that = (StatLeaderDetails)other;
         if (this.tabIndex != that.tabIndex) {
            return false;
         } else {
            return this.statIndex == that.statIndex;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two indexes with a multiplier of 31: tab 2 and stat 3 give 2 * 31 + 3 = 65,
      // while tab 3 and stat 2 give 95, so swapped indexes hash differently.
      int result = Integer.hashCode(this.tabIndex) * 31;
      return Integer.hashCode(this.statIndex) + result;
   }

   @Override
   public String toString() {
      return StringBuilderUtil.wrapPair(this.tabIndex, this.statIndex, "StatLeaderDetails(tabIndex=", ", statIndex=", ")");
   }
}
