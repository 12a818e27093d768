/*
 * Basic is the only edition, and its analytics value is "basic".
 */
package com.selterex.domain.model.league

/** The edition of an app build: the analytics and crash reports carry it as "type". */
enum class AppType {
    Basic,
}
