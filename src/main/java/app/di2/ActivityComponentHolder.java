/*
 * Lazily builds and caches the dependency graph for a MainActivity in one of two modes chosen by
 * componentId. A mode-0 holder makes a mode-1 holder for the same activity and keeps it as
 * retainedProvider. On its first l() it reads that holder's graph, takes the parent and self
 * references, and builds an ActivityComponent from them. The mode-1 holder gets its graph from a
 * RetainedComponentViewModel obtained through a ViewModelProvider, so the same graph is handed
 * back while the activity's ViewModelStore keeps that ViewModel. Each holder fills component at
 * most once, under its own lock.
 */
package app.di2;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.injection.ActivityComponent;
import app.injection.AppComponent;
import app.injection.RouteComponent;

import com.selterex.app.ui.activities.MainActivity;

import go.ServiceProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ActivityComponentHolder implements io.b_2 {
    /**
     * The cached graph, written once under lock. It is volatile so that the unlocked null check in
     * l() sees a fully published value.
     */
    public volatile io.InjectionTarget component;
    public final Object lock;
    public final MainActivity activity;
    /**
     * In mode 0 this is the nested mode-1 holder; in mode 1 it is the activity itself.
     * createActivityComponent and l() cast it to those types, so each path only works in its
     * matching mode.
     */
    public final io.b_2 retainedProvider;
    // 0 builds the activity component, 1 holds the retained component kept in a ViewModel
    public final int componentId;

    public ActivityComponentHolder(MainActivity activity, int componentId) {
        this.componentId = componentId;
        switch (componentId) {
            case 1:
                this.lock = new Object();
                this.activity = activity;
                this.retainedProvider = activity;
                break;
            default:
                this.lock = new Object();
                this.activity = activity;
                // Any id other than 1 builds a nested holder. For example, new
                // ActivityComponentHolder(a, 0) gets retainedProvider = new
                // ActivityComponentHolder(a, 1), which has its own separate lock.
                this.retainedProvider = new ActivityComponentHolder(activity, 1);
                break;
        }
    }

    /**
     * Builds the provider from the store owner's ViewModelStore and default creation extras, with
     * a RetainedComponentFactory made from activity as the factory.
     */
    public static ViewModelProvider createViewModelProvider(MainActivity viewModelStoreOwner, MainActivity activity) {
        Object providerCompanion = ViewModelProvider.Companion;
        RetainedComponentFactory viewModelFactory = new RetainedComponentFactory(activity);
        ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
        CreationExtras defaultCreationExtras = viewModelStoreOwner.getDefaultViewModelCreationExtras();
        return new ViewModelProvider(viewModelStore, viewModelFactory, defaultCreationExtras);
    }

    public ActivityComponent createActivityComponent() {
        MainActivity mainActivity = this.activity;
        // The application must implement io.b_2. Otherwise no lookup is tried and the method
        // throws IllegalStateException.
        if (mainActivity.getApplication() instanceof io.b_2) {
            RouteComponent routeComponent = (RouteComponent) (ServiceProvider) android.support.v4.media.session.b_2.z(ServiceProvider.class, (ActivityComponentHolder) this.retainedProvider);
            // The new activity graph takes the retained graph's parent as its app graph and the
            // retained graph's self as its retained graph.
            AppComponent appComponent = routeComponent.parent;
            RouteComponent retainedComponent = routeComponent.self;
            return new ActivityComponent(appComponent, retainedComponent, mainActivity);
        }
        Object[] objArr = new Object[1];
        // The hint depends on the exact runtime class. A plain android.app.Application gets the
        // manifest reminder, and any subclass gets "Found: " plus its class name.
        objArr[0] = Application.class.equals(mainActivity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + mainActivity.getApplication().getClass();
        throw new IllegalStateException(String.format("Hilt Activity must be attached to an @HiltAndroidApp Application. %s", objArr));
    }

    @Override
    public final Object l() {
        switch (this.componentId) {
            case 0:
                // Double-checked locking. The outer check skips the lock once the graph is built,
                // and the inner check stops two threads that both saw null from building it twice.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createActivityComponent();
                        }
                    }
                }
                return this.component;
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            // In mode 1 the activity is both the ViewModelStore owner and the
                            // factory argument, because retainedProvider holds the activity.
                            ViewModelProvider viewModelProvider = createViewModelProvider(this.activity, (MainActivity) this.retainedProvider);
                            KClass<RetainedComponentViewModel> modelClass = JvmClassMappingKt.getKotlinClass(RetainedComponentViewModel.class);
                            this.component = ((RetainedComponentViewModel) viewModelProvider.get(modelClass)).component;
                        }
                    }
                }
                return this.component;
        }
    }
}
