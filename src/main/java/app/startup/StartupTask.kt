/*
 * Holds independent suspend helpers for start-up and screen setup; they share no state, and each
 * reads its inputs from the objects passed in. One path turns a view's attach state and lifecycle
 * into visibility values for a producer, and those values can then be emitted on the bridge. Other
 * helpers animate a float between 0.8 and 1, reload a schedule view model's state, and gate SDK
 * initialization behind consent and privacy checks.
 */
package app.startup

import android.view.View

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner

import bridge.MraidBridge

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.v_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x_2
import com.selterex.domain.model.app.isFootballOnly
import com.selterex.domain.model.schedule.filter.filterIsOnlyForSingleTeam
import com.selterex.domain.model.team.Team

import core.ConsentCoordinator

import flows.distinctValues

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

import app.schedule2.ScheduleViewModel

/**
 * Forwards the visibility of [view] to [producer]; sends false once the view is no longer attached.
 */
internal suspend fun observeVisibility(producer: ProducerScope<Boolean>, view: View, isAttached: Boolean) {
	// A detached view produces exactly one false and the function returns.
	if (isAttached) {
		val lifecycle = view.findViewTreeLifecycleOwner()?.lifecycle
		val resumedStates: Flow<Boolean> = if (lifecycle != null) {
			// Adding the observer replays events up to the lifecycle's current state, so a first
			// value arrives right after registration and is true only at RESUMED.
			callbackFlow<Boolean> {
				val observer = LifecycleEventObserver { _, _ ->
					trySend(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
				}
				lifecycle.addObserver(observer)
				// The observer stays registered only while the flow is being collected and is
				// removed when collection ends.
				awaitClose { lifecycle.removeObserver(observer) }
			}.distinctValues()
		} else {
			// With no lifecycle owner the view counts as resumed once, so the single value sent is
			// just view.isShown.
			flow { emit(true) }
		}
		// collectLatest cancels a pending send when a newer state arrives; for example, resumed
		// while the view is hidden sends false.
		resumedStates.collectLatest { isResumed ->
			producer.send(isResumed && view.isShown)
		}
	} else {
		producer.send(false)
	}
}

/** Publishes a visibility change together with [state]. */
internal suspend fun publishVisibility(bridge: MraidBridge, isVisible: Boolean, state: x_2) {
	// The visibility flag and state are emitted together as one value on visibilityEvents.
	bridge.visibilityEvents.emit(v_2(isVisible, state))
}

/** Animates to full value when active, otherwise to 0.8. */
internal suspend fun animateToState(
	animatable: Animatable<Float, AnimationVector1D>,
	isActive: Boolean,
	spec: AnimationSpec<Float>
) {
	// animateTo suspends until the target is reached; for example, isActive false drives the value
	// to 0.8 with the given spec.
	animatable.animateTo(if (isActive) 1.0f else 0.8f, spec)
}

/**
 * Reloads the schedule when teams are loaded and the user has favorites.
 */
internal suspend fun refreshSchedule(viewModel: ScheduleViewModel, isRefresh: Boolean) {
	val favoritesProvider = viewModel.favoritesProvider
	val scheduleFilterRepository = viewModel.scheduleFilterRepository
	val appInfo = viewModel.appInfo
	val teamRepository = viewModel.teamRepository
	// Nothing is reloaded until teams exist, because the single-team lookup below needs them.
	if (teamRepository.allTeams().isEmpty()) return
	// Only the first league's favorites are read; with no leagues the set is empty.
	val league = appInfo.app.leagues.firstOrNull()
	val favoriteTeams = if (league != null) {
		favoritesProvider.store.favoritesFor(league)
	} else {
		emptySet()
	}
	// The function returns only when both the first league and all leagues have no favorites, so
	// favorites in another league still allow a reload.
	if (favoriteTeams.isEmpty() && favoritesProvider.store.allFavorites().isEmpty()) return
	val scheduleState = viewModel.scheduleState
	if (appInfo.app.isFootballOnly()) {
		var team: Team? = null
		// The team stays null unless the current filter targets a single team, in which case that
		// team is looked up by id.
		val singleTeamId = scheduleFilterRepository.currentFilters().filterIsOnlyForSingleTeam
		if (singleTeamId != null) {
			team = teamRepository.teamForId(singleTeamId)
		}
		// The football-only path also passes the first league, or null when there is none.
		scheduleState.value = viewModel.loadFootballSchedule(isRefresh, team, appInfo.app.leagues.firstOrNull())
	} else {
		var team: Team? = null
		val singleTeamId = scheduleFilterRepository.currentFilters().filterIsOnlyForSingleTeam
		if (singleTeamId != null) {
			team = teamRepository.teamForId(singleTeamId)
		}
		scheduleState.value = viewModel.loadSchedule(isRefresh, team)
	}
}

/**
 * Initializes the SDKs unless the consent screen was shown or the privacy check stops it.
 */
internal suspend fun runConsentFlow(coordinator: ConsentCoordinator, callback: SdkInitCallback) {
	val consentManager = coordinator.consentManager.get()
	val activity = coordinator.activity
	// When the consent screen is shown, SDK initialization is not started from this call.
	val consentShown = consentManager.showConsentIfNeeded(activity)
	if (consentShown) return
	val privacyCheck = coordinator.privacyCheck.get()
	// A restricted privacy check also ends the flow before initialize is called.
	if (privacyCheck.isRestricted()) return
	coordinator.sdkInitializer.initialize(callback)
}
