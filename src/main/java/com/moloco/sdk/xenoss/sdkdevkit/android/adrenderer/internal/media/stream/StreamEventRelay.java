/*
 * Adapts a one-argument callback into a call of c on the captured producer scope. The kind chosen
 * at construction only decides which event type the argument is cast to before it is passed on.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import app.functions.l_2;

import kotlin.Unit;

import rq.s_2;
import kotlinx.coroutines.channels.ProducerScope;

// Forwards each received stream event to the producer channel.
public final class StreamEventRelay implements l_2 {
    public final int kind;
    public final ProducerScope target;

    public StreamEventRelay(ProducerScope target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object obj) {
        // Kind 0 expects an AdEvent and every other kind expects a GameSubtitleLive. An argument
        // of the wrong type fails with ClassCastException before anything reaches the target.
        switch (this.kind) {
            case 0:
                AdEvent it = (AdEvent) obj;
                ((s_2) this.target).c(it);
                return Unit.INSTANCE;
            default:
                GameSubtitleLive it2 = (GameSubtitleLive) obj;
                ((s_2) this.target).c(it2);
                return Unit.INSTANCE;
        }
    }
}
