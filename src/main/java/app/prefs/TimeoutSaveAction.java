/*
 * Stores one long value into the preferences object given as receiver, choosing the AppPreferences
 * key getter by variant: 0 uses getAppInstalledDate, 1 getAppReviewShown, 2 getEbKey and any other
 * value isKey. invoke builds a fresh copy through create with the receiver and completion, runs
 * invokeSuspend on it once with Unit and returns Unit. create maps any variant other than 0, 1 or
 * 2 to 3, so the copy still takes the same branch the original would.
 */
package app.prefs;

import kotlin.jvm.functions.Function2;

/**
 * Preferences edit action that stores a long value under one of four keys,
 * selected by {@code variant}.
 */
public final class TimeoutSaveAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    // Preferences holder whose keys are written.
    public final AppPreferences owner;

    // Value written to the selected key.
    public final long timeoutMillis;

    /**
     * variant is not range-checked here; invokeSuspend treats anything but 0, 1 or 2 like 3.
     */
    public TimeoutSaveAction(AppPreferences owner, long timeoutMillis, kotlin.coroutines.Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
    }

    // Selects the key that receives the value.
    public final int variant;

    // Scope, builder, or receiver supplied by the current coroutine operation.
    public Object receiver;

    @Override
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        // All four branches behave identically, since the variant only matters in create and
        // invokeSuspend; the copy's return value is ignored and Unit is returned.
        switch (variant) {
            case 0: ((app.prefs.TimeoutSaveAction) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE); return kotlin.Unit.INSTANCE;
            case 1: ((app.prefs.TimeoutSaveAction) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE); return kotlin.Unit.INSTANCE;
            case 2: ((app.prefs.TimeoutSaveAction) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE); return kotlin.Unit.INSTANCE;
            default: ((app.prefs.TimeoutSaveAction) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE); return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(final java.lang.Object receiver,
            kotlin.coroutines.Continuation completion) {
        // Each branch copies owner and timeoutMillis into a new action with the given completion,
        // then stores the receiver that invokeSuspend later reads. For example, variant -1 or 9
        // falls to default and yields a copy with variant 3, which still writes under isKey.
        switch (variant) {
            case 0: {
                long timeoutMillis = this.timeoutMillis;
                TimeoutSaveAction preferencesmapped = new TimeoutSaveAction(owner, timeoutMillis, completion, 0);
                preferencesmapped.receiver = receiver;
                return preferencesmapped;
            }
            case 1: {
                long timeoutMillis = this.timeoutMillis;
                TimeoutSaveAction preferencesmapped = new TimeoutSaveAction(owner, timeoutMillis, completion, 1);
                preferencesmapped.receiver = receiver;
                return preferencesmapped;
            }
            case 2: {
                long timeoutMillis = this.timeoutMillis;
                TimeoutSaveAction preferencesmapped = new TimeoutSaveAction(owner, timeoutMillis, completion, 2);
                preferencesmapped.receiver = receiver;
                return preferencesmapped;
            }
            default: {
                long timeoutMillis = this.timeoutMillis;
                TimeoutSaveAction preferencesmapped = new TimeoutSaveAction(owner, timeoutMillis, completion, 3);
                preferencesmapped.receiver = receiver;
                return preferencesmapped;
            }
        }
    }

    @Override
    public final java.lang.Object invokeSuspend(
            java.lang.Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrow if the previous step failed, then write the value.
        switch (this.variant) {
            case 0: {
                z3.d_2.T(result);
                // receiver is set only by create, so this cast expects the receiver passed to
                // invoke to be a MutablePreferences; another type throws ClassCastException.
                androidx.datastore.preferences.core.MutablePreferences identity = (androidx.datastore.preferences.core.MutablePreferences) receiver;
                {
                    long timeoutMillis = this.timeoutMillis;
                    // The long is boxed to Long before set, so a timeoutMillis of 1500 is stored
                    // as Long 1500 under the key from getAppInstalledDate.
                    identity.set(owner.getAppInstalledDate(), new java.lang.Long(timeoutMillis));
                }
                break;
            }
            case 1: {
                z3.d_2.T(result);
                androidx.datastore.preferences.core.MutablePreferences identity = (androidx.datastore.preferences.core.MutablePreferences) receiver;
                {
                    long timeoutMillis = this.timeoutMillis;
                    // Same write as variant 0, but under the key returned by getAppReviewShown.
                    identity.set(owner.getAppReviewShown(), new java.lang.Long(timeoutMillis));
                }
                break;
            }
            case 2: {
                z3.d_2.T(result);
                androidx.datastore.preferences.core.MutablePreferences identity = (androidx.datastore.preferences.core.MutablePreferences) receiver;
                {
                    long timeoutMillis = this.timeoutMillis;
                    // Same write, under the key returned by getEbKey.
                    identity.set(owner.getEbKey(), new java.lang.Long(timeoutMillis));
                }
                break;
            }
            default: {
                z3.d_2.T(result);
                androidx.datastore.preferences.core.MutablePreferences identity = (androidx.datastore.preferences.core.MutablePreferences) receiver;
                {
                    long timeoutMillis = this.timeoutMillis;
                    // Reached for variant 3 and for any other value outside 0 to 2.
                    identity.set(owner.isKey(), new java.lang.Long(timeoutMillis));
                }
                break;
            }
        }
        // Every branch breaks out to here, so Unit is returned after exactly one write.
        return kotlin.Unit.INSTANCE;
    }
}
