/*
 * Default SystemConfiguration supplier; invoking it fails with IllegalStateException instead of
 * returning an instance.
 */
package com.selterex.app.ui.activities

import com.selterex.app.provider.SystemConfiguration

private object LocalSystemConfigurationDefault : () -> SystemConfiguration {

    override fun invoke(): SystemConfiguration {
        error("LocalSystemConfiguration not set")
    }
}
