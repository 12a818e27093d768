/*
 * Names the route and deep link arguments in one place, so the pattern that declares an argument
 * and the code that reads it back from a back stack entry use the same string.
 */
package com.selterex.app.compose.navigation

/**
 * The arguments of the string routes (this package's destinations and deep links): [key] is the
 * argument's name in a route or link pattern (`{key}`) and in a back stack entry's arguments; `d()`
 * is the same key under the name the compiled callers use. The team tab is the `tab` query of the
 * team link, as in the program's links (com.selterex.app.navigation.RouteDeepLinks).
 */
enum class ScreenParam(val key: String) {
    GameId("gameId"),
    TeamId("teamId"),
    TeamTab("tab"),
    DraftPickId("draftPickId"),
    TabIndex("tabIndex"),
    SectionIndex("sectionIndex"),
    AlarmKey("alarmKey"),
    SelectorSheetState("selectorSheetState");

    fun d(): String = key
}
