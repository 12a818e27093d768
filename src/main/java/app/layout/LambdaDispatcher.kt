/*
 * Routes each call to one of thirty behaviours chosen by caseId, casting captured and the argument
 * to the types that branch expects. Both caseId and captured are fixed at construction, so one
 * instance always runs the same branch. A caseId paired with a captured value of the wrong type
 * fails with a ClassCastException at the first cast. The branches cover cancellation hooks,
 * draw-scope updates, clipped drawing, alignment-line collection, layer removal, store shutdown
 * and colour conversion. Most return Unit, while a few return a Boolean, a String or a newly built
 * object.
 */
package app.layout

import android.content.res.Configuration
import android.content.res.Resources
import android.os.CancellationSignal
import android.view.View

import alignment.GuideLine

import animation.LabVector

import canvas.DrawContextHandle

import channels.ConnectivityListener
import channels.ExposureTracker
import channels.SignalChannel

import collection.IdLookup
import collection.ObjectHashSet
import collection.PackedList
import collection.PackedMap

import colorspace.ColorModel
import colorspace.ColorSpaceCatalog

import coroutines.CoroutineDispatcherHolder

import cursor.Position

import disk.DiskCache

import drawing.DrawOps

import drawutil.ContextRestorer

import grammar.Grammar
import grammar.Rule

import graphics.ColorMath
import graphics.ColorValue
import androidx.compose.ui.graphics.drawscope.DrawScope
import graphics.SerializeLambda

import input.InputEvent
import input.InputHandler

import java.io.File

import kotlin.jvm.internal.Lambda

import layers.AdCallback

import modifier.FocusTarget

import node.AlignmentOwner
import node.AlignmentTracker
import node.LayoutTreeNode

import parsing.ParseChecks

import platform.AccessibilityText
import platform.DrawLayerHost
import platform.LayerRegistry
import platform.SnapshotNotifier
import platform.WindowLayout

import prefs.StoreConfig

import app.functions2.MutableBoolState

import session.InputSession

import app.power.SuspendableGuard

import sheet.SheetConfig
import sheet.SheetDefaults
import sheet.SheetNode
import sheet.SheetScope

import storage.FileConnection
import storage.FileStore
import storage.FinalState
import storage.StoreConnection

import transform.TransformHolder

import unit.DensityScale

import values.TeamDisplayName

import vector.ObjectVector

import viewcompat.ViewNames

import viewlayer.LayerView

// Runs one of many small single-argument lambdas, selected by caseId, over the captured value.
class LambdaDispatcher(
    captured: Any?,
    caseId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Any value outside 0..28 falls through to the colour-conversion
     * branch.
     */
    @JvmField
    val caseId: Int = caseId

    /**
     * Target object of the selected branch; its expected type depends on caseId.
     */
    @JvmField
    val captured: Any? = captured

    @Suppress("CyclomaticComplexMethod", "ReturnCount", "LongMethod", "MagicNumber", "ComplexMethod", "UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            // The captured signal is cancelled only when a non-null throwable arrives, so a normal
            // completion reported as null leaves it untouched.
            if (p1 as Throwable? != null) (captured as CancellationSignal).cancel()
            Unit
        }

        1 -> {
            // Yields true when the name of the view held as the entry's value is in the captured
            // collection, compared with equals.
            val entry = p1 as Map.Entry<*, *>; val names: Iterable<*> = captured as Collection<*>
            names.contains(ViewNames.nameOf(entry.value as View))
        }

        2 -> {
            // Copies the spec's layer properties onto the draw scope. Translation Y, shadow
            // elevation and compositing strategy are compared first, and only a real change ORs a
            // distinct bit into changedFlags before the assignment, so unchanged values leave the
            // flags as they were; the remaining properties go through their setters.
            val dsl = p1 as DrawScope; val spec = captured as SerializeLambda
            dsl.setScaleX(spec.scaleX); dsl.setScaleY(spec.scaleY); dsl.setAlpha(spec.alpha); dsl.setTranslationX(spec.translationX)
            if (dsl.translationY != spec.translationY) { dsl.changedFlags = dsl.changedFlags or 0x400; dsl.translationY = spec.translationY }
            if (dsl.shadowElevation != spec.shadowElevation) { dsl.changedFlags = dsl.changedFlags or 0x800; dsl.shadowElevation = spec.shadowElevation }
            dsl.setRotationX(spec.rotationX); dsl.setRotationY(spec.rotationY); dsl.setRotationZ(spec.rotationZ); dsl.setCameraDistance(spec.cameraDistance); dsl.setTransformOrigin(spec.transformOrigin)
            if (dsl.compositingStrategy != spec.compositingStrategy) { dsl.changedFlags = dsl.changedFlags or 0x80000; dsl.compositingStrategy = spec.compositingStrategy }
            Unit
        }

        3 -> { SheetDefaults.update(p1 as SheetScope, (captured as SheetConfig).value); Unit }
        4 -> {
            (p1 as MutableList<Any?>).add((captured as TeamDisplayName).invoke() as Float)
            true
        }
        5 -> {
            val drawOpsContext = p1 as DrawOps
            val adCallback = captured as AdCallback
            val customImpressionListener = adCallback.clipShape
            // Clipping happens only when it is enabled, the outline is ready and a clip path
            // exists; otherwise the content is drawn unclipped.
            if (adCallback.clip && adCallback.outlineReady && customImpressionListener != null) {
                val context = drawOpsContext.drawContext()
                val previousSize = context.getSize()
                // The canvas is saved before clipping, and the finally block restores the context
                // with the size recorded earlier, so the clip is undone even if drawContent
                // throws.
                context.getCanvas().save()
                try {
                    ((context.transform as TransformHolder).context as DrawContextHandle).getCanvas().clipPath(customImpressionListener)
                    adCallback.drawContent(drawOpsContext)
                } finally {
                    ContextRestorer.restore(context, previousSize)
                }
            } else {
                adCallback.drawContent(drawOpsContext)
            }
            Unit
        }

        6 -> { ((captured as ConnectivityListener) as ExposureTracker).close(null); Unit }
        7 -> {
            // The handler is updated with the event before the optional onEvent callback runs, so
            // the callback sees the updated state.
            val data = p1 as InputEvent; val c = captured as InputHandler; c.update(data); c.onEvent?.invoke(data); Unit
        }

        8 -> { (captured as DiskCache).hasErrors = true; Unit }
        9 -> {
            val d = p1 as Throwable?; val v = captured as InputSession
            // Cancels any pending work with the given cause and clears the reference, so a
            // repeated call finds nothing to cancel.
            v.pending?.cancel(d); v.pending = null; Unit
        }

        10 -> {
            val v = p1 as Position; val c = captured as Grammar
            // Accepts only when the rule matches and the consumed length either reaches the end of
            // the text or advancing one past it yields no value. For example, text "abc" with 3
            // characters consumed is accepted without advancing.
            val nonNullDeferredSize = (c as Rule).match(v)
            val index = ParseChecks.consumedLength(nonNullDeferredSize, v.text)
            ParseChecks.accepts(nonNullDeferredSize, c) && (index >= v.text.length || v.advance(index + 1)?.value() == null)
        }

        11 -> {
            val g = captured as SuspendableGuard
            // State and pending change together under the guard's lock, so code holding the same
            // lock never sees one updated without the other.
            synchronized(g.lock) { g.state = 5; g.pending = null }
            Unit
        }

        12 -> { (captured as CoroutineDispatcherHolder).cancel(null); Unit }
        // Prints "(this)" when the element is the collection itself, so a self-containing
        // collection does not recurse forever while being turned into text.
        13 -> if (p1 === captured as PackedList) "(this)" else p1.toString()
        14 -> if (p1 === captured as PackedMap) "(this)" else p1.toString()
        15 -> if (p1 === captured as ObjectHashSet<*>) "(this)" else p1.toString()
        16 -> {
            val owner = p1 as AlignmentOwner; val tracker = captured as AlignmentTracker
            // Only placed owners contribute. Stale alignment lines are refreshed by laying out
            // children before their values are read.
            if (owner.isPlaced()) {
                if (owner.alignmentLines().dirty) owner.layoutChildren()
                for ((line, position) in owner.alignmentLines().lineValues.entries) AlignmentTracker.addLine(tracker, (line as GuideLine), (position as Number).toInt(), owner.innerNode())
                // The walk starts at the inner node's parent, and the !! throws if the parent
                // chain ends before reaching the tracker owner's inner node.
                var pending = owner.innerNode().parent!!
                // Walk up from the inner node to the tracker owner's inner node, adding each node's lines.
                while (pending != (tracker.owner as AlignmentOwner).innerNode()) {
                    // Re-adds every line this ancestor knows, at the position that ancestor
                    // reports for it.
                    val it = tracker.linesOf(pending).keys.iterator()
                    while (it.hasNext()) {
                        val nextCount = it.next() as GuideLine
                        AlignmentTracker.addLine(tracker, nextCount, tracker.positionOf(pending, nextCount), pending)
                    }
                    pending = pending.parent!!
                }
            }
            Unit
        }

        // Returns a boxed TRUE after adding the focus target.
        17 -> { (captured as ObjectVector).add(p1 as FocusTarget); java.lang.Boolean.TRUE }
        18 -> { (captured as LayoutTreeNode).setDensity(p1 as DensityScale); Unit }
        19 -> {
            val raw = p1 as Throwable?; val out = captured as FileStore
            val entries = out.connection
            // A non-null cause is recorded as the final state first. The connection is closed only
            // if its lazy value was already created, so shutdown never opens one.
            if (raw != null) out.state.update(FinalState(raw))
            if (entries.isInitialized()) (entries.value as StoreConnection).close()
            Unit
        }

        // Builds a new file connection for the given file using the configured serializer.
        20 -> FileConnection((captured as StoreConfig).serializer, p1 as File)
        21 -> (captured as IdLookup).lookup((p1 as SheetNode).id)
        22 -> AccessibilityText.describe(p1 as SheetNode, captured as Resources)
        23 -> {
            val config = p1 as Configuration
            (captured as MutableBoolState).value = Configuration(config)
            Unit
        }

        24 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a(captured as WindowLayout, 13)
        // compareAndSet lets only the first caller send a signal while the flag is false; later
        // calls do nothing until the flag is false again.
        25 -> { if (SnapshotNotifier.pending.compareAndSet(false, true)) (captured as SignalChannel).send(Unit); Unit }
        26 -> {
            val drawOpsContext = p1 as DrawOps
            val host = captured as DrawLayerHost
            val canvas = drawOpsContext.drawContext().getCanvas()
            // Runs the host's draw block, if one is set, with the current canvas and layer.
            host.drawBlock?.invoke(canvas, drawOpsContext.drawContext().layer as AdCallback)
            Unit
        }

        27 -> {
            val view = p1 as LayerView
            val observer = view.observer
            // The observer is released and detached before the view is removed from the registry.
            if (observer != null) {
                view.release(observer)
                view.observer = null
            }
            val registry = captured as LayerRegistry
            val layers = registry.layers
            val content = layers.content
            val size = layers.size
            var index = 0
            // Linear search by equality for the view's index, where -1 means absent and nothing is
            // removed. For example, content [a, view, b] with size 3 gives index 1.
            while (true) {
                if (index >= size) {
                    index = -1
                    break
                }
                if (content[index] == view) break
                index++
            }
            if (index >= 0) layers.removeAt(index)
            // onEmpty runs whenever the list is empty after this call, including when the view was
            // never present.
            if (layers.size == 0) registry.onEmpty.invoke()
            Unit
        }

        // Equality test between the argument and captured, using equals.
        28 -> p1 == captured
        else -> {
            // Clamps lightness and alpha to 0..1 and both colour axes to -0.5..0.5, builds the
            // colour in Oklab, then converts it to the captured colour model. For example,
            // lightness 1.3 becomes 1.0.
            val spec = p1 as LabVector; val clamped8 = spec.lightness.coerceIn(0f, 1f)
            ColorValue(ColorValue.convert(ColorMath.fromLab(clamped8, spec.greenRed.coerceIn(-0.5f, 0.5f), spec.blueYellow.coerceIn(-0.5f, 0.5f), spec.alpha.coerceIn(0f, 1f), ColorSpaceCatalog.oklab), captured as ColorModel))
        }
    }
}
