package go

/** Entry point of the generated graph (activity-retained lifecycle): a component implements it and is reached through it. */
interface ServiceRegistry
