/*
 * Continuation for TeamFavoritesRepository.addFavoriteTeam that keeps contentKey and the resume
 * result across a suspension, then re-enters the method with itself.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentResumeState extends ContinuationImpl {

    public String contentKey;
    public Object result;
    public int resumeFlags;
    public final TeamFavoritesRepository contentOwner;

    public ContentResumeState(final TeamFavoritesRepository contentOwner, final ContinuationImpl continuation) {
        super((Continuation)continuation);
        this.contentOwner = contentOwner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        // The first argument is null on this path, so anything addFavoriteTeam needs when resuming
        // has to come from this state object.
        return this.contentOwner.addFavoriteTeam(null, (Continuation)this);
    }
}
