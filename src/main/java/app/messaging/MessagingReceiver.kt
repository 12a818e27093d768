package app.messaging

/**
 * The messaging service's injector (Hilt's generated injector for SportsMessagingService): the service component
 * implements it, and the service reaches its bindings through it.
 */
interface MessagingReceiver
