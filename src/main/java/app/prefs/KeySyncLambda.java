/*
 * Writes one string preference inside a DataStore edit: classId picks one of seven
 * SettingsRepository keys and key is the string stored, while value holds the MutablePreferences
 * being edited. create makes a fresh copy with the same string, repository and classId and binds
 * the preferences to it; invoke runs that copy immediately and it returns Unit in one step. Ids 0,
 * 1, 2 and 4 write with MutablePreferences.set, while 3, 5 and 6 go through
 * ComposeViewUtils.setOrRemove, so only those three route the string through that helper.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import app.ui.compose.ComposeViewUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class KeySyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The string stored under the selected key; the key itself comes from the repository getter
     * chosen by classId.
     */
    public final String key;
    public Object value;
    // selects which preference key this lambda writes
    public final int classId;
    public final SettingsRepository sync;

    public KeySyncLambda(
        SettingsRepository settingsRepository,
        String s,
        Continuation continuation,
        int arg
    ) {
        // Arity 2 matches the two arguments invoke receives, the preferences and the continuation.
        super(2, continuation);
        this.classId = arg;
        this.sync = settingsRepository;
        this.key = s;
    }

    @Override
    public Continuation create(Object object, Continuation continuation2) {

        // Ids 0 to 5 are kept; anything else, such as 8 or -2, becomes 6, which selects
        // getTimeZone().
        String s = key;
        SettingsRepository settingsRepository = sync;

        switch (this.classId) {
            case 0: {
                KeySyncLambda lambda = new KeySyncLambda(
                    settingsRepository,
                    s,
                    continuation2,
                    0
                );
                lambda.value = object;
                return lambda;
            }
            case 1: {
                KeySyncLambda lambda = new KeySyncLambda(
                    settingsRepository,
                    s,
                    continuation2,
                    1
                );
                lambda.value = object;
                return lambda;
            }
            case 2: {
                KeySyncLambda lambda = new KeySyncLambda(
                    settingsRepository,
                    s,
                    continuation2,
                    2
                );
                lambda.value = object;
                return lambda;
            }
            case 3: {
                KeySyncLambda lambda = new KeySyncLambda(
                    settingsRepository,
                    s,
                    continuation2,
                    3
                );
                lambda.value = object;
                return lambda;
            }
            case 4: {
                KeySyncLambda lambda = new KeySyncLambda(
                    settingsRepository,
                    s,
                    continuation2,
                    4
                );
                lambda.value = object;
                return lambda;
            }
            case 5: {
                KeySyncLambda lambda = new KeySyncLambda(
                    settingsRepository,
                    s,
                    continuation2,
                    5
                );
                lambda.value = object;
                return lambda;
            }
            default: {
                KeySyncLambda lambda = new KeySyncLambda(
                    settingsRepository,
                    s,
                    continuation2,
                    6
                );
                lambda.value = object;
                return lambda;
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Both paths cast the first argument to MutablePreferences and run a fresh copy, so a
        // wrong argument type throws ClassCastException before any write.
        if (this.classId != 6) {
            return ((KeySyncLambda)
                this.create((MutablePreferences) object, (Continuation) object2)
            ).invokeSuspend(Unit.INSTANCE);
        }

        return ((KeySyncLambda)
            this.create((MutablePreferences) object, (Continuation) object2)
        ).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public Object invokeSuspend(Object object) {
        int switchValue = this.classId;
        kotlin.Unit unit  = kotlin.Unit.INSTANCE;


        String s0 = key;
        SettingsRepository settingsRepository0 = sync;


        // Example: classId 2 with key "on" stores "on" under getShowTV() and returns Unit.
        switch (switchValue) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke resumes with Unit, so this rethrows only when a caller resumes with a
                // failed Result.
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getMode(), s0);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getShowRadio(), s0);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getShowTV(), s0);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // Unlike the plain set cases, this id passes the string to setOrRemove together
                // with the preferences and the key.
                ComposeViewUtils.setOrRemove((MutablePreferences)value, settingsRepository0.getStatLeadersFilter(), s0);
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ((MutablePreferences)value).set(settingsRepository0.getTeamScheduleType(), s0);
                return unit;
            case 5:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // Uses the same setOrRemove path as the stat leaders filter case.
                ComposeViewUtils.setOrRemove((MutablePreferences)value, settingsRepository0.getTemperature(), s0);
                return unit;
            // Covers classId 6 and any id outside 0 to 5.
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ComposeViewUtils.setOrRemove((MutablePreferences)value, settingsRepository0.getTimeZone(), s0);
                return unit;
        }

    }
}
