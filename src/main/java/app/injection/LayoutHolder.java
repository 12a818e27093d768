/*
 * Holds one SwitchingProvider in the final field layout, fixed at construction.
 */
package app.injection;

public final class LayoutHolder {
    public final SwitchingProvider layout;

    public LayoutHolder(SwitchingProvider layout) {
        this.layout = layout;
    }
}
