/*
 * Mutable slot for the launcher that LauncherCallback reads; it is null until assigned.
 */
package app.ui;

import activity.result.ActivityResultLauncherImpl;

public final class LauncherHolder {
    public ActivityResultLauncherImpl launcher;
}
