/*
 * Builds sixteen theme colours from ThemePalette.isLight, each either a Colors constant or an ARGB
 * literal turned into a colour long by DrawOptions. onSurface, onBackground and inverseSurface
 * ignore the flag, and ButtonColors reads primary and onSecondary from the palette's ripple
 * scheme.
 */
package app.theme;

import b2.DrawOptions;

public final class ColorScheme {
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long secondary;
    public final long onSecondary;
    public final long tertiary;
    public final long background;
    public final long surface;
    public final long onSurface;
    public final long onBackground;
    public final long error;
    public final long onError;
    public final long outline;
    public final long scrim;
    public final long shadow;
    public final long inverseSurface;

    public ColorScheme(ThemePalette themePalette) {
        this.primary = themePalette.isLight ? Colors.colorWhite : Colors.colorBlack;
        this.onPrimary = themePalette.isLight ? Colors.colorWhite : DrawOptions.fromArgb(4279703319L);
        this.primaryContainer = themePalette.isLight ? Colors.colorWhite : DrawOptions.fromArgb(4280361249L);
        this.secondary = DrawOptions.fromArgb(themePalette.isLight ? 4283453520L : 4290822336L);
        // onSecondary and surface are built from the same two literals, so they are equal on every
        // palette.
        this.onSecondary = themePalette.isLight ? DrawOptions.fromArgb(4293980400L) : DrawOptions.fromArgb(4280821800L);
        this.tertiary = themePalette.isLight ? Colors.colorWhite : DrawOptions.fromArgb(4280032286L);
        this.background = themePalette.isLight ? Colors.colorWhite : Colors.colorBlack;
        this.surface = themePalette.isLight ? DrawOptions.fromArgb(4293980400L) : DrawOptions.fromArgb(4280821800L);
        // onSurface repeats the literal of Colors.colorBlack, and onBackground that of
        // Colors.colorMint, by value only; editing Colors leaves them as they are.
        this.onSurface = DrawOptions.fromArgb(4278190080L);
        this.onBackground = DrawOptions.fromArgb(4292086282L);
        this.error = themePalette.isLight ? Colors.colorWhite : DrawOptions.fromArgb(4281019179L);
        this.onError = DrawOptions.fromArgb(themePalette.isLight ? 4294638330L : 4279242768L);
        // outline is the only field here built with fromArgbInt from int literals; every other
        // literal is a long passed to fromArgb.
        this.outline = DrawOptions.fromArgbInt(themePalette.isLight ? 1627387353 : 486536665);
        this.scrim = DrawOptions.fromArgb(themePalette.isLight ? 4294375158L : 4279769112L);
        this.shadow = themePalette.isLight ? DrawOptions.fromArgb(4293980400L) : Colors.colorBlack;
        this.inverseSurface = DrawOptions.fromArgb(4293690925L);
    }
}
