/*
 * Declares the account's paid status. Ads are shown exactly when the account is not premium,
 * unless an implementation overrides isAdEnabled.
 */
package com.selterex.domain.usecase

/** The user's account as the other generation's lists read it (paid, ads shown). */
interface AccountStatus {
    val isPremium: Boolean

    val isAdEnabled: Boolean get() = !isPremium
}
