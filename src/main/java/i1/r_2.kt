@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package i1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

/** Minified name of androidx.compose.runtime.Composer. */
typealias r_2 = androidx.compose.runtime.Composer

// The Composer members under the names the decompiled bodies call (R8 gave overloads one name;
// they differ by argument types). A caller file needs `import i1.*`.

/** skipToGroupEnd(). */
fun r_2.R() = skipToGroupEnd()

/** skipToGroupEnd(), the other generation's name (after `C()`, skipping). */
fun r_2.V() = skipToGroupEnd()

/**
 * shouldExecute(parametersChanged, flags), with the flags first as the bodies pass them: the body
 * runs when a parameter changed or the composer is not skipping (what Compose 1.7's
 * `changed != unchanged || !skipping` test did; bit 1 of flags forces the run).
 */
fun r_2.O(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || (flags and 1) != 0 || !skipping

/** rememberedValue(). */
fun r_2.L(): Any? = rememberedValue()

/** updateRememberedValue(value). */
fun r_2.j0(value: Any?) = updateRememberedValue(value)

/** changed(Any?): equality with the stored value. */
fun r_2.h(value: Any?): Boolean = changed(value)

/** changedInstance(Any?): identity with the stored value (lambdas, view models). */
fun r_2.f(value: Any?): Boolean = changedInstance(value)

/** changed(Boolean). */
fun r_2.g(value: Boolean): Boolean = changed(value)

/** changed(Int). */
fun r_2.d(value: Int): Boolean = changed(value)

/** changed(Float). */
fun r_2.c(value: Float): Boolean = changed(value)

/** changed(Long). */
fun r_2.c(value: Long): Boolean = changed(value)

/** The composer's end(isNode): a node's end (endNode) or a group's end (replace, movable, defaults). */
fun r_2.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The same end(isNode) under its own name. */
fun r_2.end(isNode: Boolean) = q(isNode)

/** startReplaceGroup(key). */
fun r_2.Y(key: Int) = startReplaceGroup(key)

/** startReplaceableGroup(key). */
@Suppress("DEPRECATION")
fun r_2.Z(key: Int) = startReplaceableGroup(key)

/** startRestartGroup(key). */
fun r_2.a0(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup(): the restart scope, whose `d` takes the block that composes again. */
fun r_2.s(): v1_2? = endRestartGroup()?.let { v1_2(it) }

/** startMovableGroup(key, dataKey). */
fun r_2.V(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

/** consume(local). */
fun <T> r_2.j(key: CompositionLocal<T>): T = consume(key)

/** consume(local), the other name. */
fun <T> r_2.l(key: CompositionLocal<T>): T = consume(key)

/** currentCompositionLocalMap. */
fun r_2.l(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode(). */
fun r_2.c0() = startReusableNode()

/** createNode(factory). */
@Suppress("UNCHECKED_CAST")
fun r_2.k(factory: Function0<*>) = createNode(factory as () -> Any?)

/** useNode(). */
fun r_2.m0() = useNode()

/** apply(value, block) on the current node. */
@Suppress("UNCHECKED_CAST")
fun r_2.b(value: Any?, block: Function2<*, *, *>) = apply(value, block as Function2<Any?, Any?, Unit>)

/** skipping. */
fun r_2.A(): Boolean = skipping

/** skipping, the other name. */
fun r_2.C(): Boolean = skipping

/** defaultsInvalid. */
fun r_2.y(): Boolean = defaultsInvalid

/** startDefaults(). */
fun r_2.T() = startDefaults()

/** endDefaults(). */
fun r_2.r() = endDefaults()

/** inserting. */
val r_2.S: Boolean get() = inserting

/** compoundKeyHash as the Long the bodies read (its hashCode() is the Int key again). */
val r_2.T: Long get() = compoundKeyHash.toLong() and 0xffffffffL
