/*
 * Carries the suspended state of setOrientationForEvent between resumptions. That state is the
 * label, a saved renderer, the event being handled and the last result delivered to the coroutine.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import unnamed.TemplateEventCollector;

// Continuation state for TemplateEventCollector.setOrientationForEvent.
public final class RendererSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public TemplateEventCollector fallbackRenderer;
    public com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.AdLoadListener event;
    public final TemplateEventCollector renderer;
    public Object result;

    public RendererSuspendContinuation(TemplateEventCollector renderer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.renderer = renderer;
    }

    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit of label before re-entering setOrientationForEvent with this object,
        // following the Kotlin coroutine convention for a resumed call. The event argument is null
        // because the saved event lives in this object's fields.
        this.label |= Integer.MIN_VALUE;
        return this.renderer.setOrientationForEvent(null, this);
    }
}
