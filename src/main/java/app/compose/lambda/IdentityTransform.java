/*
 * Coroutine context element that passes itself to the folding function, delegates get, minusKey
 * and plus to TeamFavoritesKt helpers, and reports a constant factor of 1.0.
 */
package app.compose.lambda;

import kotlin.coroutines.CoroutineContext;
import app.coroutines.Element;
import app.coroutines.Key;
import app.favorites.TeamFavoritesKt;
import app.node.ContextElement;

import kotlin.jvm.functions.Function2;

public final class IdentityTransform implements ContextElement {
    @Override
    public final Object fold(Object obj, Function2 function2) {
        // Only this element is folded, so the function runs once, with the initial value and this.
        return function2.invoke(obj, this);
    }

    @Override
    public final Element get(Key key) {
        return TeamFavoritesKt.getElement(this, key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return TeamFavoritesKt.minusElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return TeamFavoritesKt.plusContext(this, coroutineContext);
    }

    @Override
    public final float getFactor() {
        return 1.0f;
    }
}
