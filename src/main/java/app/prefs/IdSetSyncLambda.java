/*
 * Writes a set of ids into a DataStore edit as the string ExposureUpdater.toCsv makes from it,
 * under getDraftFilterTeams() when classId is 0 and getFavoriteTeamIds() otherwise. create copies
 * the repository, the set and a normalised classId and binds the MutablePreferences to value;
 * invoke runs that copy at once, and it finishes in one step with Unit. The string goes through
 * ComposeViewUtils.setOrRemove, so a null set arrives there as null rather than as a string.
 */
package app.prefs;

import java.util.Set;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.ui.compose.ComposeViewUtils;
import app.util.ExposureUpdater;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IdSetSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ids to store; may be null, in which case no string is built.
     */
    public final Set ids;
    public Object value;
    // selects which preference key this lambda writes
    public final int classId;
    public final SettingsRepository sync;

    public IdSetSyncLambda(
        SettingsRepository settingsRepository,
        Set set,
        Continuation continuation,
        int arg
    ) {
        super(2, continuation);
        this.classId = arg;
        this.sync = settingsRepository;
        this.ids = set;
    }

    @Override
    public Continuation create(Object object, Continuation continuation2) {

        // Only 0 is kept; any other id, such as 3 or -1, becomes 1, so the copy writes under
        // getFavoriteTeamIds().
        if (this.classId != 0) {
            IdSetSyncLambda lambda = new IdSetSyncLambda(
                sync,
                ids,
                continuation2,
                1
            );
            lambda.value = object;
            return lambda;
        }


        IdSetSyncLambda lambda = new IdSetSyncLambda(
            sync,
            ids,
            continuation2,
            0
        );
        lambda.value = object;
        return lambda;

    }

    @Override
    public Object invoke(Object object, Object object2) {
        if (this.classId != 0) {
            return ((IdSetSyncLambda)
                this.create((MutablePreferences) object, (Continuation) object2)
            ).invokeSuspend(Unit.INSTANCE);
        }

        return ((IdSetSyncLambda)
            this.create((MutablePreferences) object, (Continuation) object2)
        ).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public Object invokeSuspend(Object object) {
        int switchValue = this.classId;
        Unit unit  = Unit.INSTANCE;


        SettingsRepository settingsRepository0 = sync;
        Set set0 = ids;
        // Starts as null and is replaced only when ids is non-null, so setOrRemove gets either the
        // converted string or null.
        Set s = null;


        switch (switchValue) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if resumed with a failed Result; invoke resumes with Unit.
                ResultKt.throwOnFailure(object);
                MutablePreferences addpref = (MutablePreferences)value;
                Preferences.Key key = settingsRepository0.getDraftFilterTeams();
                if (set0 != null) {
                    s = ExposureUpdater.toCsv(set0);
                }
                ComposeViewUtils.setOrRemove(addpref, key, s);
                return unit;
            // Any classId other than 0 lands here.
            default:
                CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                MutablePreferences addpref0 = (MutablePreferences)value;
                Preferences.Key key0 = settingsRepository0.getFavoriteTeamIds();
                if (set0 != null) {
                    s = ExposureUpdater.toCsv(set0);
                }
                ComposeViewUtils.setOrRemove(addpref0, key0, s);
                return unit;
        }

    }
}
