package dm

/** Entry point of the generated graph (worker factory): a component implements it and is reached through it. */
interface ComponentEntryPoint
