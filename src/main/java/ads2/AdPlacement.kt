/*
 * Four ad locations; GameList has ordinal 0 and Interstitial 3.
 */
package ads2

/**
 * Where an ad stands. The declaration order matters: waterfalls and default slots are chosen by
 * ordinal (game list, news, banner, interstitial).
 */
enum class AdPlacement {
    GameList,
    News,
    Banner,
    Interstitial,
}
