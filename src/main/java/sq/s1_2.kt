package sq

/** Minified name of kotlinx.coroutines.flow.MutableStateFlow. */
typealias s1_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
