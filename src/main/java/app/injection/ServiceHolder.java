/*
 * Implements MessagingReceiver and InjectionTarget with no members of its own beyond the parent
 * AppComponent it stores.
 */
package app.injection;

import app.messaging.MessagingReceiver;
import io.InjectionTarget;

public final class ServiceHolder implements MessagingReceiver, InjectionTarget {
    public final AppComponent parent;

    public ServiceHolder(AppComponent appComponent) {
        this.parent = appComponent;
    }
}
