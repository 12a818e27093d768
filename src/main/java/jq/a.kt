package jq

import java.nio.charset.Charset

/** Minified name of kotlin.text.Charsets (field `a` = UTF_8), read from Java. */
object a {
    @JvmField
    val a: Charset = Charsets.UTF_8
}
