/*
 * Creates one AdEvent when the class initializes and shares it through a static final field.
 */
package app.instances;

import events.AdEvent;

public abstract class SharedInstanceHolder {
    public static final AdEvent instance = new AdEvent();
}
