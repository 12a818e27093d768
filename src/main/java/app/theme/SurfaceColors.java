/*
 * Derives nine surface colours from ThemePalette.isLight: most choose between two ARGB literals,
 * surfaceHighest and surfaceBorder are fixed, and surfaceOverlay is Colors.colorWhite on light
 * palettes or colorBlack on dark ones, passed through ColorValue.withAlpha(0.85f).
 */
package app.theme;

import b2.ColorValue;
import b2.DrawOptions;

public final class SurfaceColors {
    public final long surfaceLowest;
    public final long surfaceLow;
    public final long surfaceContainer;
    public final long surfaceHigh;
    public final long surfaceHighest;
    public final long surfaceDim;
    public final long surfaceBright;
    public final long surfaceBorder;
    public final long surfaceOverlay;

    public SurfaceColors(ThemePalette themePalette) {
        this.surfaceLowest = DrawOptions.fromArgb(themePalette.isLight ? 4280625197L : 4291480266L);
        this.surfaceLow = DrawOptions.fromArgb(themePalette.isLight ? 4283520866L : 4288716960L);
        this.surfaceContainer = DrawOptions.fromArgb(themePalette.isLight ? 4285559159L : 4287401100L);
        // surfaceHigh's dark literal equals Colors.colorGrayMedium's, and surfaceHighest's on the
        // next line equals the dark hint and link colours of TextColors; they match by value only.
        this.surfaceHigh = DrawOptions.fromArgb(themePalette.isLight ? 4287269514L : 4286611584L);
        this.surfaceHighest = DrawOptions.fromArgb(4287730065L);
        this.surfaceBright = DrawOptions.fromArgb(themePalette.isLight ? 4292086282L : 4294919482L);
        this.surfaceDim = DrawOptions.fromArgb(themePalette.isLight ? 4293980400L : 4293980400L);
        this.surfaceBorder = DrawOptions.fromArgb(4282815486L);
        ColorValue.withAlpha(0.7f, themePalette.isLight ? Colors.colorWhite : DrawOptions.fromArgb(4292532954L));
        this.surfaceOverlay = ColorValue.withAlpha(0.85f, themePalette.isLight ? Colors.colorWhite : Colors.colorBlack);
    }
}
