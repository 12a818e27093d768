/*
 * Default AdController.Factory supplier that throws IllegalStateException whenever it is invoked.
 */
package com.selterex.app.ui.activities

private object LocalAdControllerFactoryDefault : () -> AdController.Factory {

    override fun invoke(): AdController.Factory {
        error("LocalAdControllerFactory not set")
    }
}
