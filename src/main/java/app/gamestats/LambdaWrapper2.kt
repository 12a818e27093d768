/*
 * Runs one of ten behaviours picked by kind, each reading the five captured values back with casts
 * whose types depend on that kind. Kinds 0, 2, 4 and 5 and the fallback branch take p1 as the
 * composer and p2 as Int change flags, and run their body only when composer.O returns true. Each
 * callback they build is kept in a value read with L, which is replaced and handed to j0 only when
 * an input check reports true or the value equals Composer.Empty. Kinds 3, 6, 7 and 8 forward
 * straight to one screen function and never read p2. Kind 1 instead takes an interstitial ad and a
 * creation error, then either posts the error to a Handler or loads the ad. The secondary
 * constructors only reorder their arguments into the five slots, so what a slot holds depends on
 * which constructor and kind built the instance.
 */
package app.gamestats

import android.app.Activity
import android.os.Handler
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.common.ActionReference
import app.compose.lambda.MultiActionLambda
import app.compose.lambda.PairLambda
import app.leaders.StatLeadersScreen
import app.leaders.StatLeadersViewModel
import app.schedule.filter.ScheduleActionHandler
import app.schedule2.ScheduleState
import app.schedule2.ScheduleViewModel
import app.schedule2.showGameSection
import app.settings3.MenuAction
import app.settings3.PreferenceSelector
import app.settings3.SettingsContent
import app.settings3.SettingsState
import app.settings3.SettingsViewModel
import app.standings.StandingsViewModel
import app.teamlist.TeamListScreens
import app.teamlist.TeamListState
import app.teamlist.TeamListViewModel
import app.teams.TeamSelection
import app.theme.Paddings
import app.ui.components.ResultLabel
import app.ui.components.ResultValue
import app.ui.components.StandingsScreen
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.selterex.app.model.settings.ChannelSetting
import com.selterex.app.model.settings.ModeSetting
import com.selterex.app.model.settings.TemperatureSetting
import kotlin.reflect.KFunction

/**
 * Two-argument function whose behavior is chosen by [kind]. The captured values are kept in
 * [first] to [fifth]; most kinds are Compose content lambdas that remember their callbacks,
 * kind 1 handles the result of creating a Moloco interstitial ad.
 */
class LambdaWrapper2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores the values in slot order. flags is accepted but not stored, so it has no effect on
     * invoke.
     */
    constructor(first: Any?, second: Any?, third: Function1<*, *>, fourth: Function1<*, *>, fifth: Function1<*, *>, flags: Int, kind: Int) : this(first, second, third, fourth, fifth, kind)

    /**
     * The fourth argument goes to [fifth] and the fifth to [fourth]. Kind 0 relies on this order,
     * since it reads a PlayerStats2 from fifth and a Function1 from fourth.
     */
    constructor(first: Any?, second: Any?, third: Function1<*, *>, fifth: Any?, fourth: Function1<*, *>, kind: Int) : this(first, second, third, fourth, fifth, kind)

    /**
     * Fixes kind to 6. onPlayerClick goes into second, ahead of onTeamTap, onFavoriteTap and
     * onBackClick in third to fifth. Kind 6 reads them back from those slots and passes them on in
     * this constructor's parameter order. flags is dropped.
     */
    constructor(prevViewModel: StatLeadersViewModel, onTeamTap: Function1<*, *>, onFavoriteTap: Function1<*, *>, onPlayerClick: Function2<*, *, *>, onBackClick: Function1<*, *>, flags: Int) : this(prevViewModel, onPlayerClick, onTeamTap, onFavoriteTap, onBackClick, 6)

    /**
     * Fixes kind to 3 and stores options, modifier, onValueChange, label and currentValue in first
     * to fifth. Kind 3 reads them from exactly these slots and passes them to PreferenceSelector
     * in the parameter order shown here. flags is dropped.
     */
    constructor(modifier: androidx.compose.ui.Modifier, label: String, currentValue: String, options: kotlinx.collections.immutable.ImmutableList, onValueChange: Function1<*, *>, flags: Int) : this(options, modifier, onValueChange, label, currentValue, 3)

    /**
     * Every branch returns Unit. A slot holding a different type from the one its kind casts to
     * makes that cast throw, so the constructor and the kind must agree.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val teamHeaders = first as kotlinx.collections.immutable.ImmutableList
                val resultItems = second as kotlinx.collections.immutable.ImmutableList
                val onSeeAll = third as Function1<Int, Unit>
                val playerStats = fifth as PlayerStats2
                val onItemClick = fourth as Function1<Int, Unit>
                val composer = p1 as i1.r_2
                val changedFlags = p2 as Int
                // Both arguments to O come from changedFlags: its lowest bit, and whether its two
                // low bits differ from 2. For example, flags 2 gives (0, false) and flags 3 gives
                // (1, true). When O returns false, the else branch calls composer.R() and nothing
                // else runs.
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
                    // f is applied to all five captured values and the results are or-ed. A report
                    // of true for any one of them therefore rebuilds the content lambda on this
                    // pass.
                    val z = composer.f(teamHeaders) or composer.f(resultItems) or composer.f(onSeeAll) or composer.f(playerStats) or composer.f(onItemClick)
                    var updater2 = composer.L()
                    if (z || updater2 === androidx.compose.runtime.Composer.Empty) {
                        // MultiActionLambda takes its inputs in its own order (headers, player
                        // stats, item click, result items, see-all) with selector 1, not in slot
                        // order. Keep that order when editing.
                        updater2 = MultiActionLambda(teamHeaders, playerStats, onItemClick, resultItems, onSeeAll, 1)
                        composer.j0(updater2)
                    }
                    // The cached lambda is cast to Function1 and passed as the content argument,
                    // with the FillElement from d_2.c first. The remaining optional arguments are
                    // left null or false.
                    wr.g_2.d(fillModifier, null, null, null, null, null, false, null, updater2 as Function1<Any?, Unit>, composer, 6, 510)
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                val handler = first as Handler
                val adLoader = second as com.moloco.sdk.internal.unity_bridge.internal.e_2
                val adUnitId = third as String
                val adMarkup = fourth as String
                val callback = fifth as MolocoUnityLoadCallback
                val interstitialAd = p1 as InterstitialAd?
                val loadAdError = p2 as MolocoAdError.AdCreateError?
                if (loadAdError != null) {
                    // A non-null error takes precedence even if an ad object was also supplied.
                    // The error is posted through the handler as a d_2 built from the callback, ad
                    // unit id and error with selector 5, and nothing is loaded.
                    handler.post(androidx.fragment.app.d_2(callback, adUnitId, loadAdError, 5))
                } else {
                    // With no error the ad argument must be non-null. This cast throws if both
                    // arguments are null.
                    val newAd = interstitialAd as InterstitialAd
                    // Looks up an ad already held in adLoader.a.a under the same ad unit id before
                    // the new one is touched.
                    val existingAd = adLoader.a.a.get(adUnitId) as InterstitialAd?
                    if (existingAd != null) {
                        if (existingAd.isLoaded) {
                            // If the stored ad is already loaded, an a built with selector 0 is
                            // posted for it at once. invoke then returns without ever loading the
                            // new ad.
                            handler.post(com.moloco.sdk.internal.unity_bridge.internal.a(callback, adUnitId, 0))
                            return Unit
                        }

                        // A stored ad that is not yet loaded is destroyed first, so that only the
                        // new ad goes on to load for this id.
                        existingAd.destroy()
                    }
                    // adMarkup is passed to the new ad's load together with a b_2 that captures
                    // the loader, ad unit id, new ad, handler and callback.
                    newAd.load(adMarkup, com.moloco.sdk.internal.unity_bridge.internal.b_2(adLoader, adUnitId, newAd, handler, callback))
                }
                return Unit
            }
            2 -> {
                val listState = first as ScheduleState
                val vm = second as ScheduleViewModel
                val onGameClick = third as Function1<Int, Unit>
                val onTeamClick = fourth as Function1<Int, Unit>
                val selectedDate = fifth as Function0<Unit>
                val composer = p1 as i1.r_2
                val changedFlags = p2 as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // screenState is read from listState on every pass that runs the body; it is
                    // never cached like the callbacks.
                    val screenState = listState.screenState
                    val calendarChanged = composer.h(vm)
                    var calendarAction = composer.L()
                    // This cache and most of the following ones watch only vm, so a different view
                    // model rebuilds them. onGameClick and onTeamClick need no cache because they
                    // are passed through unchanged.
                    if (calendarChanged || calendarAction === androidx.compose.runtime.Composer.Empty) {
                        calendarAction = com.moloco.sdk.xenoss.sdkdevkit.android.core.b_2(vm, 12)
                        composer.j0(calendarAction)
                    }
                    val calendarViewState = (calendarAction as Function0<Unit>)
                    val calendarTapChanged = composer.h(vm)
                    var calendarTapReference = composer.L()
                    if (calendarTapChanged || calendarTapReference === androidx.compose.runtime.Composer.Empty) {
                        // Bound to vm with the name onCalendarTap and the signature string
                        // onCalendarTap(I)V. It is then used as a Function1<Int, Unit>.
                        calendarTapReference = FunctionDispatcher(1, vm, ScheduleViewModel::class.java, "onCalendarTap", "onCalendarTap(I)V", 0, 27)
                        composer.j0(calendarTapReference)
                    }
                    val onCalendarTap = (calendarTapReference as KFunction<*>) as Function1<Int, Unit>
                    // This is the only cache in this branch that also watches selectedDate,
                    // because SwitchLambda (selector 18) captures it alongside vm.
                    val filterPillChanged = composer.h(vm) or composer.f(selectedDate)
                    var filterPillAction = composer.L()
                    if (filterPillChanged || filterPillAction === androidx.compose.runtime.Composer.Empty) {
                        filterPillAction = SwitchLambda(18, vm, selectedDate)
                        composer.j0(filterPillAction)
                    }
                    val onFilterPillTap = filterPillAction as Function1<Int, Unit>
                    val clearFiltersChanged = composer.h(vm)
                    var clearFiltersReference = composer.L()
                    if (clearFiltersChanged || clearFiltersReference === androidx.compose.runtime.Composer.Empty) {
                        // Both no-argument references, this one and the banner-waterfall one
                        // below, are b_2 bound to vm. They differ in the method named and in the
                        // trailing selector, 26 here and 27 below.
                        clearFiltersReference = com.moloco.sdk.internal.publisher.nativead.b_2(0, vm, ScheduleViewModel::class.java, "onClearFiltersTap", "onClearFiltersTap()V", 0, 26)
                        composer.j0(clearFiltersReference)
                    }
                    val onClearFiltersTap = (clearFiltersReference as KFunction<*>) as Function0<Unit>
                    val waterfallChanged = composer.h(vm)
                    var waterfallReference = composer.L()
                    if (waterfallChanged || waterfallReference === androidx.compose.runtime.Composer.Empty) {
                        waterfallReference = com.moloco.sdk.internal.publisher.nativead.b_2(0, vm, ScheduleViewModel::class.java, "onBannerWaterfallExhausted", "onBannerWaterfallExhausted()V", 0, 27)
                        composer.j0(waterfallReference)
                    }
                    val onBannerWaterfallExhausted = (waterfallReference as KFunction<*>) as Function0<Unit>
                    // The order is fixed by position. calendarViewState comes second and the
                    // captured onGameClick third; onTeamClick sits fifth, between the calendar tap
                    // and filter pill callbacks; composer and 0 come last.
                    showGameSection(screenState, calendarViewState, onGameClick, onCalendarTap, onTeamClick, onFilterPillTap, onClearFiltersTap, onBannerWaterfallExhausted, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            3 -> {
                val modifier = second as androidx.compose.ui.Modifier
                val label = fourth as String
                val currentValue = fifth as String
                val options = first as kotlinx.collections.immutable.ImmutableList
                val onValueChange = third as Function1<String, Unit>
                val composer = p1 as i1.r_2
                // Runs without the O check and ignores p2. The last argument is i1.b_2.C(1), not
                // the incoming flags.
                PreferenceSelector(modifier, label, currentValue, options, onValueChange, composer, i1.b_2.C(1))
                return Unit
            }
            4 -> {
                val settingsState = first as SettingsState
                val state = second as SettingsViewModel
                val activity = third as Activity
                val navRight = fourth as Function0<Unit>
                val navLeft = fifth as Function0<Unit>
                val composer = p1 as i1.r_2
                val changedFlags = p2 as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // From here on, each SettingsContent callback is built once and reused.
                    // References to SettingsViewModel methods watch only state. MenuAction
                    // (selectors 0 to 4) and PairLambda also capture activity, so they are rebuilt
                    // when either value reports true.
                    val onModeSelected = composer.h(state)
                    var thwRowLambda = composer.L()
                    if (onModeSelected || thwRowLambda === androidx.compose.runtime.Composer.Empty) {
                        // The one-argument method references use ScheduleActionHandler, with
                        // trailing selectors from 3 to 14 in this branch. The no-argument ones use
                        // ActionReference with selectors 3 to 6. Each is bound to state by method
                        // name and JVM signature.
                        thwRowLambda = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onModeSelected", "onModeSelected(Lcom/selterex/app/model/settings/ModeSetting;)V", 0, 3)
                        composer.j0(thwRowLambda)
                    }
                    val onClearCacheTap = (thwRowLambda as KFunction<*>) as Function1<ModeSetting, Unit>
                    val isEdited = composer.h(activity) or composer.h(state)
                    var achievementsAction = composer.L()
                    if (isEdited || achievementsAction === androidx.compose.runtime.Composer.Empty) {
                        // MenuAction is built with selectors 0 to 4 in this branch. Each distinct
                        // selector is its own callback, so reusing a selector would repeat another
                        // callback rather than add a new one.
                        achievementsAction = MenuAction(activity, state, 0)
                        composer.j0(achievementsAction)
                    }
                    val onAchievementsClick = achievementsAction as Function0<Unit>
                    val inputsMatch = composer.h(activity) or composer.h(state)
                    var onCancel = composer.L()
                    if (inputsMatch || onCancel === androidx.compose.runtime.Composer.Empty) {
                        onCancel = MenuAction(activity, state, 1)
                        composer.j0(onCancel)
                    }
                    val onBackLeagueSelect = onCancel as Function0<Unit>
                    val navOpen = composer.h(state)
                    var defaultAppearanceSnapshot = composer.L()
                    if (navOpen || defaultAppearanceSnapshot === androidx.compose.runtime.Composer.Empty) {
                        defaultAppearanceSnapshot = ActionReference(0, state, SettingsViewModel::class.java, "onFeedbackTap", "onFeedbackTap()V", 0, 5)
                        composer.j0(defaultAppearanceSnapshot)
                    }
                    val onAdjustWeather = (defaultAppearanceSnapshot as KFunction<*>) as Function0<Unit>
                    val isRefreshing = composer.h(state)
                    var onForgetSelected = composer.L()
                    if (isRefreshing || onForgetSelected === androidx.compose.runtime.Composer.Empty) {
                        onForgetSelected = ActionReference(0, state, SettingsViewModel::class.java, "onClearNotifications", "onClearNotifications()V", 0, 6)
                        composer.j0(onForgetSelected)
                    }
                    val playIntro = (onForgetSelected as KFunction<*>) as Function0<Unit>
                    val sportDeepLinkHandler = composer.h(state)
                    var updateForgetOptions = composer.L()
                    if (sportDeepLinkHandler || updateForgetOptions === androidx.compose.runtime.Composer.Empty) {
                        updateForgetOptions = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onKeepScreenOnTap", "onKeepScreenOnTap(Z)V", 0, 11)
                        composer.j0(updateForgetOptions)
                    }
                    val updateForgetSelected = (updateForgetOptions as KFunction<*>) as Function1<Boolean, Unit>
                    val shouldTriggerForgetReset = composer.h(state)
                    var showOdds = composer.L()
                    if (shouldTriggerForgetReset || showOdds === androidx.compose.runtime.Composer.Empty) {
                        showOdds = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onHideScoresTap", "onHideScoresTap(Z)V", 0, 12)
                        composer.j0(showOdds)
                    }
                    val onRequestNotificationPermission = (showOdds as KFunction<*>) as Function1<Boolean, Unit>
                    val hideClipboardImage = composer.h(state)
                    var hideStats = composer.L()
                    if (hideClipboardImage || hideStats === androidx.compose.runtime.Composer.Empty) {
                        hideStats = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onLongTeamNamesTap", "onLongTeamNamesTap(Z)V", 0, 13)
                        composer.j0(hideStats)
                    }
                    val toggleComment = (hideStats as KFunction<*>) as Function1<Boolean, Unit>
                    val commentHandler = composer.h(state)
                    var showSheet = composer.L()
                    if (commentHandler || showSheet === androidx.compose.runtime.Composer.Empty) {
                        showSheet = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onLogosTap", "onLogosTap(Z)V", 0, 14)
                        composer.j0(showSheet)
                    }
                    val eliminationDetailScreen = (showSheet as KFunction<*>) as Function1<Boolean, Unit>
                    val cardOpacity = composer.h(state)
                    var toggleManualScroll = composer.L()
                    if (cardOpacity || toggleManualScroll === androidx.compose.runtime.Composer.Empty) {
                        toggleManualScroll = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onHeadshotsTap", "onHeadshotsTap(Z)V", 0, 4)
                        composer.j0(toggleManualScroll)
                    }
                    val onTeamDetailTap = (toggleManualScroll as KFunction<*>) as Function1<Boolean, Unit>
                    val getFormattedDate = composer.h(state)
                    var discretionaryScrollTo = composer.L()
                    if (getFormattedDate || discretionaryScrollTo === androidx.compose.runtime.Composer.Empty) {
                        discretionaryScrollTo = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onWeatherTap", "onWeatherTap(Z)V", 0, 5)
                        composer.j0(discretionaryScrollTo)
                    }
                    val toggleChannel = (discretionaryScrollTo as KFunction<*>) as Function1<Boolean, Unit>
                    val showCommentSelector = composer.h(state)
                    var copyForwards = composer.L()
                    if (showCommentSelector || copyForwards === androidx.compose.runtime.Composer.Empty) {
                        copyForwards = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onOddsTap", "onOddsTap(Z)V", 0, 6)
                        composer.j0(copyForwards)
                    }
                    val onChannelToggle = (copyForwards as KFunction<*>) as Function1<Boolean, Unit>
                    val hideScoreOnTap = composer.h(state)
                    var hideScoresDefault = composer.L()
                    if (hideScoreOnTap || hideScoresDefault === androidx.compose.runtime.Composer.Empty) {
                        hideScoresDefault = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onTvSelected", "onTvSelected(Lcom/selterex/app/model/settings/ChannelSetting;)V", 0, 7)
                        composer.j0(hideScoresDefault)
                    }
                    val preDrawListener = (hideScoresDefault as KFunction<*>) as Function1<ChannelSetting, Unit>
                    val allowDetailsTap = composer.h(state)
                    var radioSelectedReference = composer.L()
                    if (allowDetailsTap || radioSelectedReference === androidx.compose.runtime.Composer.Empty) {
                        radioSelectedReference = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onRadioSelected", "onRadioSelected(Lcom/selterex/app/model/settings/ChannelSetting;)V", 0, 8)
                        composer.j0(radioSelectedReference)
                    }
                    val onSetDefaultChannel = (radioSelectedReference as KFunction<*>) as Function1<ChannelSetting, Unit>
                    val hideWeatherOnTap = composer.h(activity) or composer.h(state)
                    var hwMuteLambda = composer.L()
                    if (hideWeatherOnTap || hwMuteLambda === androidx.compose.runtime.Composer.Empty) {
                        hwMuteLambda = MenuAction(activity, state, 2)
                        composer.j0(hwMuteLambda)
                    }
                    val muteHuntedWeather = hwMuteLambda as Function0<Unit>
                    val thwMuteLambda = composer.h(activity) or composer.h(state)
                    var thwMuteAction = composer.L()
                    if (thwMuteLambda || thwMuteAction === androidx.compose.runtime.Composer.Empty) {
                        thwMuteAction = MenuAction(activity, state, 3)
                        composer.j0(thwMuteAction)
                    }
                    val throwMuteLambda = thwMuteAction as Function0<Unit>
                    val hwRowLambda = composer.h(activity) or composer.h(state)
                    var muteHuntedWeatherLambda = composer.L()
                    if (hwRowLambda || muteHuntedWeatherLambda === androidx.compose.runtime.Composer.Empty) {
                        muteHuntedWeatherLambda = MenuAction(activity, state, 4)
                        composer.j0(muteHuntedWeatherLambda)
                    }
                    val huntedWeatherRowLambda = muteHuntedWeatherLambda as Function0<Unit>
                    val thwRowWrapperLambda = composer.h(activity) or composer.h(state)
                    var rowWrapperAction = composer.L()
                    if (thwRowWrapperLambda || rowWrapperAction === androidx.compose.runtime.Composer.Empty) {
                        // This is the only callback here that takes two arguments, a String and an
                        // Int. It is built by PairLambda with selector 24 from activity and state.
                        rowWrapperAction = PairLambda(24, activity, state)
                        composer.j0(rowWrapperAction)
                    }
                    val throwedWeatherRowLambda = rowWrapperAction as Function2<String, Int, Unit>
                    val viewModelMuteWeather = composer.h(state)
                    var muteHuntedWeatherViewModel = composer.L()
                    if (viewModelMuteWeather || muteHuntedWeatherViewModel === androidx.compose.runtime.Composer.Empty) {
                        muteHuntedWeatherViewModel = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onLockPortraitTap", "onLockPortraitTap(Z)V", 0, 9)
                        composer.j0(muteHuntedWeatherViewModel)
                    }
                    val resetHuntedWeatherViewModel = (muteHuntedWeatherViewModel as KFunction<*>) as Function1<Boolean, Unit>
                    val throwMuteWeatherLambda = composer.h(state)
                    var muteThrowedWeatherLambda = composer.L()
                    if (throwMuteWeatherLambda || muteThrowedWeatherLambda === androidx.compose.runtime.Composer.Empty) {
                        muteThrowedWeatherLambda = ScheduleActionHandler(1, state, SettingsViewModel::class.java, "onTemperatureSelected", "onTemperatureSelected(Lcom/selterex/app/model/settings/TemperatureSetting;)V", 0, 10)
                        composer.j0(muteThrowedWeatherLambda)
                    }
                    val throwedWeatherViewModel = (muteThrowedWeatherLambda as KFunction<*>) as Function1<TemperatureSetting, Unit>
                    val huntedWeatherLambda = composer.h(state)
                    var muteWeatherLambda = composer.L()
                    if (huntedWeatherLambda || muteWeatherLambda === androidx.compose.runtime.Composer.Empty) {
                        muteWeatherLambda = ActionReference(0, state, SettingsViewModel::class.java, "onClearCacheTap", "onClearCacheTap()V", 0, 3)
                        composer.j0(muteWeatherLambda)
                    }
                    val onFavoriteTap = (muteWeatherLambda as KFunction<*>) as Function0<Unit>
                    val hwWatcherLambda = composer.h(state)
                    var throwMuteWeatherThrower = composer.L()
                    if (hwWatcherLambda || throwMuteWeatherThrower === androidx.compose.runtime.Composer.Empty) {
                        throwMuteWeatherThrower = ActionReference(0, state, SettingsViewModel::class.java, "onLongPress", "onLongPress()V", 0, 4)
                        composer.j0(throwMuteWeatherThrower)
                    }
                    val roadRageMuteWeatherLambda = (throwMuteWeatherThrower as KFunction<*>) as Function0<Unit>
                    // Local names here do not describe the methods they hold; match positions by
                    // the method name strings above. For example, the onModeSelected reference
                    // goes first after settingsState, and the captured navRight and navLeft pass
                    // through unchanged as the 21st and 22nd values.
                    SettingsContent(settingsState, onClearCacheTap, onAchievementsClick, onBackLeagueSelect, onAdjustWeather, playIntro, updateForgetSelected, onRequestNotificationPermission, toggleComment, eliminationDetailScreen, onTeamDetailTap, toggleChannel, onChannelToggle, preDrawListener, onSetDefaultChannel, muteHuntedWeather, throwMuteLambda, huntedWeatherRowLambda, throwedWeatherRowLambda, resetHuntedWeatherViewModel, navRight, navLeft, throwedWeatherViewModel, onFavoriteTap, roadRageMuteWeatherLambda, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            5 -> {
                val title = first as String
                val space = second as String?
                val onSpaceClick = third as Function0<Unit>
                val labelText = fourth as String
                val value = fifth as Function0<Unit>
                val composer = p1 as i1.r_2
                val changedFlags = p2 as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Builds two nested nodes by hand. The outer one holds ResultLabel, and an
                    // inner one, built with paddedModifier, holds the ResultValue calls.
                    val columnPolicy = e0.t_2.a(e0.l_2.b, u1.c_2.E, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val columnModifier = u1.a.c(composer, modifierCompanion)
                    val nodeFactory = t2.i_2.b
                    composer.c0()
                    // Each node is opened the same way: c0, then k(nodeFactory) when composer.S is
                    // true and m0 otherwise. Then policy, local map, hash and modifier are applied
                    // in that order through i1.b_2.z and o_2.r.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setPolicy = t2.i_2.f
                    i1.b_2.z(composer, columnPolicy, setPolicy)
                    val setLocalMap = t2.i_2.e
                    i1.b_2.z(composer, localMap, setLocalMap)
                    val setHash = t2.i_2.i
                    // The hash step runs only when S is true or L returns a value different from
                    // composer.T's hash code. It is skipped on a pass where S is false and the
                    // hash matches.
                    if (composer.S || composer.L() != hashCode) {
                        o_2.r(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = t2.i_2.c
                    i1.b_2.z(composer, columnModifier, setModifier)
                    ResultLabel(null, title, 0L, composer, 0)
                    // full-width row with the theme's padding
                    val paddedModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), Paddings.content)
                    // The inner node repeats the outer sequence, reusing nodeFactory and the same
                    // setters. Only the policy, local map, hash and modifier values are its own.
                    val rowPolicy = e0.a1.a(e0.l_2.a, u1.c_2.B, composer, 0)
                    val hashCode1 = composer.T.hashCode()
                    val localMap1 = composer.l()
                    val rowModifier = u1.a.c(composer, paddedModifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    i1.b_2.z(composer, rowPolicy, setPolicy)
                    i1.b_2.z(composer, localMap1, setLocalMap)
                    if (composer.S || composer.L() != hashCode1) {
                        o_2.r(hashCode1, composer, hashCode1, setHash)
                    }
                    i1.b_2.z(composer, rowModifier, setModifier)
                    // The weight is fixed at 1.0, so this guard never throws. It uses the same
                    // value as the LayoutWeightElement below, and the two must change together.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    e0.f_2.b(composer, LayoutWeightElement(1.0f, true))
                    // The optional value is shown only when space is non-null and jq.n_2.w0
                    // returns false for it. Each branch passes its own integer key to Y and closes
                    // with q(false), so both paths make one Y/q pair.
                    if (space != null && !jq.n_2.w0(space)) {
                        composer.Y(-1351683711)
                        ResultValue(null, space, onSpaceClick, 0L, null, composer, 0, 25)
                        composer.q(false)
                    } else {
                        composer.Y(-1354847850)
                        composer.q(false)
                    }
                    // The final value is shown whatever space holds. It carries i3.j_2.w as its
                    // fifth argument and the fixed flags 24576 and 9.
                    ResultValue(null, labelText, value, 0L, i3.j_2.w, composer, 24576, 9)
                    // One q(true) for each of the two c0 blocks opened above. Both must stay after
                    // all the row content.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            6 -> {
                val prevViewModel = first as StatLeadersViewModel
                val onTeamTap = third as Function1<String, Unit>
                val onFavoriteTap = fourth as Function1<String, Unit>
                val onPlayerClick = second as Function2<String, String, Unit>
                val onBackClick = fifth as Function1<String, Unit>
                val composer = p1 as i1.r_2
                // Forwards the five captured values in constructor order without the O check. It
                // ignores p2 and passes i1.b_2.C(1) as the final argument.
                StatLeadersScreen.StatDetailsScreen(prevViewModel, onTeamTap, onFavoriteTap, onPlayerClick, onBackClick, composer, i1.b_2.C(1))
                return Unit
            }
            7 -> {
                val standingsViewModel = first as StandingsViewModel
                val listState = second as i0.z_2
                val onPlayerClick = third as Function1<String, Unit>
                val onTeamClick = fourth as Function1<String, Unit>
                val teamClickListener = fifth as Function1<String, Unit>
                val composer = p1 as i1.r_2
                // Runs without the O check. Slots three to five all hold Function1<String, Unit>,
                // so only their slot position separates the player, team and third click
                // callbacks.
                StandingsScreen(standingsViewModel, listState, onPlayerClick, onTeamClick, teamClickListener, composer, i1.b_2.C(1))
                return Unit
            }
            8 -> {
                val teamListState = first as TeamListState
                val selectedTeams = second as TeamSelection
                val onTeamsSelected = third as Function1<Any?, Unit>
                val onSearchQueryChange = fourth as Function1<String, Unit>
                val onDone = fifth as Function1<String, Unit>
                val composer = p1 as i1.r_2
                // Kind 8 takes the search callback ready-made from fourth and onDone from fifth.
                // It passes i1.b_2.C(1) and ignores p2.
                TeamListScreens.TeamListWithAd(teamListState, selectedTeams, onTeamsSelected, onSearchQueryChange, onDone, composer, i1.b_2.C(1))
                return Unit
            }
            else -> {
                // Every kind other than 0 to 8 lands here, negative values included. In this
                // branch fourth holds onDone and fifth a TeamListViewModel, unlike kind 8, where
                // those slots hold the search callback and onDone.
                val teamListState = first as TeamListState
                val selectedTeams = second as TeamSelection
                val onTeamsSelected = third as Function1<Any?, Unit>
                val viewModel = fifth as TeamListViewModel
                val onDone = fourth as Function1<String, Unit>
                val composer = p1 as i1.r_2
                val changedFlags = p2 as Int
                if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val viewModelChanged = composer.h(viewModel)
                    var searchReference = composer.L()
                    if (viewModelChanged || searchReference === androidx.compose.runtime.Composer.Empty) {
                        // Builds the search callback as an onSearch(String) reference bound to
                        // viewModel and watched only through it. The branch then passes 0, not
                        // C(1), as TeamListWithAd's last argument.
                        searchReference = ScheduleActionHandler(1, viewModel, TeamListViewModel::class.java, "onSearch", "onSearch(Ljava/lang/String;)V", 0, 29)
                        composer.j0(searchReference)
                    }
                    TeamListScreens.TeamListWithAd(teamListState, selectedTeams, onTeamsSelected, (searchReference as KFunction<*>) as Function1<String, Unit>, onDone, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
