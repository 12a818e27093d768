/*
 * A cold Flow that feeds upstream values through a PrefFlowMapper before they reach the caller's
 * collector. Each collect call builds a new mapper from the downstream collector, the shared
 * SettingsStore and a mapping id, then collects upstream into it with the caller's continuation.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class GuardedSyncCollector implements Flow {
    // selects which mapping the downstream collector applies
    public final int classId;
    /**
     * The flow whose values the mapper receives; collected anew on every collect call.
     */
    public final Flow upstream;
    public final SettingsStore config;

    public GuardedSyncCollector(Flow flow, SettingsStore settingsStore, int arg) {
        this.classId = arg;
        this.upstream = flow;
        this.config = settingsStore;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object obj;

        // Ids 0 to 2 are passed on as they are; any other id, such as 7, reaches the mapper as 3.
        switch (this.classId) {
            case 0: {
                PrefFlowMapper mapper = new PrefFlowMapper(
                    collector,
                    config,
                    0
                );
                obj = upstream.collect(mapper, continuation);
                // Returning the suspension marker unchanged lets the caller's coroutine resume
                // later; any other completion is reported as Unit.
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }

                return Unit.INSTANCE;
            }
            case 1: {
                PrefFlowMapper mapper = new PrefFlowMapper(
                    collector,
                    config,
                    1
                );
                obj = upstream.collect(mapper, continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }

                return Unit.INSTANCE;
            }
            case 2: {
                PrefFlowMapper mapper = new PrefFlowMapper(
                    collector,
                    config,
                    2
                );
                obj = upstream.collect(mapper, continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }

                return Unit.INSTANCE;
            }
            default: {
                PrefFlowMapper mapper = new PrefFlowMapper(
                    collector,
                    config,
                    3
                );
                obj = upstream.collect(mapper, continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }

                return Unit.INSTANCE;
            }
        }
    }
}
