package app.messages

/**
 * One row of the penalties list: a period header or a penalty.
 */
interface TaskState
