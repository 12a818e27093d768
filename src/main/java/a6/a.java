/*
 * Exposes the view model store owner composition local to code that holds a Composer directly.
 */
package a6;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/**
 * Minified holder of lifecycle-viewmodel-compose's LocalViewModelStoreOwner, as compiled composable code calls it:
 * a(composer) is LocalViewModelStoreOwner.current (the provided owner, else the view tree's; null where none).
 * Java, because Kotlin source cannot call a composable getter with an explicit composer.
 */
public final class a {
    private a() {}

    /**
     * Must be called during composition with the active composer, because it reads a composition
     * local.
     */
    public static ViewModelStoreOwner a(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}
