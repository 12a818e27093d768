package go

/** Entry point of the generated graph (view-model component builder): a component implements it and is reached through it. */
interface StoreEntryPoint
