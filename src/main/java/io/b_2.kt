/*
 * A one-method interface; ComponentManager implements l() by returning its component.
 */
package io

/** Hilt's GeneratedComponentManager under its minified name: l() hands out the component it manages. */
interface b_2 {
    fun l(): Any
}
