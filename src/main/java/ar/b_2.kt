package ar

import java.io.InputStream

/** Ktor's InputStream source (kotlinx-io asSource): [a] the stream read. */
class b_2(@JvmField val a: InputStream)
