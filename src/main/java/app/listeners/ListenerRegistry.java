/*
 * Holds the current activity in a volatile field and the listeners in a thread-safe copy-on-write
 * set.
 */
package app.listeners;

import androidx.activity.ComponentActivity;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public volatile ComponentActivity callback;
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
}
