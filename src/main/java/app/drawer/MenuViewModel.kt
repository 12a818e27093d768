/*
 * Exposes the drawer menu as a StateFlow and rebuilds its item list whenever the billing purchase
 * state or the team favorites flow emits. Each emission first re-reads the ad-free flag from
 * AppConfig and then recomputes the list, so buildMenuItems sees the fresh flag. Only menuItems is
 * replaced; the selected item stays as set at construction.
 */
package app.drawer

import analytics.events.Event
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.settings2.AppConfig
import app.settings2.TeamFavoritesRepository
import appinfo.AppInfoImpl
import com.selterex.domain.model.app.isNFL
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class MenuViewModel(
    configuration: TeamFavoritesRepository,
    private val appInfo: Event,
    private val appConfig: AppConfig,
    private val billingClient: BillingManager
) : ViewModel() {

    private val selection = MenuItem.Schedule

    /** Read again (a suspend call) each time the list is rebuilt below. */
    private var isAdFree = false

    /**
     * Built during construction while isAdFree is still false, so RemoveAds shows here whenever a
     * purchase state value is already present.
     */
    private val mutableState = MutableStateFlow(
        MenuState(buildMenuItems(), selection)
    )

    val state: StateFlow<MenuState> = mutableState.asStateFlow()

    init {
        billingClient.purchaseStateFlow
            .onEach {
                isAdFree = appConfig.isAdFree()
                mutableState.update {
                    it.copy(menuItems = buildMenuItems())
                }
            }
            .launchIn(viewModelScope)

        configuration.sharedFlow
            .onEach {
                isAdFree = appConfig.isAdFree()
                mutableState.update {
                    it.copy(menuItems = buildMenuItems())
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Starts from every MenuItem entry in declaration order. Draft is dropped unless the app is
     * NFL. RemoveAds is dropped when ads are already off or when no purchase state has arrived yet
     * (value null).
     */
    private fun buildMenuItems(): ImmutableList<MenuItem> {
        return MenuItem.entries
            .filterNot { it == MenuItem.Draft && !(appInfo as AppInfoImpl).app.isNFL }
            .filterNot {
                it == MenuItem.RemoveAds &&
                    (isAdFree || billingClient.purchaseStateFlow.value == null)
            }
            .toImmutableList()
    }
}
