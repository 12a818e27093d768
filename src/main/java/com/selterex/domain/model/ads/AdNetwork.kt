/*
 * Lists ad networks; trackValue in Ad.kt reports each by its constant name.
 */
package com.selterex.domain.model.ads

enum class AdNetwork {
    AdMob,
    Nimbus,
    Amazon,
    BackFill,
}
