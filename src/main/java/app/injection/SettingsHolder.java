/*
 * Keeps a single SwitchingProvider, given at construction, in the final field settings.
 */
package app.injection;

public final class SettingsHolder {
    public final SwitchingProvider settings;

    public SettingsHolder(SwitchingProvider settings) {
        this.settings = settings;
    }
}
