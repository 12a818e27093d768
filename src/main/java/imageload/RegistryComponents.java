/*
 * Holder that a ComponentRegistry reads, list by list, in its first constructor.
 */
package imageload;

import java.util.List;

public final class RegistryComponents {
    public final List decoders;
    public final List encoders;
    public final List fetchers;
    public final List modelLoaders;
    public final List transcoders;

    /**
     * Each list is stored by reference as given, with no null check, so changes the caller makes
     * later show through.
     */
    public RegistryComponents(List decoders, List encoders, List fetchers, List modelLoaders, List transcoders) {
        this.decoders = decoders;
        this.encoders = encoders;
        this.fetchers = fetchers;
        this.modelLoaders = modelLoaders;
        this.transcoders = transcoders;
    }
}
