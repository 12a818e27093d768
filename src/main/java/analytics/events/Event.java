/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package analytics.events;

public interface Event {
}
