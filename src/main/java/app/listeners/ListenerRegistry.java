package app.listeners;

import d.p_2;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * CopyOnWriteArraySet allows iteration while other threads add or remove listeners.
 */
public final class ListenerRegistry {
    public volatile p_2 callback;
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
}
