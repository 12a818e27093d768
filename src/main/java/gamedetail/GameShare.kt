package gamedetail

/**
 * The top bar's share action: turns sharing on, so the screen draws the game for the shared image
 * (the flag setShareEnabled sets and hiding the screen clears).
 */
fun GameViewModel.onShareTap() = setShareEnabled(true)
