package i1

/** Minified name of Composer's companion: `a` is Composer.Empty, the marker of an unset remembered slot. */
object m_2 {
    @JvmField
    val a: Any = androidx.compose.runtime.Composer.Empty
}
