/*
 * Analytics event named "draft_filter", normally used through its single INSTANCE.
 */
package analytics.events;

public final class DraftFilter extends AnalyticsEvent {
   public static final DraftFilter INSTANCE = new DraftFilter("draft_filter");

   public DraftFilter(String name) {
      super(name);
   }

   /**
    * Every DraftFilter equals every other, whatever name it holds, so hashCode returns one
    * constant.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DraftFilter)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1941806317;
   }

   @Override
   public String toString() {
      return "DraftFilter";
   }
}
