/*
 * Tracks saved-state registration for a PushTokenRepository owner and attaches itself to the
 * owner's lifecycle at most once. attachToLifecycle runs only while the owner's lifecycle reports
 * q_2.INITIALIZED and the controller is not yet attached. It invokes initCallback before adding a
 * p_2 observer bound to this controller.
 */
package app.state2;

import android.os.Bundle;

import androidx.lifecycle.q_2;

import app.data.PushTokenRepository;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.b_2;

import java.util.LinkedHashMap;

public final class SavedStateController {
    public final b_2 initCallback;


    public final app.schedule.ScheduleFilterLabels providers;


    public final LinkedHashMap components;

    public final PushTokenRepository owner;


    public Bundle restoredState;


    public boolean restored;


    public boolean attached;


    public boolean savingAllowed;

    public SavedStateController(PushTokenRepository owner, b_2 initCallback) {
        this.owner = owner;
        this.initCallback = initCallback;
        this.providers = new app.schedule.ScheduleFilterLabels(16, false);
        // An insertion-ordered map, so iteration follows the order in which components were added.
        this.components = new LinkedHashMap();
        this.savingAllowed = true;
    }

    public final void attachToLifecycle() {
        q_2 state = owner.getLifecycle().b();

        if (state == q_2.INITIALIZED) {
            if (attached) {
                throw new IllegalStateException("SavedStateRegistry was already attached.");
            }
            // The callback runs before the observer is added, and attached is set last, so if
            // either step throws, a later call can try again.
            initCallback.invoke();
            owner.getLifecycle().a(new p_2(this, 1));
            attached = true;
            return;
        }
        throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
    }
}
