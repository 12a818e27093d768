package app.injury

/**
 * State of the injuries tab: content or a message.
 */
interface MessageContent
