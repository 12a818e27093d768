/*
 * Abstract AnalyticsEvent subclass that adds nothing beyond passing its name to the parent.
 */
package analytics.events;

public abstract class NamedEvent extends AnalyticsEvent {
   public NamedEvent(String name) {
      super(name);
   }
}
