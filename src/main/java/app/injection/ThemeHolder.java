/*
 * Holds one SwitchingProvider in the final field theme, set at construction.
 */
package app.injection;

public final class ThemeHolder {
    public final SwitchingProvider theme;

    public ThemeHolder(SwitchingProvider theme) {
        this.theme = theme;
    }
}
