/*
 * Builds the settings list by adding one lazy-list item for each SettingsItem, with content chosen
 * by the item's concrete type. Keyed types pass the item's key, so the lazy list can follow those
 * rows as the list changes. Spacers are added without a key and share one content object from
 * SettingsScreenSingletons. Choice items also receive showSelector, so their rows can open a
 * selector.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

internal class SettingsScreenLazyList(
    private val items: List<SettingsItem>,
    private val showSelector: (BottomSheetSelectorItem) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // Items are visited in list order, so rows appear in the same order as items. An item that
        // matches none of the branches adds no row.
        items.forEach {
            when (it) {
                is com.selterex.app.compose.screen.settings.SettingsToggleItem -> {
                    // Each keyed call wraps its content class with composableLambdaInstance. Keys
                    // must be unique across the list, because Compose lazy lists reject duplicate
                    // keys.
                    p1.item(
                        key = it.key,
                        content = composableLambdaInstance(
                            -2112973686,
                            true,
                            com.selterex.app.compose.screen.settings.SettingsScreenToggleItemContent(it),
                        ),
                    )
                }

                is com.selterex.app.compose.screen.settings.SettingsLabelItem -> {
                    p1.item(
                        key = it.key,
                        content = composableLambdaInstance(
                            -1841640831,
                            true,
                            com.selterex.app.compose.screen.settings.SettingsScreenLabelItemContent(it),
                        ),
                    )
                }

                is com.selterex.app.compose.screen.settings.SettingsRemoveAdsItem -> {
                    p1.item(
                        key = it.key,
                        content = composableLambdaInstance(
                            -575570046,
                            true,
                            com.selterex.app.compose.screen.settings.SettingsScreenRemoveAdsItemContent(it),
                        ),
                    )
                }

                is com.selterex.app.compose.screen.settings.SettingsChoiceItem -> {
                    // This is the only branch that passes showSelector, since
                    // SettingsScreenChoiceItemContent is the content class here that handles
                    // clicks.
                    p1.item(
                        key = it.key,
                        content = composableLambdaInstance(
                            690500739,
                            true,
                            com.selterex.app.compose.screen.settings.SettingsScreenChoiceItemContent(
                                showSelector,
                                it,
                            ),
                        ),
                    )
                }

                is com.selterex.app.compose.screen.settings.SettingsVersionItem -> {
                    p1.item(
                        key = it.key,
                        content = composableLambdaInstance(
                            1956571524,
                            true,
                            com.selterex.app.compose.screen.settings.SettingsScreenVersionItemContent(it),
                        ),
                    )
                }

                is com.selterex.app.compose.screen.settings.SettingsSpacerItem -> {
                    // No key is given, so this row is tracked by its position. The shared content
                    // object means no new one is created for each spacer.
                    p1.item(content = com.selterex.app.compose.screen.settings.SettingsScreenSingletons.spacerItemContent)
                }
            }
        }
    }
}
