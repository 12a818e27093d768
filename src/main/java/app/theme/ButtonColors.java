/*
 * Derives three button colours from a ThemePalette: container and content copy onSecondary and
 * primary of its ripple ColorScheme, and the disabled container takes a fixed literal on light
 * palettes.
 */
package app.theme;

import b2.DrawOptions;

public final class ButtonColors {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;

    public ButtonColors(ThemePalette themePalette) {
        ColorScheme colorScheme = themePalette.ripple;
        this.containerColor = colorScheme.onSecondary;
        this.contentColor = colorScheme.primary;
        this.disabledContainerColor = themePalette.isLight ? DrawOptions.fromArgb(4292861919L) : colorScheme.onSecondary;
    }
}
