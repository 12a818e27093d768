package app.prefs;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through a {@link PreferenceFlowMapper}
 * built for the selected variant.
 */
public final class FlowCollectorAdapter implements Flow {

    // Variant handed to the downstream mapper.
    public final int variant;

    // Source flow being mapped by this operator.
    public final Flow upstream;

    // Object handed to the mapper for transforming each value.
    public final PreferenceHolder transform;

    /**
     * @param upstream upstream flow being adapted.
     * @param transform object handed to the mapper for each emitted value.
     * @param variant variant handed to the mapper.
     */
    public FlowCollectorAdapter(Flow upstream, PreferenceHolder transform, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.transform = transform;
    }

    /**
     * Collects emissions from the upstream flow.
     *
     * @param collector downstream collector receiving mapped values.
     * @param continuation continuation used to suspend when upstream work completes.
     */
    @Override
    public final java.lang.Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // A new mapper is built for every collect call. Any variant other than 0 is passed on as
        // 1.
        switch (variant) {
            case 0: {
                PreferenceFlowMapper prefContinuation1 = new PreferenceFlowMapper(collector, transform, 0);
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                java.lang.Object result = upstream.collect(prefContinuation1, continuation);
                // The suspension marker is passed through so the caller suspends. Any other
                // upstream result is replaced by Unit.
                return result == suspended ? result : kotlin.Unit.INSTANCE;
            }
            default: {
                PreferenceFlowMapper prefContinuation1 = new PreferenceFlowMapper(collector, transform, 1);
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                java.lang.Object result = upstream.collect(prefContinuation1, continuation);
                return result == suspended ? result : kotlin.Unit.INSTANCE;
            }
        }
    }
}
