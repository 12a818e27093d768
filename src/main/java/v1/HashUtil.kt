/*
 * Builds the provider for one binding: a SwitchingProvider2 for the component and index, wrapped
 * by DoubleCheck.provider.
 */
package v1

import app.injection.AppComponent
import app.injection.SwitchingProvider2
import inject.DoubleCheck
import inject.Provider

/** Outlined by R8 from the generated component: the scoped provider of one binding of the application component. */
object HashUtil {
    @JvmStatic
    fun <T> provider(component: AppComponent, index: Int): Provider<T> = DoubleCheck.provider(SwitchingProvider2<T>(component, index))
}
