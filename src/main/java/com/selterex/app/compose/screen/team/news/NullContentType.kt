/*
 * A content-type function that returns null for every item it receives.
 */
package com.selterex.app.compose.screen.team.news

internal object NullContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
