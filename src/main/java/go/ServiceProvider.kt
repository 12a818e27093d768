package go

/** Entry point of the generated graph (activity component builder): a component implements it and is reached through it. */
interface ServiceProvider
