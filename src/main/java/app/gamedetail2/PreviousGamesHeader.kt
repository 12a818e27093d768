package app.gamedetail2

import app.callback.ButtonBarState

internal data class PreviousGamesHeader(
    val label: String,
    val buttonBarState: ButtonBarState
) : ListItem {
    /**
     * Body property, so generated equality ignores it; every instance holds the same value.
     */
    val key = "previous-games-header"

    // The fixed key takes part in the hash and text form as if it were the first property.
    override fun hashCode(): Int {
        return (key.hashCode() * 31 + label.hashCode()) * 31 + buttonBarState.hashCode()
    }

    /**
     * Prints "Header" like OddsLinesHeader, so logs tell the two apart only by key.
     */
    override fun toString(): String {
        return "Header(key=$key, label=$label, buttonBarState=$buttonBarState)"
    }
}
