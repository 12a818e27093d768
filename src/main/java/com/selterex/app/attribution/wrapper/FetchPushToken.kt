/*
 * Turns the Firebase Messaging token task into a suspend call that waits for the task to finish,
 * then returns its result or throws its exception.
 */
package com.selterex.app.attribution.wrapper

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2 as Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The result is nullable because the task's result is passed straight through.
 */
suspend fun CoroutineScope.fetchPushToken(): String? = suspendCancellableCoroutine { continuation ->
    FirebaseMessaging.getInstance().apply {
        val task = token
        task.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                continuation.resumeWithException(task.exception!!)
            }
        }

        // Cancelling the waiting coroutine only logs the cause with this scope as context, and
        // nothing here cancels the Firebase task.
        continuation.invokeOnCancellation {
            Logger.logError(this@fetchPushToken, it, null)
        }
    }
}
