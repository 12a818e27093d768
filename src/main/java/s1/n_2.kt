package s1

typealias n_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
