/*
 * One class for several small states chosen by kind, with two untyped slots, primary and
 * secondary, plus a boolean flag whose meaning depends on kind. Kind 0 pairs a channel with a
 * launched coroutine. Kinds 1 and 2 hold an application context and a ReceiverAdapter. Kind 3
 * looks up pressed state, kind 5 describes a selection span, and kind 6 tracks a pending selection
 * for a RemoteConfigHolder. Each method casts the slots for its own kind, so calling it on another
 * kind can fail with ClassCastException or NullPointerException.
 */
package app.ui;

import app.compose.lambda.WidgetCoroutine;
import app.lambdas.HandleMode;
import app.store.ActivityHolder;
import app.ui.screens.TextSelection;

import android.content.Context;
import android.os.Handler;

import channels.ExposureTracker;
import channels.OverflowPolicy;

import clients.ClientWrapper;

import com.moloco.sdk.internal.publisher.d0_2;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import coroutines.TaskHandle;

import gestures.BaseNimbusAd;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import layout.NimbusAdPresenter;

import androidx.lifecycle.LifecycleRegistry;
import pointer.Outcome;

import ranges.SelectionSpan;

import receivers.ReceiverAdapter;
import receivers.ReceiverListener;

import selection.AdjustmentMode;
import selection.RemoteConfigHolder;
import selection.SelectionInfo;
import selection.TeamState;

public final class SelectionState {
    public final int kind;
    /**
     * Its meaning depends on kind: for kind 0 it marks a session opened by onBackStarted, for
     * kinds 1 and 2 it gates unregister, and for kind 6 it marks a selection not yet overridden by
     * a drag.
     */
    public boolean isStartHandle;
    public Object primary;
    public Object secondary;

    public SelectionState() {
        this.kind = 4;
    }

    public SelectionState(CoroutineScope coroutineScope, boolean z, Function2 function2, PredictiveBackHandler predictiveBackHandler) {
        this.kind = 0;
        this.isStartHandle = z;
        // The channel is stored in primary before the launch, so the coroutine, which is handed
        // this instance, finds it already set.
        this.primary = d0_2.b(-2, 4, OverflowPolicy.SUSPEND);
        this.secondary = CoroutineBuilders.launch(coroutineScope, null, null, new WidgetCoroutine(predictiveBackHandler, function2, this, null, 18), 3);
    }

    public SelectionState(Context context, Handler handler, ReceiverListener receiver) {
        this.kind = 1;
        // Keeps the application context rather than the one passed in; kinds 1 and 2 differ only
        // in the listener type and the adapter's last argument.
        this.primary = context.getApplicationContext();
        this.secondary = new ReceiverAdapter(this, handler, receiver, 0);
    }

    public SelectionState(Context context, Handler handler, ClientWrapper receiver) {
        this.kind = 2;
        this.primary = context.getApplicationContext();
        this.secondary = new ReceiverAdapter(this, handler, receiver, 1);
    }

    public SelectionState(BaseNimbusAd state, ActivityHolder bindings) {
        this.kind = 3;
        this.primary = state;
        this.secondary = bindings;
    }

    public SelectionState(boolean z, SelectionInfo selectionInfo, SelectionSpan span) {
        this.kind = 5;
        this.isStartHandle = z;
        this.primary = selectionInfo;
        this.secondary = span;
    }

    public SelectionState(RemoteConfigHolder state) {
        this.kind = 6;
        this.secondary = state;
        // Kind 6 starts with the flag set, so applyPendingSelection acts until handleDrag clears
        // the flag.
        this.isStartHandle = true;
    }

    public void applyPendingSelection() {
        if (this.isStartHandle) {
            RemoteConfigHolder.applySelection((RemoteConfigHolder) this.secondary, (TextSelection) this.primary);
        }
    }

    public void cancelOnBack() {
        ((ExposureTracker) this.primary).cancelWith(true, new CancellationException("onBack cancelled"));
        ((TaskHandle) this.secondary).cancel(null);
    }

    public TeamState getCrossedState() {
        SelectionSpan span = (SelectionSpan) this.secondary;
        int i = span.start;
        int i2 = span.end;
        // Example: start 2 and end 5 give NOT_CROSSED, start 5 and end 2 give CROSSED, and equal
        // offsets give COLLAPSED.
        if (i < i2) {
            return TeamState.NOT_CROSSED;
        }
        if (i > i2) {
            return TeamState.CROSSED;
        }
        return TeamState.COLLAPSED;
    }

    public long handleDrag(NimbusAdPresenter position, long previousPosition, boolean isStartHandle, AdjustmentMode offsetMapping) {
        RemoteConfigHolder holder = (RemoteConfigHolder) this.secondary;
        long adjusted = RemoteConfigHolder.adjustSelection(holder, position, previousPosition, isStartHandle, false, offsetMapping, false);
        // Once a drag yields a selection different from the stored one, the flag is cleared, so
        // later applyPendingSelection calls do nothing.
        if (!TextSelection.equalsBoxed(adjusted, (TextSelection) this.primary)) {
            this.isStartHandle = false;
        }
        // A collapsed result switches the holder to cursor mode, and anything else switches it to
        // selection mode.
        holder.setHandleMode(TextSelection.isCollapsed(adjusted) ? HandleMode.Cursor : HandleMode.Selection);
        return adjusted;
    }

    public boolean isSelected(long offsetInSlot) {
        List changes = (List) ((ActivityHolder) this.secondary).primary;
        int size = changes.size();
        Object match = null;
        // Takes the first Outcome whose id matches; an empty list or no match returns false.
        for (int i = 0; i < size; i++) {
            Object candidate = changes.get(i);
            if (LifecycleRegistry.sameId(((Outcome) candidate).id, offsetInSlot)) {
                match = candidate;
                break;
            }
        }
        Outcome outcome = (Outcome) match;
        if (outcome != null) {
            return outcome.pressed;
        }
        return false;
    }

    public void unregister() {
        switch (this.kind) {
            case 1:
                ReceiverAdapter receiver = (ReceiverAdapter) this.secondary;
                Context context = (Context) this.primary;
                // Clearing the flag after unregistering makes a second call a no-op instead of a
                // second unregister.
                if (this.isStartHandle) {
                    context.unregisterReceiver(receiver);
                    this.isStartHandle = false;
                    return;
                }
                return;
            default:
                ReceiverAdapter receiver2 = (ReceiverAdapter) this.secondary;
                Context context2 = (Context) this.primary;
                if (this.isStartHandle) {
                    context2.unregisterReceiver(receiver2);
                    this.isStartHandle = false;
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return "SingleSelectionLayout(isStartHandle=" + this.isStartHandle + ", crossed=" + getCrossedState() + ", info=\n\t" + ((SelectionSpan) this.secondary) + ")";
            default:
                return super.toString();
        }
    }
}
