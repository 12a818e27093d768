/*
 * Keeps one SwitchingProvider, given at construction, in the final field clock.
 */
package app.injection;

public final class ClockHolder {
    public final SwitchingProvider clock;

    public ClockHolder(SwitchingProvider clock) {
        this.clock = clock;
    }
}
