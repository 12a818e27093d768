/*
 * Hilt ViewModelComponent graph built from the app component and a SavedStateHandle. Its
 * constructor creates one SwitchingProvider for each id from 0 to 42, each given the app component
 * and this component; ids 5 and 33 are wrapped by CachingProvider and ids 6 to 15 by
 * SingleCachingProvider. The other 31 stay unwrapped and are exactly the values
 * getHiltViewModelMap puts under the class-name keys that ActivityComponent.buildViewModelKeys
 * lists, while getHiltViewModelAssistedMap reports no assisted entries.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;
import app.viewmodel.FragmentViewModelFactory;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;
import io.InjectionTarget;
import jo.CachingProvider;
import jo.SingleCachingProvider;
import jo.ValueProvider;

public final class FragmentComponent implements FragmentViewModelFactory, InjectionTarget,
        ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final SavedStateHandle savedStateHandle;
    public final AppComponent component;
    /**
     * Ids 0 to 3 are left unwrapped and each becomes one value of getHiltViewModelMap, under uk.b,
     * jk.e, kk.i and ik.p.
     */
    public final SwitchingProvider provider0;
    public final SwitchingProvider provider1;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider3;
    /**
     * Id 5, wrapped by CachingProvider.wrap; it is not a value of the view-model map.
     */
    public final ValueProvider gameViewModel;
    /**
     * Ids 6 to 15, one per field in declaration order, each wrapped by SingleCachingProvider.wrap
     * instead of CachingProvider.wrap; none of them is a map value.
     */
    public final ValueProvider themeHolder;
    public final ValueProvider layoutHolder;
    public final ValueProvider settingsHolder;
    public final ValueProvider sessionHolder;
    public final ValueProvider cacheHolder;
    public final ValueProvider authHolder;
    public final ValueProvider networkHolder;
    public final ValueProvider storageHolder;
    public final ValueProvider clockHolder;
    public final ValueProvider navigationHolder;
    public final SwitchingProvider provider4;
    /**
     * Ids 16 to 31, in order, serve the keys bl.e through pl.k.
     */
    public final SwitchingProvider provider16;
    public final SwitchingProvider provider17;
    public final SwitchingProvider provider18;
    public final SwitchingProvider provider19;
    public final SwitchingProvider provider20;
    public final SwitchingProvider provider21;
    public final SwitchingProvider provider22;
    public final SwitchingProvider provider23;
    public final SwitchingProvider provider24;
    public final SwitchingProvider provider25;
    public final SwitchingProvider provider26;
    public final SwitchingProvider provider27;
    public final SwitchingProvider provider28;
    public final SwitchingProvider provider29;
    public final SwitchingProvider provider30;
    public final SwitchingProvider provider31;
    /**
     * Id 33, the second CachingProvider-wrapped binding; the map goes straight from id 32 to id 34
     * around it.
     */
    public final ValueProvider teamSelectionStore;
    public final SwitchingProvider provider32;
    /**
     * Ids 34 to 42 serve the last nine keys, ql.c through jl.k0.
     */
    public final SwitchingProvider provider34;
    public final SwitchingProvider provider35;
    public final SwitchingProvider provider36;
    public final SwitchingProvider provider37;
    public final SwitchingProvider provider38;
    public final SwitchingProvider provider39;
    public final SwitchingProvider provider40;
    public final SwitchingProvider provider41;
    public final SwitchingProvider provider42;
    /**
     * Builds all 43 providers up front, ids 0 to 42 each exactly once; every SwitchingProvider
     * gets this component, and the trailing 1 is shared by all of them, where ActivityComponent's
     * providers pass 0.
     */
    public FragmentComponent(AppComponent appComponent, RouteComponent routeComponent, SavedStateHandle savedStateHandle) {
        this.component = appComponent;
        this.savedStateHandle = savedStateHandle;
        this.provider0 = new SwitchingProvider(this.component, this, 0, 1);
        this.provider1 = new SwitchingProvider(this.component, this, 1, 1);
        this.provider2 = new SwitchingProvider(this.component, this, 2, 1);
        this.provider3 = new SwitchingProvider(this.component, this, 3, 1);
        this.gameViewModel = CachingProvider.wrap(new SwitchingProvider(this.component, this, 5, 1));
        this.themeHolder = SingleCachingProvider.wrap(new SwitchingProvider(this.component, this, 6, 1));
        this.layoutHolder = SingleCachingProvider.wrap(new SwitchingProvider(this.component, this, 7, 1));
        this.settingsHolder = SingleCachingProvider.wrap(new SwitchingProvider(this.component, this, 8, 1));
        this.sessionHolder = SingleCachingProvider.wrap(new SwitchingProvider(this.component, this, 9, 1));
        this.cacheHolder = SingleCachingProvider.wrap(new SwitchingProvider(this.component, this, 10, 1));
        this.authHolder = SingleCachingProvider.wrap(new SwitchingProvider(this.component, this, 11, 1));
        this.networkHolder = SingleCachingProvider.wrap(new SwitchingProvider(this.component, this, 12, 1));
        this.storageHolder = SingleCachingProvider.wrap(new SwitchingProvider(this.component, this, 13, 1));
        this.clockHolder = SingleCachingProvider.wrap(new SwitchingProvider(this.component, this, 14, 1));
        this.navigationHolder = SingleCachingProvider.wrap(new SwitchingProvider(this.component, this, 15, 1));
        // provider4 is assigned after the holders, but the id argument, not assignment order,
        // decides its binding, and it is still the fifth map value, under lk.r.
        this.provider4 = new SwitchingProvider(this.component, this, 4, 1);
        this.provider16 = new SwitchingProvider(this.component, this, 16, 1);
        this.provider17 = new SwitchingProvider(this.component, this, 17, 1);
        this.provider18 = new SwitchingProvider(this.component, this, 18, 1);
        this.provider19 = new SwitchingProvider(this.component, this, 19, 1);
        this.provider20 = new SwitchingProvider(this.component, this, 20, 1);
        this.provider21 = new SwitchingProvider(this.component, this, 21, 1);
        this.provider22 = new SwitchingProvider(this.component, this, 22, 1);
        this.provider23 = new SwitchingProvider(this.component, this, 23, 1);
        this.provider24 = new SwitchingProvider(this.component, this, 24, 1);
        this.provider25 = new SwitchingProvider(this.component, this, 25, 1);
        this.provider26 = new SwitchingProvider(this.component, this, 26, 1);
        this.provider27 = new SwitchingProvider(this.component, this, 27, 1);
        this.provider28 = new SwitchingProvider(this.component, this, 28, 1);
        this.provider29 = new SwitchingProvider(this.component, this, 29, 1);
        this.provider30 = new SwitchingProvider(this.component, this, 30, 1);
        this.provider31 = new SwitchingProvider(this.component, this, 31, 1);
        // teamSelectionStore is built before provider32, again bound by its id, 33, rather than by
        // position.
        this.teamSelectionStore = CachingProvider.wrap(new SwitchingProvider(this.component, this, 33, 1));
        this.provider32 = new SwitchingProvider(this.component, this, 32, 1);
        this.provider34 = new SwitchingProvider(this.component, this, 34, 1);
        this.provider35 = new SwitchingProvider(this.component, this, 35, 1);
        this.provider36 = new SwitchingProvider(this.component, this, 36, 1);
        this.provider37 = new SwitchingProvider(this.component, this, 37, 1);
        this.provider38 = new SwitchingProvider(this.component, this, 38, 1);
        this.provider39 = new SwitchingProvider(this.component, this, 39, 1);
        this.provider40 = new SwitchingProvider(this.component, this, 40, 1);
        this.provider41 = new SwitchingProvider(this.component, this, 41, 1);
        this.provider42 = new SwitchingProvider(this.component, this, 42, 1);
    }

    /**
     * The view models of this component by class: the release build's keys of
     * ActivityComponent.buildViewModelKeys, each on the provider of its binding (the view-model
     * indices in order), joined to the tree's classes by ViewModelKeys.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"}) // one map for the graph's factory and Hilt's entry point
    public Map getHiltViewModelMap() {
        // Sized for the 31 entries below; keys and order repeat
        // ActivityComponent.buildViewModelKeys, so a key added here needs its true entry there and
        // both sizes raised to match.
        MapBuilder<String, javax.inject.Provider<?>> builder = MapBuilder.newMapBuilder(31);
        // Worked example: uk.b resolves to provider0 (id 0) and jl.k0 to provider42 (id 42); ids
        // 5, 6 to 15 and 33 never appear in this map.
        builder.put("uk.b", provider0);
        builder.put("jk.e", provider1);
        builder.put("kk.i", provider2);
        builder.put("ik.p", provider3);
        builder.put("lk.r", provider4);
        builder.put("bl.e", provider16);
        builder.put("dk.d", provider17);
        builder.put("cl.g", provider18);
        builder.put("dl.m", provider19);
        builder.put("el.l", provider20);
        builder.put("fl.r", provider21);
        builder.put("gk.i", provider22);
        builder.put("il.v", provider23);
        builder.put("gl.u0", provider24);
        builder.put("hk.d", provider25);
        builder.put("hk.g", provider26);
        builder.put("jl.a0", provider27);
        builder.put("kl.m", provider28);
        builder.put("nl.i", provider29);
        builder.put("ll.c0", provider30);
        builder.put("pl.k", provider31);
        // wl.g takes id 32 and ql.c the next key, id 34, skipping the cached id 33.
        builder.put("wl.g", provider32);
        builder.put("ql.c", provider34);
        builder.put("rl.f", provider35);
        builder.put("sl.d", provider36);
        builder.put("tl.y", provider37);
        builder.put("ul.e", provider38);
        builder.put("vl.i", provider39);
        builder.put("ol.n", provider40);
        builder.put("jl.h0", provider41);
        builder.put("jl.k0", provider42);
        // ViewModelKeys.byClass rekeys the name map by class, the same conversion
        // buildViewModelKeys applies to its boolean map.
        return ViewModelKeys.byClass(builder.build());
    }

    /** No view model of the graph is created through an assisted factory. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is immutable, so callers cannot add entries to the returned map.
        return Collections.emptyMap();
    }
}
