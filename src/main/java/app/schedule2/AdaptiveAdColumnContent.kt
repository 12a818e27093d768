/*
 * Builds the body of the schedule column as a composable lambda over ColumnScope. When uiState
 * carries a message resource, it shows that message, plus a centred Clear Filters link if
 * showClearFilters is set. Otherwise it shows an optional inline banner above an
 * AdaptiveLazyColumn whose items come from ScheduleListContent.items. In both cases a bottom
 * banner and a navigation bar spacer follow when the ad state is a BottomAdState. Click and list
 * lambdas are cached in the composer's remembered slots and rebuilt only when their inputs change,
 * and every branch opens and closes its own replace group so the slot table stays aligned.
 */
package app.schedule2

import adaptive.AdaptiveLists
import ads2.AdPlacement
import ads.BottomAdPosition
import ads.InlineAdPosition
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.TextButtons
import com.selterex.domain.model.ads.AdScreen
import common.SportFormatter
import emptystate.EmptyState

/**
 * Content of the schedule column: an empty message, or the inline ad and the schedule list,
 * followed by a bottom banner when the ad state asks for one.
 */
@Suppress("UNCHECKED_CAST")
class AdaptiveAdColumnContent(
    val uiState: ScreenState,
    val onClearFilters: () -> Any?,
    val listState: LazyListState,
    val itemModifier: Modifier,
    val onGameClick: (Any?) -> Any?,
    val onBettingClick: (Any?) -> Any?,
    val leagueName: () -> Any?,
    val onWatchClick: (Any?) -> Any?,
    val onAdClick: () -> Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val columnScope = scope as ColumnScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(columnScope)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val state = uiState
            val messageRes = state.messageRes
            val adState = state.adState
            val companion = Modifier
            val leagueName = this.leagueName
            // A non-null message takes the place of the whole list, so neither the inline ad nor
            // the list is composed in this case.
            if (messageRes != null) {
                composer.startReplaceGroup(1320562543)
                EmptyState.Message(state.messageRes, 0, composer, null)
                if (state.showClearFilters) {
                    composer.startReplaceGroup(1320672996)
                    val buttonModifier = with(columnScope) { Modifier.align(Alignment.CenterHorizontally) }
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                    val fontSize = 16.sp
                    TextButtons.LinkButton(buttonModifier, "Clear Filters", onClearFilters, fontSize, null, composer, 3120, 16)
                } else {
                    // An empty group with its own key is still opened so that the endReplaceGroup
                    // below always has a matching start.
                    composer.startReplaceGroup(1314998911)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1321233631)
                val inlineAd = adState as? InlineAdState
                val empty = Composer.Empty
                // The inline banner appears only when adState is an InlineAdState; the two
                // branches use different group keys, so switching between them replaces the slot
                // contents.
                if (inlineAd == null) {
                    composer.startReplaceGroup(1321152162)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1321152163)
                    val placement = AdPlacement.Banner
                    // leagueName is called on every pass through here and must return a String, or
                    // the cast throws.
                    val screen = AdScreen.Schedule(leagueName.invoke() as String)
                    val adIndex = inlineAd.adIndex
                    val onAdClick = this.onAdClick
                    val adClickChanged = composer.changed(onAdClick)
                    var rememberedAdClick = composer.rememberedValue()
                    // The click wrapper is rebuilt only when onAdClick differs, or on first
                    // composition when the slot still holds Composer.Empty. Otherwise the
                    // remembered instance is reused, so AdBanner receives the same lambda.
                    if (adClickChanged || rememberedAdClick == empty) {
                        rememberedAdClick = { onAdClick.invoke() }
                        composer.updateRememberedValue(rememberedAdClick)
                    }
                    val adClick = rememberedAdClick as () -> Any?
                    SportFormatter.AdBanner(null, placement, InlineAdPosition, screen, adIndex, adClick, false, 0.0f, 0.0f, composer, 432, 449)
                    composer.endReplaceGroup()
                }
                val listModifier = with(columnScope) {
                    // weight(1f) gives the list all the height left in the column, so a bottom
                    // banner composed afterwards stays below it.
                    companion.animateContentSize().fillMaxWidth(1.0f).weight(1f)
                }
                // The state is compared by instance identity and the other inputs with changed. If
                // any of them differs, or the slot is empty, the item lambda that captures them
                // all is rebuilt.
                val stateChanged = composer.changedInstance(state)
                val itemModifier = this.itemModifier
                val modifierChanged = stateChanged or composer.changed(itemModifier)
                val onGameClick = this.onGameClick
                val gameClickChanged = modifierChanged or composer.changed(onGameClick)
                val onBettingClick = this.onBettingClick
                val callbacksChanged = gameClickChanged or composer.changed(onBettingClick) or composer.changed(leagueName)
                val onWatchClick = this.onWatchClick
                val contentChanged = callbacksChanged or composer.changed(onWatchClick)
                var rememberedContent = composer.rememberedValue()
                if (contentChanged || rememberedContent == empty) {
                    rememberedContent = { listScope: Any? ->
                        ScheduleListContent.items(listScope, state, itemModifier, onGameClick, onBettingClick, leagueName, onWatchClick)
                    }
                    composer.updateRememberedValue(rememberedContent)
                }
                val content = rememberedContent as (Any?) -> Any?
                AdaptiveLists.AdaptiveLazyColumn(listModifier, listState, null, null, null, null, false, null, content, composer, 0, 508)
                composer.endReplaceGroup()
            }
            // This runs after either branch, so the bottom banner shows under an empty message as
            // well as under the list.
            if (adState is BottomAdState) {
                composer.startReplaceGroup(1327175339)
                val placement = AdPlacement.Banner
                val screen = AdScreen.Schedule(leagueName.invoke() as String)
                SportFormatter.AdBanner(null, placement, BottomAdPosition, screen, null, null, false, 0.0f, 0.0f, composer, 432, 497)
                // The spacer takes the navigation bar's height, so the banner is not drawn under
                // the system bar.
                Spacer(companion.navigationBarsPadding(), composer, 0)
            } else {
                composer.startReplaceGroup(1314998911)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
