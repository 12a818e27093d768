/*
 * Builds four component colours from a ThemePalette, with the int argument picking the set: 1 and
 * 2 use literals chosen by isLight (2 also takes ColorValue.standardColor), and every other value
 * derives from the palette's own componentColors.
 */
package app.theme;

import b2.ColorValue;
import b2.DrawOptions;

public final class ComponentColors {
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long trackColor;

    public ComponentColors(ThemePalette themePalette, int i) {
        switch (i) {
            case 1:
                this.backgroundColor = themePalette.isLight ? DrawOptions.fromArgb(4293980400L) : Colors.colorBlack;
                this.contentColor = themePalette.isLight ? Colors.colorWhite : DrawOptions.fromArgb(4280032286L);
                this.borderColor = DrawOptions.fromArgb(themePalette.isLight ? 4280361249L : 4290427578L);
                this.trackColor = themePalette.isLight ? DrawOptions.fromArgb(4293980400L) : DrawOptions.fromArgb(4281282351L);
                return;
            case 2:
                this.backgroundColor = ColorValue.standardColor;
                this.contentColor = DrawOptions.fromArgb(4281821471L);
                this.borderColor = DrawOptions.fromArgb(themePalette.isLight ? 4290822336L : 4287664272L);
                this.trackColor = DrawOptions.fromArgb(themePalette.isLight ? 4293914607L : 4280295456L);
                return;
            default:
                // Precondition: themePalette.componentColors must already be set, since this
                // branch reads it; its content and background colours are swapped here.
                ComponentColors componentColors = themePalette.componentColors;
                this.backgroundColor = componentColors.contentColor;
                this.contentColor = componentColors.backgroundColor;
                this.borderColor = DrawOptions.fromArgb(themePalette.isLight ? 4280625197L : 4294638330L);
                // borderColor is assigned on the line above first, so trackColor is that border
                // passed through ColorValue.withAlpha(0.5f).
                this.trackColor = ColorValue.withAlpha(0.5f, this.borderColor);
                return;
        }
    }
}
