/*
 * Hosts the app's main Compose screen behind a splash screen that stays up until the view model's
 * session flow emits a non-null value. A context-available listener injects the fields once
 * through a lazily built component holder. onCreate then calls setupDelegate, which runs
 * super.onCreate and gives the retained saved-state holder its creation extras. After that it
 * registers four lifecycle observers and the view model, starts the orientation lock coroutine and
 * sets the content. onDestroy removes the same observers and calls releaseDelegate, which runs
 * super.onDestroy and clears the holder's extras. View models are created through a factory built
 * from the activity component's keys.
 */
package com.selterex.app.ui.activities

import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.b_2
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.moloco.sdk.internal.d_2
import ads2.AdController
import ads2.AdPlacement
import analytics.events.AdViewCallback
import com.selterex.domain.model.ads.AdScreen
import app.ads.AnalyticsDispatcher
import app.main.ui.MainActivityContent
import app.settings2.AppProviders
import app.settings2.TeamFavoritesRepository
import store.SessionStore as ComponentFactory
import app.injection.ActivityComponent
import app.main.ui.MainScreenProvider
import app.di2.ActivityComponentHolder as ComponentHolder
import app.di2.RetainedComponentViewModel
import app.home.ScoresViewModel
import dagger.Lazy as LazyProvider
import io.ComponentManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.util.AppLogger
import com.selterex.app.provider.LockOrientation as OrientationLocker
import dagger.Lazy as CachedProvider
import app.viewmodel.ViewModelFactory
import app.viewmodel.ScopedViewModelFactory
import java.util.Objects

class MainActivity : AppCompatActivity(), ComponentManager {

    private val componentLock = Any()

    @Volatile
    private var componentHolder: ComponentHolder? = null

    /**
     * Kept so that releaseDelegate can clear the b field that setupDelegate filled in.
     */
    private var savedStateHolder: d_2? = null

    /**
     * Stops the injection from running again if the context-available listener fires more than
     * once.
     */
    private var injected = false

    lateinit var lockOrientation: OrientationLocker
    lateinit var googlePlayAppUpdateProvider: CachedProvider<LifecycleObserver>
    lateinit var selteRexAnalytics: LazyProvider<LifecycleObserver>
    lateinit var appUpdateListener: LazyProvider<LifecycleObserver>
    lateinit var analyticsListener: LazyProvider<LifecycleObserver>
    lateinit var lifecycleObserver: LazyProvider<LifecycleObserver>
    lateinit var shortcutsConfiguration: LazyProvider<LifecycleObserver>
    lateinit var notificationPermission: LazyProvider<LifecycleObserver>
    lateinit var adsComponent: CachedProvider<LifecycleObserver>
    lateinit var sessionProvider: LazyProvider<LifecycleObserver>
    lateinit var initialDialogManager: LazyProvider<AppProviders>
    // the graph's binding 52: the factory of the screens' ad controllers
    lateinit var adControllerProvider: LazyProvider<(AdPlacement, AdScreen, AdViewCallback, Int?) -> AdController>
    lateinit var eventTracker: LazyProvider<AnalyticsDispatcher>
    lateinit var teamFavoritesProvider: LazyProvider<TeamFavoritesRepository>

    /**
     * ComponentActivity fires this listener inside super.onCreate, so the lateinit fields are set
     * by the time setupDelegate returns and before onCreate reads them.
     */
    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainScreenProvider).injectMainActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.debug(AppLogger.tagFor(this), "onCreate", true)
        // Called before setupDelegate, which is where super.onCreate runs, as the splash screen
        // library expects.
        val splashScreen = installSplashScreen()
        if (Build.VERSION.SDK_INT < 35) {
            enableEdgeToEdge()
        }
        // Must run before the lateinit fields below are read, because the super.onCreate inside it
        // triggers injection.
        setupDelegate(savedInstanceState)
        // the observers onDestroy removes (the app update check, analytics, shortcuts, session)
        lifecycle.addObserver(googlePlayAppUpdateProvider.get())
        lifecycle.addObserver(selteRexAnalytics.get())
        lifecycle.addObserver(shortcutsConfiguration.get())
        lifecycle.addObserver(sessionProvider.get())

        // Launched in the activity's lifecycleScope, so this coroutine is cancelled when the
        // activity is destroyed.
        with(lockOrientation) {
            (activity as ComponentActivity).lifecycleScope.launch { run() }
        }
        // Shared between the splash condition and the view model collector below.
        var isReady = false
        // The condition is polled while the splash is shown. It returns true, which keeps the
        // splash up, until the collector below sets isReady.
        splashScreen.setKeepOnScreenCondition { !isReady }
        // Removes the splash view right away, with no custom exit animation.
        splashScreen.setOnExitAnimationListener { provider -> provider.remove() }
        setContent {
            MainActivityContent(this, 0).invoke(androidx.compose.runtime.currentComposer, 0)
        }
        // Null values are dropped, so the first non-null session dismisses the splash. Later
        // emissions only set isReady to true again.
        mainViewModel.sessionFlow
            .filterNotNull()
            .onEach { isReady = true }
            .launchIn(lifecycleScope)
        // Registered last, after the content is set. onDestroy removes it first.
        lifecycle.addObserver(mainViewModel)
    }

    override fun onDestroy() {
        AppLogger.debug(AppLogger.tagFor(this), "onDestroy", true)
        val mainViewModel = mainViewModel
        val lifecycle = lifecycle
        lifecycle.removeObserver(mainViewModel)
        lifecycle.removeObserver(googlePlayAppUpdateProvider.get())
        lifecycle.removeObserver(selteRexAnalytics.get())
        lifecycle.removeObserver(shortcutsConfiguration.get())
        lifecycle.removeObserver(sessionProvider.get())
        // Called after all observers are removed, because it is the step that runs
        // super.onDestroy.
        releaseDelegate()
    }

    override fun onPause() {
        super.onPause()
        AppLogger.debug(AppLogger.tagFor(this), "onPause", true)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.debug(AppLogger.tagFor(this), "onResume", true)
    }

    override fun onStart() {
        super.onStart()
        AppLogger.debug(AppLogger.tagFor(this), "onStart", true)
    }

    override fun onStop() {
        super.onStop()
        AppLogger.debug(AppLogger.tagFor(this), "onStop", true)
    }

    /**
     * Same double-checked lazy creation as in the messaging service. Both generatedComponent and
     * setupDelegate go through here.
     */
    fun componentManager(): ComponentHolder {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = ComponentHolder(this, 0)
                }
            }
        }
        return componentHolder!!
    }

    override fun generatedComponent(): Any = componentManager().l()

    /**
     * Built with the defaultViewModelProviderFactory override below.
     */
    val mainViewModel: ScoresViewModel by viewModels()

    /**
     * Builds a new factory on every access. It wraps the framework's default factory together with
     * the activity component's view model keys and a factory built from that component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val factory: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
            val activityComponent = b_2.z(ViewModelFactory::class.java, this) as ActivityComponent
            val keys = activityComponent.buildViewModelKeys()
            val componentFactory = ComponentFactory(26, activityComponent.component, activityComponent.routeComponent)
            return ScopedViewModelFactory(keys, Objects.requireNonNull(factory), componentFactory)
        }

    // Picks up the retained saved-state holder and hands it the activity's creation extras once.
    fun setupDelegate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val retained = componentManager().retainedProvider as ComponentHolder
        val holder = ComponentHolder.createViewModelProvider(retained.activity, retained.retainedProvider as MainActivity)
            .get(RetainedComponentViewModel::class.java).savedStateHolder
        savedStateHolder = holder
        // Extras are stored only when the holder has none. If the holder's a_4 flag is false, the
        // call fails before anything is stored.
        if (holder.b == null) {
            val extras = defaultViewModelCreationExtras
            if (!holder.a_4) {
                throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
            }
            holder.b = extras as MutableCreationExtras
        }
    }

    fun releaseDelegate() {
        super.onDestroy()
        // Clearing b lets the next setupDelegate on a retained holder store the new activity's
        // extras instead of keeping the old ones.
        savedStateHolder?.b = null
    }
}
