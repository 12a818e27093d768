/*
 * Wraps a feed item as a Compose content lambda that takes a Composer and changed flags and
 * renders FeedComposables.FeedItem with the stored state and content. The kind field chooses
 * between two paths: one lets the composer skip unchanged work, and the other always renders with
 * freshly computed flags.
 */
package app.injury;

import app.functions.Function1;

import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    /**
     * Set to 0 by the two-argument constructor and to 1 by the three-argument one, whose int
     * argument is not used.
     */
    public final int kind;
    public final ContentItem state;
    public final Function1 content;

    public ContentLambda(ContentItem state, Function1 content) {
        this.kind = 0;
        this.state = state;
        this.content = content;
    }

    public ContentLambda(ContentItem state, Function1 content, int kind) {
        this.kind = 1;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        Integer changedFlags = (Integer) changed;
        switch (this.kind) {
            case 0: {
                int flagsValue = changedFlags;
                // When the low two bits equal 2, nothing changed and the composer may skip the
                // group. For example, flags 2 make the first argument false, while flags 3 make it
                // true.
                if (!composer.shouldExecute((flagsValue & 3) != 2, flagsValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    FeedComposables.FeedItem(state, content, composer, 0);
                }

                return Unit.INSTANCE;
            }

            default: {
                // Only null-checks the flags; their value does not affect this path.
                changedFlags.getClass();
                // The flags are derived from the constant 1, not from the incoming changed value.
                int updatedFlags = ComposeUtils.updateChangedFlags(1);
                FeedComposables.FeedItem(state, content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
