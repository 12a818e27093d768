/*
 * Supplies the DefaultContext singleton as a CoroutineScope2. getDispatcher returns
 * DefaultContext.INSTANCE after passing it to JsonFactory.checkNotNull.
 */
package dispatchers;

import dispatch.CoroutineScope2;
import dispatch.DispatcherHolder;

import inject.ProviderFactory;

import kotlin.coroutines.CoroutineContext;
import scheduler.DefaultContext;

import app.store.JsonFactory;

public abstract class DispatcherProvider implements ProviderFactory {
    public static CoroutineScope2 getDispatcher() {
        CoroutineContext defaultContext = DispatcherHolder.defaultContext;
        DefaultContext context = DefaultContext.INSTANCE;
        JsonFactory.checkNotNull(context);
        return context;
    }
}
