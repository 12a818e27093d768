/*
 * Stateless singleton that forwards to PowerManager.isDeviceIdleMode to report whether the device
 * is in Doze idle.
 */
package app.power;

import android.os.PowerManager;

import org.jetbrains.annotations.NotNull;

public final class DeviceIdleChecker {
    public static final DeviceIdleChecker INSTANCE = new DeviceIdleChecker();

    public final boolean isDeviceIdle(@NotNull PowerManager powerManager) {
        return powerManager.isDeviceIdleMode();
    }
}
