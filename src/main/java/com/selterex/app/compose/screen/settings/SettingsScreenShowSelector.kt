/*
 * Opens a bottom-sheet selector. It stores the selector's selected index on the view model, then
 * navigates to a BottomSheetRoute built from the selector's state.
 */
package com.selterex.app.compose.screen.settings

import com.selterex.app.compose.navigation.BottomSheetRoute

internal class SettingsScreenShowSelector(private val viewModel: SettingsViewModel) :
    Function1<BottomSheetSelectorItem, Unit> {
    override fun invoke(it: BottomSheetSelectorItem) {
        viewModel.selectionIndex = it.selectedIndex
        viewModel.navigationProvider.navigate(BottomSheetRoute(it.state))
    }
}
