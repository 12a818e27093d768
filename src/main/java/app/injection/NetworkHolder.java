/*
 * Wraps one SwitchingProvider, kept unchanged in the final field network.
 */
package app.injection;

public final class NetworkHolder {
    public final SwitchingProvider network;

    public NetworkHolder(SwitchingProvider network) {
        this.network = network;
    }
}
