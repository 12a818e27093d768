/*
 * Identifies the store of a build from its flavor name; isGoogle tells the Google build from the
 * others.
 */
package com.selterex.domain.model.league

/**
 * The store an app build is sold through: the share links, the rating page and billing depend on it.
 */
enum class Store {
    Google,
    Samsung,
    ;

    /**
     * Throws for a flavor that matches no entry, such as "amazon", instead of picking a default,
     * so an unknown flavor fails where it is read.
     */
    companion object {
        /** The store of a build flavor name ("google", "samsung"), ignoring case. */
        fun fromFlavor(flavor: String): Store =
            entries.firstOrNull { it.name.equals(flavor, ignoreCase = true) }
                ?: throw RuntimeException("Can't find Store for flavor: $flavor")
    }
}

/** Only the Google Play build sells through Play Billing and Play's update and review prompts. */
val Store.isGoogle: Boolean get() = this == Store.Google
