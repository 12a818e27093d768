/*
 * Lists ad formats; Ad.kt gives each one a height and a tracking value.
 */
package com.selterex.domain.model.ads

enum class AdType {
    Banner,
    LargeBanner,
    Rectangle,
    Native,
    Leaderboard,
    Interstitial,
}
