package x5

typealias c_2 = androidx.lifecycle.compose.LifecycleResumePauseEffectScope
