/*
 * Holds one padding default, built once from ColorValue.defaultValue and 2 and shared by all
 * users.
 */
package app.schedule.items;

import components.InstantContinuation;

import graphics.ColorValue;

public abstract class ListDefaults {
    public static final InstantContinuation defaultPadding = new InstantContinuation(ColorValue.defaultValue, 2);
}
