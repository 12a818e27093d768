/*
 * Writes one boolean preference inside a DataStore edit: classId picks which of eight
 * SettingsRepository keys receives flag, and value holds the MutablePreferences being edited.
 * create builds a fresh copy with the same flag, repository and classId and binds the preferences
 * to it; invoke does that and immediately runs invokeSuspend, which sets the key and returns Unit
 * without suspending. For example, classId 1 with flag true stores true under getKeepScreenOn().
 * The preferences are attached only by create, so invokeSuspend must run on a copy made there, not
 * on an instance built straight from the constructor.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The boolean written to the selected key; copied unchanged into every instance create makes.
     */
    public final boolean flag;
    /**
     * The MutablePreferences being edited; stays null until create sets it, and invokeSuspend
     * casts it and calls set on it, so a null here fails at that call.
     */
    public Object value;
    // selects which preference key this lambda writes
    public final int classId;
    /**
     * Supplies the key objects; each case of invokeSuspend calls one getter on it.
     */
    public final SettingsRepository sync;

    public FlagSyncLambda(
        SettingsRepository settingsRepository,
        boolean z,
        Continuation continuation,
        int arg
    ) {
        // Arity 2 matches the two arguments invoke receives: the preferences and the continuation.
        super(2, continuation);
        this.classId = arg;
        this.sync = settingsRepository;
        this.flag = z;
    }

    @Override
    public Continuation create(Object object, Continuation continuation2) {

        // Every branch builds the same kind of copy and only classId differs; values 0 to 6 are
        // kept and anything else, such as 9 or -1, becomes 7.
        boolean z  = flag;
        SettingsRepository settingsRepository = sync;

        switch (this.classId) {
            case 0: {
                FlagSyncLambda lambda = new FlagSyncLambda(
                    settingsRepository,
                    z,
                    continuation2,
                    0
                );
                lambda.value = object;
                return lambda;
            }
            case 1: {
                FlagSyncLambda lambda = new FlagSyncLambda(
                    settingsRepository,
                    z,
                    continuation2,
                    1
                );
                lambda.value = object;
                return lambda;
            }
            case 2: {
                FlagSyncLambda lambda = new FlagSyncLambda(
                    settingsRepository,
                    z,
                    continuation2,
                    2
                );
                lambda.value = object;
                return lambda;
            }
            case 3: {
                FlagSyncLambda lambda = new FlagSyncLambda(
                    settingsRepository,
                    z,
                    continuation2,
                    3
                );
                lambda.value = object;
                return lambda;
            }
            case 4: {
                FlagSyncLambda lambda = new FlagSyncLambda(
                    settingsRepository,
                    z,
                    continuation2,
                    4
                );
                lambda.value = object;
                return lambda;
            }
            case 5: {
                FlagSyncLambda lambda = new FlagSyncLambda(
                    settingsRepository,
                    z,
                    continuation2,
                    5
                );
                lambda.value = object;
                return lambda;
            }
            case 6: {
                FlagSyncLambda lambda = new FlagSyncLambda(
                    settingsRepository,
                    z,
                    continuation2,
                    6
                );
                lambda.value = object;
                return lambda;
            }
            default: {
                FlagSyncLambda lambda = new FlagSyncLambda(
                    settingsRepository,
                    z,
                    continuation2,
                    7
                );
                lambda.value = object;
                return lambda;
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The first argument is cast to MutablePreferences, so anything else throws
        // ClassCastException before any write; both paths run a freshly created copy.
        if (this.classId != 5) {
            return ((FlagSyncLambda)
                this.create((MutablePreferences) object, (Continuation) object2)
            ).invokeSuspend(Unit.INSTANCE);
        }

        return ((FlagSyncLambda)
            this.create((MutablePreferences) object, (Continuation) object2)
        ).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public Object invokeSuspend(Object object) {
        // Each case rethrows a failed resume value, writes flag under its key and returns Unit, so
        // the lambda finishes in one step.
        int switchValue = this.classId;
        kotlin.Unit unit  = kotlin.Unit.INSTANCE;


        boolean flag0 = flag;
        SettingsRepository settingsRepository0 = sync;


        switch (switchValue) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke passes Unit.INSTANCE, which is not a failure, so this throws only when a
                // caller resumes with a failed Result.
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getHideTodayScores(), flag0);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getKeepScreenOn(), flag0);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getLockPortrait(), flag0);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getShowHeadshots(), flag0);
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getShowLogos(), flag0);
                return unit;
            case 5:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getLongTeamNames(), flag0);
                return unit;
            case 6:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getShowOddsList(), flag0);
                return unit;
            // Reached for classId 7 and for any value outside 0 to 6, so an unknown id writes
            // under getShowWeatherList() rather than failing.
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getShowWeatherList(), flag0);
                return unit;
        }

    }
}
