/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and moves the work onto an injected
 * background coroutine scope. onCreate fills the lateinit fields once, from a lazily built
 * component holder, before calling super.onCreate, so every callback below needs onCreate to have
 * run first. Each incoming message goes to a GameMessageHandler along with the launched
 * coroutine's scope. New tokens go to the token repository's updateToken. withBackgroundDispatcher
 * switches to Dispatchers.Default to run a PushMessageJob for one received notification.
 */
package com.selterex.app.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.NoInternetNotifier
import app.injection.ServiceHolder
import kotlinx.coroutines.Dispatchers
import app.di2.ServiceComponentHolder
import io.ComponentManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.messaging.GameMessageHandler
import app.messaging.PushMessageJob
import app.messaging.ReceivedNotification
import app.messaging.MessagingReceiver
import app.messaging.TeamNotificationManager
import app.data.GameRepository
import app.data.PushTokenRepository
import repository.TeamRepository

class SportsMessagingService : FirebaseMessagingService(), ComponentManager {

    lateinit var pushNotificationServiceProvider: TeamNotificationManager
    lateinit var gameRepository: GameRepository
    lateinit var teamRepository: TeamRepository
    lateinit var remoteConfig: PushTokenRepository
    lateinit var messaging: NoInternetNotifier
    lateinit var resources: DateLabelFormatter
    lateinit var applicationBackgroundScope: CoroutineScope
    lateinit var backgroundDispatcher: CoroutineDispatcher
    lateinit var appConfig: AppConfig

    /**
     * Lock used only for the one-time creation of the component holder in generatedComponent.
     */
    private val componentLock = Any()
    /**
     * Volatile so that a thread reading a non-null value without taking the lock sees the fully
     * published holder.
     */
    @Volatile
    private var component: ServiceComponentHolder? = null
    /**
     * Makes sure the fields are assigned only on the first onCreate of this instance.
     */
    private var injected = false

    override fun onMessageReceived(message: RemoteMessage) {
        // Launching keeps the messaging callback from blocking while the handler runs.
        applicationBackgroundScope.launch {
            GameMessageHandler(message, this@SportsMessagingService).handle(this)
        }
    }

    override fun onNewToken(token: String) {
        applicationBackgroundScope.launch {
            remoteConfig.updateToken(token)
        }
    }

    suspend fun withBackgroundDispatcher(
        notification: ReceivedNotification
    ): Unit = withContext(backgroundDispatcher) {
        PushMessageJob(this@SportsMessagingService, notification).handleReceived()
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the holder exists, and the
     * inner check stops two racing threads from each creating a holder.
     */
    public override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = ServiceComponentHolder(this)
                }
            }
        }
        return component!!.l()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as MessagingReceiver as ServiceHolder).parent.let { ic ->
                pushNotificationServiceProvider = ic.teamNotificationManager.get() as TeamNotificationManager
                gameRepository = ic.gameRepository.get() as GameRepository
                teamRepository = ic.teamRepository.get() as TeamRepository
                remoteConfig = ic.pushTokenRepository.get() as PushTokenRepository
                messaging = ic.noInternetNotifier.get() as NoInternetNotifier
                resources = ic.dateLabelFormatter.get() as DateLabelFormatter
                appConfig = ic.appConfig.get() as AppConfig
                applicationBackgroundScope = ic.coroutineScope.get() as CoroutineScope
                // Unlike the other fields, this one is set directly rather than taken from the
                // component.
                backgroundDispatcher = Dispatchers.Default
            }
        }
        // Runs after injection, so the fields are already set when the base service starts.
        super.onCreate()
    }
}
