package i1

/** Minified name of the type Composer.Empty is declared under: a plain marker object. */
typealias v0_2 = Any
