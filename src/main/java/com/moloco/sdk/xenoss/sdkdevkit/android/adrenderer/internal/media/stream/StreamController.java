/*
 * Keeps the latest stream state and pushes each newly dispatched event to an optional relay. The
 * constructor seeds lastEvent with the initial value and fills stateFlow once, from a lambda
 * object that captures this controller.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import app.compose.lambda.f1_2;

import app.coroutines2.h1_2;

public final class StreamController {
    public final sq.c_2 stateFlow;
    public StreamEventRelay listener;
    public unnamed.DispatchLambda pendingCommand;
    public StreamEventRelay onReady;
    public StreamState lastEvent;

    public StreamController(AdLoadListener initial) {
        this.lastEvent = initial;
        this.stateFlow = h1_2.g(new f1_2(this, null, 24));
    }

    // Stores the event as the latest state and notifies the listener, if any.
    public final void dispatchEvent(GameSubtitleLive event) {
        // lastEvent is updated before the relay runs, so a relay that reads the controller already
        // sees the new event. With no listener set, the event is only stored.
        this.lastEvent = event;
        StreamEventRelay relay = this.listener;
        if (relay != null) {
            relay.invoke(event);
        }
    }
}
