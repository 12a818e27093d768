/*
 * Continuation for TeamFavoritesRepository.addFavoriteGame that keeps settingsKey and the resume
 * result across a suspension, then re-enters the method with itself.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsResumeState extends ContinuationImpl {

    public String settingsKey;
    public Object result;
    public int resumeFlags;
    public final TeamFavoritesRepository settingsOwner;

    public SettingsResumeState(final TeamFavoritesRepository settingsOwner, final ContinuationImpl continuation) {
        super((Continuation)continuation);
        this.settingsOwner = settingsOwner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        // The first argument is null on this path, so anything addFavoriteGame needs when resuming
        // has to come from this state object.
        return this.settingsOwner.addFavoriteGame(null, (Continuation)this);
    }
}
