package io

/** Entry point of the generated graph (service component builder): a component implements it and is reached through it. */
interface ServiceEntryPoint
