/*
 * Stateless singleton that is true when PowerManager reports low-power standby enabled or light
 * idle mode. Light idle is only queried if standby is off.
 */
package app.power;

import android.os.PowerManager;

import org.jetbrains.annotations.NotNull;

public final class PowerSaveChecker {
    public static final PowerSaveChecker INSTANCE = new PowerSaveChecker();

    public final boolean isPowerSaveActive(@NotNull PowerManager powerManager) {
        return powerManager.isLowPowerStandbyEnabled() || powerManager.isDeviceLightIdleMode();
    }
}
