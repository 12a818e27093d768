/*
 * Encodes a ScheduleFilters value to a JSON string inside a coroutine, using the Json from the
 * Serializer, and yields null if encoding throws. invoke builds a fresh copy through create, which
 * binds the CoroutineScope, then runs invokeSuspend on that copy with Unit. Kind 0 and kind 1
 * follow the same path; they differ only in the kind carried forward.
 */
package app.settings2;

import app.serialization.Serializer;
import app.util.AppLogger;
import app.util.ErrorLogger;
import com.selterex.domain.model.schedule.filter.ScheduleFilters;

import java.util.logging.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveFiltersLambda extends SuspendLambda implements Function2 {

    /**
     * CoroutineScope bound by create. In this class it is read only as the source of the error
     * logger.
     */
    public Object scope;
    /**
     * Selects a branch in invoke, create and invokeSuspend. Any nonzero kind is copied forward as
     * 1.
     */
    public final int kind;
    public final Serializer encoderProvider;
    public final ScheduleFilters filters;

    public SaveFiltersLambda(final Serializer $encoderProvider, final ScheduleFilters $filters, final Continuation $completion, final int kind) {
        this.kind = kind;
        this.encoderProvider = $encoderProvider;
        this.filters = $filters;
        super(2, $completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final CoroutineScope p0 = (CoroutineScope) o;
        final Continuation p1 = (Continuation) o1;
        switch (this.kind) {
            default:
                return ((SaveFiltersLambda)this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
            case 0:
                return ((SaveFiltersLambda)this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        switch (this.kind) {
            default:
                // Every nonzero kind becomes 1 here, so the copy stays on the default branch.
                final SaveFiltersLambda saveFiltersLambda2 = new SaveFiltersLambda(this.encoderProvider, this.filters, completion, 1);
                saveFiltersLambda2.scope = value;
                return saveFiltersLambda2;
            case 0:
                final SaveFiltersLambda saveFiltersLambda3 = new SaveFiltersLambda(this.encoderProvider, this.filters, completion, 0);
                saveFiltersLambda3.scope = value;
                return saveFiltersLambda3;
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        String s = null;
        switch (this.kind) {
            default:
                // Rethrows if the incoming result is a failure, before any encoding starts.
                ResultKt.throwOnFailure(result);
                final CoroutineScope coroutineScope2 = (CoroutineScope)this.scope;
                try {
                    // encodeToString runs without suspending, so one pass through this body
                    // returns the string directly.
                    final String encodeToString = this.encoderProvider.json().encodeToString(ScheduleFilters.Companion.serializer(), this.filters);
                    return encodeToString;
                }
                catch (final Throwable e) {
                    final Logger logger = AppLogger.getLogger(coroutineScope2);
                    ErrorLogger.report(e);
                    AppLogger.logError("encode: " + (Object)this.filters, e, logger, true);
                    return null;
                }
            case 0:
                ResultKt.throwOnFailure(result);
                final CoroutineScope coroutineScope3 = (CoroutineScope)this.scope;
                try {
                    final String encodeToString2 = this.encoderProvider.json().encodeToString(ScheduleFilters.Companion.serializer(), this.filters);
                    return encodeToString2;
                }
                catch (final Throwable e2) {
                    final Logger logger2 = AppLogger.getLogger(coroutineScope3);
                    ErrorLogger.report(e2);
                    AppLogger.logError("encode: " + (Object)this.filters, e2, logger2, true);
                    // s is never assigned, so this branch returns null too, the same as the
                    // default branch.
                    return s;
                }
        }
    }
}
