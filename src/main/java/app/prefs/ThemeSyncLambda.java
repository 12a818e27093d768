/*
 * Saves a Theme into a DataStore edit so that one of two keys describes it: a team theme stores
 * its team id and removes the color key, a color theme stores its color's key and removes the team
 * id key. create binds the MutablePreferences to value on a fresh copy, and invoke runs that copy
 * at once, finishing with Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import com.selterex.domain.model.theme.Theme;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ThemeSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final Theme theme;
    public final SettingsRepository sync;

    public ThemeSyncLambda(Theme theme, SettingsRepository sync, Continuation continuation) {
        super(2, continuation);
        this.theme = theme;
        this.sync = sync;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        ThemeSyncLambda syncLambda = new ThemeSyncLambda(theme, sync, completion);
        syncLambda.value = value;
        return syncLambda;
    }

    @Override
    public final Object invoke(Object configBuilder, Object continuation) {
        return ((ThemeSyncLambda) create(configBuilder, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        MutablePreferences addpref = (MutablePreferences) value;


        // Any theme that is neither Team nor Color, including null, fails both instanceof checks
        // and ends in NoWhenBranchMatchedException.
        if (!(theme instanceof Theme.Team)) {
            if (theme instanceof Theme.Color) {
                addpref.set(
                    sync.getThemeColor(),
                    ((Theme.Color) theme).getColor().getKey()
                );
                addpref.remove(sync.getThemeTeamId());
                return Unit.INSTANCE;
            } else throw new NoWhenBranchMatchedException();
        }
        Preferences.Key teamIdKey = sync.getThemeTeamId();
        int team_id = ((Theme.Team) theme).getTeamId();
        // Example: a Team theme with id 12 stores 12 under the team id key, then the color key is
        // removed.
        addpref.set(teamIdKey, (Object) team_id);
        addpref.remove(sync.getThemeColor());

        return Unit.INSTANCE;
    }
}
