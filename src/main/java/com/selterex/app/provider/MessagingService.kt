/*
 * Defines how screens post messages. Implementations supply the two showMessage overloads and
 * showError. Every other failure name just calls showError, so all of them show the same notice.
 */
package com.selterex.app.provider

import androidx.annotation.StringRes

/**
 * The messages the other generation's screens show (the snackbar host of the shell collects them):
 * the failure notices under the names each view model gives them, and plain messages.
 */
interface MessagingService {
    suspend fun showMessage(message: UserMessage)

    suspend fun showMessage(@StringRes messageRes: Int)

    /** A load failed. */
    suspend fun showError()

    suspend fun showFailure() = showError()

    suspend fun reportFailure() = showError()

    suspend fun showErrorMessage() = showError()

    suspend fun sendFailureReport() = showError()

    suspend fun showConnectionError() = showError()

    suspend fun awaitDismiss() = showError()
}
