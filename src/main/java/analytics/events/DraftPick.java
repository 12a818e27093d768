/*
 * Analytics event named "draft_pick" that records which pick was made; it compares and hashes by
 * that number.
 */
package analytics.events;

import strings.StringBuilderUtil;

public final class DraftPick extends AnalyticsEvent {
   public final int pick;

   public DraftPick(int pick) {
      super("draft_pick");
      this.pick = pick;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DraftPick)) {
         return false;
      } else {
         DraftPick that = (DraftPick)other;
         return this.pick == that.pick;
      }
   }

   /**
    * Integer.hashCode returns the int itself, so a pick of 7 hashes to 7, which agrees with
    * equality on pick.
    */
   @Override
   public int hashCode() {
      return Integer.hashCode(this.pick);
   }

   @Override
   public String toString() {
      return StringBuilderUtil.wrap(this.pick, "DraftPick(pick=", ")");
   }
}
