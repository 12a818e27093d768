/*
 * Analytics event named "stat_leaders", normally used through its single INSTANCE.
 */
package analytics.events;

public final class StatLeaders extends AnalyticsEvent {
   public static final StatLeaders INSTANCE = new StatLeaders("stat_leaders");

   public StatLeaders(String name) {
      super(name);
   }

   /**
    * Any two StatLeaders objects are equal regardless of name, which matches the constant hash
    * code.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatLeaders)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -855337424;
   }

   @Override
   public String toString() {
      return "StatLeaders";
   }
}
