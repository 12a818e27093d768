package i1

/** Minified name of the type Composer.Empty (`i1.m_2.a`) is declared under: a plain marker object. */
typealias v0_2 = Any
