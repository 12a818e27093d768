/*
 * Keeps a single SwitchingProvider, passed at construction, in the final field navigator.
 */
package app.injection;

public final class NavigationHolder {
    public final SwitchingProvider navigator;

    public NavigationHolder(SwitchingProvider navigator) {
        this.navigator = navigator;
    }
}
