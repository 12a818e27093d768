/*
 * Standalone helpers that each wrap one small step. They add field-tag sizes to payload sizes,
 * name fragment state codes, apply a final visibility to a view, and build strings with
 * StringBuilder. They also read a binder wrapper from a reply parcel, release resources and log
 * messages. The functions share no state, so any of them can be called alone and in any order, and
 * each acts only on the objects passed to it.
 */
package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcel
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.g0_2
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzds
import com.google.android.gms.internal.ads.zzhhm
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzlm
import com.google.android.gms.internal.play_billing.zzgr
import com.google.android.gms.measurement.internal.zzic
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.k0_2
import kotlin.jvm.internal.m0_2
import kotlin.reflect.KMutableProperty1

/**
 * Adds the imported helper's size for fieldNumber to left and right. Int addition wraps on
 * overflow.
 */
fun sumSerializedSize(
        fieldNumber: Int,
        left: Int,
        right: Int,
    ): Int {
    return zzgr.zzz(fieldNumber) + left + right
}

fun operationStateName(
        value: Int,
    ): String {
    // Maps 1 to 3 to operation names. Any other value, 0 included, yields the text "null" rather
    // than a null reference.
    return when (value) {
        1 -> "NONE"
        2 -> "ADDING"
        3 -> "REMOVING"
        else -> "null"
    }
}

fun finalStateName(
        value: Int,
    ): String {
    // Maps 1 to 4 to final-state names, and any other value yields the string "null".
    return when (value) {
        1 -> "REMOVED"
        2 -> "VISIBLE"
        3 -> "GONE"
        4 -> "INVISIBLE"
        else -> "null"
    }
}

/** Applies a fragment special-effects final state to [view] inside [container]. */
fun applyVisibilityState(finalState: Int, view: View, container: ViewGroup) {
    // Branches on the value returned for finalState, not on finalState itself. Returned values
    // outside 0 to 3 change nothing.
    when (w4.i_2.b(finalState)) {
        1 -> {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Setting view $view to VISIBLE"
                    )
            }
            val parent = view.parent
            // A view with no ViewGroup parent is added to container before it is made visible. A
            // view already held by another ViewGroup stays where it is.
            if (parent !is ViewGroup) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v(
                            "FragmentManager",
                            "SpecialEffectsController: Adding view $view to Container $container"
                        )
                }
                container.addView(view)
            }
            view.visibility = View.VISIBLE
        }
        3 -> {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Setting view $view to INVISIBLE"
                    )
            }
            view.visibility = View.INVISIBLE
        }
        2 -> {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Setting view $view to GONE"
                    )
            }
            view.visibility = View.GONE
        }
        // Removal detaches the view from whichever ViewGroup holds it, which may not be container,
        // and a view with no parent is left alone.
        0 -> {
            val parent = view.parent
            val parentViewGroup = parent as? ViewGroup
            if (parentViewGroup != null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager",
                        "SpecialEffectsController: Removing view $view from container " + "$parentViewGroup"
                    )
                }
                parentViewGroup.removeView(view)
            }
        }
    }
}

fun textLengthSum(
        i: Int,
        length: Int,
    ): Int {
    // Adds the decimal length of i, minus sign included, to length. For i = -42 and length 5 the
    // result is 8.
    return i.toString().length + length
}

fun computeSize(
        fieldNumber: Int,
        size: Int,
        wireFormatSize: Int,
    ): Int {

    // Has the same shape as sumSerializedSize but uses a different imported size helper.
    return zzhhm.zzA(fieldNumber) + size + wireFormatSize
}

fun computeIntegerRatioOffset(
        numerator: Int,
        denominator: Int,
        multiplier: Int,
        offset: Int,
    ): Int {
    // Integer division truncates before the multiply: 7, 2, 3, 1 gives 3*3+1 = 10. A zero
    // denominator throws ArithmeticException.
    return (numerator / denominator) * multiplier + offset
}

fun readWrapper(reply: Parcel): IObjectWrapper {
    // Reads the binder before the parcel is recycled, because a recycled parcel must not be read.
    // The caller must not use reply afterwards.
    val wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder())
    reply.recycle()
    return wrapper
}

fun invokeAndGetItem(
        operation: zzbk,
        count: Int,
        operator: List<Any>,
        value: Int,
    ): Any {
    // The imported check runs with the operation's name, count and list before the element is
    // read. value must be a valid index, or get throws.
    zzh.zza(operation.name, count, operator)
    return operator[value]
}

fun concatIntIntString(
        size: Int,
        fieldNumber: Int,
        wireFormatSize: String,
    ): String {
    // size only sets the builder's initial capacity and does not appear in the text, so 16, 7,
    // "id" gives "id7".
    return StringBuilder(size).append(wireFormatSize).append(fieldNumber).toString()
}

fun appendIntPair(
        firstFieldNumber: Int,
        secondFieldNumber: Int,
        firstSize: String,
        sizeLengthFieldNumber: String,
        builder: StringBuilder,
    ): String {
    // Appends to the caller's builder, so the returned string includes anything the builder
    // already held, and the builder keeps the new text.
    builder.append(firstSize)
    builder.append(firstFieldNumber)
    builder.append(sizeLengthFieldNumber)
    builder.append(secondFieldNumber)
    return builder.toString()
}

fun concatLongString(
        value: Long,
        length: String,
    ): String {
    // The string comes first and the number after it, so 5L with "x" gives "x5".
    return StringBuilder(length).append(value).toString()
}

fun appendLongString(
        value: Long,
        unitSuffix: String,
        builder: StringBuilder,
    ): String {
    builder.append(value)
    builder.append(unitSuffix)
    return builder.toString()
}

fun concatFragment(
        prefix: String,
        fragment: g0_2,
        suffix: String,
    ): String {
    // The fragment is appended through its toString.
    return StringBuilder(prefix).append(fragment).append(suffix).toString()
}

fun concatThreeStrings(
        first: String,
        second: String,
        third: String,
    ): String {
    return StringBuilder(first).append(second).append(third).toString()
}

fun appendStringIntString(
        builder: StringBuilder,
        prefix: String,
        value: Int,
        suffix: String,
    ): String {
    builder.append(prefix)
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendBoolChar(
        builder: StringBuilder,
        condition: Boolean,
        suffix: Char,
    ): String {
    // The boolean is written as true or false, followed by the suffix character.
    builder.append(condition)
    builder.append(suffix)
    return builder.toString()
}

fun newCheckedHolder(result: Any?): k0_2 {
    // Passes result to z3.d_2.T and then returns a new k0_2 built with no arguments, so result is
    // not stored in it.
    z3.d_2.T(result)
    return k0_2()
}

fun createMutableProperty(
        ownerClass: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        factory: m0_2,
    ): KMutableProperty1<*, *> {
    // Builds a property reference from the owner class, name, signature and flags, then lets
    // factory turn it into a KMutableProperty1.
    return factory.mutableProperty1(kotlin.jvm.internal.v_2(ownerClass, name, signature, flags))
}

fun setStyleSpan(
        type: Int,
        builder: SpannableStringBuilder,
        start: Int,
        end: Int,
        flags: Int,
    ) {
    // start and end go straight to setSpan, so they must lie within the builder's text.
    builder.setSpan(StyleSpan(type), start, end, flags)
}

fun configureWithParams(
        value: Int,
        composer: i1.r_2,
        key: Int,
        node: Function2<Any?, Any?, Unit>,
    ) {
    // j0 is called with value before b is called with key and node.
    composer.j0(value)
    composer.b(key, node)
}

fun putTwoEntries(
        i: Int,
        outputRecord: HashMap<String, Int>,
        name: String,
        fieldNumber: Int,
        type: String,
    ) {
    // Writes name to i and type to fieldNumber. If name equals type, the second write replaces the
    // first.
    outputRecord[name] = i
    outputRecord[type] = fieldNumber
}

fun putCurrentTime(
        size: Bundle,
        elementData: String,
    ) {
    // Stores the current time in milliseconds under the key elementData, replacing any earlier
    // value for that key.
    size.putLong(elementData, zzt.zzk().currentTimeMillis())
}

fun logDebugMessage(
        obtain: zzic,
        msg: String,
    ) {
    obtain.zzaV().zzb().zza(msg)
}

fun closeQuietly(
        closer: AutoCloseable,
    ) {
    try {
        // Types are checked in order, and the first matching branch decides whether the object is
        // closed, shut down, recycled or released.
        when (closer) {
            is AutoCloseable -> closer.close()
            is ExecutorService -> {
                closer.also {
                    // The common pool is never shut down, and an executor that has already
                    // terminated needs no waiting.
                    if (it === ForkJoinPool.commonPool()) return@also
                    if (it.isTerminated) return@also
                    it.shutdown()
                    var terminated = false
                    var interrupted = false
                    // Waits a day at a time until termination. The first interrupt switches to
                    // shutdownNow, and later interrupts are absorbed while waiting continues.
                    while (!terminated) {
                        try {
                            terminated = it.awaitTermination(
                                1L,
                                TimeUnit.DAYS
                            )
                        } catch (_: InterruptedException) {
                            if (!interrupted) {
                                it.shutdownNow()
                                interrupted = true
                            }
                        }
                    }

                    // Sets the interrupt flag that the catch above swallowed, so callers can still
                    // see it.
                    if (interrupted) Thread.currentThread().interrupt()
                }
            }
            is TypedArray -> closer.recycle()
            is MediaMetadataRetriever -> closer.release()
            is MediaDrm -> closer.release()
            else -> throw IllegalArgumentException()
        }
    } catch (t: Throwable) {
        throw t
    }
}

fun logConcatenated(
        parts: String,
        element: String,
        tag: String,
    ) {
    // Logs element followed by parts, under tag.
    zzds.zzc(tag, element + parts)
}

fun appendAndLog(
        target: StringBuilder,
        data: String,
        length: Int,
        content: String,
    ) {
    // The builder changes in place, and its full content, earlier text included, is logged with
    // content as the first argument, the position tag takes in logConcatenated.
    target.append(data)
    target.append(length)
    zzds.zzc(content, target.toString())
}

fun computeSizeSum(
        i: Int,
        length: Int,
        value: Int,
    ): Int {
    // Has the same shape as sumSerializedSize, with a third imported size helper.
    return zzlm.zzz(i) + length + value
}

fun computeRatioOffset(
        length: Int,
        multiplier: Int,
        divisor: Int,
        offset: Int,
    ): Int {
    // Multiplies before dividing, so 7, 3, 2, 1 gives 21/2+1 = 11. The product can overflow Int.
    return (length * multiplier / divisor) + offset
}
