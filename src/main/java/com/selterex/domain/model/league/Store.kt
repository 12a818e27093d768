package com.selterex.domain.model.league

/**
 * The store an app build is sold through: the share links, the rating page and billing depend on it.
 */
enum class Store {
    Google,
    Samsung,
    Amazon,
}

/** Only the Google Play build sells through Play Billing and Play's update and review prompts. */
val Store.isGoogle: Boolean get() = this == Store.Google
