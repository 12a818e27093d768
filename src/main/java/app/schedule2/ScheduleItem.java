/*
 * Common type for schedule list entries such as AdItem and NoConnectionMessage.
 */
package app.schedule2;

public interface ScheduleItem {}
