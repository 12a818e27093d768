package io

/** A generated component (Hilt's GeneratedComponent): what a component manager hands out. */
interface InjectionTarget
