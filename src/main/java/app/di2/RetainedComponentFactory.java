/*
 * A ViewModelProvider.Factory bound to one MainActivity. Each create call looks up the
 * application's component through the activity's application and wraps it in a new RouteComponent.
 * It then returns a RetainedComponentViewModel that holds that RouteComponent and a d_2 built from
 * the creation extras.
 */
package app.di2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.injection.AppComponent;
import app.injection.RouteComponent;

import com.moloco.sdk.internal.d_2;
import com.selterex.app.ui.activities.MainActivity;

import go.DataEntryPoint;

/**
 * Creates the view model that retains the activity-retained component: a new RouteComponent under
 * the application component, with a saved-state holder for the activity's creation extras.
 */
public final class RetainedComponentFactory implements ViewModelProvider.Factory {
    public final MainActivity activity;

    public RetainedComponentFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        d_2 savedStateHolder = new d_2(extras);
        // The looked-up object is cast first to DataEntryPoint and then to AppComponent, so it
        // must implement both.
        AppComponent appComponent = (AppComponent) (DataEntryPoint) android.support.v4.media.session.b_2.z(DataEntryPoint.class, this.activity.getApplication());
        // modelClass is never consulted: every request gets a RetainedComponentViewModel, cast
        // unchecked to T.
        return (T) new RetainedComponentViewModel(new RouteComponent(appComponent), savedStateHolder);
    }
}
