package go

/** Entry point of the generated graph (activity-retained component builder): a component implements it and is reached through it. */
interface DataEntryPoint
