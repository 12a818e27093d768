package app.inject;

/**
 * Provider whose delegate provider can be deferred while still notifying listeners
 */
public final class DeferredProvider implements bh.b_2 {
    public static final a7.l_2 uninitialized = new a7.l_2(1);
    public static final AbsentProvider sentinel = new AbsentProvider(1);

    public bh.a listeners;
    /**
     * Equal to sentinel until a real provider is set; subscribe compares by identity.
     */
    public volatile bh.b_2 provider;

    public DeferredProvider(a7.l_2 listeners, bh.b_2 provider) {
        this.listeners = listeners;
        this.provider = provider;
    }

    /**
     * Passes the provider to the delegate at once if it is already set, otherwise queues the
     * delegate in listeners.
     */
    public final void subscribe(bh.a delegate) {
        bh.b_2 provider = this.provider;
        if(provider != sentinel) {
            delegate.c(provider);
            return;
        }

        // Second read under the lock, because the provider may have been set after the unlocked
        // check.
        synchronized(this) {
            provider = this.provider;
            if(provider != sentinel) {
                // "initialized" in the mean time
            } else {
                // add ourselves to the listener list for when init'd
                listeners = new ChainedHandler(0, listeners, delegate);
                // Null tells the code below that the delegate was queued and must not be called
                // now.
                provider = null;
            }
        }
        if(provider != null) delegate.c(provider);
    }

    @Override
    public final Object get() {
        // While the provider is still the sentinel, this calls the sentinel's get.
        return provider.get();
    }
}
