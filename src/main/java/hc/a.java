/*
 * Lets Java callers that pass a Composer by hand fetch a view model. P forwards with a null key,
 * so the owner's store keeps one instance per class, and later calls return that instance.
 */
package hc;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;

/**
 * Minified holder of lifecycle-viewmodel-compose's viewModel(), as compiled composable code calls it:
 * P(modelClass, owner, factory, extras, composer) is viewModel(modelClass, owner, key = null, factory, extras), the
 * owner's view model of that class (made by the factory on first use). Java, because Kotlin source cannot call a
 * composable with an explicit composer.
 */
public final class a {
    private a() {}

    public static <VM extends ViewModel> VM P(
            KClass<VM> modelClass,
            ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory,
            CreationExtras extras,
            Composer composer) {
        // The trailing 0, 0 set no changed bits and no default bits, so all five given arguments
        // are used as passed.
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
