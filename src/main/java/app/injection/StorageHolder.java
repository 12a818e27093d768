/*
 * Wraps one SwitchingProvider in the final field storage, fixed when constructed.
 */
package app.injection;

public final class StorageHolder {
    public final SwitchingProvider storage;

    public StorageHolder(SwitchingProvider storage) {
        this.storage = storage;
    }
}
