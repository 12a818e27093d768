/*
 * Pairs a SwitchingProvider2 with an int index; the constructor takes the reference first.
 */
package app.injection;

public final class IndexedRef {
    public final int index;
    public final SwitchingProvider2 ref;

    public IndexedRef(SwitchingProvider2 ref, int index) {
        this.index = index;
        this.ref = ref;
    }
}
