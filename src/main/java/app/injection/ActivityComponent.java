/*
 * Activity-level injection graph for MainActivity, holding the app component, the route component
 * and the activity. The constructor wraps four SwitchingProvider bindings, ids 0 to 3, with
 * CachingProvider, and injectMainActivity hands them and six AppComponent providers to the
 * activity as DoubleCheck lazies. buildViewModelKeys lists the 31 view-model class names that
 * FragmentComponent.getHiltViewModelMap pairs with providers, and getViewModelComponentBuilder
 * gives Hilt a new SessionStore for each view-model component.
 */
package app.injection;

import app.main.ui.MainScreenProvider;
import app.settings3.SettingsComposablesKt;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelStoreHolder;
import com.selterex.app.provider.LockOrientation;
import com.selterex.app.provider.SystemConfiguration;
import com.selterex.app.ui.activities.MainActivity;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import io.InjectionTarget;
import dagger.internal.MapBuilder;
import java.util.Map;
import jf.SizeChecks;
import jo.CachingProvider;
import jo.ValueProvider;
import store.SessionStore;

public final class ActivityComponent implements MainScreenProvider, ViewModelStoreHolder, ViewModelFactory, InjectionTarget,
        GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    public final AppComponent component;
    public final RouteComponent routeComponent;
    public final MainActivity activity;
    /**
     * The four bindings are wrapped once per component here; injectMainActivity passes these same
     * fields to DoubleCheck.lazy, so its lazies all sit over them.
     */
    public final ValueProvider appUpdateManager;
    public final ValueProvider appReviewPolicy;
    public final ValueProvider interstitialAdManager;
    public final ValueProvider appProviders;

    /**
     * Only creates providers: the third argument picks the binding, so fields written in the order
     * 0, 2, 3, 1 still map by id. The trailing 0 is shared by all four, while FragmentComponent
     * passes 1.
     */
    public ActivityComponent(AppComponent appComponent, RouteComponent routeComponent, MainActivity activity) {
        this.component = appComponent;
        this.routeComponent = routeComponent;
        this.activity = activity;
        this.appUpdateManager = CachingProvider.wrap(new SwitchingProvider(appComponent, this, 0, 0));
        this.appReviewPolicy = CachingProvider.wrap(new SwitchingProvider(appComponent, this, 2, 0));
        this.interstitialAdManager = CachingProvider.wrap(new SwitchingProvider(appComponent, this, 3, 0));
        this.appProviders = CachingProvider.wrap(new SwitchingProvider(appComponent, this, 1, 0));
    }

    /**
     * MainActivity's member injection: the activity-scoped bindings above (0 the app-update
     * manager, 1 the initial dialogs, 3 the interstitial ads) and the application's observers and
     * locals, each handed over lazily, so nothing is built before the activity asks for it.
     * appUpdateListener, analyticsListener, lifecycleObserver and notificationPermission are read
     * nowhere and no binding names them: they stay unset.
     */
    @Override
    public void injectMainActivity(MainActivity instance) {
        // Built directly on each injection instead of through a provider, so every injected
        // activity gets its own LockOrientation and SystemConfiguration over itself.
        instance.lockOrientation = new LockOrientation(activity, new SystemConfiguration(activity));
        instance.googlePlayAppUpdateProvider = DoubleCheck.lazy(appUpdateManager);
        instance.initialDialogManager = DoubleCheck.lazy(appProviders);
        instance.adsComponent = DoubleCheck.lazy(interstitialAdManager);
        // The remaining six fields come from AppComponent providers; each raw dagger.Lazy cast
        // drops the lazy's type argument before assignment.
        instance.selteRexAnalytics = (dagger.Lazy) DoubleCheck.lazy(component.adAnalyticsTracker);
        instance.shortcutsConfiguration = (dagger.Lazy) DoubleCheck.lazy(component.shortcutsConfiguration);
        instance.sessionProvider = (dagger.Lazy) DoubleCheck.lazy(component.sessionIdProvider);
        instance.adControllerProvider = (dagger.Lazy) DoubleCheck.lazy(component.adController);
        instance.eventTracker = (dagger.Lazy) DoubleCheck.lazy(component.analyticsDispatcher);
        instance.teamFavoritesProvider = (dagger.Lazy) DoubleCheck.lazy(component.teamFavoritesRepository);
    }

    /**
     * Rebuilds the map on each call: 31 view-model class names, each mapped to true, rekeyed by
     * class through ViewModelKeys.byClass. A key added or removed here must change in
     * FragmentComponent.getHiltViewModelMap too, along with the size 31 given in both methods.
     */
    public final Map<Class<?>, Boolean> buildViewModelKeys() {
        SizeChecks.requireValid(31, "expectedSize");
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(31);
        builder.put("uk.b", true);
        builder.put("jk.e", true);
        builder.put("kk.i", true);
        builder.put("ik.p", true);
        builder.put("lk.r", true);
        builder.put("bl.e", true);
        builder.put("dk.d", true);
        builder.put("cl.g", true);
        builder.put("dl.m", true);
        builder.put("el.l", true);
        builder.put("fl.r", true);
        builder.put("gk.i", true);
        builder.put("il.v", true);
        builder.put("gl.u0", true);
        builder.put("hk.d", true);
        builder.put("hk.g", true);
        int placeholderHeight = SettingsComposablesKt.PlaceholderH;
        builder.put("jl.a0", true);
        builder.put("kl.m", true);
        builder.put("nl.i", true);
        builder.put("ll.c0", true);
        builder.put("pl.k", true);
        builder.put("wl.g", true);
        builder.put("ql.c", true);
        builder.put("rl.f", true);
        builder.put("sl.d", true);
        builder.put("tl.y", true);
        builder.put("ul.e", true);
        builder.put("vl.i", true);
        builder.put("ol.n", true);
        int placeholderHeight2 = SettingsComposablesKt.PlaceholderH;
        builder.put("jl.h0", true);
        int placeholderHeight3 = SettingsComposablesKt.PlaceholderH;
        builder.put("jl.k0", true);
        Map<String, Boolean> cachedItem = builder.build();
        return ViewModelKeys.byClass(cachedItem);
    }

    /** Hilt's view-model factory of a screen (hiltViewModel() on a back stack entry) reads the keys and the builder here. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return buildViewModelKeys();
    }

    /**
     * Each call hands Hilt a new SessionStore over this component's app and route components, with
     * 26 passed through as given.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new SessionStore(26, component, routeComponent);
    }
}
