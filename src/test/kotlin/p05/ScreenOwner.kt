package p05

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The screen's back stack entry in a test: hiltViewModel() inside the screen finds these view models (built as
 * the graph builds them) in the store under their default keys.
 */
class ScreenOwner(vararg viewModels: ViewModel) : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore().apply {
        viewModels.forEach { put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + it.javaClass.canonicalName, it) }
    }
}
