/*
 * Forwards each result request to the launcher held in a shared LauncherHolder. The launcher is
 * looked up at call time, so the holder may be filled after this callback is created; a null
 * launcher throws IllegalStateException.
 */
package app.ui;

import activity.result.ActivityResultLauncherImpl;
import activity.result.LauncherBase;

public final class LauncherCallback extends LauncherBase {
    public final LauncherHolder holder;

    public LauncherCallback(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(Object request) {
        ActivityResultLauncherImpl launcher = this.holder.launcher;
        if (launcher != null) {
            launcher.launch(request);
            return;
        }
        throw new IllegalStateException("Launcher has not been initialized");
    }
}
