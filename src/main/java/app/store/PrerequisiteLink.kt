/*
 * Links an optional item id to the id it depends on.
 */
package app.store

class PrerequisiteLink(
    @JvmField val itemId: String?,
    @JvmField val prerequisiteId: String
)
