/*
 * Describes the odds-records header item of game detail: a key, a label and button-bar state; the
 * short constructor fills the fixed key.
 */
package app.gamedetail2

import app.callback.ButtonBarState

data class OddsHeader(
    val key: String,
    val label: String,
    val buttonBarState: ButtonBarState,
) : GameDetailItem {
    constructor(label: String, buttonBarState: ButtonBarState) :
        this("odds-records-header", label, buttonBarState)

    override fun toString(): String =
        "Header(key=$key, label=$label, buttonBarState=$buttonBarState)"
}
