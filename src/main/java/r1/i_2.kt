package r1

typealias i_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
