/*
 * Back callback that turns a back gesture into a SelectionState session: onBackStarted opens one,
 * onBackProgress feeds it events, and onAttach or onDetach ends it. The session's primary channel
 * receives the AdEvent values, and its coroutine runs block in scope. A session's isStartHandle
 * marks one opened by onBackStarted.
 */
package app.ui;

import activity.AdEvent;
import activity.BackCallback;

import channels.ExposureTracker;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class PredictiveBackHandler extends BackCallback {
    public CoroutineScope scope;
    public Function2 block;
    public SelectionState handle;
    public boolean isActive;

    public PredictiveBackHandler(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void onAttach() {
        SelectionState current = this.handle;
        // A session not opened by onBackStarted is cancelled and replaced by a fresh one. A
        // started session is kept, so its channel is closed below rather than cancelled.
        if (current != null && !current.isStartHandle) {
            current.cancelOnBack();
            this.handle = null;
        }
        if (this.handle == null) {
            this.handle = new SelectionState(this.scope, false, this.block, this);
        }
        SelectionState state = this.handle;
        if (state != null) {
            ((ExposureTracker) state.primary).close(null);
        }
        SelectionState state2 = this.handle;
        if (state2 != null) {
            state2.isStartHandle = false;
        }
        this.isActive = false;
    }

    @Override
    public final void onBackProgress(AdEvent backEvent) {
        super.onBackProgress(backEvent);
        SelectionState current = this.handle;
        if (current != null) {
            ((ExposureTracker) current.primary).offer(backEvent);
        }
    }

    @Override
    public final void onBackStarted(AdEvent backEvent) {
        super.onBackStarted(backEvent);
        SelectionState current = this.handle;
        if (current != null) {
            current.cancelOnBack();
        }
        // Only an enabled callback opens a new session. When it is disabled, the previous session
        // is still cancelled and handle keeps pointing at it.
        if (enabled) {
            this.handle = new SelectionState(this.scope, true, this.block, this);
        }
        this.isActive = true;
    }

    @Override
    public final void onDetach() {
        SelectionState current = this.handle;
        if (current != null) {
            current.cancelOnBack();
        }
        SelectionState state = this.handle;
        if (state != null) {
            state.isStartHandle = false;
        }
        this.isActive = false;
    }
}
