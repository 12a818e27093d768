/*
 * A marker interface that adds no members to Labeled.
 */
package app.ads.layout;

import ui.tabs.Labeled;

public interface CompositeMarker extends Labeled {}
